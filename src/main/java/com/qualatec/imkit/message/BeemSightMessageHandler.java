/*
 * Builds, caches and restores JPEG thumbnails for video (sight) messages, on top of the library's
 * sight handler. When encoding, encodeSpecificMessage takes the SightMessage from the message or
 * from a quoted reference and reloads the size settings from resources. It then tries
 * validThumbUrlHandle, which reuses or shrinks a remote thumbnail; if that fails,
 * withoutThumbUrlHandle grabs the first video frame and compresses it. Both paths store the bytes
 * as Base64 in the content and point the thumb URI at a file in the cache's thumbnail folder. When
 * decoding, the Base64 is written back to that folder if the file is missing.
 */
package com.qualatec.imkit.message;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import app.chat.util2.MediaCacheKeys;
import app.util.Logger2;
import app.util.UriUtils;

import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.destruct.BeemSnapSightMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.utils.BitmapUtils;

import io.rong.imlib.NativeClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.MediaMessageContent;
import io.rong.message.ReferenceMessage;
import io.rong.message.SightMessage;
import io.rong.message.SightMessageHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import image.BitmapLoader;
import image.ReferenceMediaHelper;

public class BeemSightMessageHandler extends SightMessageHandler {

    private static final String TAG = "BeemSightMessageHandler";
    private static final String VIDEO_THUMBNAIL_PATH = File.separator + "Beem_Videos/thumbnail/";

    /**
     * Byte target (30 KB) handed to compressToSize, used only on the frame-extraction path.
     */
    private static final long MAX_BYTE_SIZE = 30 * 1024;
    private static final float THUMB_COMPRESS_RATIO = 0.9F;

    /**
     * Defaults hold until getConfigVal overwrites them; this value is the largest width or height
     * a thumbnail may have before it is scaled down.
     */
    private int mThumbCompressedSize = THUMB_COMPRESSED_SIZE;
    //视频缩略图最小边
    private int mThumbCompressedMinSize = THUMB_COMPRESSED_MIN_SIZE;
    //视频缩略图质量
    private int mThumbCompressedQuality = THUMB_COMPRESSED_QUALITY;

    private static final int THUMB_COMPRESSED_SIZE = 240;
    private static final int THUMB_COMPRESSED_MIN_SIZE = 100;
    private static final int THUMB_COMPRESSED_QUALITY = 30;

    public BeemSightMessageHandler(Context context) {
        super(context);
    }

    @Override
    public void decodeReferMediaMessage(Message message, MessageContent model) {
        // Quoted media is named by the key MediaCacheKeys computes for the message and content,
        // plus ".jpg"; the casts assume model is a SightMessage and throw ClassCastException
        // otherwise.
        String fileName = MediaCacheKeys.computeCacheKey(message, (MediaMessageContent) model) + ".jpg";
        decodeMessageThumb(fileName, (SightMessage) model);
    }

    private void decodeMessageThumb(String fileName, SightMessage model) {

        String thumbPath = NativeClient.getInstance().obtainMediaFileSavedUri().toString()
                + VIDEO_THUMBNAIL_PATH;
        File file = new File(thumbPath + fileName);
        // An existing file is kept untouched, so a thumbnail already written by encode or an
        // earlier decode is not overwritten.
        if (!TextUtils.isEmpty(model.getBase64()) && !file.exists()) {
            byte[] thumb = null;
            try {
                // Invalid Base64 leaves thumb null, which isImageFile rejects, so the method
                // returns before setting any thumb URI.
                thumb = Base64.decode(model.getBase64(), Base64.NO_WRAP);
            } catch (IllegalArgumentException e) {
                Logger2.error("ImageMessageHandler", "IllegalArgumentException ",e);
            }
            // Checks only that the bytes have a decodable image header; non-image data is not
            // written and the thumb URI stays as it was.
            if (!isImageFile(thumb)) {
                Logger2.debug("ImageMessageHandler", "after decodeReferMediaMessage Not Image File!");
                return;
            }

            UriUtils.saveBytes(thumb, thumbPath, fileName);
        }
        // Reached whenever the bytes are valid, the Base64 is empty, or the file already exists;
        // in the empty case the URI may point to a file that does not exist.
        model.setThumbUri(Uri.parse("file://" +thumbPath + fileName));
    }


    @Override
    public void encodeReferMediaMessage(Message message, MediaMessageContent messageContent) {
        super.encodeReferMediaMessage(message,messageContent);
        ReferenceMediaHelper.encodeReferMedia(getContext(), messageContent);
    }

    @Override
    public void encodeSpecificMessage(Message message) {

        SightMessage model;
        // For a quote, the quoted content gets the thumbnail; any other content type leaves the
        // message unchanged.
        if (message.getContent() instanceof ReferenceMessage) {
            MessageContent referencedContent = ((ReferenceMessage) message.getContent()).getReferenceContent();
            if (referencedContent instanceof SightMessage) {
                model = (SightMessage) referencedContent;
            } else {
                return;
            }
        } else if (message.getContent() instanceof SightMessage) {
            model = (SightMessage) message.getContent();
        } else {
            return;
        }

        Uri cacheUri = NativeClient.getInstance().obtainMediaFileSavedUri();
        // Encoded thumbnails are named by message id, or by sent time for unsaved messages.
        // decodeSpecificMessage uses the same name.
        String fileName = message.getMessageId() + ".jpg";
        // An unsaved message has id 0, so the sent time names the file instead; sent time 12345
        // gives "12345.jpg".
        if (message.getMessageId() == 0) {
            fileName = message.getSentTime() + ".jpg";
        }
        // Bounds-only decoding lets validThumbUrlHandle read outWidth and outHeight without
        // allocating pixels.
        BitmapFactory.Options localOpts = new BitmapFactory.Options();
        localOpts.inJustDecodeBounds = true;

        // Reread on every encode, so resource values replace the defaults each time.
        getConfigVal(getContext().getResources());

        // True means the remote thumbnail was fully cached and encoded, so no video frame is
        // needed.
        if (validThumbUrlHandle(model, cacheUri, fileName, localOpts)) {
            return;
        }

        //走本地路径
        withoutThumbUrlHandle(model, cacheUri, fileName);
    }

    //获取资源配置项
    private void getConfigVal(Resources resource) {
        try {
            // A missing resource gives identifier 0, and getInteger then throws NotFoundException;
            // because all three reads share one try, a missing quality value also skips the size
            // and min-size reads, which keep their previous values.
            mThumbCompressedQuality = resource.getInteger(resource.getIdentifier("rc_thumb_quality", "integer", getContext().getPackageName()));
            mThumbCompressedSize = resource.getInteger(resource.getIdentifier("rc_thumb_compress_size", "integer", getContext().getPackageName()));
            mThumbCompressedMinSize = resource.getInteger(resource.getIdentifier("rc_thumb_compress_min_size", "integer", getContext().getPackageName()));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    private static boolean isImageFile(byte[] file) {
        if (file == null || file.length == 0)
            return false;

        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;

        BitmapFactory.decodeByteArray(file, 0, file.length, opt);

        // With inJustDecodeBounds set, decodeByteArray leaves outWidth at -1 when it cannot parse
        // the bytes as an image.
        return opt.outWidth != -1;
    }

    private boolean validThumbUrlHandle(SightMessage model, Uri cacheUri, String fileName, BitmapFactory.Options localOpts) {
        // Only remote thumbnail URIs are handled here; local or null ones return false and fall
        // through to frame extraction.
        if (model == null || !UriUtils.isRemoteUri(model.getThumbUri())) {
            return false;
        }
        // reuse an already cached thumbnail file
        File file = new File(cacheUri.toString() + VIDEO_THUMBNAIL_PATH + fileName);
        // A cached file always wins and returns true, even if reading it yields null and the
        // Base64 is left unchanged.
        if (file.exists()) {
            model.setThumbUri(Uri.parse("file://" + cacheUri.toString()
                    + VIDEO_THUMBNAIL_PATH + fileName));
            byte[] thumbData = UriUtils.readFileBytes(file);
            if (thumbData != null) {
                model.setBase64(Base64.encodeToString(thumbData, Base64.NO_WRAP));
            }
            return true;
        }

        try {
            // read the thumbnail bounds only
            BitmapLoader.decodeBounds(getContext(), model.getThumbUri(),localOpts);

            // With size 240, a 480x320 thumbnail is scaled down and re-encoded, while 200x150 is
            // copied byte for byte.
            if (localOpts.outWidth > mThumbCompressedSize || localOpts.outHeight > mThumbCompressedSize) {
                // 图片太大，需要压缩
                Bitmap shrink = BitmapLoader.loadScaledBitmap(getContext(), model.getThumbUri(), mThumbCompressedSize,
                        mThumbCompressedMinSize);
                // A null bitmap falls through to return false, so the caller extracts a frame
                // instead.
                if (shrink != null) {
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    if (!shrink.compress(Bitmap.CompressFormat.JPEG, mThumbCompressedQuality, output)) {
                        shrink.compress(Bitmap.CompressFormat.JPEG, mThumbCompressedQuality, output);
                    }
                    byte[] thumbData = output.toByteArray();
                    model.setBase64(Base64.encodeToString(thumbData, Base64.NO_WRAP));
                    output.close();
                    UriUtils.saveBytes(thumbData, cacheUri.toString() + VIDEO_THUMBNAIL_PATH, fileName);
                    model.setThumbUri(Uri.parse("file://" +cacheUri.toString()
                            + VIDEO_THUMBNAIL_PATH + fileName));
                    if (!shrink.isRecycled()) {
                        shrink.recycle();
                    }
                    return true;

                }
            } else {
                // The Base64 is set before the copy; if the copy fails, false is returned and the
                // frame path overwrites it.
                byte[] thumbData = UriUtils.readUriBytes(getContext(), model.getThumbUri());
                if (thumbData != null) {
                    // save thumb base64
                    model.setBase64(Base64.encodeToString(thumbData, Base64.NO_WRAP));
                    // copy the thumbnail into the cache directory
                    String path = cacheUri.toString() + VIDEO_THUMBNAIL_PATH;
                    if (UriUtils.copyUriToFile(getContext(), model.getThumbUri(), path, fileName)) {
                        model.setThumbUri(Uri.parse("file://" + cacheUri.toString()
                                + VIDEO_THUMBNAIL_PATH + fileName));
                        return true;
                    }
                }
            }
        } catch (IOException e) {
            // Any IOException from decoding, reading or copying ends in false, sending the caller
            // to frame extraction.
            e.printStackTrace();
        }
        return false;
    }

    private void withoutThumbUrlHandle(SightMessage model, Uri cacheUri, String fileName) {

        File file=null;
        MediaMetadataRetriever mmr=null;
        Bitmap originBitmap = null;
        Bitmap blurBitmap;
        // Snap-type sight messages get a blurred thumbnail; the flag is false when model is null.
        boolean isSnapMessage= model instanceof BeemSnapSightMessage;

        try {
            if (model == null || model.getLocalPath() == null) {
                Logger2.verbose(TAG, "model or model.getLocalPath() is null ");
                return;
            }
            mmr = new MediaMetadataRetriever();
            try {
                if (UriUtils.isFileUri(model.getLocalPath())) {
                    String path = model.getLocalPath().toString().substring(7);
                    Logger2.verbose(TAG, "beforeEncodeMessage Thumbnail not save yet! " + path);
                    mmr.setDataSource(path);
                } else {
                    mmr.setDataSource(getContext(), model.getLocalPath());
                }
                // Takes the frame nearest time 0; on any failure the error is logged, originBitmap
                // stays null, and the method returns without changing model.
                originBitmap = mmr.getFrameAtTime(0);

            } catch (Exception ex) {
                Logger2.error(TAG, "video get thumbnail error", ex);
            } finally {
                mmr.release();
            }

            // Parsed before the null-frame check, but used only after it.
            ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(model.getExtra());
            if (originBitmap == null) {
                return;
            }
            byte[] thumb = null;
            // Writes the frame to a temporary cache file so loadScaledBitmap can read it through a
            // file URI; the file is deleted near the end.
            file = BitmapLoader.saveBitmapToCache(getContext(), originBitmap);
            Bitmap bitmap = null;
            // Uses the same size rule as the remote path; if scaling fails, the full frame is
            // kept.
            if (originBitmap.getWidth() > mThumbCompressedSize
                    || originBitmap.getHeight() > mThumbCompressedSize) {
                bitmap = BitmapLoader.loadScaledBitmap(getContext(), Uri.parse("file://" + file.getPath()),
                        mThumbCompressedSize, mThumbCompressedMinSize);
                if (bitmap == null) {
                    bitmap = originBitmap;
                }
            } else {
                bitmap = originBitmap;
            }
            // Shrinks further toward the 30 KB target using the 0.9 ratio, the size limit and the
            // quality setting.
            bitmap = BitmapUtils.compressToSize(bitmap, MAX_BYTE_SIZE, THUMB_COMPRESS_RATIO,
                    mThumbCompressedSize, mThumbCompressedQuality);
            blurBitmap=bitmap;
            if(isSnapMessage){
                blurBitmap=BitmapUtils.blurBitmap(getContext(),blurBitmap);
            }
            // Fills in the original dimensions only when one is missing, and takes them from the
            // final thumbnail bitmap, not the video.
            if (extraModel.getImageOriginalWidth() == 0 || extraModel.getImageOriginalHeight() == 0) {
                extraModel.setImageOriginalWidth(blurBitmap.getWidth());
                extraModel.setImageOriginalHeight(blurBitmap.getHeight());
                model.setExtra(MessageExtraUtils.serializeExtraModel(extraModel));
            }

            // The Base64 and the saved file come from the same JPEG bytes; if this fails, the
            // exception is printed and the thumb URI below is still set.
            try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
                blurBitmap.compress(Bitmap.CompressFormat.JPEG, mThumbCompressedQuality, baos);
                thumb = baos.toByteArray();
                model.setBase64(Base64.encodeToString(thumb, Base64.NO_WRAP));

                UriUtils.saveBytes(thumb, cacheUri.toString() + VIDEO_THUMBNAIL_PATH, fileName);

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            model.setThumbUri(Uri.parse("file://" +cacheUri.toString()
                    + VIDEO_THUMBNAIL_PATH + fileName));

            // Only the encoded bytes are kept after this point, so the bitmap is recycled.
            if (blurBitmap != null && !blurBitmap.isRecycled()) {
                blurBitmap.recycle();
            }

            mmr.release();
            // Removes the temporary frame file and logs whether deletion succeeded.
            if(file.exists()){
                boolean result=file.delete();
                Logger2.info(TAG, "result :" +result);
            }
        } catch (IllegalArgumentException e) {
            Logger2.error(TAG, "encodeMessage beforeEncodeMessage Not Base64 Content!", e);
        } catch (IOException e) {
            Logger2.error(TAG, "encodeMessage beforeEncodeMessage IOException", e);
        } catch (Exception ex) {
            Logger2.error(TAG, "encodeMessage exception", ex);
        }

    }

    @Override
    public void decodeSpecificMessage(Message message, SightMessage messageContent) {
        // Uses the same naming as encodeSpecificMessage, so a decode on the same device finds the
        // file written during encode.
        String fileName = message.getMessageId() + ".jpg";
        if (message.getMessageId() == 0) {
            fileName = message.getSentTime() + ".jpg";
        }
        decodeMessageThumb(fileName, messageContent);
    }
}
