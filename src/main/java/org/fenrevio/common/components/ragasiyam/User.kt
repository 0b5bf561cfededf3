/*
 * Observable plan state for data binding, computed from LocalStorage flags each time it is read.
 * It listens to LocalStorage, and when any purchase or trial flag changes it re-announces tier and
 * the premium, trial and free user properties, so bound views read them again.
 */
package org.fenrevio.common.components.ragasiyam

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import org.fenrevio.common.components.BR
import org.fenrevio.common.components.localstorage.LocalStorage

class User(
        private val appInstanceJournal: LocalStorage,
        private val trialEligible: Boolean) : BaseObservable() {
    init {
        appInstanceJournal.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                when (propertyId) {
                    BR.premiumPurchased, BR.subscribed, BR.trialExpired,
                    BR.trialCancelled, BR.trialActive, BR.trialStarted -> {
                        notifyPropertyChanged(BR.tier)
                        notifyPropertyChanged(BR.premiumUser)
                        notifyPropertyChanged(BR.trialUser)
                        notifyPropertyChanged(BR.freeUser)
                    }
                }
            }
        })
    }

    /**
     * Order matters: a purchase or subscription wins over every trial flag. For a trial-eligible
     * user, an expired or cancelled trial gives FREE even while trialActive is set; for example,
     * trialActive true with trialCancelled true gives FREE. A user who is not eligible can only be
     * PREMIUM or FREE.
     */
    val tier: PlanTier get() = when {
        appInstanceJournal.isPremiumPurchased() || appInstanceJournal.isSubscribed() -> PlanTier.PREMIUM
        trialEligible && (appInstanceJournal.isTrialExpired()
                || appInstanceJournal.isTrialCancelled()) -> PlanTier.FREE

        trialEligible && appInstanceJournal.isTrialActive() -> PlanTier.TRIAL
        else -> PlanTier.FREE
    }

    val isPremium: Boolean get() = tier == PlanTier.PREMIUM
}
