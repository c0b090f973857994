/*
 * Walks the photo screens of nine galleries, each a _Content activity whose ViewPager holds
 * PhotoViewerFragment pages. For each it checks paging, titles and captions, text toggled by taps
 * with a fade-in, and the wallpaper set by a long press. It also checks that one fragment keeps
 * its caption hidden when its text is shown again, and that thumbnails and the dashboard open the
 * right photo screen. Pages are reached through getLivePage, and the wallpaper helpers come from
 * IndexScreensTest.
 */
package com.welnonia.tatid.app1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoScreensTest {
    /**
     * 44989 is not among IndexScreensTest.SCREENS; its photo screen's Up goes to the Dashboard,
     * and the dashboard's first cell opens it.
     */
    private static final String[] GALLERIES = {"44989", "44990", "44991", "44992", "44993", "44994", "44996", "44997", "44998"};

    private static View page(final PhotoScreen screen, final int position) {
        final PhotoViewerFragment fragment = (PhotoViewerFragment) screen.getLivePage(position);
        // A position with no live fragment gives null.
        return (fragment == null) ? null : fragment.getView();
    }

    private static void assertTextShows(final PhotoScreen screen, final int visibility) {
        // Positions 0 to 2 cover every page of a three-page screen, and pages not built are
        // skipped.
        for (int position = 0; position < 3; position++) {
            final View page = page(screen, position);
            if (page != null) {
                assertEquals(visibility, page.findViewById(R.id.photo_title).getVisibility());
                assertEquals(visibility, page.findViewById(R.id.photo_caption).getVisibility());
            }
        }
    }

    /** Runs the main looper's tasks one by one until the view's animation starts (it ends within the next frame). */
    private static boolean fadeInStarts(final View view) {
        // Tasks run one at a time because a full idle would let the animation end before
        // getAnimation could see it; a drained looper means it never started.
        while (!shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            if (view.getAnimation() != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void eachScreenPagesItsPhotosTogglesTheirTextAndSetsTheWallpaper() throws Exception {
        for (final String gallery : GALLERIES) {
            final Class screenClass = Class.forName("com.welnonia.tatid.app1.Gallery" + gallery + "_Content");
            // Opening at index_position 1 puts the middle of three pages on screen.
            final Intent intent = new Intent(RuntimeEnvironment.getApplication(), screenClass).putExtra("index_position", 1);
            final ActivityController controller = Robolectric.buildActivity(screenClass, intent).setup();
            final PhotoScreen screen = (PhotoScreen) controller.get();
            shadowOf(Looper.getMainLooper()).idle();

            IndexScreensTest.assertUpGoesTo(screen, "44989".equals(gallery) ? Dashboard.class
                    : Class.forName("com.welnonia.tatid.app1.Gallery" + gallery));
            final ViewPager pager = (ViewPager) screen.findViewById(R.id.photo_pager);
            assertEquals(gallery, 3, pager.getAdapter().getCount());
            assertEquals(gallery, 1, pager.getCurrentItem());
            final View page = page(screen, 1);
            // Position 1 is the second photo, so the title reads "Gallery <number>, photo 2".
            assertEquals("Gallery " + gallery + ", photo 2", ((TextView) page.findViewById(R.id.photo_title)).getText().toString());
            assertEquals("The second photo of gallery " + gallery,
                    ((TextView) page.findViewById(R.id.photo_caption)).getText().toString());
            final ImageViewTouch photo = (ImageViewTouch) page.findViewById(R.id.photo);
            Looping.until(() -> photo.getDrawable() != null);

            assertTextShows(screen, View.VISIBLE);
            // A click hides title and caption on every live page, the neighbour at 0 included, and
            // a second click shows them again.
            photo.performClick();
            assertNotNull(page(screen, 0));
            assertTextShows(screen, View.INVISIBLE);
            photo.performClick();
            assertTextShows(screen, View.VISIBLE);
            assertTrue(gallery, fadeInStarts(page.findViewById(R.id.photo_title)));

            // Same toast pattern as on the index screens: none before the long press, one after
            // it, none on the next broadcast.
            assertFalse(gallery, IndexScreensTest.wallpaperBroadcastShowsToast());
            photo.performLongClick();
            assertNotNull(gallery, IndexScreensTest.wallpaper());
            assertTrue(gallery, IndexScreensTest.wallpaperBroadcastShowsToast());
            assertFalse(gallery, IndexScreensTest.wallpaperBroadcastShowsToast());
            controller.destroy();
        }
    }

    @Test
    public void aCaptionStaysHiddenWhereTheScreenShowsNone() {
        final Gallery44989_Content screen = Robolectric.setupActivity(Gallery44989_Content.class);
        // The fragment is built directly with a title and a caption and added over the screen's
        // content.
        final PhotoViewerFragment fragment = PhotoViewerFragment.newInstance(
                "Gallery44989/gallery_387141_385992_44989/photo_1.png", "Title", "Caption", true, false);
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        screen.getSupportFragmentManager().executePendingTransactions();
        final View caption = fragment.getView().findViewById(R.id.photo_caption);
        assertEquals(View.GONE, caption.getVisibility());
        // Hiding and showing again must not bring the caption back, while the title does return.
        fragment.setVisible(false);
        fragment.setVisible(true);
        assertEquals(View.GONE, caption.getVisibility());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.photo_title).getVisibility());
    }

    @Test
    public void aThumbnailOpensItsGallerysPhotoScreenAtThatPosition() {
        for (final Class screenClass : IndexScreensTest.SCREENS) {
            final Activity index = (Activity) Robolectric.buildActivity(screenClass).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            final GridView grid = (GridView) index.findViewById(R.id.index_grid);
            // Clicking the third thumbnail must start the gallery's _Content screen with
            // index_position 2.
            grid.performItemClick(grid.getChildAt(2), 2, 2);
            shadowOf(Looper.getMainLooper()).idle();
            final Intent started = shadowOf(index).getNextStartedActivity();
            assertEquals(screenClass.getName() + "_Content", started.getComponent().getClassName());
            assertEquals(2, started.getIntExtra("index_position", -1));
        }

        final Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
        shadowOf(Looper.getMainLooper()).idle();
        final GridView cells = (GridView) dashboard.findViewById(R.id.dashboard_grid);
        cells.performItemClick(cells.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Gallery44989_Content.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }
}
