/*
 * Extends the IM library's image message handler so that outgoing images are scaled down, turned
 * upright from their EXIF orientation and re-encoded as WebP before sending, and incoming ones get
 * their thumbnail written out from the embedded Base64 data. On encode, encodeSpecificMessage
 * finds the image content, either directly or inside a reference message, and runs handleThumb and
 * then handleLocalUri against the media save directory. The thumbnail goes through getThumbBitmap
 * and repeatCompressWhenSizeLimit; the full image goes through getNewResizedBitmap or a plain
 * copy. On decode, decodeSpecificMessage and decodeReferMediaMessage pick a cache file name and
 * pass it to decodeMediaMessage. Files already present under the Beem_Images subfolders are reused
 * instead of being produced again, and the size and quality fields read from resources at
 * construction drive the scaling and the WebP quality.
 */
package com.qualatec.imkit.message;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import app.util.Logger2;
import app.util.UriUtils;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.destruct.BeemSnapImageMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.utils.BitmapUtils;

import app.chat.util2.MediaCacheKeys;
import app.util5.AppInfo;
import image.BitmapLoader;
import image.ReferenceMediaHelper;

import io.rong.imlib.NativeClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.ImageMessageHandler;
import io.rong.message.MediaMessageContent;
import io.rong.message.ReferenceMessage;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The type Beem image message handler.
 * 自定义图片消息Handler，增加压缩和处理图片旋转的功能
 */
public class BeemImageMessageHandler extends ImageMessageHandler {

    private final static String TAG = "ImageMessageHandler";
    /**
     * Subfolders appended to the media save directory string. The local folder holds the resized
     * or copied full image and the thumbnail folder holds the thumbnail files; both start with a
     * separator so they join cleanly onto the save path.
     */
    private final static String IMAGE_LOCAL_PATH = File.separator + "Beem_Images/local/";
    private final static String IMAGE_THUMBNAIL_PATH = File.separator + "Beem_Images/thumbnail/";
    /**
     * Default long-edge limit in pixels for the image being sent, overwritten from rc_image_size
     * when that resource exists; e.g. a 4000x3000 photo is scaled to 1080x810.
     */
    private int mCompressedSize = 1080;
    /**
     * WebP quality from 0 to 100, used for the local image and for every thumbnail pass;
     * overwritten from rc_image_quality.
     */
    private int mCompressedQuality = 70;
    /**
     * Long-edge limit for thumbnails. It is a float so that the divisions in
     * repeatCompressWhenSizeLimit and getInSampleSize are done in floating point.
     */
    private float mThumbCompressedSize = 600;
    /**
     * Upper bound, 30720 bytes, on the encoded thumbnail that is put Base64-encoded into the
     * message.
     */
    private final static long MAX_BYTE_SIZE = 30 * 1024;
    /**
     * Extra shrink factor applied on each resize pass so that a pass lands below the byte limit
     * rather than just at it.
     */
    private static final double THUMB_COMPRESS_RATIO = 0.9;

    /**
     * rc_image_quality：压缩所产生的临时文件的质量[0, 100]，0 表示压缩到最小体积（高压缩比，低质量），100 表示压缩到最大体积（低压缩比，高质量）。
     * rc_image_size：发送图片长边允许的最大像素。
     * rc_thumb_compress_size:缩略图长边允许的最大像素
     *
     * @param context the context
     */
    public BeemImageMessageHandler(Context context) {
        super(context);
        Resources resources = getContext().getResources();
        // Each lookup resolves the integer by name in the app's own package. getIdentifier yields
        // 0 for a missing name and getInteger(0) throws NotFoundException, so the first missing
        // resource stops the later ones from being read and those fields keep their defaults.
        try {
            mCompressedQuality = resources.getInteger(resources.getIdentifier("rc_image_quality", "integer", getContext().getPackageName()));
            mCompressedSize = resources.getInteger(resources.getIdentifier("rc_image_size", "integer", getContext().getPackageName()));
            mThumbCompressedSize = resources.getInteger(resources.getIdentifier("rc_thumb_compress_size", "integer", getContext().getPackageName()));

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void decodeSpecificMessage(Message message, ImageMessage content) {
        // Names the thumbnail cache file after the message UId, falling back to the numeric
        // message id when the UId is null or empty, so the same message maps to the same .webp
        // file on every decode.
        final String uId = message.getUId();
        String fileName = uId + ".webp";
        if (TextUtils.isEmpty(uId)) {
            fileName = message.getMessageId() + ".webp";
        }
        decodeMediaMessage(content, fileName);
    }

    @Override
    public void decodeReferMediaMessage(Message originMessage, MessageContent content) {
        // The base class decodes first; afterwards the thumbnail is stored under a key that
        // MediaCacheKeys computes from the origin message and the quoted content, rather than
        // under the UId.
        super.decodeReferMediaMessage(originMessage, content);
        // The content is cast to MediaMessageContent and then to ImageMessage, so only image
        // content can pass through here; any other type throws ClassCastException.
        String cacheKey = MediaCacheKeys.computeCacheKey(originMessage, (MediaMessageContent) content) + ".webp";
        decodeMediaMessage((ImageMessage) content, cacheKey);
    }

    @Override
    public void encodeReferMediaMessage(Message message, MediaMessageContent content) {
        super.encodeReferMediaMessage(message, content);
        // Runs after the base encoding so that ReferenceMediaHelper works on the quoted media
        // content as the base class left it.
        ReferenceMediaHelper.encodeReferMedia(getContext(), content);
    }

    @Override
    public void encodeSpecificMessage(Message message) {
        // Both branches do the same work. The image is either the quoted content of a
        // ReferenceMessage or the message content itself; any other content is left untouched.
        if (message.getContent() instanceof ReferenceMessage) {
            MessageContent referMessageContent = ((ReferenceMessage) message.getContent()).getReferenceContent();
            if (referMessageContent instanceof ImageMessage) {
                ImageMessage imageMessageContent = (ImageMessage) referMessageContent;
                Uri savePathUri = NativeClient.getInstance().obtainMediaFileSavedUri();
                // The options start in bounds-only mode and are shared by both helpers.
                // handleThumb's bounds decode fills outMimeType, and handleLocalUri sets
                // inJustDecodeBounds itself before each of its decodes.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;

                // The thumbnail is handled first. Both calls write into the same ImageMessage: the
                // thumbnail step sets thumUri and Base64, the full-image step sets localUri and
                // extra.
                handleThumb(message, imageMessageContent, savePathUri, options);
                handleLocalUri(message, imageMessageContent, savePathUri, options);
            }

        } else if (message.getContent() instanceof ImageMessage) {
            ImageMessage imageMessageContent = (ImageMessage) message.getContent();
            Uri savePathUri = NativeClient.getInstance().obtainMediaFileSavedUri();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            handleThumb(message, imageMessageContent, savePathUri, options);
            handleLocalUri(message, imageMessageContent, savePathUri, options);
        }
    }

    private void handleThumb(Message originMsg, ImageMessage model, Uri savePathUri, BitmapFactory.Options options) {

        // Computed before the null check; instanceof is false for a null model, so this line
        // cannot throw.
        boolean isSnap = model instanceof BeemSnapImageMessage;

        if (model == null || originMsg == null) {
            umbrellaLog("handleThumb model or message is null");
            return;
        }

        if (!UriUtils.isValidUri(model.getThumUri())) {
            umbrellaLog("handleThumb model's thumb uri is invalid " + model.getThumUri());
            return;
        }

        long start = System.currentTimeMillis();

        String thumbFileName = originMsg.getMessageId() + ".webp";
        File originFile = new File(savePathUri.toString() + IMAGE_THUMBNAIL_PATH + thumbFileName);
        // A thumbnail left by an earlier encode of the same message is reused as it is. Its bytes
        // become the Base64 payload without recompressing, so they are not checked against
        // MAX_BYTE_SIZE again.
        if (originFile.exists()) {
            model.setThumUri(Uri.parse("file://" + savePathUri + IMAGE_THUMBNAIL_PATH + thumbFileName));
            byte[] thumBytes = UriUtils.readFileBytes(originFile);
            if (thumBytes != null) {
                model.setBase64(Base64.encodeToString(thumBytes, Base64.NO_WRAP));
            } else {
                umbrellaLog("handleThumb: the result of FileUtils.file2byte(file) is null");
            }
        } else {
            try {
                // Bounds-only decode that is used here just to log the MIME type; getThumbBitmap
                // decodes again with its own options.
                BitmapLoader.decodeBitmap(getContext(), model.getThumUri(), options);
                String mimeType = options.outMimeType;
                Logger2.verbose("ImageMessageHandler", "Image format:" + (mimeType == null ? "" : mimeType));
                // getThumbBitmap may return null; a null bitmap that reaches
                // repeatCompressWhenSizeLimit is logged and ignored there, and thumUri and Base64
                // stay as they were.
                Bitmap targetBitmap = getThumbBitmap(getContext(), model.getThumUri());
                if (isSnap) {
                    targetBitmap = BitmapUtils.blurBitmap(getContext(), targetBitmap);
                }
                repeatCompressWhenSizeLimit(thumbFileName, model, savePathUri, targetBitmap);
            } catch (Exception e) {
                e.printStackTrace();
                umbrellaLog("handleThumb occur exception " + e.getMessage());
            }
        }
        long duration = System.currentTimeMillis() - start;
        Logger.get().d("ThumbWebp", "thumb method compress duration:" + duration);
    }

    private void handleLocalUri(Message originMsg, ImageMessage model, Uri savePathUri, BitmapFactory.Options options) {
        long startTime = System.currentTimeMillis();
        // Replaces the model's local URI with a file in the local folder named by message id.
        // Reduced images get a resized WebP copy and full images get an unchanged copy keeping
        // their detected suffix; then the original width and height are written into the
        // serialized extra if they are missing.
        if (model != null && UriUtils.isValidUri(model.getLocalUri())) {
            String fileSuffix = null;
            try {
                // The stream is opened only to detect the file suffix from its content and is
                // closed right after; any failure leaves fileSuffix null.
                InputStream inputStream = UriUtils.openInputStream(getContext(), model.getLocalUri());
                if (inputStream != null) {
                    try {
                        fileSuffix = UriUtils.getFileSuffix(inputStream);
                    } finally {
                        inputStream.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String outPutFileName = originMsg.getMessageId() + "";
            // Full images keep their format: message 42 whose detected suffix is png becomes
            // 42.png, or 42.jpg when no suffix is found. Reduced images always become 42.webp
            // because they are re-encoded below.
            if (model.isFull()) {
                if (TextUtils.isEmpty(fileSuffix)) {
                    outPutFileName += ".jpg";
                } else {
                    outPutFileName += "." + fileSuffix;
                }
            } else {
                outPutFileName += ".webp";
            }

            File file = new File(savePathUri.toString() + IMAGE_LOCAL_PATH + outPutFileName);
            boolean isExit = false;
            // An existing non-empty output file is taken as the result of an earlier encode of
            // this message and reused. A zero-length file counts as absent and is produced again.
            if (file.exists()) {
                long fileSize = UriUtils.getFileSize(file);
                if (fileSize > 0) {
                    isExit = true;
                    model.setLocalUri(Uri.parse("file://" + savePathUri + IMAGE_LOCAL_PATH + outPutFileName));
                }
            }
            if (!isExit) {
                try {
                    // This result is only logged; a null does not stop the encode.
                    if (UriUtils.getFileInfo(getContext(), model.getLocalUri()) == null) {
                        Logger2.debug("ImageMessageHandler", "ContentDocument is null");
                    }
                    if (!model.isFull()) {
                        // Returns a bitmap already turned upright and scaled so its long edge is
                        // at most mCompressedSize. Null means nothing is written and localUri
                        // keeps its original value.
                        Bitmap bitmap = getNewResizedBitmap(getContext(), model.getLocalUri());
                        if (bitmap != null) {
                            String location = savePathUri.toString() + IMAGE_LOCAL_PATH;
                            File localFile = new File(location);
                            if (!localFile.exists()) {
                                // A failed mkdirs is only logged; the FileOutputStream below then
                                // throws, and the outer catch skips the size bookkeeping.
                                boolean flag = localFile.mkdirs();
                                if (!flag) {
                                    Logger2.debug("ImageMessageHandler", "Created folders unSuccessfully");
                                }
                            }

                            File localCacheUri = new File(location + outPutFileName);
                            OutputStream os = new BufferedOutputStream(new FileOutputStream(localCacheUri));
                            int quality = mCompressedQuality;
                            long start = System.currentTimeMillis();
                            bitmap.compress(getCompressFormat(), quality, os);
                            Logger.get().d("ThumbWebp", "localurl compress duration:" + (System.currentTimeMillis() -start));
                            os.close();
                            // localUri moves to the new file only after it has been written, so
                            // the EXIF and size reads below work on the re-encoded file.
                            model.setLocalUri(Uri.parse("file://" + savePathUri + IMAGE_LOCAL_PATH + outPutFileName));

                            if (!bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                        }
                    } else if (UriUtils.copyUriToFile(getContext(), model.getLocalUri(), savePathUri.toString() + IMAGE_LOCAL_PATH, outPutFileName)) {
                        // Full images are copied unchanged. When the copy fails, localUri keeps
                        // pointing at the source and the steps below read the source instead.
                        model.setLocalUri(Uri.parse("file://" + savePathUri + IMAGE_LOCAL_PATH + outPutFileName));
                    }

                    // Reads the rotation of whatever file localUri now names. Reduced images
                    // already had their pixels turned upright by getNewResizedBitmap, and
                    // Bitmap.compress writes no EXIF, so the rotated branch is reached for full
                    // copies that still carry an orientation tag.
                    int degree = app.util5.BitmapUtils.getExifRotation(model.getLocalUri().getPath());
                    ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(model.getExtra());
                    // When the file is rotated, the stored size must be the size after rotation;
                    // e.g. a 4000x3000 photo tagged 90 degrees is recorded as 3000x4000. For that
                    // reason the whole bitmap is decoded and rotated only to read its size.
                    if (degree > 0) {
                        // Switches the shared options from bounds-only to a pixel decode.
                        options.inJustDecodeBounds = false;
                        Bitmap bitmap = BitmapLoader.decodeBitmap(getContext(), model.getLocalUri(), options);
                        Bitmap rotateBitmap = BitmapUtils.rotateBitmap(bitmap, degree);
                        // The extra is written only when it has no width or height yet, so sizes
                        // already present are kept, and only positive sizes are stored.
                        if (rotateBitmap != null && (extraModel.getImageOriginalWidth() == 0 || extraModel.getImageOriginalHeight() == 0) && rotateBitmap.getWidth() > 0 && rotateBitmap.getHeight() > 0) {
                            extraModel.setImageOriginalWidth(rotateBitmap.getWidth());
                            extraModel.setImageOriginalHeight(rotateBitmap.getHeight());
                            String extra = MessageExtraUtils.serializeExtraModel(extraModel);
                            model.setExtra(extra);
                        }

                        // Still missing after the attempt above means the rotation or the decode
                        // failed; this is logged with the degree and whatever size was obtained.
                        if (extraModel.getImageOriginalWidth() == 0 || extraModel.getImageOriginalHeight() == 0) {

                            int originWidth = rotateBitmap != null ? rotateBitmap.getWidth() : 0;

                            int originHeight = rotateBitmap != null ? rotateBitmap.getHeight() : 0;
                            UmbrellaLog.i(1, LogTag.COMMON_S, "ver|className|desc", AppInfo.getAppVersionName(), BeemImageMessageHandler.class.getSimpleName(), "Image has rotate, get origin width/height fail!"
                                    + " msgUid = " + originMsg.getUId() + " , rotateDegree = " + degree + ",rotateBitmap 是否为空 =  " + (rotateBitmap == null)
                                    + " ,originWidth = " + originWidth + " , originHeight = " + originHeight
                                    + ", localUri = " + model.getLocalUri().toString());
                        }

                        if (rotateBitmap != null) {
                            rotateBitmap.recycle();
                        }
                    } else {
                        // 原图没有被旋转过, 获取原图的宽高
                        options.inJustDecodeBounds = true;
                        // A bounds-only decode fills outWidth and outHeight without allocating
                        // pixels, which is enough when no rotation swaps the axes.
                        BitmapLoader.decodeBitmap(getContext(), model.getLocalUri(), options);

                        if (options.outWidth == 0 || options.outHeight == 0) {
                            UmbrellaLog.i(1, LogTag.COMMON_S, "ver|className|desc", AppInfo.getAppVersionName(), BeemImageMessageHandler.class.getSimpleName(), "Image no rotate, get origin width/height fail!"
                                    + " msgUid = " + originMsg.getUId() + " ,originWidth = " + options.outWidth + " , originHeight = " + options.outHeight
                                    + ", localUri = " + model.getLocalUri().toString());
                        }

                        // Same rule as the rotated branch: fill only missing dimensions, and only
                        // with positive values.
                        if (extraModel.getImageOriginalWidth() == 0 || extraModel.getImageOriginalHeight() == 0) {
                            if (options.outWidth > 0 && options.outHeight > 0) {
                                extraModel.setImageOriginalWidth(options.outWidth);
                                extraModel.setImageOriginalHeight(options.outHeight);
                                String extra = MessageExtraUtils.serializeExtraModel(extraModel);
                                model.setExtra(extra);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Every failure in this block is logged and swallowed; the model keeps
                    // whatever localUri and extra were set before the failure.
                    umbrellaLog("encodeSpecificMessage handleLocalUri occur error "
                            + e.getMessage());
                }
            }
        }
        long duration = System.currentTimeMillis() -startTime;
        Logger.get().d("ThumbWebp", "local method compress duration:" + duration);
    }

    private void decodeMediaMessage(ImageMessage model, String decodeFullUri) {
        String imageSavePath = NativeClient.getInstance().obtainMediaFileSavedUri().toString();
        String decodeThumUri = imageSavePath + IMAGE_THUMBNAIL_PATH;
        File file = new File(decodeThumUri + decodeFullUri);
        byte[] bytes = null;
        // Decoding is skipped when the file already exists, so repeated decodes of the same
        // message cost only the existence check.
        if (!TextUtils.isEmpty(model.getBase64()) && !file.exists()) {
            try {
                bytes = Base64.decode(model.getBase64(), Base64.NO_WRAP);
            } catch (IllegalArgumentException e) {
                umbrellaLog("decodeMediaMessage:Base64 decode occur error " + e.getMessage());
                bytes = null;
            }
            // Base64 that fails to decode, or that decodes to something that is not an image,
            // returns early and leaves both thumUri and localUri as they were.
            if (!isImageFile(bytes)) {
                umbrellaLog("decodeMediaMessage:the data byte array is not image file");
                return;
            }
            UriUtils.saveBytes(bytes, decodeThumUri, decodeFullUri);
        }

        // thumUri is set to the cache file path whether or not Base64 was present.
        model.setThumUri(Uri.parse("file://" + decodeThumUri + decodeFullUri));
        if (file.exists()) {

            //压缩图本地路径设置
            model.setThumUri(Uri.parse("file://" + decodeThumUri + decodeFullUri));
        }

        // 根据localUri是否存在决定读取缓存文件和保存新文件的路径
        boolean localFileExsit = UriUtils.exists(getContext(), model.getLocalUri());
        if (localFileExsit) {
            String decodeUriPrefix = model.getLocalUri().toString();
            if (!UriUtils.isFileUri(model.getLocalUri())) {
                if (!UriUtils.isContentUri(model.getLocalUri())) {
                    model.setLocalUri(Uri.parse("file://" + decodeUriPrefix));
                }

            }
        } else {
            // Cleared when UriUtils.exists reports the local file missing.
            model.setLocalUri(null);
        }
    }

    private Bitmap.CompressFormat getCompressFormat() {
        Bitmap.CompressFormat format = null;
        // Uses WEBP_LOSSY from API 30, where the older WEBP constant is deprecated, and the older
        // constant below that level.
        if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.R) {
            format = Bitmap.CompressFormat.WEBP_LOSSY;
        } else {
            format = Bitmap.CompressFormat.WEBP;
        }
        return format;
    }

    private int getInSampleSize(int width, int height, float reqSize) {
        // Integer ratio of the long edge to the target, floored at 1; e.g. 4000x3000 with reqSize
        // 600 gives 6, while a 500-pixel image gives 0 and is clamped to 1. BitmapFactory rounds
        // the sample size down to a power of two, so 6 decodes at 1/4.
        int inSampleSize = (int) (Math.max(width, height) / reqSize);
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        return inSampleSize;
    }

    /**
     * Decodes the thumbnail source, retries with a sample size after an OutOfMemoryError or a null
     * result, and then applies the EXIF orientation so the returned bitmap is upright. It returns
     * null when EXIF can't be read or the bounds are not positive.
     */
    public Bitmap getThumbBitmap(Context context, Uri imageUri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Matrix matrix = new Matrix();
        options.inJustDecodeBounds = true;
        Bitmap bitmap;
        ExifInterface exifInterface = getExifInterfaceFromUri(context, imageUri);
        // An unreadable EXIF aborts the whole thumbnail, not just the rotation.
        if (exifInterface == null) {
            umbrellaLog("getThumbBitmap exifInterface is null");
            return null;
        }
        int thumbOritention = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        BitmapLoader.decodeBitmap(context, imageUri, options);

        int thumbOutWidth = options.outWidth;
        int thumbOutHeight = options.outHeight;
        if (thumbOutWidth > 0 && thumbOutHeight > 0) {
            options.inJustDecodeBounds = false;
            try {
                long start = System.currentTimeMillis();
                bitmap = BitmapLoader.decodeBitmap(context, imageUri, options);
                long duration = System.currentTimeMillis() - start;
                Logger.get().d("ThumbWebp", "thumb getbitmap duration:" + duration);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                umbrellaLog("getThumbBitmap OutOfMemoryError " + e.getMessage());
                // the default sample size is 0, so start doubling from 1
                options.inSampleSize = Math.max(1, options.inSampleSize) << 1;
                bitmap = BitmapLoader.decodeBitmap(context, imageUri, options);
            }

            if (bitmap == null) {
                // A null decode is retried at a sample size based on the long edge and
                // mThumbCompressedSize; the final scaling to the limit happens later in
                // repeatCompressWhenSizeLimit.
                options.inSampleSize = getInSampleSize(thumbOutWidth, thumbOutHeight, mThumbCompressedSize);
                bitmap = BitmapLoader.decodeBitmap(context, imageUri, options);
                if (bitmap == null) {
                    umbrellaLog("getThumbBitmap bitmap is null return null ");
                    return null;
                }
            }

            // The pivots come from the original, unsampled bounds. Bitmap.createBitmap shifts the
            // mapped bounds back to the origin, so the pivot does not change the output; only the
            // angle and the flips do.
            orientationPreprocess(matrix, thumbOritention, thumbOutWidth, thumbOutHeight);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } else {
            umbrellaLog("getThumbBitmap width or height is less than 0");
            return null;
        }
    }

    /**
     * Same decode-and-retry pattern as getThumbBitmap, but for the image to send. The result is
     * upright and, when the source long edge exceeds mCompressedSize, scaled down so that the long
     * edge equals it.
     */
    private Bitmap getNewResizedBitmap(Context context, Uri imageUri) throws IOException {
        Matrix matrixLocal = new Matrix();
        ExifInterface exifInterface = getExifInterfaceFromUri(context, imageUri);
        if (exifInterface == null) {
            Logger2.debug("Util", "getNewResizedBitmap exifInterface is null");
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap;
        BitmapLoader.decodeBitmap(context, imageUri, options);
        int degree = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (outWidth > 0 && outHeight > 0) {
            // max comes from the original bounds, so an image that was decoded with a sample size
            // still goes through reduceLongToSize when the original exceeded the limit.
            int max = Math.max(outWidth, outHeight);
            options.inJustDecodeBounds = false;
            try {
                long start = System.currentTimeMillis();
                bitmap = BitmapLoader.decodeBitmap(context, imageUri, options);
                long duration = System.currentTimeMillis() - start;
                Logger.get().d("ThumbWebp", "local getbitmap duration:" + duration);
            } catch (OutOfMemoryError e) {
                Logger2.error("Util", "OutOfMemoryError ", e);
                // the default sample size is 0, so start doubling from 1
                options.inSampleSize = Math.max(1, options.inSampleSize) << 1;
                bitmap = BitmapLoader.decodeBitmap(context, imageUri, options);
            }

            if (bitmap == null) {
                options.inSampleSize = getInSampleSize(outWidth, outHeight, mCompressedSize);
                bitmap = BitmapLoader.decodeBitmap(context, imageUri, options);
                if (bitmap == null) {
                    return null;
                }
            }

            // The orientation matrix is built first and reduceLongToSize post-multiplies its
            // scale, so rotation and scaling happen in a single createBitmap pass.
            orientationPreprocess(matrixLocal, degree, outWidth, outHeight);
            Bitmap newBitmap;
            try {
                // E.g. 4000x3000 with the default 1080: the scale 1080/4000 = 0.27 gives 1080x810.
                // A 1000x800 image is only rotated.
                if (max > mCompressedSize) {
                    newBitmap = reduceLongToSize(bitmap, mCompressedSize, matrixLocal);
                } else {
                    newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrixLocal, true);
                }
                return newBitmap;
            } catch (OutOfMemoryError e) {
                Logger2.error("Util", "OutOfMemoryError ", e);
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                return null;
            }
        } else {
            return null;
        }
    }

    private static Bitmap reduceLongToSize(Bitmap oldBitmap, int targetSize, Matrix matrix) {
        // The scale comes from the bitmap actually decoded, not from the original bounds, so a
        // sampled bitmap still ends up with a long edge of targetSize.
        float scale = targetSize / (float) Math.max(oldBitmap.getWidth(), oldBitmap.getHeight());
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.getWidth(), oldBitmap.getHeight(), matrix, true);
    }

    private static ExifInterface getExifInterfaceFromUri(Context context, Uri uri) {
        ExifInterface exifInterface = null;
        try {
            if (UriUtils.isFileUri(uri)) {
                String path = uri.toString();
                String file = path.substring("file://".length());
                exifInterface = new ExifInterface(file);
            } else if (UriUtils.isContentUri(uri)) {
                // content uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // ExifInterface reads the stream inside its constructor, so closing the
                    // descriptor right afterwards is enough.
                    ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r");
                    if (pfd != null) {
                        try {
                            FileInputStream inputStream = new FileInputStream(pfd.getFileDescriptor());
                            exifInterface = new ExifInterface(inputStream);
                        } finally {
                            pfd.close();
                        }
                    }
                } else {
                    String path;
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
                    if (cursor != null) {
                        try {
                            // The result of moveToFirst is not checked; an empty cursor makes
                            // getString throw, and the outer catch turns that into a null return.
                            cursor.moveToFirst();
                            path = cursor.getString(0);
                        } finally {
                            cursor.close();
                        }
                        exifInterface = new ExifInterface(path);
                    } else {
                        Logger2.debug("Util", "cursor is null");
                    }
                }
            }
        } catch (Exception e) {
            Logger2.debug("Util", "getExifInterfaceFromUri error");
        }
        return exifInterface;
    }

    /**
     * Orientation preprocess.
     */
    private static void orientationPreprocess(final Matrix matrix, final int orientation, final int width, final int height) {
        // Swaps the pivot dimensions for the four orientations that turn the image by 90 or 270
        // degrees; e.g. a 4000x3000 source tagged ROTATE_90 pivots at (1500, 2000).
        int x = width;
        int y = height;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270 || orientation == ExifInterface.ORIENTATION_TRANSPOSE || orientation == ExifInterface.ORIENTATION_TRANSVERSE) {
            x = height;
            y = width;
        }
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90f, x / 2f, y / 2f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180f, x / 2f, y / 2f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(270f, x / 2f, y / 2f);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                // Flips use preScale on whatever the matrix already holds; both callers pass a
                // fresh Matrix, so here the flip is the whole transform.
                matrix.preScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.preScale(1, -1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                // TRANSPOSE and TRANSVERSE combine a rotation with a vertical flip; preScale makes
                // the flip apply to the pixels before the rotation.
                matrix.setRotate(90f, x / 2f, y / 2f);
                matrix.preScale(1, -1);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(270f, x / 2f, y / 2f);
                matrix.preScale(1, -1);
                break;
            // NORMAL, UNDEFINED and unknown values leave the matrix unchanged.
            default:
                break;
        }

    }

    private static boolean isImageFile(byte[] bytes) {
        // Bounds-only decode: BitmapFactory sets outWidth to -1 when the bytes can't be decoded,
        // so this tests for a decodable image without allocating pixels.
        if (bytes != null && bytes.length != 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            return options.outWidth != -1;
        }
        return false;
    }

    private void repeatCompressWhenSizeLimit(String name, ImageMessage model, Uri cachePath, Bitmap bitmap) throws IOException {
        // First scales the thumbnail so that its long edge is at most mThumbCompressedSize and
        // encodes it as WebP. It then keeps shrinking until the encoded bytes fit MAX_BYTE_SIZE,
        // and stores the bytes both as Base64 in the model and as <name> in the thumbnail folder.
        if (bitmap == null) {
            umbrellaLog("repeatCompressWhenSizeLimit param bitmap is null, return");
            return;
        }
        long start;
        long duration;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int thumbSize = Math.max(bitmap.getHeight(), bitmap.getWidth());
        // E.g. a 1200x900 bitmap with the default 600 gives 600/1200 = 0.5. Smaller bitmaps get a
        // ratio capped at 1, so they are never enlarged.
        float value = mThumbCompressedSize / thumbSize;
        float ratio = value > 1 ? 1 : value;
        start = System.currentTimeMillis();
        bitmap = scaleBitmap(os, ratio, bitmap);
        if (bitmap == null) {
            umbrellaLog("repeatCompressWhenSizeLimit scaleBitmap is null, return");
            return;
        }
        duration = System.currentTimeMillis() - start;
        Logger.get().d("ThumbWebp", "compress duration :"+duration);


        byte[] bytes = os.toByteArray();
        while (bytes.length > MAX_BYTE_SIZE) {
            // Encoded size grows roughly with the pixel count, so each side is scaled by the
            // square root of the overshoot and then by 0.9; e.g. 61440 bytes gives sqrt(0.5) * 0.9
            // ≈ 0.64 per side.
            float size = (float) (Math.sqrt(MAX_BYTE_SIZE / (double) bytes.length) * THUMB_COMPRESS_RATIO);
            // Each pass scales the bitmap that was already shrunk, so the factors compound across
            // iterations.
            bitmap = scaleBitmap(os, size, bitmap);
            bytes = os.toByteArray();
        }
        Logger.get().d("ThumbWebp", "set base64: length:" + bytes.length);
        model.setBase64(Base64.encodeToString(bytes, Base64.NO_WRAP));
        os.close();
        // The file is written after Base64 is set, so the message carries the thumbnail even when
        // the write produces an empty file, which is only logged.
        File file = UriUtils.saveBytes(bytes, cachePath.toString() + IMAGE_THUMBNAIL_PATH, name);
        try {
            if (file.length() == 0) {
                UmbrellaLog.e(1, LogTag.IM_E, "ver|method|bitmap_is_null|", AppInfo.getAppVersionName(), "repeatCompressWhenSizeLimit()", bitmap == null);
            }
        } catch (SecurityException e) {
            Logger.get().e(e.getMessage());
        }
        Logger.get().d("ThumbWebp", "set thumbUri");
        model.setThumUri(Uri.parse("file://" + cachePath + IMAGE_THUMBNAIL_PATH + name));
        // The final scaled bitmap is owned and recycled here; scaleBitmap already recycled the
        // intermediate ones.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Produces a scaled copy and recycles the input when createBitmap returned a new object; at
     * ratio 1 it can return the same instance. The WebP encoding is left in os, which is reset
     * first so that it holds only this pass.
     */
    private Bitmap scaleBitmap(ByteArrayOutputStream os, float ratio, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.setScale(ratio, ratio);
        Bitmap b = null;
        if (bitmap != null && !bitmap.isRecycled()) {
            b = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        // A null or recycled input gives null, which repeatCompressWhenSizeLimit treats as a
        // failure on its first pass.
        if (b == null) {
            return null;
        }

        if (b != bitmap) {
            BitmapUtils.recycleBitmaps(bitmap);
        }
        os.reset();
        b.compress(getCompressFormat(), mCompressedQuality, os);
        return b;
    }

    private void umbrellaLog(String desc) {
        // Logs desc through UmbrellaLog with the app version and this class's simple name, filling
        // the ver|className|desc fields in that order.
        UmbrellaLog.i(1, LogTag.COMMON_S, "ver|className|desc", AppInfo.getAppVersionName(), BeemImageMessageHandler.class.getSimpleName(), desc);
    }
}
