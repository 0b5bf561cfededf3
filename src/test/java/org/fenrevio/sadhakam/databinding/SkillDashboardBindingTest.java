/*
 * Checks that the dashboard's data binding follows the practice stats. The test opens the
 * dashboard and binds to its already-inflated root view. It reads the starting skill-card title
 * and accuracy-panel text, then records one practised exercise straight into the skill's stats.
 * After the main looper runs, it checks that the card's title and progress and the panel's rows
 * have changed.
 */
package org.fenrevio.sadhakam.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.annimon.stream.Stream;

import org.fenrevio.common.audio.swaram.SwaraVariant;
import org.fenrevio.sadhakam.dashboard.DashboardActivity;
import org.fenrevio.sadhakam.exercise.Exercise;
import org.fenrevio.sadhakam.exercise.ExerciseViewModel;
import org.fenrevio.sadhakam.skill.SkillType;
import org.fenrevio.sadhakam.stats.ExerciseStats;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The dashboard's binding (activity_dashboard with the skill card and the accuracy panel
 * included) shows the skill's stats, and a practised exercise updates the bound views.
 */
@RunWith(RobolectricTestRunner.class)
public class SkillDashboardBindingTest {

    @Test
    public void statsChangeUpdatesCardAndPanel() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The content view's first child is the root the activity inflated, so bind attaches to
        // those views instead of inflating new ones.
        SkillDashboardBinding binding = DataBindingUtil.bind(((ViewGroup) dashboard.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("0 of 6", binding.mContainerLayout.titleText.getText().toString());
        assertEquals("0/0", binding.mChallengeViewModel.valueText20.getText().toString());

        ExerciseStats stats = binding.mStatePresenter.getSkillStats(SkillType.SwaraGyanam);
        // Training items mix exercises with other view models, and select keeps only
        // ExerciseViewModel, so the first exercise is used. get() fails if the skill has none.
        Exercise exercise = Stream.of(binding.mStatePresenter.getSkillViewModel(SkillType.SwaraGyanam).getTrainingItemViewModels())
                .select(ExerciseViewModel.class).findFirst().get().getExercise();
        // The stats calls go in start, answer, complete order, as a real exercise would make them.
        stats.onExerciseStarted(exercise);
        stats.onChallengeAnswered(exercise.getChallenges().get(0), SwaraVariant.Sa, SwaraVariant.Sa);
        stats.onExerciseCompleted(exercise, false, false);
        // Idling the main looper lets updates posted after the stats change reach the bound views
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1 of 6", binding.mContainerLayout.titleText.getText().toString());
        // 16 matches "1 of 6" as a whole percentage: 1 × 100 / 6 = 16.67, cut down to 16.
        assertEquals(16, binding.mContainerLayout.progressBar.getProgress());
        assertEquals("10/10", binding.mChallengeViewModel.valueText20.getText().toString());
        assertEquals(100, binding.mChallengeViewModel.progressBar12.getProgress());
        // A second panel row stays at "0/0", so only the practised row's values change.
        assertEquals("0/0", binding.mChallengeViewModel.valueText9.getText().toString());
    }
}
