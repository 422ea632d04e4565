package app.download3;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Asking whether a record exists leaves the running task under its tag in place. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadManagerBaseTest {

    @Test
    public void askingForARecordKeepsItsTask() {
        DownloadManagerBase manager = new DownloadManagerBase() {
        };
        CountDownLatch release = new CountDownLatch(1);
        manager.recordStore.submit(new BaseTask<DownloadListenerBase>("42", null) {
            @Override
            public boolean isResumeEnabled() {
                return false;
            }

            @Override
            public void execute() {
                try {
                    release.await();
                } catch (InterruptedException ignored) {
                }
            }
        });

        assertTrue(manager.isValidById(42));
        assertTrue(manager.hasRecordWithId(42));
        assertTrue(manager.hasRecord("42"));
        release.countDown();
    }
}
