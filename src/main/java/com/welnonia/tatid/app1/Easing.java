package com.welnonia.tatid.app1;

final class Easing {
    /** The part of delta covered after elapsed of duration, fast at first and slowing to the end (cubic). */
    static float easeOut(final float elapsed, final float delta, final float duration) {
        final float remaining = 1.0F - elapsed / duration;
        return delta * (1.0F - remaining * remaining * remaining);
    }
}
