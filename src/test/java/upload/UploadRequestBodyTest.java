package upload;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

/** A picked file (a content Uri) goes up in chunks, and its progress reports count each chunk sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UploadRequestBodyTest {

    @Test
    public void theLastProgressReportCountsTheWholeFile() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[20000]));
        List<long[]> reports = new ArrayList<>();

        new UploadRequestBody(app, picked, "image/png", (current, total) -> reports.add(new long[] {current, total}))
                .writeTo(new okio.Buffer());
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(new long[] {20000, 20000}, reports.get(reports.size() - 1));
    }
}
