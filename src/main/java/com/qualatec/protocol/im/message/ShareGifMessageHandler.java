/*
 * Prepares GIF share messages for sending and restores their thumbnails when they arrive. Before
 * sending, encodeSpecificMessage copies a local GIF into the app's media directory and records its
 * dimensions, name and size. It then builds a JPEG thumbnail of at most 50 KB, embeds it in the
 * message extra as Base64 and saves it in the thumbnail folder. On decode, decodeGifMessageThumb
 * looks for that thumbnail file by message id and, if it is missing, rebuilds it from the Base64
 * in the extra. Both paths change the extra through a deserialize, modify, serialize round trip.
 */
package com.qualatec.protocol.im.message;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Base64;

import app.util.MessageEntry;
import app.util.UriUtils;
import app.util.Logger2;

import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.utils.BitmapUtils;

import io.rong.imlib.NativeClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.MessageHandler;
import io.rong.message.ReferenceMessage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import image.BitmapLoader;

public class ShareGifMessageHandler extends MessageHandler<BeemShareGifMessage> {
    private static final String TAG = "ShareGIFMessageHandler";
    /**
     * Both paths are relative to the media directory from NativeClient.
     */
    private static final String IMAGE_THUMB_PATH = "/image/thumbnail/";
    private static final String IMAGE_LOCAL_PATH = "/image/local/";

    private static final int THUMB_COMPRESSED_SIZE = 240;
    private static final int THUMB_COMPRESSED_MIN_SIZE = 100;
    private static final int THUMB_COMPRESSED_QUALITY = 30;
    /**
     * 50 * 1024 = 51200 bytes, the limit the thumbnail shrink loop works toward.
     */
    private static final int MAX_BYTE_SIZE = 50 * 1024;
    /**
     * These start at the defaults and are overwritten on each encode from integer resources when
     * those resources exist.
     */
    private int mThumbCompressedSize = THUMB_COMPRESSED_SIZE;
    private int mThumbCompressedMinSize = THUMB_COMPRESSED_MIN_SIZE;
    private int mThumbCompressedQuality = THUMB_COMPRESSED_QUALITY;

    /**
     * The thumbnail path is the media directory plus /image/thumbnail/ plus the message id and
     * .jpg. This is the same file encodeSpecificMessage writes, so on the sending device an
     * existing file is reused without decoding Base64.
     */
    private void decodeGifMessageThumb(Message message, BeemShareGifMessage msgContent) {
        byte[] thumbData = null;
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(msgContent.getExtra());
        Uri sdCardDir = NativeClient.getInstance().obtainMediaFileSavedUri();

        String fileName = message.getMessageId() + ".jpg";

        String savePath = sdCardDir.toString() + IMAGE_THUMB_PATH;

        File thumbImage = new File(savePath + fileName);

        if (thumbImage.exists()) {
            extraModel.setLocalImageUrl(sdCardDir.toString() + IMAGE_THUMB_PATH + fileName);
        } else {
            // Restore the thumbnail file from the Base64 first frame carried in the extra
            try {

                // An invalid Base64 string is logged and leaves thumbData null, and the image
                // check below then decides whether to go on.
                thumbData = Base64.decode(extraModel.getGifFirstFrame(), Base64.NO_WRAP);
            } catch (IllegalArgumentException e) {
                Logger2.error(TAG, "decodeMessage afterDecodeMessage Not Base64 Content!", e);
            }
            // Returns before setExtra, so a payload that is not an image leaves the extra
            // unchanged and writes no file.
            if (!BitmapUtils.isDecodableImage(thumbData)) {
                Logger2.debug(TAG, "afterDecodeMessage Not Image File!");
                return;
            }
            UriUtils.saveBytes(thumbData, savePath, fileName);
            extraModel.setLocalImageUrl(sdCardDir + IMAGE_THUMB_PATH + fileName);
        }

        msgContent.setExtra(MessageExtraUtils.serializeExtraModel(extraModel));
    }

    public ShareGifMessageHandler(Context context) {
        super(context);
    }

    @Override
    public void decodeReferMediaMessage(Message message, MessageContent messageContent) {
        if (!(messageContent instanceof BeemShareGifMessage)) {
            return;
        }
        BeemShareGifMessage msgContent = (BeemShareGifMessage) messageContent;
        decodeGifMessageThumb(message, msgContent);
    }

    @Override
    public void encodeSpecificMessage(Message message) {

        BeemShareGifMessage msgContent;
        // A reply wraps the GIF in a ReferenceMessage, so the GIF is unwrapped first; the cast
        // expects the wrapped content to be a GIF message.
        if (message.getContent() instanceof ReferenceMessage) {
            msgContent = (BeemShareGifMessage) ((ReferenceMessage) message.getContent()).getReferenceContent();
        } else {
            msgContent = (BeemShareGifMessage) message.getContent();
        }

        Resources resources = getContext().getResources();
        // getIdentifier returns 0 for a missing resource, and getInteger(0) throws
        // NotFoundException, which ends the block. Values read before the failure keep their new
        // setting and the rest keep their defaults; with no quality resource, all three stay at
        // 30, 240 and 100.
        try {
            int thumbQuality = resources.getIdentifier("rc_thumb_quality", "integer",
                    getContext().getPackageName());

            mThumbCompressedQuality = resources.getInteger(thumbQuality);

            int thumbSize = resources.getIdentifier("rc_thumb_compress_size", "integer",
                    getContext().getPackageName());

            mThumbCompressedSize = resources.getInteger(thumbSize);

            int compressedMinSize = resources.getIdentifier("rc_thumb_compress_min_size", "integer",
                    getContext().getPackageName());

            mThumbCompressedMinSize = resources.getInteger(compressedMinSize);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        Uri sdCardDir = NativeClient.getInstance().obtainMediaFileSavedUri();

        // The copied GIF is stored under the message id with .gif, and its thumbnail under the
        // message id with .jpg.
        String fileName = message.getMessageId() + ".gif";
        String fileNameGif = message.getMessageId() + ".jpg";
        Bitmap bitmap;
        ExtraModel extraModel;

        if (msgContent != null && UriUtils.isLocalUri(msgContent.getLocalUri())) {
            String path = sdCardDir.toString() + IMAGE_LOCAL_PATH + fileName;
            File file = new File(path);
            // A copy already made for this message id is reused. If copying fails, the original
            // local URI is kept and used below.
            if (file.exists()) {
                msgContent.setLocalUri(Uri.parse("file://" + sdCardDir.toString() + IMAGE_LOCAL_PATH + fileName));
            } else {
                boolean result = UriUtils.copyUriToFile(getContext(), msgContent.getLocalUri(), sdCardDir.toString() + IMAGE_LOCAL_PATH, fileName);
                if (result) {
                    msgContent.setLocalUri(Uri.parse("file://" + sdCardDir.toString() + IMAGE_LOCAL_PATH + fileName));
                }
            }
            bitmap = BitmapLoader.loadBitmap(getContext(), msgContent.getLocalUri());
            if (bitmap != null) {

                int imageWidth = bitmap.getWidth();
                int imageHeight = bitmap.getHeight();
                msgContent.setWidth(imageWidth);
                msgContent.setHeight(imageHeight);

                extraModel = MessageExtraUtils.deserializeExtraModel(msgContent.getExtra());
                // The original dimensions in the extra are filled only when one of them is missing
                // and both measured values are positive, so values the caller supplied are kept.
                if ((extraModel.getImageOriginalWidth() == 0 || extraModel.getImageOriginalHeight() == 0)
                        && imageWidth > 0 && imageHeight > 0) {

                    extraModel.setImageOriginalWidth(imageWidth);
                    extraModel.setImageOriginalHeight(imageHeight);

                    msgContent.setExtra(MessageExtraUtils.serializeExtraModel(extraModel));
                }
                MessageEntry document = UriUtils.getFileInfo(getContext(), msgContent.getLocalUri());
                if (document != null) {
                    msgContent.setGifDataSize(document.getTimestamp());
                    msgContent.setName(document.getText());
                } else {
                    Logger2.debug(TAG, "Document is null");
                }

                try {

                    Bitmap originBitmap = BitmapUtils.loadBitmapFromUri(getContext(), msgContent.getLocalUri());
                    if (originBitmap == null) {
                        return;
                    }
                    // The full bitmap is written to a temporary file so the scaled loader can read
                    // it back through a file URI. That file is deleted once the thumbnail is done.
                    File save = BitmapUtils.saveBitmapToFile(getContext(), originBitmap, "/" + "gifThumbTemp" + ".jpg");

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();

                    boolean result;
                    byte[] byteArray = null;

                    // Only frames wider or taller than mThumbCompressedSize are scaled. With 240,
                    // a 300x200 frame is scaled, while a 200x150 frame is compressed directly at
                    // the configured quality.
                    if (originBitmap.getWidth() > mThumbCompressedSize || originBitmap.getHeight() > mThumbCompressedSize) {
                        originBitmap = BitmapLoader.loadScaledBitmap(getContext(), Uri.parse("file://" + save.getPath()),
                                mThumbCompressedSize, mThumbCompressedMinSize);
                        result = originBitmap.compress(Bitmap.CompressFormat.JPEG, mThumbCompressedQuality, baos);
                        if (!result) {
                            originBitmap.compress(Bitmap.CompressFormat.JPEG, mThumbCompressedQuality, baos);
                        }
                        byteArray = baos.toByteArray();
                        // Keep shrinking the thumbnail until it fits within MAX_BYTE_SIZE
                        while (byteArray.length > MAX_BYTE_SIZE) {
                            Matrix matrix = new Matrix();
                            matrix.setScale(0.8f, 0.8f);
                            Bitmap tempBitmap = Bitmap.createBitmap(originBitmap, 0, 0, originBitmap.getWidth(), originBitmap.getHeight(), matrix, true);
                            BitmapUtils.recycleBitmaps(originBitmap);
                            baos.reset();
                            tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            byteArray = baos.toByteArray();
                            originBitmap = tempBitmap;
                        }
                    } else {
                        originBitmap.compress(Bitmap.CompressFormat.JPEG, mThumbCompressedQuality, baos);
                        byteArray = baos.toByteArray();
                    }
                    // NO_WRAP keeps the Base64 on one line, matching the NO_WRAP decode in
                    // decodeGifMessageThumb.
                    String thumbInfo = Base64.encodeToString(byteArray, Base64.NO_WRAP);
                    extraModel.setGifFirstFrame(thumbInfo);
                    msgContent.setExtra(MessageExtraUtils.serializeExtraModel(extraModel));

                    baos.close();
                    UriUtils.saveBytes(byteArray, sdCardDir.toString() + IMAGE_THUMB_PATH, fileNameGif);
                    if (!originBitmap.isRecycled()) {
                        originBitmap.recycle();
                    }
                    if (save.exists()) {
                        result = save.delete();
                        Logger2.info(TAG, "result :" + result);
                    }

                } catch (IllegalArgumentException e) {
                    Logger2.error(TAG, "encodeMessage beforeEncodeMessage Not Base64 Content!", e);
                } catch (IOException e) {
                    Logger2.error(TAG, "encodeMessage beforeEncodeMessage IOException", e);
                } catch (Exception e) {
                    Logger2.error(TAG, "encodeMessage exception", e);
                }
            }
        }
    }

    @Override
    public void decodeSpecificMessage(Message message, BeemShareGifMessage msgContent) {
        decodeGifMessageThumb(message, msgContent);
    }
}
