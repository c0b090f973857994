package com.welnonia.tatid.app1;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Launch Intent/Activity.
 */
public final class IntentLauncher {

    public static void launchIntent(final Activity activity, final Intent intent) {
        Navigator.reset();
        Navigator.perform(activity, new IntentAction(activity, intent));
    }

    public static void launchActivity(final Activity activity, final String className, final String familyId) {
        final String intentName = activity.getPackageName() + "." + className;
        Intent intent;
        try {
            Class<?> c = Class.forName(intentName);
            if (Activity.class.isAssignableFrom(c)) {
                @SuppressWarnings("unchecked")
                final Class<? extends Activity> cc = (Class<? extends Activity>) c;
                intent = new Intent(activity, cc);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Navigator.reset();
                Navigator.perform(activity, new IntentAction(activity, intent));
            }
            else {
                Object o = c.newInstance();
                final Method[] mm = c.getDeclaredMethods();
                int i = 0;
                final int imax = mm.length;
                while (true) {
                    if (i >= imax) {
                        break;
                    }

                    if (mm[i].getName().equals("runIntent")) {
                        try {
                            mm[i].invoke(o, activity);
                        }
                        catch (final InvocationTargetException e) {
                            // Swallowed
                        }
                    }

                    i += 1;
                }
            }
        }
        catch (final ClassNotFoundException e) {
            final String s = "Unknown class '" + intentName + "' for '" + familyId + "' activity.";
            Log.e("IntentLauncher", s);
        }
        catch (final InstantiationException e) {
            // Swallowed
        }
        catch (final IllegalAccessException e) {
            // Swallowed
        }
    }
}
