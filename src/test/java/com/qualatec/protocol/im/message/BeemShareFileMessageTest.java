package com.qualatec.protocol.im.message;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/** A shared file message takes its name, size and MIME type from the local file (UriUtils.getFileInfo). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BeemShareFileMessageTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void fileUriGivesNameSizeAndType() throws Exception {
        File file = folder.newFile("report.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1234]);
        }
        Context context = ApplicationProvider.getApplicationContext();

        BeemShareFileMessage message = BeemShareFileMessage.obtain(context, Uri.fromFile(file), "sender", "time", "name");

        assertEquals("report.pdf", message.getName());
        assertEquals(1234L, message.getSize());
        assertEquals("application/pdf", message.getType());
    }
}
