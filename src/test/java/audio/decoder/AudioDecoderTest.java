package audio.decoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Stopping a decoder that was set up but never started frees the handler thread for later calls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AudioDecoderTest {

    @Test
    public void stopBeforeStartLetsLaterTasksRun() throws Exception {
        AudioDecoder decoder = new AudioDecoder();
        decoder.handlerThread = new HandlerThread("AudioDecoderTest");
        decoder.handlerThread.start();
        decoder.handler = new Handler(decoder.handlerThread.getLooper());
        decoder.state = 2; // as setDataSourceFd leaves it: codec configured, not started

        decoder.stop();
        CountDownLatch later = new CountDownLatch(1);
        decoder.handler.post(later::countDown);

        assertTrue(later.await(2, TimeUnit.SECONDS));
        assertEquals(6, decoder.state);
        decoder.handlerThread.quit();
    }
}
