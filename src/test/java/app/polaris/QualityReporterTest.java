package app.polaris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import cn.rongcloud.rtc.api.report.StatusReport;
import cn.rongcloud.rtc.base.RCRTCLiveRole;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.core.StatsReport1;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Two stats rounds of a published microphone track end up as its bit rate, loss and codec in the report form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QualityReporterTest {

    private static StatsReport1[] round(double timestampMs, long bytesSent, long packetsSent, long packetsLost) {
        StatsReport1.Value[] values = {
                new StatsReport1.Value("mediaType", "audio"),
                new StatsReport1.Value("googTrackId", "s1_audio"),
                new StatsReport1.Value("ssrc", "1234"),
                new StatsReport1.Value("bytesSent", String.valueOf(bytesSent)),
                new StatsReport1.Value("packetsSent", String.valueOf(packetsSent)),
                new StatsReport1.Value("packetsLost", String.valueOf(packetsLost)),
                new StatsReport1.Value("googCodecName", "opus"),
                new StatsReport1.Value("googRtt", "42"),
        };
        return new StatsReport1[]{new StatsReport1("ssrc_1234_send", "ssrc", timestampMs, values)};
    }

    @Test
    public void statsRoundsFillThePublishedTrackForm() {
        QualityReporter reporter = new QualityReporter(Looper.getMainLooper(), "room1", RCRTCLiveRole.BROADCASTER);
        ReportForm form = new ReportForm("s1", RCRTCMediaType.AUDIO);
        reporter.putTracks(Collections.singletonList(form), reporter.audioTracks);

        reporter.buildReport(round(1000, 1000, 10, 0));
        StatusReport data = reporter.buildReport(round(3000, 26000, 95, 5));

        assertNotNull(data.statusAudioSends.get("s1"));
        // 25000 bytes in 2 s = 100 kbit/s; 5 of 100 packets lost = 5 %
        assertEquals(100, form.bitRate);
        assertEquals(100, data.upstream);
        assertEquals(5.0f, form.packetLostRate, 0.001f);
        assertEquals("opus", form.codecName);
        assertEquals(42, form.rtt);
        assertEquals(1234, form.ssrc);
        reporter.clearState();
    }
}
