package com.welnonia.tatid.app1;

import android.app.Activity;
import android.support.v4.app.NavUtils;

final class ParentActivityHelper {
    /** The parent activity's name that the manifest declares for this activity, or null. */
    static String getParent(final Activity activity) {
        return NavUtils.getParentActivityName(activity);
    }
}
