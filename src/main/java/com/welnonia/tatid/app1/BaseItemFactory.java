package com.welnonia.tatid.app1;

import android.content.Context;
import android.view.LayoutInflater;

/** Holds the inflater, the item layout and the ids of the views in it; subtitleId stays 0 where the layout has none. */
public abstract class BaseItemFactory implements ItemFactory {
    protected final LayoutInflater inflater;
    protected int layoutId = R.layout.dashboard_item;
    protected int titleId = R.id.dashboard_title;
    protected int subtitleId = 0;
    protected int imageId = R.id.dashboard_icon;

    public BaseItemFactory(final Context context) {
        this.inflater = LayoutInflater.from(context);
    }
}
