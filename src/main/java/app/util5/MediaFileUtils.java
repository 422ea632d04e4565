/*
 * Derives, for a chat message from the io.rong library, the remote media URL, a local file name,
 * the local folder and the full local path for its media. Four methods repeat one type dispatch in
 * the same order: image, GIF, file, high-quality voice, then any other MediaMessageContent, and
 * each branch is taken only when its URL is non-null. A change to one dispatch must be mirrored in
 * the others, or names, folders and paths stop agreeing. Missing names fall back to a URL-derived
 * value from DeviceIdProvider, and local names are prefixed with the message id.
 */
package app.util5;

import android.content.Context;
import android.text.TextUtils;

import app.util.AppFileUtils;
import app.security.DeviceIdProvider;
import app.upload4.FileCategory;
import app.upload4.MediaUtils;

import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.SightMessage;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaFileUtils {

    /**
     * 构建安全的文件路径
     * 将文件名（不含扩展名）中的特殊字符替换为下划线，再与目录拼接
     *
     * @param filePath       文件所在目录
     * @param modify         文件名称，为 null 时返回空字符串
     * @return 安全的文件名，包含完整路径
     */
    public static String buildSafeFilePath(String filePath, String modify) {
        if (modify == null) {
            return "";
        }
        String name;
        String extension = "";
        // The extension is split off only when the last dot is past index 0, so "a.b.txt" gives
        // name "a.b" and extension ".txt", while ".nomedia" is treated as a name without an
        // extension and goes whole through the pattern.
        if (modify.lastIndexOf(".") > 0) {
            extension = modify.substring(modify.lastIndexOf("."));
            name = modify.substring(0, modify.lastIndexOf("."));
        } else {
            name = modify;
        }
        Pattern p = Pattern.compile("[`!@#$%^&*()+=|{}':;',//[//].<>/?！@#￥%……&*（）——+|{}【】‘；：”“’。，、？~~]");//以上为要替换为下划线的非法字符
        Matcher m = p.matcher(name);
        // Only the base name is rewritten, and the extension is appended unchanged. Example:
        // directory "/x" and "a#b.pdf" give "/x/a_b.pdf".
        String fileName = m.replaceAll("_");
        return new File(filePath, fileName + extension).getPath();
    }
    /**
     * Returns "" for a null context or message, and for content that finds no URL in the dispatch
     * below.
     */
    public static String getMediaFilePath(Context context, Message message) {
        if(context == null || message == null){
            return "";
        }

        String mediaUrl = "";
        String fileName = "";
        FileCategory fileCategory = FileCategory.NONE;
        String media_name = "media";
        // Each branch tests the type and its URL together, so an image without a remote URI falls
        // through to the later branches instead of stopping here.
        if(message.getContent() instanceof ImageMessage && ((ImageMessage) message.getContent()).getRemoteUri() != null){
            mediaUrl = ((ImageMessage) message.getContent()).getRemoteUri().toString();
            fileName = ((ImageMessage) message.getContent()).getName();
            if(TextUtils.isEmpty(fileName)){
                // An empty name is replaced by DeviceIdProvider.hash(2, mediaUrl), derived from
                // the URL, so the file still gets a name.
                fileName = DeviceIdProvider.hash(2, mediaUrl);
            }
            media_name = "Beem_Images";
        }else if(message.getContent() instanceof GIFMessage && ((GIFMessage) message.getContent()).getRemoteUri() != null){
            mediaUrl = ((GIFMessage) message.getContent()).getRemoteUri().toString();
            // GIFs always use the URL-derived value plus ".gif", never a name from the message.
            fileName = DeviceIdProvider.hash(2, mediaUrl) + ".gif";
            ((GIFMessage) message.getContent()).getGifDataSize();
            media_name = "Beem_Images";
        }else if(message.getContent() instanceof FileMessage && ((FileMessage) message.getContent()).getFileUrl() != null){
            mediaUrl = ((FileMessage) message.getContent()).getFileUrl().toString();
            FileMessage fileMessage = (FileMessage) message.getContent();
            fileName = fileMessage.getName();
            if(TextUtils.isEmpty(fileName)){
                fileName = DeviceIdProvider.hash(2, mediaUrl);
            }
            media_name = "Beem_Files";
            fileMessage.getSize();
            fileCategory = MediaUtils.getFileType(message);
        } else if(message.getContent() instanceof HQVoiceMessage && ((HQVoiceMessage) message.getContent()).getFileUrl() != null){
            mediaUrl = ((HQVoiceMessage) message.getContent()).getFileUrl().toString();
            HQVoiceMessage hqVoiceMessage = (HQVoiceMessage) message.getContent();
            fileName = hqVoiceMessage.getName();
            if(TextUtils.isEmpty(fileName)){
                fileName = DeviceIdProvider.hash(2, mediaUrl);
            }
            media_name = "Beem_Audio";
        }else if(message.getContent() instanceof MediaMessageContent && ((MediaMessageContent) message.getContent()).getMediaUrl() != null){
            mediaUrl = ((MediaMessageContent) message.getContent()).getMediaUrl().toString();
            fileName = ((MediaMessageContent) message.getContent()).getName();
            if(TextUtils.isEmpty(fileName)){
                fileName = DeviceIdProvider.hash(2, mediaUrl);
            }
            media_name = "Beem_Files";
            // A SightMessage reaching this branch goes to the videos folder instead of the files
            // folder.
            if(message.getContent() instanceof SightMessage){
                ((SightMessage) message.getContent()).getSize();
                media_name = "Beem_Videos";
            }
        }

        // Content that matched no branch leaves mediaUrl empty, so no path is built for it.
        if(TextUtils.isEmpty(mediaUrl)){
            return "";
        }

        // Prefixing the message id keeps files of different messages apart when they share a name.
        // Example: id 42 and image name "cat.jpg" give "<images folder>/42_cat.jpg".
        String preFileName = message.getMessageId() + "_" + fileName;
        // AppFileUtils.getDirPath supplies the directory for the chosen folder name, and
        // buildSafeFilePath replaces characters in the prefixed name before joining the two.
        return buildSafeFilePath(AppFileUtils.getDirPath(context, media_name),preFileName);
    }

    /**
     * Builds the same id-prefixed name as getMediaFilePath, but without the folder and without the
     * character replacement. For "a#b.pdf" in message 42 it returns "42_a#b.pdf", while the path
     * ends in "42_a_b.pdf".
     */
    public static String getMediaFileName(Message message) {

        if(message == null){
            return "";
        }

        String mediaUrl = "";
        String fileName = "";

        if(message.getContent() instanceof ImageMessage && ((ImageMessage) message.getContent()).getRemoteUri() != null){
            mediaUrl = ((ImageMessage) message.getContent()).getRemoteUri().toString();
            fileName = ((ImageMessage) message.getContent()).getName();
            if(TextUtils.isEmpty(fileName)){
                fileName = DeviceIdProvider.hash(2, mediaUrl);
            }
        }else if(message.getContent() instanceof GIFMessage && ((GIFMessage) message.getContent()).getRemoteUri() != null){
            mediaUrl = ((GIFMessage) message.getContent()).getRemoteUri().toString();
            fileName = DeviceIdProvider.hash(2, mediaUrl) + ".gif";
        }else if(message.getContent() instanceof FileMessage && ((FileMessage) message.getContent()).getFileUrl() != null){
            mediaUrl = ((FileMessage) message.getContent()).getFileUrl().toString();
            fileName = ((FileMessage) message.getContent()).getName();
            if(TextUtils.isEmpty(fileName)){
                fileName = DeviceIdProvider.hash(2, mediaUrl);
            }
        } else if(message.getContent() instanceof HQVoiceMessage && ((HQVoiceMessage) message.getContent()).getFileUrl() != null){
            mediaUrl = ((HQVoiceMessage) message.getContent()).getFileUrl().toString();
            HQVoiceMessage hqVoiceMessage = (HQVoiceMessage) message.getContent();
            fileName = hqVoiceMessage.getName();
            if(TextUtils.isEmpty(fileName)){
                fileName = DeviceIdProvider.hash(2, mediaUrl);
            }
        }else if(message.getContent() instanceof MediaMessageContent && ((MediaMessageContent) message.getContent()).getMediaUrl() != null){
            mediaUrl = ((MediaMessageContent) message.getContent()).getMediaUrl().toString();
            fileName = ((MediaMessageContent) message.getContent()).getName();
            if(TextUtils.isEmpty(fileName)){
                fileName = DeviceIdProvider.hash(2, mediaUrl);
            }
        }

        if(TextUtils.isEmpty(mediaUrl)){
            return "";
        }

        return message.getMessageId() + "_" + fileName;
    }

    /**
     * Uses the same branches to pick only the folder; for content with no URL it falls back to the
     * generic media folder instead of returning an empty string.
     */
    public static String getMediaDirectory(Context context, Message message) {
        if(context == null || message == null){
            return "";
        }
        String media_name = "media";
        if(message.getContent() instanceof ImageMessage && ((ImageMessage) message.getContent()).getRemoteUri() != null){

            media_name = "Beem_Images";
        }else if(message.getContent() instanceof GIFMessage && ((GIFMessage) message.getContent()).getRemoteUri() != null){

            media_name = "Beem_Images";
        }else if(message.getContent() instanceof FileMessage && ((FileMessage) message.getContent()).getFileUrl() != null){
            media_name = "Beem_Files";
        } else if(message.getContent() instanceof HQVoiceMessage && ((HQVoiceMessage) message.getContent()).getFileUrl() != null){

            media_name = "Beem_Audio";
        }else if(message.getContent() instanceof MediaMessageContent && ((MediaMessageContent) message.getContent()).getMediaUrl() != null){

            media_name = "Beem_Files";
            if(message.getContent() instanceof SightMessage){

                media_name = "Beem_Videos";
            }
        }

        return AppFileUtils.getDirPath(context, media_name);
    }

    /**
     * Returns the URL that the same dispatch would download from, or "" when no branch applies.
     */
    public static String getMediaUrl2(Message message) {

        if(message == null){
            return "";
        }

        String mediaUrl = "";

        if(message.getContent() instanceof ImageMessage && ((ImageMessage) message.getContent()).getRemoteUri() != null){
            mediaUrl = ((ImageMessage) message.getContent()).getRemoteUri().toString();
        }else if(message.getContent() instanceof GIFMessage && ((GIFMessage) message.getContent()).getRemoteUri() != null){
            mediaUrl = ((GIFMessage) message.getContent()).getRemoteUri().toString();
        }else if(message.getContent() instanceof FileMessage && ((FileMessage) message.getContent()).getFileUrl() != null){
            mediaUrl = ((FileMessage) message.getContent()).getFileUrl().toString();
        } else if(message.getContent() instanceof HQVoiceMessage && ((HQVoiceMessage) message.getContent()).getFileUrl() != null){
            mediaUrl = ((HQVoiceMessage) message.getContent()).getFileUrl().toString();
        }else if(message.getContent() instanceof MediaMessageContent && ((MediaMessageContent) message.getContent()).getMediaUrl() != null){
            mediaUrl = ((MediaMessageContent) message.getContent()).getMediaUrl().toString();
        }

        if(TextUtils.isEmpty(mediaUrl)){
            return "";
        }
        return mediaUrl;
    }
}
