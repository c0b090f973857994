/*
 * Robolectric tests of ActivityChooserModel. The model helper registers two activities for a PNG
 * send intent with the shadow package manager, gets the model for a history file, and loops the
 * main thread until the model first notifies its observer. The tests check that a choice reorders
 * the activities and a listener can cancel one, that HistoryLoader reads back what the persister
 * wrote, and that NoopActionHandler adds no view.
 */
package com.welnonia.tatid.app1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.DataSetObserver;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityChooserModelTest {
    private static final Intent SEND = new Intent(Intent.ACTION_SEND).setType("image/png");

    private static ActivityChooserModel model(final String historyFile) throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // Alpha and Beta are both registered for the same intent, so the model resolves exactly
        // two activities.
        for (final String name : new String[] {"Alpha", "Beta"}) {
            final ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "org.example";
            info.activityInfo.name = "org.example." + name;
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(SEND, info);
        }
        final ActivityChooserModel model = ActivityChooserModel.getInstance(app, historyFile);
        model.setIntent(SEND);
        // the history loader ends by notifying on the main thread
        final boolean[] loaded = {false};
        model.registerObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                loaded[0] = true;
            }
        });
        // Without this wait a test could read the activities before the background load had
        // finished.
        Looping.until(() -> loaded[0]);
        return model;
    }

    private static String name(final ActivityChooserModel model, final int index) {
        return model.getActivity(index).activityInfo.name;
    }

    @Test
    public void choicesReorderTheActivities() throws Exception {
        final ActivityChooserModel model = model("choices");
        assertEquals(2, model.getActivityCount());
        assertEquals("org.example.Alpha", name(model, 0));
        assertEquals(1, model.getActivityIndex(model.getActivity(1)));

        // Choosing Beta records it, so it becomes the default activity.
        final Intent chosen = model.chooseActivity(1);
        assertEquals("org.example.Beta", chosen.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, chosen.getAction());
        assertEquals("org.example.Beta", model.getDefaultActivity().activityInfo.name);

        model.setOnChooseActivityListener(chosenIntent -> true);
        // A listener returning true cancels the choice: null comes back and the history keeps its
        // single earlier record.
        assertNull(model.chooseActivity(1));
        assertEquals(1, model.historicalRecords.size());

        // Alpha is now at index 1; making it the default brings it back to index 0.
        model.setDefaultActivity(1);
        assertEquals("org.example.Alpha", name(model, 0));
    }

    @Test
    public void loaderReadsBackTheHistoryThePersisterWrote() throws Exception {
        final ActivityChooserModel model = model("round_trip.xml");
        model.chooseActivity(0);
        model.chooseActivity(1);
        // a loader queued now runs after the two persisters on the models' one thread
        model("after_round_trip");
        final List<HistoricalRecord> written = new ArrayList<>(model.historicalRecords);
        // Clearing the list before the direct run proves the two records come from the file and
        // not from memory.
        model.historicalRecords.clear();
        new HistoryLoader(model).run();
        assertEquals(2, model.historicalRecords.size());
        for (int i = 0; i < written.size(); i++) {
            final HistoricalRecord expected = written.get(i);
            final HistoricalRecord read = model.historicalRecords.get(i);
            assertEquals(expected.activity, read.activity);
            assertEquals(expected.time, read.time);
            // A delta of zero demands an exact match, so the weight's text form must read back as
            // the same float.
            assertEquals(expected.weight, read.weight, 0.0F);
        }
    }

    @Test
    public void noopActionHandlerAttachesNothing() {
        final ViewGroup root = new FrameLayout(RuntimeEnvironment.getApplication());
        assertFalse(new NoopActionHandler().attach(Robolectric.setupActivity(Dashboard.class), root, null));
        assertEquals(0, root.getChildCount());
    }
}
