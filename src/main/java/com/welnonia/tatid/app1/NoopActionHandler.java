/*
 * Action handler that is disabled and does nothing: it has no layout (id 0), binds nothing, and
 * returns false from attach.
 */
package com.welnonia.tatid.app1;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoopActionHandler extends BaseActionHandler {
    @Override
    protected final boolean isEnabled() {
      return false;
    }

    @Override
    protected final int getLayoutId() {
      return 0;
    }

    @Override
    protected final boolean bindView(final Activity parentActivity, final View childView) {
      return false;
    }

    @Override
    public final boolean attach(final Activity parentActivity, final ViewGroup rootView, ActionListener actionListener) {
      return false;
    }
}
