/*
 * Robolectric holds posted main-looper tasks until idle is called, so this helper polls. It runs
 * pending work, sleeps 10 ms and repeats until the condition holds or 10 seconds pass, which is at
 * most about a thousand rounds.
 */
package prisavel.net.mapsv3_java;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until work from background threads has delivered what a test waits for. */
public final class Looping {

    private Looping() {
    }

    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Rechecking here turns a timeout into a failed assertion instead of a silent return.
        assertTrue("timed out waiting on the main looper", condition.getAsBoolean());
    }
}
