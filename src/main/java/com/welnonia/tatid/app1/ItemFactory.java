package com.welnonia.tatid.app1;

import android.view.View;
import android.view.ViewGroup;

/** Makes the view of one item of an adapter. */
public interface ItemFactory {
    View createView(ViewGroup parent);
}
