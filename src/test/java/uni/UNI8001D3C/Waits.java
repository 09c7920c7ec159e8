/*
 * Polls a condition while draining the main looper, and fails with "timed out" if it never holds.
 */
package uni.UNI8001D3C;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Lets OkHttp's threads answer and runs what they post to the main looper, until done. */
final class Waits {

    /**
     * Up to 250 rounds of a 20 ms sleep plus an idle, about 5 s; the last check runs after the
     * final idle.
     */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
