/*
 * Parses the history file, opened through the model's context, as XML, making one record from each
 * start tag named TAG_RECORD out of its activity, time and weight attributes. A missing file
 * yields no records; an I/O or parse error is logged, and whatever was read before it is still
 * merged. The records are merged into the shared list under the model's lock, and the change
 * notice is posted afterwards, outside it.
 */
package com.welnonia.tatid.app1;

import android.content.ComponentName;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the model's history file into its historical records, ahead of any made since, and then
 * re-sorts and notifies on the model's handler.
 */
final class HistoryLoader implements Runnable {
    final ActivityChooserModel model;

    HistoryLoader(final ActivityChooserModel model) {
        this.model = model;
    }

    @Override
    public final void run() {
        final List<HistoricalRecord> records = new ArrayList<>();
        try (FileInputStream in = model.context.openFileInput(model.historyFileName)) {
            final XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG && HistoryPersister.TAG_RECORD.equals(parser.getName())) {
                    // parseLong and parseFloat throw NumberFormatException on an absent or
                    // malformed value; the catches below do not take it, so run exits before the
                    // merge.
                    records.add(new HistoricalRecord(
                            ComponentName.unflattenFromString(parser.getAttributeValue(null, HistoryPersister.ATTR_ACTIVITY)),
                            Long.parseLong(parser.getAttributeValue(null, HistoryPersister.ATTR_TIME)),
                            Float.parseFloat(parser.getAttributeValue(null, HistoryPersister.ATTR_WEIGHT))));
                }
            }
        }
        catch (final FileNotFoundException e) {
            // No history yet
        }
        catch (final IOException | XmlPullParserException e) {
            Log.e(ActivityChooserModel.LOG_TAG, "Error reading history file " + model.historyFileName, e);
        }

        synchronized (model.instanceLock) {
            // Index 0 keeps the list oldest first, the order DefaultSorter assumes when it weighs
            // the last record most.
            model.historicalRecords.addAll(0, records);
            model.pruneHistoricalRecords();
        }
        model.handler.post(model::notifyOnChanged);
    }
}
