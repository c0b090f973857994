/*
 * Holds one shared DummyKey instance, created when the class loads.
 */
package com.welnonia.tatid.app1;

final class DummyKeys {
    public static final DummyKey KEY = new DummyKey();
}
