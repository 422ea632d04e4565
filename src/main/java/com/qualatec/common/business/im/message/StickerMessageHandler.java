/*
 * Prepares an outgoing sticker message for sending. It takes the sticker content either directly
 * or from inside a reference message and copies the sticker's local file into the media directory
 * that the native client reports, under a name built from the message id. It then records the
 * image's pixel size, byte size and file name on the message. Decoding adds nothing here, because
 * decodeMessage is empty.
 */
package com.qualatec.common.business.im.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import io.rong.common.FileInfo;
import io.rong.common.FileUtils;
import io.rong.common.RLog;
import io.rong.imlib.NativeClient;
import io.rong.imlib.model.Message;
import io.rong.message.MessageHandler;
import io.rong.message.ReferenceMessage;
import io.rong.message.utils.BitmapUtil;

import java.io.File;

public class StickerMessageHandler extends MessageHandler<StickerMessage> {
    private static final String TAG = StickerMessageHandler.class.getSimpleName();
    private static final String IMAGE_LOCAL_PATH = "/image/local/";

    public StickerMessageHandler(Context context) {
        super(context);
    }

    @Override
    public void encodeMessage(Message message) {
        StickerMessage msg;

        if (message.getContent() instanceof ReferenceMessage) {
            msg = (StickerMessage) ((ReferenceMessage) message.getContent()).getReferenceContent();
        } else {
            msg = (StickerMessage) message.getContent();
        }

        // Base directory for the copy; its string form is used directly as a file path below.
        Uri originalUri = NativeClient.getInstance().obtainMediaFileSavedUri();
        FileInfo localInfo = FileUtils.getFileInfoByUri(getContext(), msg.getLocalUri());
        // Without file info no extension can be built, so the message is left unchanged.
        if (localInfo == null) {
            RLog.e(TAG, "Local file info is null");
            return;
        }
        String extra = localInfo.getType();
        // For example, message id 42 with type "png" gives "42.png", stored as
        // <base>/image/local/42.png.
        String objectName = message.getMessageId() + "." + extra;

        if (FileUtils.isValidateLocalUri(msg.getLocalUri())) {
            String localPath = originalUri.toString() + IMAGE_LOCAL_PATH + objectName;
            File file = new File(localPath);

            // An existing copy is reused. If the copy is neither present nor succeeds, the local
            // URI keeps pointing at the original file, and the lookups below read that file
            // instead.
            if (file.exists()) {
                msg.setLocalUri(Uri.parse("file://" + originalUri.toString() + IMAGE_LOCAL_PATH + objectName));
            } else if (
                FileUtils.copyFileToInternal(getContext(), msg.getLocalUri(), originalUri.toString() + IMAGE_LOCAL_PATH, objectName)
            ) {
                msg.setLocalUri(Uri.parse("file://" + originalUri.toString() + IMAGE_LOCAL_PATH + objectName));
            }

            // Width, height, size and name are set only when the image decodes; otherwise they
            // keep their earlier values.
            Bitmap bitmap = BitmapUtil.getFactoryBitmap(getContext(), msg.getLocalUri());
            if (bitmap != null) {
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                msg.setWidth(w);
                msg.setHeight(h);
                FileInfo document = FileUtils.getFileInfoByUri(getContext(), msg.getLocalUri());
                if (document != null) {
                    msg.setStickerDataSize(document.getSize());
                    msg.setName(document.getName());
                } else {
                    RLog.e(TAG, "Document is null");
                }
            }
        }
    }

    @Override
    public void decodeMessage(Message message, StickerMessage stickerMessage) {
    }
}
