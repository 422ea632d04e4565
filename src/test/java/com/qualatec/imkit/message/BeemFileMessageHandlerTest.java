package com.qualatec.imkit.message;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.util5.AppContext;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BeemFileMessageHandlerTest {

    @Test
    public void newImageFileGetsItsThumbnailEmbedded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The thumbnail is compressed into the app's cache.
        AppContext.getInstance().setApplication(app);
        File image = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        FileMessage content = FileMessage.obtain(app, Uri.fromFile(image));
        content.setMediaUrl(Uri.parse("https://files.example.com/photo.jpg"));
        content.setExtra(new JSONObject().put("localImageUrl", image.getAbsolutePath()).toString());

        new BeemFileMessageHandler(app).encodeSpecificMessage(
                Message.obtain("u1", Conversation.ConversationType.PRIVATE, content));

        assertFalse(new JSONObject(content.getExtra()).optString("imageThumbnailStr").isEmpty());
    }
}
