/*
 * Stores the challenge-guidance flag in the common store and keeps each skill's stats JSON in its
 * own store. The common store is also passed up to KattaiPreferences.
 */
package org.fenrevio.sadhakam.bindings

import org.fenrevio.common.audio.kattai.Kattai
import org.fenrevio.common.audio.kattai.KattaiPreferences
import org.fenrevio.common.components.localstorage.LocalFileStore
import org.fenrevio.sadhakam.skill.SkillType

class ProgressStore(
    private val commonSharedPref: LocalFileStore,
    private val swaraGyanamSharedPref: LocalFileStore,
    private val swaraSadhakamSharedPref: LocalFileStore
) : KattaiPreferences(commonSharedPref, Kattai.SIX) {

    /**
     * Reads false until setChallengeGuidanceShown has stored a value.
     */
    val isChallengeGuidanceShown : Boolean get() =
        commonSharedPref.retrieveBoolean("challenge_guidance_shown", false)

    fun setChallengeGuidanceShown(value : Boolean) {
        commonSharedPref.storeBoolean("challenge_guidance_shown", value)
    }

    /**
     * The when is exhaustive over SkillType, so a new skill value will not compile until it is
     * given a store here.
     */
    private fun getSharedPref(skill: SkillType) : LocalFileStore {
        return when (skill) {
            SkillType.SwaraGyanam -> swaraGyanamSharedPref
            SkillType.SwaraSadhakam -> swaraSadhakamSharedPref
        }
    }

    fun setStats(skill: SkillType, json : String) {
        getSharedPref(skill).store("stats", json)
    }

    /**
     * When nothing is stored, this returns an empty JSON object rather than an empty string, so
     * callers can always parse the result.
     */
    fun getStats(skill: SkillType) : String =
            getSharedPref(skill).retrieve("stats","{}")
}
