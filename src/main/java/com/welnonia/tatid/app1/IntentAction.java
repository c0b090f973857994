/*
 * Wraps an activity and intent so the start can be posted as a Runnable, as Navigator does, and
 * removed before it runs.
 */
package com.welnonia.tatid.app1;

import android.app.Activity;
import android.content.Intent;

/** Starts an intent from an activity when run. */
final class IntentAction implements Runnable {
    final Activity activity;
    final Intent intent;

    IntentAction(final Activity activity, final Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        activity.startActivity(intent);
    }
}
