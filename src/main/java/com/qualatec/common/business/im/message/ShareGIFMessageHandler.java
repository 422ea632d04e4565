/*
 * Prepares a shared GIF message for sending and rebuilds its preview image when one arrives.
 * encodeMessage copies the local GIF into the SDK media folder under the message id and records
 * its original size, byte count and name. It then builds a JPEG first-frame thumbnail, stores it
 * as Base64 in the JSON extra, and also writes it to the thumbnail folder. decodeMessage writes
 * that Base64 frame back to the same thumbnail path and records the path in the extra as
 * localImageUrl. Both methods must keep building the same "<messageId>.jpg" name under
 * IMAGE_THUMB_PATH. The three thumbnail settings are static and are reloaded from resources on
 * each encode, so all instances share them.
 */
package com.qualatec.common.business.im.message;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.qualatec.common.business.model.ExtraModel;
import com.google.gson.Gson;

import io.rong.common.FileInfo;
import io.rong.common.FileUtils;
import io.rong.common.RLog;
import io.rong.imlib.NativeClient;
import io.rong.imlib.model.Message;
import io.rong.message.MessageHandler;
import io.rong.message.ReferenceMessage;
import io.rong.message.utils.BitmapUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import v2.ThumbImageHelper;

public class ShareGIFMessageHandler extends MessageHandler<BeemShareGifMessage> {
    private static final String TAG = "ShareGIFMessageHandler";
    private static final String IMAGE_LOCAL_PATH = "/image/local/";
    private static final String IMAGE_THUMB_PATH = "/image/thumbnail/";
    /**
     * Byte limit for the thumbnail JPEG, 50 * 1024 = 51200. It is enforced only on the path for
     * thumbnails larger than THUMB_COMPRESSED_SIZE.
     */
    private static final int MAX_BYTE_SIZE = 50 * 1024;
    /**
     * These are defaults. They are non-final because encodeMessage overwrites them from app
     * integer resources.
     */
    private static int THUMB_COMPRESSED_SIZE = 240;
    private static int THUMB_COMPRESSED_MIN_SIZE = 100;
    private static int THUMB_COMPRESSED_QUALITY = 30;

    @Override
    public void encodeMessage(Message message) {
        BeemShareGifMessage shareGifMessage = null;
        // Quoted messages wrap the GIF content, so it is unwrapped here and gets the same
        // processing. Either way the content must be a BeemShareGifMessage, or the cast throws.
        if (message.getContent() instanceof ReferenceMessage) {
            shareGifMessage = (BeemShareGifMessage)((ReferenceMessage) message.getContent()).getReferenceContent();
        } else {
            shareGifMessage = (BeemShareGifMessage)message.getContent();
        }
        Resources resources = getContext().getResources();
        try {
            // The three reads share one try block. If rc_thumb_quality is missing, none of the
            // three settings change. If only rc_thumb_compress_min_size is missing, the first two
            // are still updated.
            THUMB_COMPRESSED_QUALITY = resources.getInteger(resources.getIdentifier("rc_thumb_quality", "integer", getContext().getPackageName()));
            THUMB_COMPRESSED_SIZE = resources.getInteger(resources.getIdentifier("rc_thumb_compress_size", "integer", getContext().getPackageName()));
            THUMB_COMPRESSED_MIN_SIZE = resources.getInteger(resources.getIdentifier("rc_thumb_compress_min_size", "integer", getContext().getPackageName()));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // The URI's string form is used as a plain path prefix, for example
        // "<saved>/image/local/42.gif" for message id 42.
        Uri fileUri = NativeClient.getInstance().obtainMediaFileSavedUri();
        String imageName = message.getMessageId() + ".gif";
        String imageNameJPG = message.getMessageId() + ".jpg";
        // If the content is not a valid local URI, the message is left untouched.
        if (shareGifMessage != null && FileUtils.isValidateLocalUri(shareGifMessage.getLocalUri())) {
            String destinationUrlStr = fileUri.toString() + IMAGE_LOCAL_PATH + imageName;
            File destinationFile = new File(destinationUrlStr);
            // A file already saved for this message id is reused rather than copied again. If the
            // copy fails, the original local URI is kept and processing continues on it.
            if (destinationFile.exists()) {
                shareGifMessage.setLocalUri(Uri.parse("file://" + fileUri.toString() + IMAGE_LOCAL_PATH + imageName));
            } else {
                if (FileUtils.copyFileToInternal(getContext(), shareGifMessage.getLocalUri(), fileUri.toString() + IMAGE_LOCAL_PATH, imageName)) {
                    shareGifMessage.setLocalUri(Uri.parse("file://" + fileUri.toString() + IMAGE_LOCAL_PATH + imageName));
                }
            }
            // If the GIF cannot be decoded into a bitmap, every later step is skipped: size,
            // extra, file info and thumbnail.
            Bitmap bitmap = BitmapUtil.getFactoryBitmap(getContext(), shareGifMessage.getLocalUri());
            int orignalWidth = 0;
            int orignalHeight = 0;
            if (bitmap != null) {
                orignalWidth = bitmap.getWidth();
                orignalHeight = bitmap.getHeight();
                // 发送时需要考虑图片的原始大小
                shareGifMessage.setWidth(orignalWidth);
                shareGifMessage.setHeight(orignalHeight);
                Gson gson = new Gson();
                // Gson returns null for a null extra, so a fresh model is used in that case.
                ExtraModel extraModel = gson.fromJson(shareGifMessage.getExtra(), ExtraModel.class);
                if (extraModel == null) {
                    extraModel = new ExtraModel();
                }
                // The original size is filled in only when the extra lacks one of the two
                // dimensions. For example, an extra of 0x300 with a 480x320 bitmap becomes
                // 480x320, while an existing 640x480 is kept.
                if ((extraModel.getImageOriginalWidth() == 0 || extraModel.getImageOriginalHeight() == 0)
                        && (orignalWidth > 0 && orignalHeight > 0)) {
                    extraModel.setImageOriginalWidth(orignalWidth);
                    extraModel.setImageOriginalHeight(orignalHeight);
                    shareGifMessage.setExtra(gson.toJson(extraModel));
                }
                // If no file info is found, the data size and name stay unset, but the thumbnail
                // is still built.
                FileInfo fileInfo = FileUtils.getFileInfoByUri(getContext(), shareGifMessage.getLocalUri());
                if (fileInfo != null) {
                    shareGifMessage.setGifDataSize(fileInfo.getSize());
                    shareGifMessage.setName(fileInfo.getName());
                } else {
                    RLog.e(TAG, "Document is null");
                }
                Bitmap smallBitmap = null;
                try {
                    smallBitmap = ThumbImageHelper.loadBitmap(getContext(), shareGifMessage.getLocalUri());
                    if (smallBitmap != null) {
                        // The thumbnail is saved to a temp file so that the larger case below can
                        // reload it by URI through BitmapUtil.
                        File thumbFile = ThumbImageHelper.saveBitmapToFile(getContext(), smallBitmap, "/gifThumbTemp.jpg");
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] bytes = null;
                        // With the default 240, a 200x150 frame is compressed once at the
                        // configured quality with no byte limit. A 400x300 frame takes the else
                        // branch.
                        if (smallBitmap.getWidth() <= THUMB_COMPRESSED_SIZE && smallBitmap.getHeight() <= THUMB_COMPRESSED_SIZE) {
                            smallBitmap.compress(Bitmap.CompressFormat.JPEG, THUMB_COMPRESSED_QUALITY, out);
                            bytes = out.toByteArray();
                        } else {
                            Uri uri = Uri.parse("file://" + thumbFile.getPath());
                            // This reloads the temp file through BitmapUtil using the configured
                            // size and minimum size, replacing the reference to the first bitmap.
                            smallBitmap = BitmapUtil.getThumbBitmap(getContext(), uri, THUMB_COMPRESSED_SIZE, THUMB_COMPRESSED_MIN_SIZE);
                            if (smallBitmap.compress(Bitmap.CompressFormat.JPEG, THUMB_COMPRESSED_QUALITY, out)) {
                                bytes = out.toByteArray();
                            } else {
                                smallBitmap.compress(Bitmap.CompressFormat.JPEG, THUMB_COMPRESSED_QUALITY, out);
                                bytes = out.toByteArray();
                            }
                            // Each pass scales both sides to 80%, which is about 64% of the area.
                            // For example, 240x180 becomes 192x144, and the result is re-encoded
                            // at quality 100 until it is at most 51200 bytes.
                            while (bytes.length > MAX_BYTE_SIZE) {
                                Matrix matrix = new Matrix();
                                matrix.setScale(0.8f, 0.8f);
                                Bitmap small2 = Bitmap.createBitmap(smallBitmap, 0, 0, smallBitmap.getWidth(), smallBitmap.getHeight(), matrix, true);
                                // 释放内存
                                ThumbImageHelper.recycleBitmap(smallBitmap);
                                smallBitmap = small2;
                                out.reset();
                                smallBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                bytes = out.toByteArray();
                            }
                        }
                        // NO_WRAP keeps the Base64 on one line inside the JSON. decodeMessage
                        // decodes it with the same flag.
                        extraModel.setGifFirstFrame(Base64.encodeToString(bytes, Base64.NO_WRAP));
                        shareGifMessage.setExtra(gson.toJson(extraModel));
                        out.close();
                        // The same bytes are written to the path decodeMessage checks, so the
                        // sender's copy already has its thumbnail on disk.
                        FileUtils.byte2File(bytes, fileUri.toString() + IMAGE_THUMB_PATH, imageNameJPG);
                        if (!smallBitmap.isRecycled()) {
                            smallBitmap.recycle();
                        }
                        // The temp file is deleted, and whether the delete succeeded is logged.
                        if (thumbFile.exists()) {
                            RLog.i(TAG, "result :" + thumbFile.delete());
                        }
                    }
                } catch (IllegalArgumentException e) {
                    // Failures here are logged and swallowed. The message still goes out with
                    // whatever fields were set before the failure.
                    RLog.e(TAG, "encodeMessage beforeEncodeMessage Not Base64 Content!", e);
                } catch (IOException e) {
                    RLog.e(TAG, "encodeMessage beforeEncodeMessage IOException", e);
                } catch (Exception e) {
                    RLog.e(TAG, "encodeMessage exception", e);
                }
            }
        }
    }

    /**
     * Restores the thumbnail carried in the extra as a JPEG file, then points the extra's
     * localImageUrl at it.
     */
    @Override
    public void decodeMessage(Message message, BeemShareGifMessage shareGifMessage) {
        Gson gson = new Gson();
        ExtraModel extraModel = gson.fromJson(shareGifMessage.getExtra(), ExtraModel.class);
        if (extraModel == null) {
            extraModel = new ExtraModel();
        }
        Uri fileUri = NativeClient.getInstance().obtainMediaFileSavedUri();
        String imageNameJPG = message.getMessageId() + ".jpg";
        String destinationUrlStr = fileUri.toString() + IMAGE_THUMB_PATH;
        File desFile = new File(destinationUrlStr + imageNameJPG);
        // Nothing is written when the extra has no frame or the file already exists, for example
        // when the same message is decoded again.
        if (!TextUtils.isEmpty(extraModel.getGifFirstFrame()) && !desFile.exists()) {
            byte[] imageBytes = null;
            try {
                // If the Base64 is bad, imageBytes stays null, and isImageData decides whether the
                // early return is taken.
                imageBytes = Base64.decode(extraModel.getGifFirstFrame(), Base64.NO_WRAP);
            } catch (IllegalArgumentException e) {
                RLog.e(TAG, "decodeMessage afterDecodeMessage Not Base64 Content!", e);
            }
            boolean isValidImage = ThumbImageHelper.isImageData(imageBytes);
            if (!isValidImage) {
                RLog.e(TAG, "afterDecodeMessage Not Image File!");
                // This return leaves the extra unchanged, without localImageUrl.
                return;
            }
            FileUtils.byte2File(imageBytes, destinationUrlStr, imageNameJPG);
        }
        // The path is set whenever the early return was skipped. That includes an extra with no
        // frame, so the path can name a file that does not exist.
        extraModel.setLocalImageUrl(fileUri.toString() + IMAGE_THUMB_PATH + imageNameJPG);
        shareGifMessage.setExtra(gson.toJson(extraModel));
    }

    public ShareGIFMessageHandler(Context context) {
        super(context);
    }


}
