/*
 * Keeps a JPEG thumbnail of a GIF message's first frame, both in its extra model and on disk under
 * the media save location. Encoding copies the GIF into Beem_Images/local/, records its
 * dimensions, byte size and name, and builds a thumbnail. The thumbnail is blurred for snap
 * messages and limited by the configured size, quality and a 50KB cap. It is saved as
 * <messageId>.jpg in Beem_Images/thumbnail/ and stored as base64 plus a local path. Decoding,
 * whether direct or through a reference, reuses that file if it exists, or rebuilds it from the
 * base64 first frame.
 */
package com.qualatec.imkit.message;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import app.util.MessageEntry;
import app.util.UriUtils;
import app.util.Logger2;

import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.destruct.BeemSnapGifMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.utils.BitmapUtils;

import io.rong.imlib.NativeClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.GIFMessageHandler;
import io.rong.message.ReferenceMessage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import image.BitmapLoader;

public class BeemGifMessageHandler extends GIFMessageHandler {
    private static final String TAG = "BeemGifMessageHandler";
    private static final String IMAGE_LOCAL_PATH = File.separator + "Beem_Images/local/";
    private static final String IMAGE_THUMB_PATH = File.separator + "Beem_Images/thumbnail/";
    /**
     * These are defaults for the thumbnail's longest edge, its minimum edge and its JPEG quality.
     * The instance copies below are overwritten from rc_thumb_* integer resources each time a
     * message is encoded.
     */
    private static final int THUMB_COMPRESSED_SIZE = 240;
    private static final int THUMB_COMPRESSED_MIN_SIZE = 100;
    private static final int THUMB_COMPRESSED_QUALITY = 30;
    private int mThumbCompressedSize = THUMB_COMPRESSED_SIZE;
    private int mThumbCompressedMinSize = THUMB_COMPRESSED_MIN_SIZE;
    private int mThumbCompressedQuality = THUMB_COMPRESSED_QUALITY;
    /**
     * This byte limit, 51200, bounds the shrink loop, which runs only on the downscaled path.
     */
    private static final int MAX_BYTE_SIZE = 50 * 1024;

    public BeemGifMessageHandler(Context context) {
        super(context);
    }

    @Override
    public void decodeSpecificMessage(Message message, GIFMessage gifMsg) {
        decodeMessageThumb(message, gifMsg);
    }

    @Override
    public void decodeReferMediaMessage(Message message, MessageContent messageContent) {
        if (!(messageContent instanceof GIFMessage))
            return;
        GIFMessage gifMessage = (GIFMessage) messageContent;
        decodeMessageThumb(message, gifMessage);
    }

    /**
     * The thumbnail path is built from the message id. For example, id 42 gives <media
     * dir>/Beem_Images/thumbnail/42.jpg, the same name encodeSpecificMessage writes.
     */
    private void decodeMessageThumb(Message message, GIFMessage gifMessage) {
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(gifMessage.getExtra());

        Uri localPathUri = NativeClient.getInstance().obtainMediaFileSavedUri();
        String imgName = message.getMessageId() + ".jpg";
        String localImgUri = localPathUri.toString() + IMAGE_THUMB_PATH;
        File fileTarget = new File(localImgUri + imgName);

        // An existing file takes precedence, so the base64 is not decoded or written again.
        if (fileTarget.exists()) {
            extraModel.setLocalImageUrl(localImgUri + imgName);
            gifMessage.setExtra(MessageExtraUtils.serializeExtraModel(extraModel));
        } else if (!TextUtils.isEmpty(extraModel.getGifFirstFrame())) {

            byte[] thumb = null;
            try {
                // If the base64 is invalid, thumb stays null and is handed to the image check as
                // is.
                thumb = Base64.decode(extraModel.getGifFirstFrame(), Base64.NO_WRAP);
            } catch (IllegalArgumentException e) {
                Logger2.error(TAG, "decodeMessage afterDecodeMessage Not Base64 Content!", e);
            }

            // 判断解码的thumb是否是图片
            if (BitmapUtils.isDecodableImage(thumb)) {
                // localImageUrl is updated only after the bytes are actually on disk.
                File newFile = UriUtils.saveBytes(thumb, localImgUri, imgName);
                if (newFile != null && newFile.exists()) {
                    extraModel.setLocalImageUrl(localImgUri + imgName);
                    gifMessage.setExtra(MessageExtraUtils.serializeExtraModel(extraModel));
                }
            } else {
                Logger2.debug(TAG, "afterDecodeMessage Not Image File!");
            }
        }
    }

    @Override
    public void encodeSpecificMessage(Message message) {

        // For a reference whose quoted content is a GIF, the quoted GIF is processed. Any other
        // content that is not a GIF returns at once.
        GIFMessage gifMessage = null;
        MessageContent content = message.getContent();
        if (content instanceof ReferenceMessage) {
            ReferenceMessage referenceMessage = (ReferenceMessage) content;
            MessageContent referMsg = referenceMessage.getReferenceContent();
            if (!(referMsg instanceof GIFMessage))
                return;
            gifMessage = (GIFMessage) referMsg;
        } else {
            if (!(message.getContent() instanceof GIFMessage))
                return;
            gifMessage = (GIFMessage) message.getContent();
        }

        // 判断gif表情消息是否有GifDataSize值，有值就不在处理
        if (message.getContent() instanceof GIFMessage &&
                (((GIFMessage) message.getContent()).getGifDataSize() > 0)) {
            return;
        }

        //是否阅后即焚
        boolean isSnap = gifMessage instanceof BeemSnapGifMessage;

        Resources resources = getContext().getResources();
        try {
            // getIdentifier returns 0 for a missing resource, and getInteger then throws
            // NotFoundException. The first missing value keeps itself and the values after it at
            // their previous settings.
            mThumbCompressedQuality = resources.getInteger(resources.getIdentifier("rc_thumb_quality", "integer", getContext().getPackageName()));
            mThumbCompressedSize = resources.getInteger(resources.getIdentifier("rc_thumb_compress_size", "integer", getContext().getPackageName()));
            mThumbCompressedMinSize = resources.getInteger(resources.getIdentifier("rc_thumb_compress_min_size", "integer", getContext().getPackageName()));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        Uri localPathUri = NativeClient.getInstance().obtainMediaFileSavedUri();
        String gifName = message.getMessageId() + ".gif";
        String imgName = message.getMessageId() + ".jpg";
        // Nothing is encoded without a valid local URI. The GIF is copied once to
        // Beem_Images/local/<id>.gif, and the message then points at the copy. If the copy fails,
        // the original URI is kept.
        if (gifMessage != null && UriUtils.isValidUri(gifMessage.getLocalUri())) {
            String localImgUri = localPathUri.toString() + IMAGE_LOCAL_PATH;
            File file = new File(localImgUri + gifName);
            if (file.exists()) {
                gifMessage.setLocalUri(Uri.parse("file://" + localPathUri.toString() + IMAGE_LOCAL_PATH + gifName));
            } else if (UriUtils.copyUriToFile(getContext(), gifMessage.getLocalUri(), localPathUri.toString() + IMAGE_LOCAL_PATH, gifName)) {
                gifMessage.setLocalUri(Uri.parse("file://" + localPathUri.toString() + IMAGE_LOCAL_PATH + gifName));
            }

            // This bitmap only supplies width and height, and the finally block recycles it.
            Bitmap get = BitmapLoader.loadBitmap(getContext(), gifMessage.getLocalUri());

            if (get != null) {
                int width = get.getWidth();
                int height = get.getHeight();
                gifMessage.setWidth(width);
                gifMessage.setHeight(height);

                ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(gifMessage.getExtra());
                // Original dimensions in extra are filled only while one of them is still zero, so
                // values set earlier are kept.
                if ((extraModel.getImageOriginalWidth() == 0 || extraModel.getImageOriginalHeight() == 0)
                        && width > 0 && height > 0) {
                    extraModel.setImageOriginalWidth(width);
                    extraModel.setImageOriginalHeight(height);
                    gifMessage.setExtra(MessageExtraUtils.serializeExtraModel(extraModel));
                }

                // 重新获取MessageEntry获取最新的修改内容
                MessageEntry entry = UriUtils.getFileInfo(getContext(), gifMessage.getLocalUri());
                if (entry != null) {
                    // 设置gif文件大小和名称
                    gifMessage.setGifDataSize(entry.getTimestamp());
                    gifMessage.setName(entry.getText());
                } else
                    Logger2.debug(TAG, "Document is null");

                Bitmap bitmap = null;
                try {
                    bitmap = BitmapUtils.loadBitmapFromUri(getContext(), gifMessage.getLocalUri());
                    if (bitmap != null) {
                        // 如果是阅后即焚图片，获取处理后的图片
                        Bitmap thumbSource = bitmap;
                        // A snap message gets a blurred thumbnail, so the preview does not show
                        // the clear image.
                        if (isSnap) {
                            thumbSource = BitmapUtils.blurBitmap(getContext(), bitmap);
                        }

                        ByteArrayOutputStream bos = new ByteArrayOutputStream();

                        // The source is written to a temporary file so that loadScaledBitmap can
                        // read it through a file URI. The file is deleted once the thumbnail is
                        // built.
                        File fileTarget = BitmapUtils.saveBitmapToFile(getContext(), thumbSource, "/gifThumbTemp.jpg");

                        // 首先进行缩小
                        if (thumbSource.getWidth() > mThumbCompressedSize || thumbSource.getHeight() > mThumbCompressedSize) {

                            Bitmap bitmap_compress = BitmapLoader.loadScaledBitmap(getContext(),
                                    Uri.parse("file://" + fileTarget.getPath()),
                                    mThumbCompressedSize, mThumbCompressedMinSize);

                            // A failed compress is tried once more, into the same stream.
                            if (!bitmap_compress.compress(Bitmap.CompressFormat.JPEG, mThumbCompressedQuality, bos)) {
                                bitmap_compress.compress(Bitmap.CompressFormat.JPEG, mThumbCompressedQuality, bos);
                            }
                            byte[] bytes = bos.toByteArray();

                            // 判断缩略图是否大于50KB，大于则继续缩小
                            while (bytes.length > MAX_BYTE_SIZE) {
                                Matrix m = new Matrix();
                                m.setScale(0.8f, 0.8f);
                                Bitmap newBitmap = Bitmap.createBitmap(bitmap_compress, 0, 0, bitmap_compress.getWidth(), bitmap_compress.getHeight(), m, true);
                                BitmapUtils.recycleBitmaps(bitmap_compress);
                                bitmap_compress = newBitmap;
                                bos.reset();
                                bitmap_compress.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                bytes = bos.toByteArray();
                            }

                            // 保存修改内容
                            extraModel.setGifFirstFrame(Base64.encodeToString(bytes, Base64.NO_WRAP));
                            bos.close();

                            // The thumbnail is saved under the name the decode path checks first,
                            // so decoding reuses this file instead of the base64.
                            UriUtils.saveBytes(bytes, localPathUri.toString() + IMAGE_THUMB_PATH, imgName);

                            extraModel.setLocalImageUrl(localPathUri.toString() + IMAGE_THUMB_PATH + imgName);
                            gifMessage.setThumbUri(Uri.parse("file://" + localPathUri + IMAGE_THUMB_PATH + imgName));
                            gifMessage.setExtra(MessageExtraUtils.serializeExtraModel(extraModel));

                        } else {
                            thumbSource.compress(Bitmap.CompressFormat.JPEG, mThumbCompressedQuality, bos);
                            byte[] bytes = bos.toByteArray();

                            // 保存修改内容
                            extraModel.setGifFirstFrame(Base64.encodeToString(bytes, Base64.NO_WRAP));
                            bos.close();

                            UriUtils.saveBytes(bytes, localPathUri.toString() + IMAGE_THUMB_PATH, imgName);

                            extraModel.setLocalImageUrl(localPathUri.toString() + IMAGE_THUMB_PATH + imgName);
                            gifMessage.setThumbUri(Uri.parse("file://" + localPathUri.toString() + IMAGE_THUMB_PATH + imgName));
                            gifMessage.setExtra(MessageExtraUtils.serializeExtraModel(extraModel));
                        }

                        if (fileTarget.exists()) {
                            boolean result = fileTarget.delete();
                            Logger2.info(TAG, "result :" + result);
                        }
                    }
                } catch (IllegalArgumentException e) {
                    Logger2.error(TAG, "encodeMessage beforeEncodeMessage Not Base64 Content!", e);
                } catch (IOException e) {
                    Logger2.error(TAG, "encodeMessage beforeEncodeMessage IOException", e);
                } catch (Exception e) {
                    Logger2.error(TAG, "encodeMessage exception", e);
                } finally {
                    // Both bitmaps are recycled here whatever the outcome. The temporary file is
                    // deleted only when thumbnail building succeeds.
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    get.recycle();
                }
            }
        }
    }
}
