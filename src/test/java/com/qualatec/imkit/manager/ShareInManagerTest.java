package com.qualatec.imkit.manager;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;

import com.qualatec.protocol.forward.model.WhatsAppMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareInManagerTest {

    @Test
    public void attachmentLineWithNoTextAfterTheMarkerTakesTheFileItNames() {
        ShareInManager.ShareResourceInfo report = new ShareInManager.ShareResourceInfo();
        report.setResUri(Uri.parse("file:///sdcard/WhatsApp/report.pdf"));
        ShareInManager.ShareResourceInfo photo = new ShareInManager.ShareResourceInfo();
        photo.setResUri(Uri.parse("file:///sdcard/WhatsApp/IMG-1.jpg"));
        ShareInManager.ShareParseResult result = new ShareInManager.ShareParseResult();
        result.setFromWhatsApp(true);
        result.setResInfoList(Arrays.asList(report, photo));
        ArrayList<String> lines = new ArrayList<>();
        lines.add("1/2/24, 10:00 - Bob: report.pdf (file attached)");

        List<WhatsAppMessage> messages = ShareInManager.getInstance()
                .getShareMessageList(RuntimeEnvironment.getApplication(), result, lines);

        assertEquals(report.getResUri(), messages.get(0).getMessageUri());
    }
}
