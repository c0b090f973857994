/*
 * Empty final class; its package-private constructor limits creation to this package.
 */
package com.welnonia.tatid.app1;

public final class DummyKey {
    DummyKey() {
    }
}
