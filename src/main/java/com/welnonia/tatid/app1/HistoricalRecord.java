package com.welnonia.tatid.app1;

import android.content.ComponentName;

/** One choice of an activity: which, when and how much it weighs. */
final class HistoricalRecord {
    final ComponentName activity;
    final long time;
    final float weight;

    HistoricalRecord(final ComponentName activity, final long time, final float weight) {
        this.activity = activity;
        this.time = time;
        this.weight = weight;
    }
}
