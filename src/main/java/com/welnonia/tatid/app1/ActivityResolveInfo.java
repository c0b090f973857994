package com.welnonia.tatid.app1;

import android.content.pm.ResolveInfo;

/** An activity that handles the model's intent, with its weight from the choice history; heavier sorts first. */
final class ActivityResolveInfo implements Comparable<ActivityResolveInfo> {
    final ActivityChooserModel model;
    final ResolveInfo resolveInfo;
    float weight;

    ActivityResolveInfo(final ActivityChooserModel model, final ResolveInfo resolveInfo) {
        this.model = model;
        this.resolveInfo = resolveInfo;
    }

    @Override
    public final int compareTo(final ActivityResolveInfo another) {
        return Float.compare(another.weight, weight);
    }
}
