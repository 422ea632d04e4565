package io.rong.message;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import io.rong.common.RLog;
import io.rong.imlib.NativeClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The handler of short video messages: a received video carries its thumbnail as Base64 text, which
 * is written to a file under the media folder and set as the message's thumbnail, so that the
 * list shows it without the Base64 text. A quoted video is treated the same way.
 */
public class SightMessageHandler extends MessageHandler<SightMessage> {
    private static final String TAG = "SightMessageHandler";
    /** Folder of the thumbnails under the media folder. */
    private static final String THUMBNAIL_FOLDER = "sight/thumbnail/";

    public SightMessageHandler(Context context) {
        super(context);
    }

    /** The thumbnail file is named after the message's uid, or its id when the uid is empty. */
    @Override
    public void decodeSpecificMessage(Message message, SightMessage content) {
        String name = TextUtils.isEmpty(message.getUId()) ? String.valueOf(message.getMessageId()) : message.getUId();
        saveThumbnail(content, name + ".jpg");
    }

    /** A quoted video's thumbnail is named after the quoting message. */
    @Override
    public void decodeReferMediaMessage(Message originMessage, MessageContent content) {
        if (content instanceof SightMessage) {
            String name = TextUtils.isEmpty(originMessage.getUId())
                    ? String.valueOf(originMessage.getMessageId()) : originMessage.getUId();
            saveThumbnail((SightMessage) content, "refer_" + name + ".jpg");
        }
    }

    /**
     * Writes the Base64 thumbnail to the file (an existing file is kept) and points the message
     * at it; the Base64 text is then dropped.
     */
    private void saveThumbnail(SightMessage content, String fileName) {
        String base64 = content.getBase64();
        File file = new File(NativeClient.getInstance().obtainMediaFileSavedUri().getPath(), THUMBNAIL_FOLDER + fileName);
        if (!file.exists()) {
            if (TextUtils.isEmpty(base64)) {
                return;
            }
            byte[] bytes;
            try {
                bytes = Base64.decode(base64, Base64.NO_WRAP);
            } catch (IllegalArgumentException e) {
                RLog.e(TAG, "thumbnail is not Base64", e);
                return;
            }
            File folder = file.getParentFile();
            if (folder != null && !folder.exists() && !folder.mkdirs()) {
                RLog.e(TAG, "cannot create " + folder);
                return;
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            } catch (IOException e) {
                RLog.e(TAG, "cannot write " + file, e);
                return;
            }
        }
        content.setThumbUri(Uri.fromFile(file));
        content.setBase64(null);
    }
}
