package com.welnonia.tatid.app1;

import android.app.Activity;
import android.os.Handler;

/** Posts an IntentAction to the main thread; reset drops one posted and not yet run, so a second tap opens no screen twice. */
final class Navigator {
    private static Handler handler;
    private static IntentAction pending;

    static void reset() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }

    static void perform(final Activity activity, final IntentAction action) {
        handler = new Handler(activity.getMainLooper());
        pending = action;
        handler.post(action);
    }
}
