/*
 * Supplies SecretSource's three overridden string values through external JNI methods, so their
 * contents come from native code.
 */
package org.fenrevio.sadhakam.saavi

import android.content.Context
import common.android.base.SecretSource

class Saavi(context: Context) : SecretSource(context) {

    // values are provided by native code
    external override fun podhuNative(): String
    external override fun podhuKadavuNative(): String
    external override fun podhuUppuNative(): String

}
