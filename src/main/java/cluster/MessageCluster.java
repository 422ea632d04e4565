/*
 * Groups a run of media messages into one list item, a UiMessage whose own state and aggregate
 * percentage come from tracking each message's transfer. Each unfinished message sits in
 * progressMap while actively transferring, in downloadingMessages while a download waits or is
 * paused, or in uploadingMessages while an upload is stopped. The cancel and resume methods and
 * the onDownloadEvent and onSendEvent callbacks move messages between these collections, set the
 * cluster state, and then recompute progress through updateTotalProgress. merge adds later batches
 * before or after the existing ones. Only the first four wrappers are kept for display, while ids,
 * UIds and raw messages are kept for every message.
 */
package cluster;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import app.util.Logger2;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.messgelist.service.UiMessageUtil;
import com.qualatec.im.util.MediaDownloadHelper;
import com.qualatec.im.util.ReactionUtils;
import com.qualatec.imkit.model.State;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.protocol.im.BaseIM;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.model.MediaDirection;

import io.rong.imlib.model.Message;
import io.rong.message.MediaMessageContent;
import io.rong.message.SightMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import progress.ProgressInfo;

import app.imagedownload.MediaPreviewDownloadManager;

import app.util5.FileSizeFormatter;

public class MessageCluster extends UiMessage {
    /**
     * Display wrappers, capped at four by addMessage; findUiMessage and syncUiMessage only reach
     * messages held here.
     */
    public List<UiMessage> messages = new ArrayList<>(4);
    /**
     * Ids of every message in the cluster, in cluster order; its size is the divisor for the total
     * progress.
     */
    public final List<Integer> messageIds = new ArrayList<>(4);
    /**
     * Only non-empty UIds are recorded, so positions here can differ from positions in messageIds.
     */
    public final List<String> messageUIds = new ArrayList<>(4);

    /**
     * Raw messages in the order the caller supplied them, not reversed like messageIds.
     */
    public final List<Message> allMessages = new ArrayList<>(4);

    /**
     * Active transfers; the keys are Message objects, but findProgress and removeProgress match
     * entries by message id.
     */
    public final ConcurrentHashMap<Message, ProgressInfo> progressMap = new ConcurrentHashMap<>();
    /**
     * Downloads that are waiting or stopped, keyed by message id, ready for resumeDownload or
     * autoDownload.
     */
    public final ConcurrentHashMap<Integer, UiMessage> downloadingMessages = new ConcurrentHashMap<>();
    /**
     * Uploads that were stopped or failed, keyed by message id, ready to be resent by
     * resumeUpload.
     */
    public final ConcurrentHashMap<Integer, Message> uploadingMessages = new ConcurrentHashMap<>();
    public Message.MessageDirection direction;
    public Message latestMessage;

    public MediaDirection mediaDirection = MediaDirection.UPLOAD;
    /**
     * Aggregate percentage written by updateTotalProgress and read through getProgress2.
     */
    public int progress;
    public int sightCount = 0;
    public int mediaCount = 0;

    public boolean secret = false;

    /**
     * The super call takes the last element, while resetWith takes index 0 as latestMessage and
     * direction, so index 0 of the input is treated as the latest message.
     */
    public MessageCluster(@NonNull List<Message> messages) {
        super(messages.get(messages.size() - 1));
        if (messages.size() < 4) return; // 不合理，至少>=4
        resetWith(messages);
        // Walking from the last element to the first puts index 0 of the input last in messageIds,
        // and the four display wrappers are taken from the end of the input.
        for (int i = messages.size() - 1; i >= 0; i--)
            addMessage(messages.get(i), this.messages, messageIds, messageUIds);

        updateState();
        // Total progress is only computed when at least one transfer is active; otherwise progress
        // keeps its default of 0.
        if (getState() == State.PROGRESS) {
            updateTotalProgress();
        }
        Logger2.verbose("Cluster", "message ids:" + messageIds.toString());
    }

    /**
     * Clears the lists and progressMap but not the downloading and uploading maps, so pending
     * transfers from before survive a reset. Requires a non-empty list because index 0 is read.
     */
    public final void resetWith(@NonNull List<Message> messages) {
        this.messages.clear();
        messageIds.clear();
        messageUIds.clear();
        progressMap.clear();
        allMessages.clear();
        allMessages.addAll(messages);

        direction = messages.get(0).getMessageDirection();

        latestMessage = messages.get(0);

        sightCount = 0;
        mediaCount = 0;

        secret = false;
    }

    public boolean isSecret() {
        return secret;
    }

    public final boolean isSecretMessage(Message message) {
        return ReactionUtils.hasBeltaTia(message);
    }

    /**
     * Only transfers below 100 are kept, re-wrapped as pending downloads and paused. Finished ones
     * are dropped together with the rest of progressMap, so a later resumeDownload restarts only
     * the unfinished ones.
     */
    public void cancelDownload() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onCancelDownloadClick. thread:").append(Thread.currentThread().getName());
        for (Map.Entry<Message, ProgressInfo> entry : progressMap.entrySet()) {
            if (entry.getValue().getProgress() < 100) {
                downloadingMessages.put(entry.getKey().getMessageId(), UiMessageUtil.wrapForTalkList(entry.getKey()));
                MediaPreviewDownloadManager.getInstance().pauseDownload(entry.getKey());
            }
        }
        progressMap.clear();
        setState(State.PAUSE);
    }

    /**
     * Unfinished uploads are only recorded in uploadingMessages here; no pause call is issued for
     * them, and progressMap is cleared regardless.
     */
    public void cancelUpload() {
        Logger.get().d("ClusterMsg", "onCancelUploadClick. progress size:" + progressMap.size());
        for (Map.Entry<Message, ProgressInfo> entry : progressMap.entrySet()) {
            if (entry.getValue().getProgress() < 100) {
                uploadingMessages.put(entry.getKey().getMessageId(), entry.getKey());
            }
        }
        progressMap.clear();
        setState(State.PAUSE);
    }

    public void resumeDownload() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onClusterDownloadClick. thread:").append(Thread.currentThread().getName());
        // Each pending download is put back into progressMap at its last known progress before it
        // is restarted, so the total does not drop to zero while it resumes.
        for (UiMessage message : downloadingMessages.values()) {
            message.setState(State.PROGRESS);
            updateProgress(message.getMessage(), message.getProgress());

            MediaPreviewDownloadManager.getInstance().downloadMessage(message.getMessage(), null);
        }
        downloadingMessages.clear();
        setState(State.PROGRESS);
    }

    public void resumeUpload() {
        // resend uploading messages
        for (Map.Entry<Integer, Message> entry : uploadingMessages.entrySet()) {
            Message msg = entry.getValue();
            // Resends each stopped message. Passing -1 to updateProgress always creates a fresh
            // progress entry, because the update branch is skipped for -1.
            BaseIM.getInstance().sendMediaMessage(msg, null, null, null, null, false);
            updateProgress(msg, -1);
        }
        uploadingMessages.clear();
        setState(State.PROGRESS);
    }

    public final void removeProgress(Message message) {
        // Matches by id rather than by key object, and stops at the first match, so only one entry
        // per id is removed.
        for (Iterator<Map.Entry<Message, ProgressInfo>> iterator = progressMap.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<Message, ProgressInfo> entry = iterator.next();
            if (entry.getKey().getMessageId() == message.getMessageId()) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Moves downloads that pass shouldAutoDownload from the pending map into progressMap, using
     * the file size from the message extra, and starts them. Removal goes through the iterator,
     * which the concurrent map allows during iteration.
     */
    @MainThread
    public void autoDownload() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("tryToAutoDownload. thread:").append(Thread.currentThread().getName());
        for (Iterator<Map.Entry<Integer, UiMessage>> iterator = downloadingMessages.entrySet().iterator(); iterator.hasNext(); ) {
            UiMessage uiMessage = iterator.next().getValue();
            if (MediaDownloadHelper.shouldAutoDownload(uiMessage)) {
                ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(uiMessage.getMessage().getContent().getExtra());
                uiMessage.setState(State.PROGRESS);
                uiMessage.setProgress(uiMessage.getProgress());
                iterator.remove();
                progressMap.put(uiMessage.getMessage(), new ProgressInfo(uiMessage.getProgress(), extraModel.getFileSize()));
                MediaPreviewDownloadManager.getInstance().downloadMessage(uiMessage.getMessage(), null);
                setState(State.PROGRESS);
            }
        }
    }

    /**
     * Event types 1, 3 and 4 move the message back to pending downloads, 2 and 5 update its
     * progress, and 6 completes it. Other values only sync the wrapper and recompute the total.
     */
    public void onDownloadEvent(int type, Message message, int progress) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("updateByDownloadEvent thread:").append(Thread.currentThread().getName());

        if (type == 1 || type == 3 || type == 4) {
            UiMessage uiMessage = UiMessageUtil.wrapForTalkList(message);
            downloadingMessages.put(message.getMessageId(), uiMessage);
            removeProgress(message);

            // CANCEL is set only once no other download is still active.
            if (progressMap.isEmpty()) {
                setState(State.CANCEL);
            }
        } else if (type == 2 || type == 5) {
            updateProgress(message, progress);
        } else if (type == 6) {
            downloadingMessages.remove(message.getMessageId());
            removeProgress(message);

            // On completion the cluster becomes SUCCESS only when nothing is active or pending,
            // and its media direction is then re-derived from the first displayed message.
            // Otherwise it becomes CANCEL.
            if (progressMap.isEmpty()) {
                if (downloadingMessages.isEmpty()) {
                    mediaDirection = UiMessageUtil.getMediaDirection(messages.get(0).getMessage());
                    setState(State.SUCCESS);
                } else {
                    setState(State.CANCEL);
                }
            }
        }
        syncUiMessage(message, type, progress, true);
        updateTotalProgress();
    }

    /**
     * Uses the same type codes as onDownloadEvent. Completion gives SUCCESS when no upload is left
     * pending and ERROR when some are, because a pending upload here means it stopped or failed.
     */
    public void onSendEvent(int type, Message message, int progress) {
        Logger.get().d("SendMedia-ClusterMsg", "updateBySendEvent. id:" + message.getMessageId() + "; progress:" + progress);

        if (type == 1 || type == 3 || type == 4) {
            if (!uploadingMessages.containsKey(message.getMessageId())) {
                uploadingMessages.put(message.getMessageId(), message);
            }
            removeProgress(message);

            if (progressMap.isEmpty()) {
                setState(State.CANCEL);
            }
        } else if (type == 2 || type == 5) {
            uploadingMessages.remove(message.getMessageId());
            updateProgress(message, progress);
            setState(State.PROGRESS);
        } else if (type == 6) {
            uploadingMessages.remove(message.getMessageId());
            removeProgress(message);

            if (progressMap.isEmpty()) {
                if (uploadingMessages.isEmpty()) {
                    setState(State.SUCCESS);
                } else {
                    setState(State.ERROR);
                }
            }
        }
        syncUiMessage(message, type, progress, false);
        // Unlike downloads, the total is left untouched after a stop event, so the last percentage
        // stays shown.
        if (getState() == State.PROGRESS || getState() == State.SUCCESS) {
            updateTotalProgress();
        }
    }


    /**
     * PROGRESS wins whenever any transfer is active. With none active, leftover pending uploads or
     * downloads mean ERROR.
     */
    public final void updateState() {
        if (!progressMap.isEmpty()) {
            setState(State.PROGRESS);
        } else {
            if (uploadingMessages.isEmpty() && downloadingMessages.isEmpty()) {
                setState(State.SUCCESS);
            } else {
                setState(State.ERROR);
            }
        }
    }

    /**
     * The content is cast to MediaMessageContent, so every message must carry media content. The
     * target lists are parameters so that prepend and append can collect into temporary lists.
     */
    public final void addMessage(Message message, List<UiMessage> messages, List<Integer> messageIds, List<String> messageUIds) {
        countContent((MediaMessageContent) message.getContent());

        UiMessage uiMessage = UiMessageUtil.wrapForTalkList(message);
        // Caps the display list at four; appendMessages passes a throwaway list, so appended
        // messages are never displayed.
        if (messages.size() < 4) {
            messages.add(uiMessage);
        }
        messageIds.add(message.getMessageId());
        if (!TextUtils.isEmpty(message.getUId())) {
            messageUIds.add(message.getUId());
        }

        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(uiMessage.getMessage().getContent().getExtra());

        // Finished wrappers are only counted and indexed. Unfinished ones go to exactly one of the
        // three tracking collections.
        if (uiMessage.getState() != State.SUCCESS) {
            MediaDirection direction = UiMessageUtil.getMediaDirection(message);
            if (direction.equals(MediaDirection.DOWNLOAD)) {
                // 初始化；此时不会有progress
                downloadingMessages.put(uiMessage.getMessage().getMessageId(), uiMessage);
                mediaDirection = MediaDirection.DOWNLOAD;
            } else if (!message.getSentStatus().equals(Message.SentStatus.CANCELED) && !message.getSentStatus().equals(Message.SentStatus.FAILED)) {
                progressMap.put(message, new ProgressInfo(uiMessage.getProgress(), extraModel.getFileSize()));
                new StringBuilder().append("add to progressMap. id:").append(message.getMessageId()).append("; size:").append(progressMap.size());
            } else {
                uploadingMessages.put(uiMessage.getMessage().getMessageId(), uiMessage.getMessage());
                mediaDirection = MediaDirection.UPLOAD;
            }
        }

        // Once set, the secret flag stays true until resetWith.
        if (!secret && isSecretMessage(message)) {
            secret = true;
        }
    }


    /**
     * SightMessage content counts as a sight, and any other content counts toward mediaCount.
     */
    public final void countContent(MediaMessageContent messageContent) {
        if (messageContent instanceof SightMessage) {
            sightCount++;
        } else {
            mediaCount++;
        }
    }


    /**
     * An existing entry is updated in place unless progress is -1. Otherwise a new entry is stored
     * under this Message object, with the file size read from its extra.
     */
    public final void updateProgress(Message message, int progress) {
        ProgressInfo info = findProgress(message);
        if (info != null && progress != -1) {
            info.setProgress(progress);
        } else {
            ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(message.getContent().getExtra());
            ProgressInfo pi = new ProgressInfo(progress, extraModel.getFileSize());
            progressMap.put(message, pi);
        }

    }

    /**
     * The type value is passed straight to the wrapper's setState. Completion forces progress to
     * 100, copies the UId, and for downloads copies the local file path onto the displayed
     * wrapper.
     */
    public final void syncUiMessage(Message message, int type, int progress, boolean copyUri) {
        UiMessage uiMessage = findUiMessage(message.getMessageId());
        if (uiMessage != null) {
            uiMessage.setState(type);
            if (progress != -1)
                uiMessage.setProgress(type == 6 ? 100 : progress);
            if (type == 6) {
                uiMessage.getMessage().setUId(message.getUId());
                if (copyUri) {
                    Uri localUri = ((MediaMessageContent) message.getContent()).getLocalPath();
                    ((MediaMessageContent) uiMessage.getMessage().getContent()).setLocalPath(localUri);
                }
            }
        }
    }

    /**
     * Pending transfers count as zero and everything else as 100, with each pending percentage
     * spread over the message count. For example, with 8 messages and two pending at 50 and 30:
     * 100 - 200/8 = 75, then 75 + 50/8 = 81, then 81 + 30/8 = 84. Integer division truncates each
     * term. It requires messageIds to be non-empty, or the division throws ArithmeticException.
     */
    public final void updateTotalProgress() {
        Iterator<ProgressInfo> all = progressMap.values().iterator();
        int count = messageIds.size();
        progress = 100 - progressMap.size() * 100 / count;

        while (all.hasNext()) {
            int p = all.next().getProgress();
            progress += p / count;
        }

        Logger2.verbose("ClusterMsg", "totalProgress: " + progress + ";progressSize:" + progressMap.size() + ";total:" + count);
    }

    public void merge(@NonNull List<Message> messages) {
        if (messages.isEmpty()) return;

        // Compares the batch's index 0 against the first displayed message: an older batch goes to
        // the front, anything else goes to the end and supplies the new latestMessage.
        if (messages.get(0).getSentTime() < this.messages.get(0).getMessage().getSentTime()) {
            prependMessages(messages);
        } else {
            appendMessages(messages);
            latestMessage = messages.get(0);
        }

        updateState();
        if (getState() == State.PROGRESS)
            updateTotalProgress();
    }

    public final void prependMessages(List<Message> messages) {
        ArrayList<UiMessage> uiMessages = new ArrayList<>();
        ArrayList<Integer> messageIds = new ArrayList<>();
        ArrayList<String> messageUIds = new ArrayList<>();
        // The batch is reversed into temporary lists, then inserted ahead of the current entries,
        // so the new messages take the front display slots.
        for (int i = messages.size() - 1; i >= 0; i--) {
            addMessage(messages.get(i), uiMessages, messageIds, messageUIds);
        }
        this.messages.addAll(0, uiMessages);
        // The list needs at least four elements and is trimmed to the first four in place.
        this.messages.subList(4, this.messages.size()).clear();
        this.messageIds.addAll(0, messageIds);
        this.messageUIds.addAll(0, messageUIds);
        allMessages.addAll(0, messages);
    }

    public final void appendMessages(List<Message> messages) {
        ArrayList<Integer> messageIds = new ArrayList<>();
        ArrayList<String> messageUIds = new ArrayList<>();
        for (Message message : messages) {
            addMessage(message, new ArrayList<>(), messageIds, messageUIds);
        }
        this.messageIds.addAll(messageIds);
        this.messageUIds.addAll(messageUIds);
        allMessages.addAll(messages);
    }

    /**
     * Indexes into messageUIds, which skips empty UIds, so the result need not match
     * indexOfMessageId for the same message.
     */
    public int indexOfUId(String messageUId) {
        return getMessageUIds().indexOf(messageUId);
    }

    public UiMessage findUiMessage(int messageId) {
        for (UiMessage uiMessage : messages) {
            if (uiMessage.getMessage().getMessageId() == messageId) {
                return uiMessage;
            }
        }
        return null;
    }

    /**
     * Looks in the displayed wrappers first, then in stopped uploads, then in pending downloads.
     * Messages that are finished or active and not displayed are not found.
     */
    public Message findMessage(int messageId) {
        for (UiMessage uiMessage : messages) {
            if (uiMessage.getMessage().getMessageId() == messageId) {
                return uiMessage.getMessage();
            }
        }
        for (Message message : uploadingMessages.values()) {
            if (message.getMessageId() == messageId) {
                return message;
            }
        }
        for (UiMessage uiMessage : downloadingMessages.values()) {
            if (uiMessage.getMessage().getMessageId() == messageId) {
                return uiMessage.getMessage();
            }
        }
        return null;
    }

    public List<Integer> getMessageIds() {
        return messageIds;
    }

    @Override
    public long getFirstMessageSentTime() {
        Message message = getFirstMessage();
        if (message == null) return -1;
        return message.getSentTime();
    }

    /**
     * The id comes from hashCode, not from any message id, so it is unrelated to messageIds.
     */
    @Override
    public int getId() {
        return hashCode();
    }

    @Override
    public long getLatestMessageSentTime() {
        return latestMessage.getSentTime();
    }

    /**
     * Throws when the display list is empty, unlike getFirstMessage, which returns null.
     */
    @Override
    public Message getMessage() {
        return messages.get(0).getMessage();
    }

    public List<String> getMessageUIds() {
        return messageUIds;
    }

    /**
     * Returns a copy, whereas getMessageIds, getMessageUIds and getUiMessages return the live
     * lists.
     */
    public List<Message> getAllMessages() {
        return new ArrayList<>(allMessages);
    }

    @Override
    public int indexOf(int messageId) {
        return indexOfMessageId(messageId);
    }

    public MediaDirection getMediaDirection() {
        return mediaDirection;
    }

    public int getMessageCount() {
        return messageIds.size();
    }

    public List<Message> getUploadingMessages() {
        return new ArrayList<>(uploadingMessages.values());
    }

    public Message getFirstMessage() {
        if (messages.isEmpty()) return null;
        return messages.get(0).getMessage();
    }

    public int getMediaCount() {
        return mediaCount;
    }

    public int indexOfMessageId(int messageId) {
        if (this.messageIds.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < messageIds.size(); i++) {
            if (messageIds.get(i) == messageId) {
                return i;
            }
        }
        return -1;
    }

    public Message getLatestMessage() {
        return latestMessage;
    }

    public final ProgressInfo findProgress(Message message) {
        for (Map.Entry<Message, ProgressInfo> entry : progressMap.entrySet()) {
            if (entry.getKey().getMessageId() == message.getMessageId()) {
                return entry.getValue();
            }
        }
        return null;
    }

    public Message.MessageDirection getMessageDirection2() {
        return direction;
    }

    public int getUploadCount() {
        return uploadingMessages.size();
    }

    public List<UiMessage> getUiMessages() {
        return messages;
    }

    public int getProgress2() {
        return progress;
    }

    public int getDownloadCount() {
        return downloadingMessages.size();
    }

    /**
     * Sums the bytes still to fetch for pending downloads. A partial download counts only its
     * remaining share, for example 2,000,000 bytes at 25 gives 2,000,000 * 75 / 100 = 1,500,000,
     * while progress of 0 or below, or 100 and above, counts the full size.
     */
    public String getTotalSizeText() {
        long totalSize = 0;
        for (UiMessage uiMessage : downloadingMessages.values()) {
            ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(uiMessage.getMessage().getContent().getExtra());
            int progress = uiMessage.getProgress();
            if (progress > 0 && progress < 100) {
                totalSize = totalSize + (extraModel.getFileSize() * (100 - progress) / 100L);
            } else {
                totalSize = totalSize + extraModel.getFileSize();
            }
        }
        return FileSizeFormatter.formatSize(totalSize);
    }

    public int getSightCount() {
        return sightCount;
    }

    public boolean hasUploadPending() {
        return !uploadingMessages.isEmpty();
    }

    public boolean hasProgressPending() {
        return !progressMap.isEmpty();
    }
}
