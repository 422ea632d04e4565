package task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import call.model.CallErrorCode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The retry rule of the call works (TaskScheduler running a SingleTask): a work that asks for a retry
 * runs once per entry of its interval list, and the task's callback hears the last run's error only
 * when the last run still asked for one; a run that stops asking ends the task without a callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallTaskRetryTest {

    @After
    public void release() {
        TaskScheduler.getInstance().reset();
    }

    @Test
    public void aWorkIsRetriedOncePerIntervalAndOnlyAFinalRetryReachesTheCallback() throws Exception {
        // Always asks for a retry: three runs, then the callback gets the last error.
        AtomicInteger runs = new AtomicInteger();
        AtomicReference<Object> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        submit(failingFor(Integer.MAX_VALUE, runs), new int[]{0, 0, 0}, result, done);
        assertEquals(true, done.await(5, TimeUnit.SECONDS));
        assertEquals(3, runs.get());
        assertSame(CallErrorCode.EXECUTION_METHOD_INTERRUPTED, result.get());

        // Fails once, then succeeds: two runs, no callback.
        AtomicInteger runs2 = new AtomicInteger();
        AtomicReference<Object> result2 = new AtomicReference<>();
        CountDownLatch done2 = new CountDownLatch(1);
        submit(failingFor(1, runs2), new int[]{0, 0, 0}, result2, done2);
        for (int i = 0; i < 100 && runs2.get() < 2; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(100);
        assertEquals(2, runs2.get());
        assertEquals(1, done2.getCount());
    }

    private static BlockingWork failingFor(int failures, AtomicInteger runs) {
        return new BlockingWork() {
            @Override
            public ExecResult execute() {
                ExecResult result = new ExecResult();
                if (runs.incrementAndGet() <= failures) {
                    result.setNeedRetry(true);
                    result.setError(CallErrorCode.EXECUTION_METHOD_INTERRUPTED);
                }
                return result;
            }
        };
    }

    private static void submit(BlockingWork work, int[] intervals, AtomicReference<Object> result, CountDownLatch done) {
        TaskScheduler.getInstance().submit(SingleTask.TaskRequestBuilder.create(work)
                .setName("RetryRule").setRetryCodes(intervals)
                .setCallback(new TaskCallback() {
                    @Override
                    public void onResult(Object value) {
                        result.set(value);
                        done.countDown();
                    }

                    @Override
                    public void onInterrupted() {
                        done.countDown();
                    }
                }).build());
    }
}
