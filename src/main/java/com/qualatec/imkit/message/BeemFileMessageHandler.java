/*
 * Carries thumbnails of video, PDF and image file messages as base64 strings inside the message's
 * extra JSON. The suffix lists are checked in that order, and the first match picks the JSON key.
 * When a message is encoded, the picture at localImageUrl is compressed into base64 under that
 * key. When a message is decoded, the base64 is turned back into a JPEG in the /image/local/
 * cache, and its path is written to localImageUrl. Referenced messages name the cache file with
 * MediaCacheKeys. Direct messages use the message UId.
 */
package com.qualatec.imkit.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.qualatec.im.common.R;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.MessageHandler;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import app.chat.util2.MediaCacheKeys;
import app.chat.util2.FileSuffixUtils;
import app.chat.util2.MediaFileUtils;

import app.util5.BitmapUtils;

/**
 * 文件消息处理类
 */
public class BeemFileMessageHandler extends MessageHandler<FileMessage> {
    // extra中存放缩略图base64string的字段名
    private static final String VIDEO_THUMB = "videoThumbnailStr";
    private static final String PDF_THUMB = "pdfThumbnailStr";
    private static final String IMG_THUMB = "imageThumbnailStr";

    public BeemFileMessageHandler(Context context) {
        super(context);
    }

    // 从本地缓存中加载
    private void decodeFileMessageThumbData(Message message, FileMessage msg, boolean useMediaCacheKey) throws JSONException {
        // 获取base64string
        JSONObject object = null;
        String fileContent = null;
        if (FileSuffixUtils.hasSuffix(msg.getName(), getContext().getResources().getStringArray(R.array.rc_video_file_suffix))) { // 视频文件消息处理
            object = new JSONObject(msg.getExtra());
            fileContent = object.optString(VIDEO_THUMB);
        } else if (FileSuffixUtils.hasSuffix(msg.getName(), getContext().getResources().getStringArray(R.array.rc_pdf_file_suffix))) { // pdf文件消息处理
            object = new JSONObject(msg.getExtra());
            fileContent = object.optString(PDF_THUMB);
        } else if (FileSuffixUtils.hasSuffix(msg.getName(), getContext().getResources().getStringArray(R.array.rc_image_file_suffix))) { // img文件消息处理
            object = new JSONObject(msg.getExtra());
            fileContent = object.optString(IMG_THUMB);
        }
        // optString returns an empty string for an absent key, so a message without a thumbnail
        // skips caching.
        if (object != null && !TextUtils.isEmpty(fileContent)) {
            // 当前要获取的img文件是否存在本地缓存
            String cacheKey = useMediaCacheKey ? MediaCacheKeys.computeCacheKey(message, msg) : message.getUId();
            String path = BitmapUtils.getCacheDirectory(getContext(), "/image/local/");
            File file = new File(path, cacheKey + ".jpg");
            // An existing file is reused without decoding the base64 again. The base64 stays in
            // extra next to localImageUrl.
            if (file.exists()) {
                // 本地缓存已经存在该文件，加到内容中直接返回
                object.putOpt("localImageUrl", file.getAbsolutePath());
                msg.setExtra(object.toString());
                return;
            }
            // 第一次获取该图片文件，保存到本地缓存文件夹中
            Bitmap bitmap = BitmapUtils.decodeBase64Bitmap(fileContent);
            // If decoding or saving fails, extra is left as it was and localImageUrl is not set.
            if (bitmap != null && !bitmap.isRecycled()) {
                String savedPath = BitmapUtils.saveAsJpeg(getContext(), bitmap, "/image/local/", cacheKey);
                if (!TextUtils.isEmpty(savedPath)) {
                    object.putOpt("localImageUrl", savedPath);
                    msg.setExtra(object.toString());
                }
            }
        }
    }

    /**
     * 获取本地文件并转换成压缩后的base64string
     */
    private void encodeFileMessageThumbData(FileMessage fileMessage) {
        // 判断不同类型的文件
        if (FileSuffixUtils.hasSuffix(fileMessage.getName(), getContext().getResources().getStringArray(R.array.rc_video_file_suffix))) { // 视频文件消息处理
            // Only the first matching suffix list decides the key. Names with other suffixes leave
            // extra untouched.
            setImageBase64(fileMessage, VIDEO_THUMB);
        } else if (FileSuffixUtils.hasSuffix(fileMessage.getName(), getContext().getResources().getStringArray(R.array.rc_pdf_file_suffix))) { // pdf文件消息处理
            setImageBase64(fileMessage, PDF_THUMB);
        } else if (FileSuffixUtils.hasSuffix(fileMessage.getName(), getContext().getResources().getStringArray(R.array.rc_image_file_suffix))) { // img文件消息处理
            setImageBase64(fileMessage, IMG_THUMB);
        }
    }

    /**
     * An absent target key reads as empty. getString throws when localImageUrl is absent, and that
     * exception is caught here. So a thumbnail is generated only when the target value is absent or
     * empty and localImageUrl is non-empty. Otherwise extra is unchanged.
     */
    private void setImageBase64(FileMessage fileMessage, String fileTypeString) {
        try {
            // target文件是否已经有base64string内容
            JSONObject object = new JSONObject(fileMessage.getExtra());
            String target = object.optString(fileTypeString);
            String localUrl = object.getString("localImageUrl");
            if (!TextUtils.isEmpty(target) || TextUtils.isEmpty(localUrl)) {
                return;
            }
            // 当target为空且有本地图片时，需要压缩处理，并转成base64string
            String base64string = MediaFileUtils.compressImage(localUrl);
            object.putOpt(fileTypeString, base64string);
            fileMessage.setExtra(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 引用消息中的文件消息，解析缩略图并存到本地缓存
     */
    @Override
    public void decodeReferMediaMessage(Message message, MessageContent messageContent) {
        // Only FileMessage content is handled. Empty extra returns before any JSON parsing, and
        // JSON errors are printed and swallowed so that decoding of the message goes on.
        if (!(messageContent instanceof FileMessage))
            return;
        try {
            FileMessage msg = (FileMessage) messageContent;
            if (TextUtils.isEmpty(msg.getExtra())) {
                return;
            }
            decodeFileMessageThumbData(message, msg, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void encodeReferMediaMessage(Message message, MediaMessageContent messageContent) {
        // The parent handling runs first, and then the thumbnail is added to the referenced file's
        // extra.
        super.encodeReferMediaMessage(message, messageContent);
        FileMessage fileMessage = (FileMessage) messageContent;
        // A thumbnail is embedded only when extra is non-empty and a media URL is set. The URL
        // serves only as a guard and is not read by the encoding.
        if (!TextUtils.isEmpty(fileMessage.getExtra()) && fileMessage.getMediaUrl() != null) {
            encodeFileMessageThumbData(fileMessage);
        }
    }

    @Override
    public void encodeSpecificMessage(Message message) {
        if (!(message.getContent() instanceof FileMessage)) {
            return;
        }
        FileMessage fileMessage = (FileMessage) message.getContent();
        // This uses the same guard as for referenced messages. Messages without extra or without a
        // media URL are sent unchanged.
        if (!TextUtils.isEmpty(fileMessage.getExtra()) && fileMessage.getMediaUrl() != null) {
            encodeFileMessageThumbData(fileMessage);
        }
    }

    @Override
    public void decodeSpecificMessage(Message message, FileMessage content) {
        FileMessage fileMessage = content;
        if (fileMessage == null) {
            return;
        }
        try {
            // The UId is the cache file name on this path, so a message without one cannot be
            // cached.
            if (TextUtils.isEmpty(fileMessage.getExtra()) || TextUtils.isEmpty(message.getUId())) {
                return;
            }
            // 获取本地缓存中的图片，存放到缓冲中
            decodeFileMessageThumbData(message, fileMessage, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
