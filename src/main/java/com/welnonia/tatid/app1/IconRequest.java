/*
 * One queued icon request: a position, a callback and its owning loader.
 */
package com.welnonia.tatid.app1;

final class IconRequest {
    public DrawableCallback callback;
    public int position;
    final IconLoader owner;

    IconRequest(final IconLoader owner) {
        this.owner = owner;
    }
}
