/*
 * Starts the app as the launcher would, without a device. The launcher activity is resolved
 * through the package manager rather than named in code, so it follows the manifest. The screen is
 * laid out at 540 by 960 pixels, its visible texts are printed through TestDevice, and it is drawn
 * into a bitmap of the same size saved as a PNG.
 */
package org.fenrevio.sadhakam;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.fenrevio.sadhakam.di.App;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: boots App under Robolectric, opens the launcher activity named by the manifest, prints
 * the texts the screen shows and saves a picture of it as target/start.png.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The Play billing stand-in (stubs/com/android/vending/billing) answers the billing library's bind.
        TestDevice.installStore();
        // Restricting to this app's package keeps other apps' launcher entries out of the query.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) throws when the manifest declares no launcher activity; with several, the first
        // the package manager returns is used.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // asSubclass fails fast if the named class is not an Activity.
        Class<? extends Activity> activityClass = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().get();
        View root = activity.getWindow().getDecorView();
        // Matches the 540 by 960 bitmap below, so the drawing covers the whole picture.
        TestDevice.layOut(root, 960);
        System.out.println("Screen: " + activityClass.getName());
        for (String text : TestDevice.shownTexts(root)) System.out.println("  " + text);
        Bitmap picture = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
        // Native graphics mode is what makes this draw real pixels.
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, so the target folder must exist there;
        // try-with-resources closes the file even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
    }
}
