package app.forward;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.qualatec.im.conversation.R;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.protocol.forward.model.ForwardMessageResultBean;
import com.qualatec.protocol.im.message.CombineMessage;
import com.qualatec.protocol.im.message.poll.BeemPollMessage;
import com.qualatec.protocol.im.message.robot.BeemRobotGlobalMessage;

import bus.LiveDataBus;

import app.util5.TaskExecutor;

import com.qualatec.imkit.manager.IMCenter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.RecallNotificationMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Sends forwarded messages to the chosen conversations, either one by one (type 0) or merged into
 * one CombineMessage (type 1), and posts one ForwardMessageResultBean on "forward_result" once
 * every send has reported back. A trailing leave message (hasLeaveMessage) is never merged: it is
 * sent on its own after the forwarded messages.
 */
public class MeetingForwarder {
    public static final int TYPE_ONE_BY_ONE = 0;
    public static final int TYPE_COMBINE = 1;
    /** Lines of the merged record that the combined message's bubble shows. */
    private static final int SUMMARY_LINES = 4;

    private static final MeetingForwarder INSTANCE = new MeetingForwarder();

    public static MeetingForwarder getInstance() {
        return INSTANCE;
    }

    /**
     * The messages of the list that may be forwarded, oldest first. Unsent own messages, recalled
     * messages, polls, robot global messages, "RC:VSTMsg" content and anything from an encrypted
     * (ENCRYPTED / E2EE) conversation are left out. The caller's list is not changed.
     */
    public static List<Message> filterForwardableMessages(Context context, List<Message> messages, int type) {
        List<Message> result = new ArrayList<>();
        if (messages == null) {
            return result;
        }
        for (Message message : messages) {
            if (message != null && isForwardable(message)) {
                result.add(message);
            }
        }
        Collections.sort(result, (o1, o2) -> Long.compare(o1.getSentTime(), o2.getSentTime()));
        return result;
    }

    public static boolean isForwardable(Message message) {
        MessageContent content = message.getContent();
        if (content == null || content instanceof RecallNotificationMessage) {
            return false;
        }
        Message.SentStatus sentStatus = message.getSentStatus();
        if (message.getMessageDirection() == Message.MessageDirection.SEND
                && (sentStatus == Message.SentStatus.SENDING || sentStatus == Message.SentStatus.CANCELED
                || sentStatus == Message.SentStatus.FAILED)) {
            return false;
        }
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        if (tag != null && "RC:VSTMsg".equals(tag.value())) {
            return false;
        }
        if (content instanceof BeemPollMessage || content instanceof BeemRobotGlobalMessage) {
            return false;
        }
        Conversation.ConversationType type = message.getConversationType();
        return type != Conversation.ConversationType.ENCRYPTED && type != Conversation.ConversationType.E2EE;
    }

    /**
     * Runs in the background. type 1 merges the messages (all but a trailing leave message) into
     * one CombineMessage per target; any other type sends each message as it is.
     */
    public void forward(int type, List<Conversation> conversations, List<Message> messages, boolean hasLeaveMessage) {
        if (conversations == null || conversations.isEmpty() || messages == null || messages.isEmpty()) {
            return;
        }
        List<Conversation> targets = new ArrayList<>(conversations);
        List<Message> forwarded = new ArrayList<>(messages);
        TaskExecutor.getInstance().runOnBackground(() -> send(type, targets, forwarded, hasLeaveMessage));
    }

    private void send(int type, List<Conversation> targets, List<Message> messages, boolean hasLeaveMessage) {
        Message leaveMessage = hasLeaveMessage ? messages.remove(messages.size() - 1) : null;
        List<MessageContent> contents = new ArrayList<>();
        if (type == TYPE_COMBINE && !messages.isEmpty()) {
            CombineMessage combine = buildCombineMessage(messages);
            if (combine != null) {
                contents.add(combine);
            } else {
                postResult(targets, false);
                return;
            }
        } else {
            for (Message message : messages) {
                contents.add(message.getContent());
            }
        }
        if (leaveMessage != null) {
            contents.add(leaveMessage.getContent());
        }
        if (contents.isEmpty()) {
            postResult(targets, false);
            return;
        }
        ResultCounter counter = new ResultCounter(targets, targets.size() * contents.size());
        for (Conversation target : targets) {
            for (MessageContent content : contents) {
                Message message = Message.obtain(target.getTargetId(), target.getConversationType(), target.getChannelId(), content);
                if (content instanceof MediaMessageContent) {
                    IMCenter.getInstance().sendMediaMessage(message, null, null, counter);
                } else {
                    IMCenter.getInstance().sendMessage(message, null, null, counter);
                }
            }
        }
    }

    /**
     * The title names the source group, or the first two senders of a private chat. The full record
     * (sender, time and summary of every message, pictures as links) is written to a page file that the send uploads.
     */
    public final CombineMessage buildCombineMessage(List<Message> messages) {
        Context context = IMCenter.getInstance().getContext();
        Conversation.ConversationType sourceType = messages.get(0).getConversationType();
        Set<String> names = new LinkedHashSet<>();
        List<String> summaries = new ArrayList<>();
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        for (Message message : messages) {
            String name = senderName(message);
            names.add(name);
            String summary = ConversationSummaryUtils.getMessageSummary(context, message).toString();
            if (summaries.size() < SUMMARY_LINES) {
                summaries.add(name + ": " + summary);
            }
            page.append("<div><b>").append(TextUtils.htmlEncode(name)).append("</b> ")
                    .append(format.format(new Date(message.getSentTime()))).append("<p>")
                    .append(TextUtils.htmlEncode(summary)).append("</p>");
            // A picture shows on the page and links to itself: the page opens it in the picture pager.
            if (message.getContent() instanceof ImageMessage) {
                ImageMessage image = (ImageMessage) message.getContent();
                Uri picture = image.getMediaUrl() != null ? image.getMediaUrl() : image.getLocalPath();
                if (picture != null) {
                    String link = TextUtils.htmlEncode(picture.toString());
                    page.append("<a href=\"").append(link).append("\"><img width=\"120\" src=\"").append(link).append("\"></a>");
                }
            }
            page.append("</div>");
        }
        page.append("</body></html>");
        File dir = new File(context.getCacheDir(), "combine");
        File file = new File(dir, "combine_" + System.currentTimeMillis() + ".html");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(page.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
        return new CombineMessage(Uri.fromFile(file), sourceType, combineTitle(context, sourceType, new ArrayList<>(names)),
                new ArrayList<>(names), summaries);
    }

    private static String combineTitle(Context context, Conversation.ConversationType sourceType, List<String> names) {
        if (sourceType == Conversation.ConversationType.GROUP) {
            return context.getString(R.string.rc_combine_group_chat);
        }
        String people = names.get(0);
        if (names.size() > 1) {
            people = people + " " + context.getString(R.string.rc_combine_and) + " " + names.get(1);
        }
        return people + " " + context.getString(R.string.rc_combine_chat_history);
    }

    private static String senderName(Message message) {
        UserInfo userInfo = message.getContent().getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            return userInfo.getName();
        }
        return message.getSenderUserId() == null ? "" : message.getSenderUserId();
    }

    /**
     * Target fields are filled only for a single target conversation.
     */
    private static void postResult(List<Conversation> targets, boolean success) {
        ForwardMessageResultBean bean = new ForwardMessageResultBean();
        bean.setForwardSuccess(success);
        bean.setSingleConversation(targets.size() == 1);
        if (targets.size() == 1) {
            Conversation target = targets.get(0);
            bean.setForwardMessageTargetId(target.getTargetId());
            bean.setForwardConversationType(target.getConversationType());
            bean.setForwardChannelId(target.getChannelId());
            bean.setForwardTitle(target.getConversationTitle());
            bean.setForwardAvatar(target.getPortraitUrl());
        }
        TaskExecutor.getInstance().runOnUiThread(() ->
                LiveDataBus.get().with("forward_result", ForwardMessageResultBean.class).post(bean));
    }

    /** Posts the result once all sends have succeeded or failed; success means none failed. */
    private static final class ResultCounter implements IRongCallback.ISendMediaMessageCallback {
        private final List<Conversation> targets;
        private int remaining;
        private boolean failed;

        ResultCounter(List<Conversation> targets, int total) {
            this.targets = targets;
            this.remaining = total;
        }

        private synchronized void done(boolean success) {
            failed |= !success;
            if (--remaining == 0) {
                postResult(targets, !failed);
            }
        }

        @Override
        public void onAttached(Message message) {
        }

        @Override
        public void onSuccess(Message message) {
            done(true);
        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            done(false);
        }

        @Override
        public void onProgress(Message message, int progress) {
        }

        @Override
        public void onCanceled(Message message) {
            done(false);
        }
    }
}
