/*
 * On offer acceptance, shows the premium dialog through uiLauncher, which must be assigned first
 * or the lateinit access throws.
 */
package org.fenrevio.common.components.drone

import org.fenrevio.common.components.AboutScreenHelper

class LauncherFragment : PremiumOfferDialog() {
    lateinit var uiLauncher: AboutScreenHelper

    protected override fun onOfferAccepted() {
        uiLauncher.showPremiumDialogIn(requireActivity().getSupportFragmentManager())
    }
}
