/*
 * Runnable that starts an animation on a view, holding the view only weakly so that a queued run
 * does not keep the view alive.
 */
package com.welnonia.tatid.app1;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
    private final WeakReference<View> viewRef;
    private final Animation animation;

    public AnimationStarter(final View view, final Animation anim) {
        this.viewRef = new WeakReference<>(view);
        this.animation = anim;
    }

    @Override
    public final void run() {
        final View v = this.viewRef.get();
        // Does nothing once the view has been collected or is GONE, or when no animation was
        // given.
        if (v != null && animation != null) {
            if (v.getVisibility() != View.GONE) {
                v.startAnimation(animation);
            }
        }
    }
}
