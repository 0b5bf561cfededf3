/*
 * An offer dialog that, when the offer is accepted, opens the SwaraGyanam skill home through the
 * injected HomeNavigator, with true as the second argument.
 */
package org.fenrevio.sadhakam.settings

import javax.inject.Inject
import org.fenrevio.common.components.drone.PremiumOfferDialog
import org.fenrevio.sadhakam.bindings.HomeNavigator
import org.fenrevio.sadhakam.skill.SkillType

class SwaraLessonScreen @Inject constructor(): PremiumOfferDialog() {

   @Inject internal lateinit var uiLauncher: HomeNavigator

    override fun onOfferAccepted() {
        uiLauncher.openSkillHome(SkillType.SwaraGyanam, true)
    }
}
