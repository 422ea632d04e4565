/*
 * Converts a raw IM Message into the display state of a UiMessage. mapUiMessage picks a branch by
 * content type and fills in the matching parts: Markdown text with mentions, a transfer state and
 * progress, the module tag and the VeldaTor flag. Text and reference messages get a
 * SpannableStringBuilder from MarkdownRenderer, which is then passed to MentionHelper. File-like
 * and media messages take their state from a local file check, the send status, or the
 * auto-download fields stored in the extra JSON. wrapForTalkList and wrapWithModule create the
 * UiMessage and hand it to mapUiMessage.
 */
package com.qualatec.im.conversation.messgelist.service;

import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.util.Logger2;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.messgelist.viewmodel.MentionHelper;
import com.qualatec.im.util.MediaDownloadHelper;
import com.qualatec.imkit.model.State;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.BeemShareFileMessage;
import com.qualatec.protocol.im.message.StickerMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.model.MediaDirection;

import app.markdown.MarkdownRenderer;
import app.veldator.VeldaTorRepository;
import voiceplayer.AudioPlayerManager;
import app.util5.AppContext;
import app.util5.MediaUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.ReferenceMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * Has no fields, so all state lives on the Message and UiMessage passed in.
 */
public class UiMessageUtil {
    /**
     * Sets the transfer state for a message from its local file or its extra. A local file longer
     * than zero bytes gives SUCCESS. Otherwise the auto-download state saved in the Message extra
     * is copied. For content other than file and shared-file messages, getMediaLocalPath returns
     * null, so the result depends on what isFileDownloaded reports for null.
     */
    public static void applyDownloadState(UiMessage uiMessage, Message message) {
        if (isFileDownloaded(getMediaLocalPath(message))) {
            uiMessage.setState(State.SUCCESS);
        } else {
            // Reads the extra of the Message itself, not of its content, unlike the text branches
            // of mapUiMessage.
            ExtraModel extraModel = MessageExtraUtils.fromJson(message.getExtra());
            // A null result from fromJson, or a stored state of 6, falls back to NORMAL. The
            // return keeps the raw value from being set below.
            if (extraModel == null || extraModel.getAutoDownloadState() == 6) {
                Logger2.verbose("UiMessageUtil", "下载状态 默认  =-----  0");
                uiMessage.setState(State.NORMAL);
                return;
            }

            int state = extraModel.getAutoDownloadState();
            Logger2.verbose("UiMessageUtil", "下载状态  =-----  " +state);
            // Any other stored integer goes straight to setState with no range check here.
            uiMessage.setState(state);
        }
    }

    /**
     * Only FileMessage and BeemShareFileMessage content yields a path. The cast relies on both
     * being MediaMessageContent subtypes. Every other content type returns null.
     */
    public static Uri getMediaLocalPath(Message message) {
        MessageContent msgContent = message.getContent();
        if (msgContent instanceof FileMessage || msgContent instanceof BeemShareFileMessage) {
            return ((MediaMessageContent) msgContent).getLocalPath();
        }

        return null;
    }

    /**
     * Returns UPLOAD only for a message sent from this side for which MediaDownloadHelper finds a
     * local URI. A received message, or a sent one with no local URI, counts as DOWNLOAD.
     */
    public static MediaDirection getMediaDirection(Message message) {
        if (MediaDownloadHelper.getLocalUri(message) != null
                && message.getMessageDirection().equals(Message.MessageDirection.SEND)) {
            return MediaDirection.UPLOAD;
        }

        return MediaDirection.DOWNLOAD;
    }

    /**
     * A file counts as present only when MediaUtils reports a length above zero, so a 0-byte file
     * is treated as not downloaded. The context comes from the AppContext singleton, which has to
     * be initialised before this runs.
     */
    public static boolean isFileDownloaded(@Nullable Uri path) {
        return MediaUtils.getFileLength(AppContext.getInstance().getApplication(), path) > 0;
    }

    /**
     * True for CANCEL, PAUSE and ERROR. Any other value, such as PROGRESS or SUCCESS, gives false.
     */
    public static boolean isTransferStopped(int state) {
        return state == State.CANCEL || state == State.PAUSE || state == State.ERROR;
    }

    /**
     * For a sent message the local file alone is not enough: the send must also have reached SENT,
     * READ or RECEIVED. A sent file still SENDING or FAILED therefore returns false. A received
     * message needs only the local file. The path comes from MediaDownloadHelper.getLocalUri, not
     * getMediaLocalPath.
     */
    public static boolean isSentFileAvailable(UiMessage uiMessage) {
        boolean localFileAvailable = isFileDownloaded(MediaDownloadHelper.getLocalUri(uiMessage.getMessage()));
        if (uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND)) {
            Message.SentStatus sentStatus = uiMessage.getMessage().getSentStatus();
            boolean isSentSuccessful = sentStatus == Message.SentStatus.SENT
                    || sentStatus == Message.SentStatus.READ
                    || sentStatus == Message.SentStatus.RECEIVED;
            return localFileAvailable && isSentSuccessful;
        } else {
            //接收消息
            return localFileAvailable;
        }
    }

    /**
     * 消息列表，默认话题列表页
     */
    public static UiMessage wrapForTalkList(Message message) {
        // Tags the wrapped message with the fixed module name talk_list.
        UiMessage uiMessage = new UiMessage(message);
        mapUiMessage(uiMessage, "talk_list");
        return uiMessage;
    }

    /**
     * Same as wrapForTalkList, except the caller supplies the module string stored on the
     * UiMessage.
     */
    public static UiMessage wrapWithModule(Message message, String module) {
        UiMessage uiMessage = new UiMessage(message);
        mapUiMessage(uiMessage, module);
        return uiMessage;
    }

    /**
     * Fills the UiMessage in place and returns the same instance. Branches are tested in order
     * with instanceof, and the first match wins. Module, VeldaTor flag and the timing log run
     * after the branches, even for null content. The one exception is an empty TextMessage, which
     * returns before reaching them.
     */
    public static UiMessage mapUiMessage(UiMessage uiMessage, String module) {
        // Start time for the duration logged under ConversationActivityCost at the end.
        long start = System.currentTimeMillis();
        Message msg = uiMessage.getMessage();

        if (msg.getContent() != null) {
            // Markdown version from the extra. It stays 0 when the extra is null and is passed to
            // the renderer as is.
            int mdVer = 0;
            String msgText;
            if (msg.getContent() instanceof TextMessage) {
                msgText = ((TextMessage) msg.getContent()).getContent();
                // An empty or null text returns at once, so such a message gets no module, no
                // VeldaTor flag and no timing log.
                if (TextUtils.isEmpty(msgText)) {
                    return uiMessage;
                }
                // The text branches read the extra from the content, while the media branches read
                // it from the Message.
                ExtraModel extraModel = MessageExtraUtils.fromJson(msg.getContent().getExtra());
                if (extraModel != null) {
                    mdVer = extraModel.getMdVer();
                }

                // Strips trailing whitespace only. For example, hi followed by a space and two
                // newlines becomes hi, while leading spaces remain. The trimmed text is also what
                // MentionHelper receives.
                msgText = msgText.replaceAll("\\s+$", "");
                SpannableStringBuilder spannableString;
                // Group chats pass the rendered builder through MentionHelper; other conversation
                // types keep plain Markdown. The two types are compared by their getValue numbers.
                if (uiMessage.getMessage().getConversationType().getValue() == Conversation.ConversationType.GROUP.getValue()) {
                    spannableString = MarkdownRenderer.INSTANCE.renderMarkdown(msgText, mdVer);
                    MentionHelper.getInstance()
                                 .applyMentionsToMessage(
                                         AppContext.getInstance().getApplication(),
                                         msg.getContent(),
                                         uiMessage,
                                         msgText,
                                         spannableString);
                } else {
                    spannableString = MarkdownRenderer.INSTANCE.renderMarkdown(msgText, mdVer);
                }

                // Set after the MentionHelper call, which receives this same builder.
                uiMessage.setSpannableStringBuilder(spannableString);
            } else if (msg.getContent() instanceof ReferenceMessage) {
                ReferenceMessage referenceMessage = (ReferenceMessage) msg.getContent();
                // Renders only the text from getEditSendText. Here mentions are applied in every
                // conversation type, not just groups as in the TextMessage branch.
                msgText = referenceMessage.getEditSendText();
                ExtraModel extraModel = MessageExtraUtils.fromJson(referenceMessage.getExtra());
                if (extraModel != null) {
                    mdVer = extraModel.getMdVer();
                }

                // With empty text no builder is set, but unlike the TextMessage branch, the method
                // still goes on to set the module and VeldaTor flag.
                if (!TextUtils.isEmpty(msgText)) {
                    msgText = msgText.replaceAll("\\s+$", "");
                    SpannableStringBuilder spannableString =
                            MarkdownRenderer.INSTANCE.renderMarkdown(msgText, mdVer);
                    MentionHelper.getInstance()
                                 .applyMentionsToMessage(
                                         AppContext.getInstance().getApplication(),
                                         msg.getContent(),
                                         uiMessage,
                                         msgText,
                                         spannableString);
                    uiMessage.setSpannableStringBuilder(spannableString);
                }
            } else if (msg.getContent() instanceof FileMessage) {
                // A received file always gets a state. A sent file gets one only once the send
                // reached SENT, READ or RECEIVED. While it is SENDING or FAILED, it keeps whatever
                // state the UiMessage already had.
                if (msg.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                    applyDownloadState(uiMessage, msg);
                } else {
                    Message.SentStatus sentStatus = uiMessage.getMessage().getSentStatus();
                    if (sentStatus == Message.SentStatus.SENT
                            || sentStatus == Message.SentStatus.READ
                            || sentStatus == Message.SentStatus.RECEIVED) {
                        applyDownloadState(uiMessage, msg);
                    }
                }
            } else if (msg.getContent() instanceof BeemShareFileMessage) {
                // Same rule as the FileMessage branch, applied to shared files.
                if (msg.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                    applyDownloadState(uiMessage, msg);
                } else {
                    Message.SentStatus sentStatus = uiMessage.getMessage().getSentStatus();
                    if (sentStatus == Message.SentStatus.SENT
                            || sentStatus == Message.SentStatus.READ
                            || sentStatus == Message.SentStatus.RECEIVED) {
                        applyDownloadState(uiMessage, msg);
                    }
                }
            } else if (msg.getContent() instanceof ImageMessage || msg.getContent() instanceof SightMessage) {
                // Outside encrypted conversations the local file and send status decide. Encrypted
                // ones use only the extra fields, in the else branch.
                if (msg.getConversationType() != Conversation.ConversationType.ENCRYPTED) {
                    // The order matters. An available file wins; then CANCELED or FAILED maps to
                    // CANCEL, and SENDING maps to PROGRESS. Only the remaining statuses copy the
                    // stored auto-download state and progress. For example, a received image with
                    // no local file and a stored progress of 40 shows the stored state with
                    // progress 40.
                    if (isSentFileAvailable(uiMessage)) {
                        uiMessage.setState(State.SUCCESS);
                    } else {
                        if (msg.getSentStatus().equals(Message.SentStatus.CANCELED) || msg.getSentStatus().equals(Message.SentStatus.FAILED)) {
                            uiMessage.setState(State.CANCEL);
                        } else if (msg.getSentStatus().equals(Message.SentStatus.SENDING)) {
                            uiMessage.setState(State.PROGRESS);
                        } else {
                            // Uses deserializeExtraModel on the Message extra rather than
                            // fromJson.
                            ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(uiMessage.getMessage().getExtra());
                            int autoDownloadState = extraModel.getAutoDownloadState();
                            int autoDownloadProgress = extraModel.getAutoDownloadProgress();
                            uiMessage.setState(autoDownloadState);
                            uiMessage.setProgress(autoDownloadProgress);
                            Logger2.verbose("UiMessageUtil", "下载状态  =-----  " + autoDownloadState + "  --进度--  " +autoDownloadProgress);
                        }
                    }

                    // Logs the final state whichever of the four paths above set it.
                    Logger2.verbose("UiMessageUtil", "消息状态 =-----  " + uiMessage.getState());
                } else {
                    // In encrypted chats a non-empty localMediaFilePath in the extra means
                    // SUCCESS, with no check of the file on disk. Otherwise the stored state and
                    // progress are copied.
                    if (msg.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                        ExtraModel extraModel = MessageExtraUtils.fromJson(msg.getExtra());
                        if (extraModel == null) {
                            Logger2.verbose("UiMessageUtil", "下载状态 默认  =-----  0");
                            uiMessage.setState(State.NORMAL);
                        } else {
                            String mediaFilePath = extraModel.getLocalMediaFilePath();
                            if (!TextUtils.isEmpty(mediaFilePath)) {
                                uiMessage.setState(State.SUCCESS);
                            } else {
                                int state = extraModel.getAutoDownloadState();
                                int progress = extraModel.getAutoDownloadProgress();
                                Logger2.verbose("UiMessageUtil", "下载状态  =-----  " + state + "  --进度--  " +progress);
                                uiMessage.setState(state);
                                uiMessage.setProgress(progress);
                            }
                        }
                    } else {
                        // Sent encrypted media is mapped only after the send reached SENT, READ or
                        // RECEIVED. While sending or after a failure, the state is left as it was.
                        Message.SentStatus sentStatus = uiMessage.getMessage().getSentStatus();
                        if (sentStatus == Message.SentStatus.SENT
                                || sentStatus == Message.SentStatus.READ
                                || sentStatus == Message.SentStatus.RECEIVED) {
                            ExtraModel extraModel = MessageExtraUtils.fromJson(msg.getExtra());
                            if (extraModel == null) {
                                Logger2.verbose("UiMessageUtil", "下载状态 默认  =-----  0");
                                uiMessage.setState(State.NORMAL);
                            } else {
                                String mediaFilePath = extraModel.getLocalMediaFilePath();
                                if (!TextUtils.isEmpty(mediaFilePath)) {
                                    uiMessage.setState(State.SUCCESS);
                                } else {
                                    int state = extraModel.getAutoDownloadState();
                                    int progress = extraModel.getAutoDownloadProgress();
                                    Logger2.verbose("UiMessageUtil", "id:"+msg.getMessageId()+ "下载状态  =-----  " + state + "  --进度--  " +progress);
                                    uiMessage.setState(state);
                                    uiMessage.setProgress(progress);
                                }
                            }
                        }
                    }
                }
            } else if (msg.getContent() instanceof HQVoiceMessage || msg.getContent() instanceof VoiceMessage) {
                // Voice messages set no transfer state here. Their progress is whatever
                // AudioPlayerManager holds for this message id.
                uiMessage.setProgress(AudioPlayerManager.getInstance().getProgress(msg.getMessageId()));
            } else if (msg.getContent() instanceof StickerMessage || msg.getContent() instanceof GIFMessage) {
                // Same decision order as the non-encrypted image branch, but applied to stickers
                // and GIFs in every conversation type, encrypted included.
                if (isSentFileAvailable(uiMessage)) {
                    uiMessage.setState(State.SUCCESS);
                } else {
                    if (msg.getSentStatus().equals(Message.SentStatus.CANCELED) || msg.getSentStatus().equals(Message.SentStatus.FAILED)) {
                        uiMessage.setState(State.CANCEL);
                    } else if (msg.getSentStatus().equals(Message.SentStatus.SENDING)) {
                        uiMessage.setState(State.PROGRESS);
                    } else {
                        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(uiMessage.getMessage().getExtra());
                        int autoDownloadState = extraModel.getAutoDownloadState();
                        int autoDownloadProgress = extraModel.getAutoDownloadProgress();
                        uiMessage.setState(autoDownloadState);
                        uiMessage.setProgress(autoDownloadProgress);
                        Logger2.verbose("UiMessageUtil", "下载状态  =-----  " + autoDownloadState + "  --进度--  " +autoDownloadProgress);
                    }
                }

                Logger2.verbose("UiMessageUtil", "消息状态 =-----  " + uiMessage.getState());
            }

            // Runs after the state branches for image, sight and GIF content, so their comment
            // text can be rendered. StickerMessage is not part of this check.
            if (msg.getContent() instanceof ImageMessage
                    || msg.getContent() instanceof SightMessage
                    || msg.getContent() instanceof GIFMessage) {
                updateMentionInfo(uiMessage, msg);
            }
        }

        // Reached for every message except the empty-text early return, including messages with
        // null content.
        uiMessage.setModule(module);
        // The VeldaTor lookup runs only for a non-empty uid. Otherwise the flag keeps its current
        // value on the UiMessage.
        if (!TextUtils.isEmpty(msg.getUId())) {
            uiMessage.setVeldaTor(VeldaTorRepository.getInstance()
                                                                .isVeldaTor(msg.getUId()));
        }

        // Logs the elapsed milliseconds since start, e.g. a start of 1000 and an end of 1012 logs
        // 12.
        Logger.get().d("ConversationActivityCost", "mapUIMessage duration: "
                + (System.currentTimeMillis() - start));
        return uiMessage;
    }


    /**
     * In group chats only, renders the media comment from the content extra as Markdown with its
     * own mdVer, then applies mentions. Any exception from parsing or rendering is caught and
     * logged. Because setSpannableStringBuilder is the last step, a failure leaves the UiMessage's
     * builder unchanged.
     */
    public static void updateMentionInfo(UiMessage uiMessage, Message msg) {
        if (uiMessage.getMessage().getConversationType().getValue() == Conversation.ConversationType.GROUP.getValue()) {
            try {
                ExtraModel extraModel;
                extraModel = MessageExtraUtils.deserializeExtraModel(msg.getContent().getExtra());
                String mediaCommentInfo = extraModel.getMediaCommentInfo();
                // An empty comment leaves any existing builder on the UiMessage untouched.
                if (!TextUtils.isEmpty(mediaCommentInfo)) {
                    SpannableStringBuilder spannableString = MarkdownRenderer.INSTANCE.renderMarkdown(mediaCommentInfo, extraModel.getMdVer());
                    MentionHelper.getInstance().applyMentionsToMessage(AppContext.getInstance().getApplication(), msg.getContent(), uiMessage, mediaCommentInfo, spannableString);
                    uiMessage.setSpannableStringBuilder(spannableString);
                }
            } catch (Exception e) {
                Logger.get().d("UiMessageUtil", new StringBuilder().append("JsonSyntaxException updateMentionInfoToUiMessage: ").append(e).toString());
            }
        }
    }
}
