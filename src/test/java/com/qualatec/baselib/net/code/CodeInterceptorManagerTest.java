package com.qualatec.baselib.net.code;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Server codes reach their interceptors on the main thread: calls made on a worker thread are
 * handed to the main looper through app.util5.TaskExecutor and run only when it gets to them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CodeInterceptorManagerTest {

    @Test
    public void workerThreadCallsRunOnTheMainThread() throws Exception {
        List<String> seen = new ArrayList<>();
        CodeInterceptor interceptor = code -> seen.add(code + "@" + Thread.currentThread().getName());
        String mainName = Thread.currentThread().getName();

        Thread worker = new Thread(() -> {
            CodeInterceptorManager.registerInterceptor(40301, interceptor);
        });
        worker.start();
        worker.join();
        // Registration waits for the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        Thread reporter = new Thread(() -> CodeInterceptorManager.onIntercept(40301));
        reporter.start();
        reporter.join();
        assertEquals(0, seen.size());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, seen.size());
        assertEquals("40301@" + mainName, seen.get(0));

        // On the main thread the call is immediate; an unregistered code reaches nobody.
        CodeInterceptorManager.onIntercept(40302);
        CodeInterceptorManager.unregisterInterceptor(40301, interceptor);
        CodeInterceptorManager.onIntercept(40301);
        assertEquals(1, seen.size());
    }
}
