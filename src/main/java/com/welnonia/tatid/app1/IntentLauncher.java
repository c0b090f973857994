/*
 * Starts app screens by name. launchIntent, and the activity branch of launchActivity, call
 * Navigator.reset and then pass an IntentAction to Navigator.perform. launchActivity builds the
 * class name from the package name. For a class that is not an Activity, it creates an instance
 * and calls its runIntent methods instead.
 */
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
        // Example: package a.b with className Foo gives a.b.Foo.
        final String intentName = activity.getPackageName() + "." + className;
        Intent intent;
        try {
            Class<?> launchedClass = Class.forName(intentName);
            if (Activity.class.isAssignableFrom(launchedClass)) {
                intent = new Intent(activity, launchedClass);
                // If the activity already runs in the task, CLEAR_TOP closes the activities above
                // it and brings it to the front.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Navigator.reset();
                Navigator.perform(activity, new IntentAction(activity, intent));
            }
            else {
                // Needs an accessible no-argument constructor; a failure here is swallowed.
                Object instance = launchedClass.newInstance();
                final Method[] methods = launchedClass.getDeclaredMethods();
                int i = 0;
                final int methodCount = methods.length;
                while (true) {
                    if (i >= methodCount) {
                        break;
                    }

                    // Every declared method named runIntent is invoked with the activity as its
                    // only argument; exceptions thrown inside it are dropped.
                    if (methods[i].getName().equals("runIntent")) {
                        try {
                            methods[i].invoke(instance, activity);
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
