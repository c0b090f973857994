/*
 * Checks the index screens: each one's grid of thumbnails, its Up target, and a long press that
 * sets the wallpaper. A successful set shows a toast once, when the platform's wallpaper-changed
 * broadcast arrives. It also checks that an image load skips a view tagged for another path, and
 * that a large image is decoded at reduced size. The static helpers are shared with
 * PhotoScreensTest.
 */
package com.welnonia.tatid.app1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics give bitmaps real pixels, so they can be compared, encoded as PNG and decoded
 * again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndexScreensTest {
    static final Class[] SCREENS = {Gallery44990.class, Gallery44991.class, Gallery44992.class,
            Gallery44993.class, Gallery44994.class, Gallery44996.class, Gallery44997.class, Gallery44998.class};

    /** A wallpaper broadcast; true when it showed the toast. */
    static boolean wallpaperBroadcastShowsToast() {
        // The toast count before the broadcast is the baseline, and idling the main looper lets
        // the receiver run; an unchanged count means no toast, and otherwise the newest toast must
        // carry the wallpaper_set_successfully text.
        final int toasts = ShadowToast.shownToastCount();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.shownToastCount() == toasts) {
            return false;
        }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.wallpaper_set_successfully),
                ShadowToast.getTextOfLatestToast());
        return true;
    }

    static Bitmap wallpaper() {
        final Application app = RuntimeEnvironment.getApplication();
        // Reads the system wallpaper bitmap as recorded by Robolectric's WallpaperManager shadow.
        return shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    /** Up shows, and the platform takes it to the parent that the manifest declares. */
    static void assertUpGoesTo(final Activity screen, final Class parent) {
        assertTrue((screen.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(parent.getName(), screen.getParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void eachScreenShowsItsThumbnailsAndSetsTheWallpaperOnALongPress() throws Exception {
        for (final Class screen : SCREENS) {
            final ActivityController controller = Robolectric.buildActivity(screen).setup();
            final Activity activity = (Activity) controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            final GridView grid = (GridView) activity.findViewById(R.id.index_grid);
            final String name = screen.getSimpleName();
            // The grid must hold one child per entry in the string array named after the screen,
            // e.g. Gallery44990_photo_index_files.
            assertEquals(name, activity.getResources().getStringArray(
                    activity.getResources().getIdentifier(name + "_photo_index_files", "array", activity.getPackageName())).length,
                    grid.getChildCount());
            assertUpGoesTo(activity, Dashboard.class);
            final ImageView thumbnail = (ImageView) grid.getChildAt(0).findViewById(R.id.thumbnail);
            // Thumbnails arrive through work from background threads, so the first one is awaited
            // before going on.
            Looping.until(() -> thumbnail.getDrawable() != null);

            // Before any long press a broadcast brings no toast; after the wallpaper is set the
            // next broadcast brings exactly one, and a further broadcast none again.
            assertTrue(name, !wallpaperBroadcastShowsToast());
            final Bitmap before = wallpaper();
            grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(1), 1, 1);
            assertNotNull(name, wallpaper());
            // The wallpaper must differ from the bitmap read before the long press on the second
            // thumbnail.
            assertNotEquals(name, before, wallpaper());
            assertTrue(name, wallpaperBroadcastShowsToast());
            assertTrue(name, !wallpaperBroadcastShowsToast());

            controller.destroy();
            // Destroying the screen must leave no receiver registered for the wallpaper broadcast.
            assertTrue(name, shadowOf(RuntimeEnvironment.getApplication())
                    .getReceiversForIntent(new Intent(Intent.ACTION_WALLPAPER_CHANGED)).isEmpty());
        }
    }

    @Test
    public void imageLoadTaskLeavesAViewTaggedWithAnotherPath() {
        final ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        final BitmapDrawable drawable = new BitmapDrawable(view.getResources(),
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        view.setTag("Gallery44990/other.png");
        // A view whose tag names another path gets no drawable.
        new ImageLoadTask(view, "Gallery44990/photo_1.png").onBitmapLoaded(drawable);
        assertNull(view.getDrawable());

        // A tag that differs from the path only in letter case still matches: the drawable is set
        // and the tag cleared.
        view.setTag("Gallery44990/PHOTO_1.png");
        new ImageLoadTask(view, "Gallery44990/photo_1.png").onBitmapLoaded(drawable);
        assertSame(drawable, view.getDrawable());
        assertNull(view.getTag());
    }

    @Test
    public void imageUtilsSamplesALargeImageDownToFit1024() {
        final ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        final Bitmap bitmap = ImageUtils.decodeSampledBitmap(new ByteArrayInputStream(png.toByteArray()));
        // A 3000 x 2000 image comes back reduced by a factor of 4 to 750 x 500; a factor of 2
        // would leave 1500, wider than 1024.
        assertEquals(750, bitmap.getWidth());
        assertEquals(500, bitmap.getHeight());
    }
}
