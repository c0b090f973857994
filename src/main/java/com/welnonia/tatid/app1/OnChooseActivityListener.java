package com.welnonia.tatid.app1;

import android.content.Intent;

/** Asked with the chosen intent before the choice is recorded; true cancels the choice. */
public interface OnChooseActivityListener {
    boolean onChooseActivity(Intent intent);
}
