package com.welnonia.tatid.app1;

final class IconRequest {
    public DrawableCallback callback;
    public int position;
    final IconLoader owner;

    private IconRequest(final IconLoader owner) {
        this.owner = owner;
    }

    IconRequest(final IconLoader owner, byte b) {
        this(owner);
    }
}
