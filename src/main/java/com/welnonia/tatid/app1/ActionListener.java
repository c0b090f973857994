package com.welnonia.tatid.app1;

/** Hears of the actions that an action handler attaches. */
public interface ActionListener {
}
