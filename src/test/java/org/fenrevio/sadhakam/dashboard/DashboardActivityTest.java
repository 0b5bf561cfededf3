/*
 * Starts the app from its launcher intent and checks the dashboard it opens. The Application has
 * its config, and every instance field of the dashboard is set after setup. The skill card and
 * accuracy panel show zeros for a fresh install, and the toolbar menu has its main entries. A
 * click on the card starts the skill home for Swara Gyanam.
 */
package org.fenrevio.sadhakam.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import org.fenrevio.sadhakam.R;
import org.fenrevio.sadhakam.TestDevice;
import org.fenrevio.sadhakam.di.App;
import org.fenrevio.sadhakam.skill.SkillHomeActivity;
import org.fenrevio.sadhakam.skill.SkillType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: App builds the graph, the launcher opens the dashboard with its skill card, accuracy
 * panel and menu, and the card opens the skill's home.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Test
    public void launcherShowsSkillCardPanelMenuAndOpensSkill() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        assertNotNull(app.config);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first activity resolved for the launcher intent must be the dashboard.
        assertEquals(DashboardActivity.class.getName(),
                app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, launcher).setup().get();
        // Walks DashboardActivity and its superclasses up to, not including, AppCompatActivity;
        // any instance field still null fails with its name.
        for (Class<?> c = DashboardActivity.class; c != AppCompatActivity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                assertNotNull(field.getName(), field.get(dashboard));
            }
        }

        View card = dashboard.findViewById(R.id.layout_skill_card);
        assertEquals("[Swara Gyanam, Practice time, 0 hours, Exercises, 0 of 6]", TestDevice.shownTexts(card).toString());
        List<String> panel = TestDevice.shownTexts(dashboard.findViewById(R.id.swaram_stat));
        // A title plus twelve rows of label and count. Row r has its label at 1 + 2r and its count
        // at 2 + 2r, so row 11 uses 23 and 24; the label is the failure message.
        assertEquals(25, panel.size());
        for (int row = 0; row < 12; row++) {
            assertEquals(panel.get(1 + 2 * row), "0/0", panel.get(2 + 2 * row));
        }

        // Runs pending main-thread work before the toolbar menu is read.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) dashboard.findViewById(R.id.appbar)).getMenu();
        assertNotNull(menu.findItem(R.id.menuItem_premium));
        assertNotNull(menu.findItem(R.id.menuHelp));
        assertNotNull(menu.findItem(R.id.menuAbout));

        // The card's click starts the skill home; that intent is used to build the activity.
        card.performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SkillHomeActivity.class.getName(), next.getComponent().getClassName());
        SkillHomeActivity home = Robolectric.buildActivity(SkillHomeActivity.class, next).setup().get();
        assertEquals(SkillType.SwaraGyanam, home.session.getSkill());
    }
}
