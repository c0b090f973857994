/*
 * Weighs each activity by the records naming its component, then sorts heaviest first. Records are
 * walked newest (last) to oldest, each adding its weight times a factor starting at 1 and
 * multiplied by 0.95 per record, so three unit records give 1, 0.95 and 0.9025.
 */
package com.welnonia.tatid.app1;

import android.content.ComponentName;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Weighs each activity by the records that name it, each record counting less the older it is,
 * and orders the activities heaviest first.
 */
final class DefaultSorter implements ActivitySorter {
    private static final float WEIGHT_DECAY = 0.95F;

    final ActivityChooserModel model;

    DefaultSorter(final ActivityChooserModel model) {
        this.model = model;
    }

    @Override
    public final void sort(final List<ActivityResolveInfo> activities, final List<HistoricalRecord> historicalRecords) {
        final Map<ComponentName, ActivityResolveInfo> byComponent = new HashMap<>();
        for (int i = 0; i < activities.size(); i++) {
            final ActivityResolveInfo activity = activities.get(i);
            activity.weight = 0.0F;
            // With a duplicate component the later activity replaces the earlier, which stays at
            // 0.
            byComponent.put(new ComponentName(activity.resolveInfo.activityInfo.packageName,
                    activity.resolveInfo.activityInfo.name), activity);
        }

        float age = 1.0F;
        for (int i = historicalRecords.size() - 1; i >= 0; i--) {
            final HistoricalRecord record = historicalRecords.get(i);
            final ActivityResolveInfo activity = byComponent.get(record.activity);
            if (activity != null) {
                activity.weight += record.weight * age;
            }
            // Decays after every record, matched or not, so unmatched records still age older
            // ones.
            age *= WEIGHT_DECAY;
        }

        Collections.sort(activities);
    }
}
