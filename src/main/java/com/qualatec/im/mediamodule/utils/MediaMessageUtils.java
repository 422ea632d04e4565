/*
 * Turns IM messages into the rows of a media, file or link history list, and answers the file
 * questions those rows depend on. buildMediaMessageList does the main work. It drops recalled
 * messages. For media and file lists it also drops messages whose file is not on the device, and
 * sent messages that did not go out successfully, using the existence and sent-status checks
 * below. Each kept message yields a type 2 entry, and a type 1 month header goes before it
 * whenever its year or month differs from the entry before it. The last entry of an earlier page
 * can be passed in, so a page that continues the same month gets no repeated header.
 */
package com.qualatec.im.mediamodule.utils;

import android.net.Uri;

import app.chat.util2.FileSuffixUtils;
import app.imagedownload.VideoMessageDownloadManager;
import app.veldator.VeldaTorRepository;
import app.util5.AppContext;
import app.util5.DateUtils2;
import app.util5.MediaUtils;
import util.ResourceUtils;

import com.qualatec.im.conversation.R;
import com.qualatec.im.mediamodule.model.MediaMessageData;
import com.qualatec.protocol.im.message.BeemShareFileMessage;

import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.SightMessage;

import java.util.ArrayList;
import java.util.List;

public class MediaMessageUtils {

    /**
     * Picks which checks buildMediaMessageList applies. MEDIA_TYPE uses the video-aware existence
     * check, FILE_TYPE also stores a PDF page count, and LINK_TYPE skips the file and sent-status
     * filter.
     */
    public enum MessageCategory {
        MEDIA_TYPE(1),

        FILE_TYPE(2),

        LINK_TYPE(3),;


        final int value;
        MessageCategory(int value) {
            this.value = value;
        }
    }

    /**
     * The message content must be a MediaMessageContent, or the cast throws ClassCastException.
     */
    public static Uri getMediaLocalPath(Message message) {
        return ((MediaMessageContent)message.getContent()).getLocalPath();
    }

    /**
     * Only FileMessage and BeemShareFileMessage carry a name here; any other content gives an
     * empty string rather than null.
     */
    public static String getFileName(Message message) {
        if (message.getContent() instanceof FileMessage) {
            return ((FileMessage) message.getContent()).getName();
        }
        if (message.getContent() instanceof BeemShareFileMessage) {
            return ((BeemShareFileMessage)message.getContent()).getName();
        }
        return "";
    }

    /**
     * Mirrors getFileName: any other content type reports a size of 0.
     */
    public static long getFileSize(Message message) {
        if (message.getContent() instanceof FileMessage) {
            return ((FileMessage) message.getContent()).getSize();
        }
        if (message.getContent() instanceof BeemShareFileMessage) {
            return ((BeemShareFileMessage)message.getContent()).getSize();
        }
        return 0L;
    }

    /**
     * Counts pages only when the file name ends in one of the suffixes from the rc_pdf_file_suffix
     * array; every other file gives 0. The count is read from the local URI, so the content must
     * be media content.
     */
    public static int getPdfPageCount(Message message) {
        String[] pdfSuffix = ResourceUtils.getStringArray(R.array.rc_pdf_file_suffix);
        String fileName = getFileName(message);
        if (FileSuffixUtils.hasSuffix(fileName,pdfSuffix)) {
            Uri fileUri = ((MediaMessageContent)message.getContent()).getLocalPath();
            return MediaUtils.getPdfPageCountFromUri(AppContext.getInstance().getApplication(), fileUri);
        }
        return 0;
    }

    /**
     * A file counts as present only when its length is above zero, so a zero-length file is
     * treated as missing.
     */
    public static boolean isLocalFileExists(Message message) {
        Uri fileUri = ((MediaMessageContent)message.getContent()).getLocalPath();
        long fileSize = MediaUtils.getFileLength(AppContext.getInstance().getApplication(), fileUri);
        return fileSize > 0L;
    }

    /**
     * For a SightMessage with no local path, the copy cached by VideoMessageDownloadManager under
     * its media URL and name is measured instead. Other media are measured by their local path
     * alone.
     */
    public static boolean isMediaFileExists(Message message) {
        MediaMessageContent content = ((MediaMessageContent)message.getContent());
        if (content instanceof SightMessage) {
            SightMessage sightMessage = (SightMessage)content;
            Uri fileUri = sightMessage.getLocalPath();
            if (fileUri == null) {
                fileUri = VideoMessageDownloadManager.getInstance().getCachedUri(sightMessage.getMediaUrl(), sightMessage.getName());
            }
            long fileSIze = MediaUtils.getFileLength(AppContext.getInstance().getApplication(), fileUri);
            return fileSIze > 0L;
        }
        long fileSIze = MediaUtils.getFileLength(AppContext.getInstance().getApplication(), content.getLocalPath());
        return fileSIze > 0L;
    }


    /**
     * MEDIA_TYPE uses the video-aware check; FILE_TYPE and LINK_TYPE both use the plain local-path
     * check.
     */
    public static boolean isFileExistsByType(Message message, MessageCategory messageCategory) {
        if (messageCategory == MessageCategory.MEDIA_TYPE) {
            return isMediaFileExists(message);
        } else {
            return isLocalFileExists(message);
        }
    }

    /**
     * A message whose send did not succeed is rejected before any file lookup happens.
     */
    public static boolean isSentAndExistsByType(Message message, MessageCategory messageCategory) {
        boolean isSentSuccess = isSentSuccessfully(message);
        if (!isSentSuccess) {
            return false;
        }
        boolean isFileExists = false;
        if (messageCategory == MessageCategory.MEDIA_TYPE) {
            isFileExists = isMediaFileExists(message);
        } else {
            isFileExists = isLocalFileExists(message);
        }
        return isSentSuccess && isFileExists;
    }


    /**
     * Relies on the numeric order of SentStatus values: any status from SENT up to READ,
     * inclusive, counts as sent.
     */
    public static boolean isSentSuccessfully(Message message) {
        return message.getSentStatus().getValue() >= Message.SentStatus.SENT.getValue() && message.getSentStatus().getValue() <= Message.SentStatus.READ.getValue();
    }

    public static List<MediaMessageData> buildMediaMessageList(List<Message> rawMessageList,
                                                               MediaMessageData lastBuildBean, MessageCategory messageCategory) {
        // Null or empty input yields a new empty list, never null.
        if (rawMessageList == null || rawMessageList.isEmpty()) {
            return new ArrayList();
        }
        List<MediaMessageData> deliverBeanList = new ArrayList<>();
        for (Message message : rawMessageList) {
            if (message.getContent() instanceof RecallNotificationMessage) {
                continue;
            }
            boolean isLinkType =  messageCategory == MessageCategory.LINK_TYPE;
            // Link lists skip this filter. Otherwise a sent message must have been sent
            // successfully and have its file, and a received message must have its file. Messages
            // with any other direction pass through unfiltered.
            if ((!isLinkType && message.getMessageDirection() == Message.MessageDirection.SEND && !MediaMessageUtils.isSentAndExistsByType(message, messageCategory))
                    || (!isLinkType && message.getMessageDirection() == Message.MessageDirection.RECEIVE
                    && !MediaMessageUtils.isFileExistsByType(message, messageCategory))) {
                continue;
            }
            long sentTime = message.getSentTime();
            int year = DateUtils2.yearOf(sentTime);
            int month = DateUtils2.monthOf(sentTime);
            // Type 1 is a month header, added whenever the month changes
            if (lastBuildBean == null || lastBuildBean.getYear() != year || lastBuildBean.getMonth() != month) {
                // Example: if lastBuildBean is a March 2023 entry from the previous page and this
                // message is also from March 2023, no header is added; a later February 2023
                // message gets one.
                MediaMessageData createDateBuckInfoTimelineBean = new MediaMessageData();
                createDateBuckInfoTimelineBean.setType(1);
                createDateBuckInfoTimelineBean.setYear(year);
                createDateBuckInfoTimelineBean.setMonth(month);
                createDateBuckInfoTimelineBean.setMessage(message);
                deliverBeanList.add(createDateBuckInfoTimelineBean);
            }
            // Type 2 is a message entry
            lastBuildBean = new MediaMessageData();
            // Each entry records whether VeldaTorRepository marks the message UID. It then becomes
            // lastBuildBean, so the next message's month is compared against it.
            lastBuildBean.setStarMessage(VeldaTorRepository.getInstance().isVeldaTor(message.getUId()));
            lastBuildBean.setType(2);
            lastBuildBean.setMonth(month);
            lastBuildBean.setYear(year);
            lastBuildBean.setMessage(message);
            // Only file lists look up PDF page counts; all other categories store 0.
            if (messageCategory == MessageCategory.FILE_TYPE) {
                lastBuildBean.setFilePage(getPdfPageCount(message));
            } else {
                lastBuildBean.setFilePage(0);
            }
            deliverBeanList.add(lastBuildBean);

        }
        return deliverBeanList;
    }


}
