package com.welnonia.tatid.app1;

public final class DummyKey {
    private DummyKey() {
    }

    DummyKey(byte b) {
        this();
    }
}
