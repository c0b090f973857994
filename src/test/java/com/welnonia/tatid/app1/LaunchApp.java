/*
 * Resolves this package's launcher activity, starts it with the MAIN intent, and runs the main
 * looper for about a second before reading its decor view. printTitles walks that view tree depth
 * first. The same tree is then drawn into a bitmap the size of the decor view and written out as
 * PNG.
 */
package com.welnonia.tatid.app1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's runner, not part of the test run: starts the manifest's launcher activity
 * under Robolectric, prints the titles on its screen and saves a picture of it as
 * target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void start() throws Exception {
        final Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only the first matching activity is used; with none, get(0) throws and the run fails.
        final ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        final Class<? extends Activity> screen =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        final Activity activity = Robolectric.buildActivity(screen, main).setup().get();
        // Fifty rounds of idling with a 20 ms sleep give the worker about a second to post its
        // results.
        for (int i = 0; i < 50; i++) {
            // the icons come from a worker thread through the main looper
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("Screen: " + activity.getTitle());
        printTitles(activity.getWindow().getDecorView());

        final View root = activity.getWindow().getDecorView();
        final Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, and opening the stream fails if no target
        // directory exists there.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/launcher.png");
    }

    private static void printTitles(final View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden texts are
        // skipped; children are visited in index order.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTitles(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
