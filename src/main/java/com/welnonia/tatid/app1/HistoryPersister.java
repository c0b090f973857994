/*
 * Writes a snapshot of the model's historical records to the model's history file as XML: a
 * historical-records root with one historical-record element per record, each carrying activity,
 * time and weight attributes. run copies the list under the model's instance lock and serialises
 * the copy outside it, so the lock is held only for the copy.
 */
package com.welnonia.tatid.app1;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlSerializer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Writes the model's historical records to its history file, as XML in the app's files. */
final class HistoryPersister implements Runnable {
    static final String TAG_RECORDS = "historical-records";
    static final String TAG_RECORD = "historical-record";
    static final String ATTR_ACTIVITY = "activity";
    static final String ATTR_TIME = "time";
    static final String ATTR_WEIGHT = "weight";

    final ActivityChooserModel model;

    HistoryPersister(final ActivityChooserModel model) {
        this.model = model;
    }

    @Override
    public final void run() {
        final List<HistoricalRecord> records;
        synchronized (model.instanceLock) {
            // The copy lets the loop below run without the lock while the model's own list may
            // change; a record added after the copy is not in this write.
            records = new ArrayList<>(model.historicalRecords);
        }
        // MODE_PRIVATE replaces earlier contents, so each run writes the whole history rather than
        // appending to it.
        try (FileOutputStream out = model.context.openFileOutput(model.historyFileName, Context.MODE_PRIVATE)) {
            final XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(out, "UTF-8");
            serializer.startDocument("UTF-8", true);
            serializer.startTag(null, TAG_RECORDS);
            for (int i = 0; i < records.size(); i++) {
                final HistoricalRecord record = records.get(i);
                serializer.startTag(null, TAG_RECORD);
                serializer.attribute(null, ATTR_ACTIVITY, record.activity.flattenToString());
                serializer.attribute(null, ATTR_TIME, String.valueOf(record.time));
                serializer.attribute(null, ATTR_WEIGHT, String.valueOf(record.weight));
                serializer.endTag(null, TAG_RECORD);
            }
            serializer.endTag(null, TAG_RECORDS);
            serializer.endDocument();
        }
        catch (final IOException e) {
            // An IOException is only logged and not rethrown, so the caller of run never learns of
            // it.
            Log.e(ActivityChooserModel.LOG_TAG, "Error writing history file " + model.historyFileName, e);
        }
    }
}
