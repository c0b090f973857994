package com.welnonia.tatid.app1;

/** Asked before a choice is recorded; true cancels the choice. */
public interface OnChooseActivityListener {
    boolean onChooseActivity();
}
