/*
 * BrandPromptDialog subclass that only overrides getPitch to return PitchMode.SADHAKAM.
 */
package org.fenrevio.common.components.drone

import org.fenrevio.common.components.pitch.PitchMode

class SadhakamDroneFragment : BrandPromptDialog() {
    override fun getPitch(): PitchMode = PitchMode.SADHAKAM
}
