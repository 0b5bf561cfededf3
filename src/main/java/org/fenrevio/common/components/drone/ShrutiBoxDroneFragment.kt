/*
 * BrandPromptDialog subclass that only overrides getPitch to return PitchMode.SHRUTIBOX.
 */
package org.fenrevio.common.components.drone

import org.fenrevio.common.components.pitch.PitchMode

class ShrutiBoxDroneFragment : BrandPromptDialog() {
    override fun getPitch(): PitchMode = PitchMode.SHRUTIBOX
}
