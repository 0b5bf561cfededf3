/*
 * Abstract data-binding observable base; every concrete subclass must supply a display name
 * string.
 */
package org.fenrevio.sadhakam.training

import androidx.databinding.BaseObservable

abstract class DisplayBinding : BaseObservable() {
    abstract fun displayName() : String
}
