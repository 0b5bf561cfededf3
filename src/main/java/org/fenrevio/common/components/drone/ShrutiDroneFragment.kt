/*
 * BrandPromptDialog subclass that only overrides getPitch to return PitchMode.SHRUTI.
 */
package org.fenrevio.common.components.drone

import org.fenrevio.common.components.pitch.PitchMode

class ShrutiDroneFragment : BrandPromptDialog() {
    override fun getPitch(): PitchMode = PitchMode.SHRUTI
}
