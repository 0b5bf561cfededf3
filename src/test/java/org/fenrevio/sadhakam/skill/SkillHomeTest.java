/*
 * Tests the skill home as it opens from the dashboard card. The header shows a shortened
 * description, each level shows its title and then its exercise cards, three to a row, and the
 * cards draw their notes and star ratings. Tapping an open card starts its challenge, while a
 * locked card opens the premium sheet. The bottom sheets follow whether the store can be reached.
 * The window is laid out tall enough that every list item is attached, which item() relies on.
 */
package org.fenrevio.sadhakam.skill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Locale;

import org.fenrevio.sadhakam.R;
import org.fenrevio.sadhakam.TestDevice;
import org.fenrevio.sadhakam.challenge.ChallengeActivity;
import org.fenrevio.sadhakam.dashboard.DashboardActivity;
import org.fenrevio.sadhakam.exercise.Exercise;
import org.fenrevio.sadhakam.exercise.ExerciseViewModel;
import org.fenrevio.sadhakam.level.Level;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The skill home, opened from the dashboard: its header, levels and exercise cards, taps and sheets. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkillHomeTest {

    /**
     * The intent the dashboard starts is checked and then used to build the home, so it opens the
     * way a real tap would.
     */
    private static SkillHomeActivity openSkillFromDashboard() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.layout_skill_card).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SkillHomeActivity.class.getName(), next.getComponent().getClassName());
        SkillHomeActivity home = Robolectric.buildActivity(SkillHomeActivity.class, next).setup().get();
        // A 4000 px tall layout attaches every item of the list, so the child indexes match
        // adapter positions.
        TestDevice.layOut(home.getWindow().getDecorView(), 4000);
        return home;
    }

    private static View item(SkillHomeActivity home, int position) {
        // Child index equals adapter position only while every item is attached from the top, as
        // openSkillFromDashboard arranges.
        return ((RecyclerView) home.findViewById(R.id.drill_recyclerView)).getChildAt(position);
    }

    @Test
    public void showsHeaderThenEveryLevelWithItsExerciseCards() {
        SkillHomeActivity home = openSkillFromDashboard();
        String description = ((TextView) item(home, 0).findViewById(R.id.description)).getText().toString();
        String full = home.getString(R.string.swara_gyanam_description);
        // The header description is cut short: it starts with the full text's first 40 characters,
        // is shorter than the full text, and ends with an upper-case "read more".
        assertTrue(description, description.startsWith(full.substring(0, 40)) && description.length() < full.length());
        assertTrue(description, description.endsWith(home.getString(R.string.read_more).toUpperCase(Locale.ENGLISH)));

        // Position 0 is the header, so the levels start at 1.
        int position = 1;
        for (Level level : home.session.getTraining().getLevels()) {
            TextView title = (TextView) ((ViewGroup) item(home, position++)).getChildAt(0);
            assertEquals("Level " + level.getId(), title.getText().toString());
            int rowTop = -1, inRow = 0;
            for (Exercise exercise : level.getExercises()) {
                ViewGroup card = (ViewGroup) ((ViewGroup) item(home, position++)).getChildAt(0);
                View pattern = card.getChildAt(0);
                assertEquals(exercise.getId(), pattern.getContentDescription());
                // Levels 1 and 2 draw their notes in the active color, and the later levels in the
                // inactive one.
                int color = ContextCompat.getColor(home, level.getId() <= 2
                        ? R.color.exercise_card_pattern_active : R.color.exercise_card_pattern_inactive);
                // At least one pixel has to match the color exactly, so pixels blended at the
                // edges don't count.
                assertTrue("notes drawn on " + exercise.getId(), countPixels(pattern, color) > 0);
                ViewGroup stars = card.findViewById(R.id.star_rating);
                for (int star = 0; star < 3; star++) {
                    assertNotNull(((ImageView) stars.getChildAt(star)).getDrawable());
                }
                // A card's top within the list is its own top plus its row's top. A new value
                // starts a new row, so with tops 0, 0, 0 and 200 the fourth card starts row two
                // with inRow 1.
                if (card.getTop() + ((View) card.getParent()).getTop() != rowTop) {
                    rowTop = card.getTop() + ((View) card.getParent()).getTop();
                    inRow = 0;
                }
                assertTrue("three cards to a row", ++inRow <= 3);
            }
        }
        // The final position has to equal the adapter's count: one header, one title per level and
        // one item per card. For example, two levels of three cards make 9.
        assertEquals(position, ((RecyclerView) home.findViewById(R.id.drill_recyclerView)).getAdapter().getItemCount());

        // a card drawn at another size and back shows its pattern as before
        View pattern = ((ViewGroup) ((ViewGroup) item(home, 2)).getChildAt(0)).getChildAt(0);
        Bitmap before = render(pattern);
        pattern.layout(0, 0, pattern.getWidth() * 2, pattern.getHeight() * 2);
        // Drawing at double size in between would show any drawing state that a size change leaves
        // behind.
        render(pattern);
        pattern.layout(0, 0, before.getWidth(), before.getHeight());
        // sameAs compares size and every pixel, so the pattern must come back exactly as it was.
        assertTrue(before.sameAs(render(pattern)));
    }

    @Test
    public void openExerciseStartsItsChallengeLockedOneOpensPremiumSheet() {
        SkillHomeActivity home = openSkillFromDashboard();
        RecyclerView list = home.findViewById(R.id.drill_recyclerView);
        ExerciseViewModel open = null;
        View openCard = null, lockedCard = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // The view models are indexed in the same way as the attached children, so index i
            // matches list.getChildAt(i).
            Object model = home.viewModelManager.getSkillViewModel(home.session.getSkill()).getTrainingItemViewModels().get(i);
            if (!(model instanceof ExerciseViewModel)) continue;
            // The first exercise with isPremiumOrBeginner true is used as the open card, and the
            // first one with it false as the locked card.
            if (((ExerciseViewModel) model).isPremiumOrBeginner()) {
                if (open == null) { open = (ExerciseViewModel) model; openCard = list.getChildAt(i); }
            } else if (lockedCard == null) {
                lockedCard = list.getChildAt(i);
            }
        }

        lockedCard.performClick();
        // Idling the looper lets the dialog's fragment transaction commit before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // A locked card starts no activity.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("premium_dialog"));

        openCard.performClick();
        Intent challenge = shadowOf(home).getNextStartedActivity();
        assertEquals(ChallengeActivity.class.getName(), challenge.getComponent().getClassName());
        assertEquals(open.getExercise(), home.session.getExercise());
    }

    /** No store to reach: the no-internet sheet; its button fetches again, and with the store the sheets go. */
    @Test
    public void sheetsFollowTheBillingState() throws InterruptedException {
        SkillHomeActivity home = openSkillFromDashboard();
        // With no store to reach, the no-internet sheet has to settle at expanded while the
        // fetching sheet stays hidden.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, settle(home, R.id.bottom_sheet_connect_to_internet, BottomSheetBehavior.STATE_EXPANDED));
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheetState(home, R.id.bottom_sheet_fetching_in_progress));

        TestDevice.installStore();
        home.findViewById(R.id.bottom_sheet_connect_to_internet).findViewById(R.id.button).performClick();
        // The fetching sheet is hidden before the fetch starts as well as after it ends, so
        // settle's minimum of ten rounds gives it time to show and hide again.
        settle(home, R.id.bottom_sheet_fetching_in_progress, BottomSheetBehavior.STATE_HIDDEN);
        for (int sheet : new int[] {R.id.bottom_sheet_fetching_in_progress, R.id.bottom_sheet_connect_to_internet, R.id.bottom_sheet_trial_status}) {
            assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheetState(home, sheet));
        }
    }

    private static int sheetState(SkillHomeActivity home, int id) {
        return BottomSheetBehavior.from(home.findViewById(id)).getState();
    }

    /** Runs the main looper until the sheet is in state, 5 s at most (the purchase query answers on its own thread). */
    private static int settle(SkillHomeActivity home, int id, int state) throws InterruptedException {
        // The loop always makes at least 10 rounds of about 20 ms, then stops when the state
        // matches or after 250 rounds, 5 s in all.
        for (int i = 0; i < 250 && (i < 10 || sheetState(home, id) != state); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeping gives the purchase query's thread time to post its answer to the main
            // looper.
            Thread.sleep(20);
        }
        // The state at the end is returned so the caller asserts on it, whether or not it settled.
        return sheetState(home, id);
    }

    private static Bitmap render(View view) {
        // ARGB_8888 keeps full color and alpha, so getPixel can compare with a resource color
        // exactly. A view of zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int countPixels(View view, int color) {
        Bitmap bitmap = render(view);
        int count = 0;
        // Only exact matches are counted, one pixel at a time over the whole bitmap.
        for (int x = 0; x < bitmap.getWidth(); x++)
            for (int y = 0; y < bitmap.getHeight(); y++)
                if (bitmap.getPixel(x, y) == color) count++;
        return count;
    }
}
