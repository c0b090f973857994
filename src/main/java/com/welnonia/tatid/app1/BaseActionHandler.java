/*
 * Declares an action handler's steps: whether it is enabled, its layout id, binding its view, and
 * attaching to a root view with a listener.
 */
package com.welnonia.tatid.app1;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** Adds an action's view to a screen. */
public abstract class BaseActionHandler {
    protected abstract boolean isEnabled();

    protected abstract int getLayoutId();

    protected abstract boolean bindView(Activity parentActivity, View childView);

    public abstract boolean attach(Activity parentActivity, ViewGroup rootView, ActionListener actionListener);
}
