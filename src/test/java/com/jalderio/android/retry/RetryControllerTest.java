/*
 * Checks that RetryController.reset removes a retryRunnable already posted on the controller's
 * handler and sets retryCount back to zero. It does this by advancing the paused main looper after
 * the post and counting how often the callback ran.
 */
package com.jalderio.android.retry;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RetryControllerTest {

    private int retries;

    @Test
    public void resetDropsThePendingRetryAndTheCount() {
        RetryController controller = new RetryController(new RetryCallback() {
            @Override
            public void retry() {
                retries++;
            }
        });
        // A count above zero, so the test can see that reset zeroes it.
        controller.retryCount = 3;
        controller.handler.postDelayed(controller.retryRunnable, controller.delayMillis);

        controller.reset();
        // Advances the looper's clock two seconds. The callback count stays 0 only because reset
        // removed the post.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);

        assertEquals(0, retries);
        assertEquals(0, controller.retryCount);
    }
}
