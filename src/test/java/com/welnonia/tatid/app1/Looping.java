/*
 * Polls a condition between runs of the main looper and fails the test after ten seconds.
 */
package com.welnonia.tatid.app1;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until work from background threads has arrived. */
final class Looping {
    /**
     * The condition is checked after each idle, and the 10 ms sleep gives background threads time
     * to post more work.
     */
    static void until(final BooleanSupplier condition) throws InterruptedException {
        final long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }
}
