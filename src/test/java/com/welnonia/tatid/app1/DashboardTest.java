/*
 * Robolectric tests of the Dashboard screen. start builds and sets up the activity, then idles the
 * main looper so posted work has run. The tests cover the nine-cell grid and its icons loaded
 * later, a tap opening the cell's gallery, IntentLauncher starting one activity for a repeated
 * call and none for an unknown class, and the answers of HomeAsUpPolicy.
 */
package com.welnonia.tatid.app1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private static Dashboard start() {
        final Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    @Test
    public void showsNineTitledCellsAndTheirIcons() throws Exception {
        final GridView grid = (GridView) start().findViewById(R.id.dashboard_grid);
        assertEquals(9, grid.getChildCount());
        assertEquals("Gallery 44989", holder(grid, 0).title.getText().toString());
        assertEquals("Gallery 44998", holder(grid, 8).title.getText().toString());
        // Icons arrive after start from the loader's thread, so the test loops until every one of
        // the nine cells has a drawable.
        Looping.until(() -> {
            for (int i = 0; i < 9; i++) {
                if (holder(grid, i).image.getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
        assertNull(holder(grid, 4).image.getTag());
    }

    private static DashboardViewHolder holder(final GridView grid, final int position) {
        // Each grid child carries its DashboardViewHolder as its view tag.
        return (DashboardViewHolder) grid.getChildAt(position).getTag();
    }

    @Test
    public void aTapOnACellOpensItsGallery() {
        final Dashboard dashboard = start();
        final GridView grid = (GridView) dashboard.findViewById(R.id.dashboard_grid);
        // Position 1 is the second cell, which must open Gallery44990.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Gallery44990.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchActivityStartsAClassOfThePackageOnce() {
        final Dashboard dashboard = start();
        IntentLauncher.launchActivity(dashboard, "Dashboard", "again");
        // The repeated call with the same arguments must add no second start, as the null after
        // the first started intent checks.
        IntentLauncher.launchActivity(dashboard, "Dashboard", "again");
        shadowOf(Looper.getMainLooper()).idle();
        final Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        // A name with no matching class in the package starts no activity.
        IntentLauncher.launchActivity(dashboard, "NoSuchScreen", "none");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void homeAsUpPolicyRules() {
        final Dashboard dashboard = start();
        assertFalse(new HomeAsUpPolicy().shouldUseHomeAsUp(dashboard, "none"));
        assertTrue(new HomeAsUpPolicy().shouldUseHomeAsUp(Robolectric.setupActivity(Gallery44990.class), "none"));
        assertTrue(new HomeAsUpPolicy().shouldUseHomeAsUp(dashboard, "always"));
        assertTrue(new HomeAsUpPolicy().shouldUseHomeAsUp(dashboard, null));

        // A fresh policy answers true for always, as above; this kept instance, after answering
        // false once, also answers false for always.
        final HomeAsUpPolicy kept = new HomeAsUpPolicy();
        assertFalse(kept.shouldUseHomeAsUp(dashboard, "none"));
        assertFalse(kept.shouldUseHomeAsUp(dashboard, "always"));
    }
}
