package com.qualatec.imkit.message;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import app.util.Logger2;

import io.rong.imlib.NativeClient;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.MessageHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The handler of location messages: a received location carries the picture of its map as Base64
 * text, which is written to a file under the media folder and set as the message's picture, so
 * that the list shows the map without the Base64 text. A quoted location is treated the same way.
 */
public class BeemLocationMessageHandler extends MessageHandler<LocationMessage> {
    private static final String TAG = "BeemLocationMessageHandler";
    /** Folder of the map pictures under the media folder. */
    private static final String LOCATION_FOLDER = "location/thumbnail/";

    public BeemLocationMessageHandler(Context context) {
        super(context);
    }

    /** The picture file is named after the message's uid, or its id when the uid is empty. */
    @Override
    public void decodeSpecificMessage(Message message, LocationMessage content) {
        String name = TextUtils.isEmpty(message.getUId()) ? String.valueOf(message.getMessageId()) : message.getUId();
        saveMapPicture(content, name + ".jpg");
    }

    /** A quoted location's picture is named after the quoting message. */
    @Override
    public void decodeReferMediaMessage(Message originMessage, MessageContent content) {
        if (content instanceof LocationMessage) {
            String name = TextUtils.isEmpty(originMessage.getUId())
                    ? String.valueOf(originMessage.getMessageId()) : originMessage.getUId();
            saveMapPicture((LocationMessage) content, "refer_" + name + ".jpg");
        }
    }

    /**
     * Writes the Base64 picture to the file (an existing file is kept) and points the message at
     * it; the Base64 text is then dropped.
     */
    private void saveMapPicture(LocationMessage content, String fileName) {
        String base64 = content.getBase64();
        File file = new File(NativeClient.getInstance().obtainMediaFileSavedUri().getPath(), LOCATION_FOLDER + fileName);
        if (!file.exists()) {
            if (TextUtils.isEmpty(base64)) {
                return;
            }
            byte[] bytes;
            try {
                bytes = Base64.decode(base64, Base64.NO_WRAP);
            } catch (IllegalArgumentException e) {
                Logger2.error(TAG, "map picture is not Base64", e);
                return;
            }
            File folder = file.getParentFile();
            if (folder != null && !folder.exists() && !folder.mkdirs()) {
                Logger2.error(TAG, "cannot create " + folder, null);
                return;
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            } catch (IOException e) {
                Logger2.error(TAG, "cannot write " + file, e);
                return;
            }
        }
        content.setImgUri(Uri.fromFile(file));
        content.setBase64(null);
    }
}
