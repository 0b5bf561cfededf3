/*
 * Turns notification names into the activity to open and the extras to pass. activityFor maps
 * known names to activity classes and sends anything else to the dashboard. bundleFor builds on
 * the base bundle and, for "swara_gyanam" only, copies two flags out of the JSON payload.
 */
package org.fenrevio.sadhakam.notification

import android.app.Activity
import android.os.Bundle
import app.common.text.util.TextTools
import org.json.JSONException
import org.json.JSONObject
import org.fenrevio.common.components.ErrorReporter
import org.fenrevio.common.components.notification.ActionActivity
import org.fenrevio.common.components.notification.NotificationFactory

class NotificationActivityProvider: NotificationFactory() {
    /**
     * Class references kept for the default and premium targets.
     */
    private val skillHomeActivity = org.fenrevio.sadhakam.skill.SkillHomeActivity::class.java
    private val actionActivity = ActionActivity::class.java
    private val dashboardActivity = org.fenrevio.sadhakam.dashboard.DashboardActivity::class.java

    override fun actionClass(): Class<out ActionActivity> {
        return actionActivity
    }

    /**
     * An unknown or null name falls to defaultActivity, the dashboard. "premium" opens the same
     * skill home activity as "swara_gyanam".
     */
    override fun activityFor(name: String?): Class<out Activity> {
        return when(name) {
            "swara_gyanam" -> org.fenrevio.sadhakam.skill.SkillHomeActivity::class.java
            "challenge" -> org.fenrevio.sadhakam.challenge.ChallengeActivity::class.java
            "dashboard" -> org.fenrevio.sadhakam.dashboard.DashboardActivity::class.java
            "premium" -> premiumActivity()
            "action" -> actionClass()
            else -> defaultActivity()
        }
    }

    override fun bundleFor(name: String?, json: String?): Bundle {
        val bundle = super.bundleFor(name, json)
        // Extras are added only when json is not blank; otherwise the base bundle is returned as
        // is.
        if (!TextTools.isBlank(json)) {
            // JSON that does not parse is reported as non-fatal, and the base bundle is returned
            // without extras.
            val jsonData = try {
                JSONObject(json!!)
            } catch (e: JSONException) {
                ErrorReporter.reportNonFatal(e, json)
                return bundle
            }
            when (name) {
                "swara_gyanam" -> {
                    // Missing keys take defaults: {"allow_promo": false} gives allow_promo false
                    // and show_premium_dialog false.
                    bundle.putBoolean("allow_promo", jsonData.optBoolean("allow_promo", true))
                    bundle.putBoolean("show_premium_dialog", jsonData.optBoolean("show_premium_dialog", false))
                }
            }
        }
        return bundle
    }

    override fun defaultActivity(): Class<out Activity> {
        return dashboardActivity
    }

    override fun premiumActivity(): Class<out Activity> {
        return skillHomeActivity
    }
}
