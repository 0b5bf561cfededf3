/*
 * Builds the title and subtitle of the trial-status sheet from the user's plan tier and the
 * trial's days-left text. During the trial the subtitle puts the days in bold; after it ends,
 * fixed strings are shown. Once registered as a lifecycle observer, it listens to the user and the
 * trial model only between start and stop. Any change on either source makes bound views read both
 * properties again.
 */
package org.fenrevio.common.components.bottomsheet;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.graphics.Typeface;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import org.fenrevio.common.components.BR;
import org.fenrevio.common.components.R;
import org.fenrevio.common.components.ragasiyam.PlanTier;
import org.fenrevio.common.components.ragasiyam.User;
import org.fenrevio.common.components.trial.TrialViewModel;

/**
 * Title and subtitle of the trial-status sheet, following the user's tier and the trial's days
 * left while the screen is shown.
 */
public class BottomSheetTrialStatusViewModel extends BaseObservable implements LifecycleObserver {
    private final Context context;
    private final User user;
    private final TrialViewModel trialViewModel;
    /**
     * One shared callback instance, so onStop removes exactly what onStart added. It ignores
     * propertyId: any change on the user or the trial model refreshes both texts, because each
     * text can depend on either source.
     */
    private final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            notifyPropertyChanged(BR.title);
            notifyPropertyChanged(BR.subtitle);
        }
    };

    public BottomSheetTrialStatusViewModel(Context context, User user, TrialViewModel trialViewModel) {
        this.context = context;
        this.user = user;
        this.trialViewModel = trialViewModel;
    }

    /**
     * The tier alone picks the title. Every tier other than TRIAL, including paid ones, gets the
     * ended title.
     */
    public String getTitle() {
        return context.getString(user.getTier() == PlanTier.TRIAL
                ? R.string.trial_status_active_title : R.string.trial_status_ended_title);
    }

    /**
     * The days left, in bold, during the trial; afterwards the invitation to go premium.
     */
    public SpannableString getSubtitle() {
        if (user.getTier() != PlanTier.TRIAL) {
            return new SpannableString(context.getString(R.string.trial_status_ended_subtitle));
        }
        // The days text is fetched once and used twice: once formatted into the string and once
        // searched for. Both uses must see the same value, or the bold span could be placed
        // wrongly.
        String days = trialViewModel.getDaysLeftText();
        SpannableString subtitle = new SpannableString(context.getString(R.string.trial_status_active_subtitle, days));
        // The bold range is the first place the days text appears in the formatted string. For
        // example, if days is "5 days" and it starts at index 10, characters 10 to 16 are bolded.
        // A match earlier in the template text would take the bold instead.
        int start = subtitle.toString().indexOf(days);
        subtitle.setSpan(new StyleSpan(Typeface.BOLD), start, start + days.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return subtitle;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Listening starts only while the screen is started. Changes made while stopped send no
        // notification.
        user.addOnPropertyChangedCallback(callback);
        trialViewModel.addOnPropertyChangedCallback(callback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        user.removeOnPropertyChangedCallback(callback);
        trialViewModel.removeOnPropertyChangedCallback(callback);
    }
}
