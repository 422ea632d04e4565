/*
 * Shows at most the three latest IM messages as one-line chat rows. addMessages and setMessages
 * change the list, cut it down to its last three entries and redraw the whole list. updateView
 * builds each row: for a TextMessage it writes the sender name, cut to ten characters plus an
 * ellipsis, then a full-width colon and the text. The name part is blue and the content white, and
 * content that is emoji only is drawn at a larger size. A row whose message is not a TextMessage,
 * or whose sender name is empty, is hidden.
 */
package cn.rongcloud.sealmeeting.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.sealmeeting.R;
import com.qualatec.rtc.meetingkit.pool.layout.center.msg.QuickEmojiManager;

import com.qualatec.baselib.common.log.Logger;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import app.util5.DensityUtils;

public class MeetingChatMessageListAdapter extends RecyclerView.Adapter<MeetingChatMessageListAdapter.ViewHolder> {

    private List<Message> messageList = new ArrayList<>();
    private CallClick callClick;

    /**
     * 只保留集合最后三条
     */
    private List<Message> doList(List<Message> list) {
        // The result is a subList view of the given list. For example, a size of 5 gives the range
        // 2 to 5, which is the last three entries, and a size of 2 gives 0 to 2, which is the
        // whole list.
        return list.subList(Math.max(list.size() - 3, 0), list.size());
    }

    private void updateView(int type, int position, Message message, ViewHolder viewHolder) {
        try {
            MessageContent content = message.getContent();
            String content1 = "";
            // The name stays empty for any message that is not a TextMessage, and that empty name
            // is what hides the row below.
            String[] name = {""};

            if (content instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) content;
                // An eleven-character name shows its first ten characters followed by "...". A
                // missing user info throws here, and the catch below handles it.
                if (textMessage.getUserInfo().getName().length() > 10) {
                    name[0] = textMessage.getUserInfo().getName().substring(0, 10) + "...";
                } else {
                    name[0] = textMessage.getUserInfo().getName();
                }

                content1 = textMessage.getContent();
            }
            // An empty name covers both content that is not text and a text message whose sender
            // name is empty.
            if (TextUtils.isEmpty(name[0])) {
                // 处理其他消息类型的代码...
                viewHolder.messageTv.setVisibility(View.GONE);
            } else {
                // 处理 TextMessage 的代码...
                viewHolder.messageTv.setVisibility(View.VISIBLE);
                // Emoji-only content gets a 20dp content size in place of the 14dp used for normal
                // text.
                if (QuickEmojiManager.INSTANCE.isEmojiOnly(content1)) {
                    // 定义不同的字体大小
                    AbsoluteSizeSpan nameSizeSpan = new AbsoluteSizeSpan(DensityUtils.dpToPx(14), false);
                    // The dp values are converted to pixels first, so each span is built with dip
                    // set to false.
                    AbsoluteSizeSpan contentSizeSpan = new AbsoluteSizeSpan(DensityUtils.dpToPx(20), false);

                    // The full-width colon is one character, so name length + 1 covers the name
                    // and the colon. For example, the name "Ann" gives 0 to 4 for "Ann：" and 4 to
                    // the end for the content.
                    String fullText = name[0] + "：" + content1;
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(fullText);

                    // 设置颜色
                    ForegroundColorSpan nameColor = new ForegroundColorSpan(Color.parseColor("#3370FE")); // 设置名字颜色
                    ForegroundColorSpan contentColor = new ForegroundColorSpan(Color.WHITE); // 设置内容颜色
                    spannableString.setSpan(nameColor, 0, name[0].length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 给名字设置颜色
                    spannableString.setSpan(contentColor, name[0].length() + 1, fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 给内容设置颜色

                    // 设置字体大小
                    spannableString.setSpan(nameSizeSpan, 0, name[0].length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 给名字设置字体大小
                    spannableString.setSpan(contentSizeSpan, name[0].length() + 1, fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 给内容设置字体大小

                    viewHolder.messageTv.setText(spannableString);

                } else {
                    String fullText = name[0] + "：" + content1;
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(fullText);

                    // 设置颜色
                    ForegroundColorSpan nameColor = new ForegroundColorSpan(Color.parseColor("#3370FE")); // 设置名字颜色
                    ForegroundColorSpan contentColor = new ForegroundColorSpan(Color.WHITE); // 设置内容颜色
                    spannableString.setSpan(nameColor, 0, name[0].length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 给名字设置颜色
                    spannableString.setSpan(contentColor, name[0].length() + 1, fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 给内容设置颜色

                    // 设置整个文本的字体大小
                    int textSize = DensityUtils.dpToPx(14);
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize, false);
                    // Outside the emoji case, a single 14dp size covers the name and the content
                    // alike.
                    spannableString.setSpan(sizeSpan, 0, fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    viewHolder.messageTv.setText(spannableString);

                }
                viewHolder.messageTv.setGravity(4);

            }

        } catch (Exception error) {
            // Any failure, such as a TextMessage without user info, is logged. The row text is
            // hidden so a recycled row does not show an earlier message.
            Logger.get().e("SealMeeting", "Error: " + error.getMessage());
            viewHolder.messageTv.setVisibility(View.GONE);

        }

    }

    public void addMessages(Message message) {

        if (messageList == null) {
            messageList = new ArrayList<>();
        }
        messageList.add(message);
        // Cutting the list after each add keeps it at three entries or fewer, so the oldest
        // message drops off once a fourth arrives.
        messageList = doList(messageList);

        // Adding a message can shift every row, so the whole list is refreshed and not a single
        // item.
        notifyDataSetChanged();
    }

    public Message getFirstMessage() {
        // The first entry is the oldest of the messages still kept, or null when the list is
        // empty.
        if (messageList != null && messageList.size() > 0) {
            return messageList.get(0);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return messageList != null ? messageList.size() : 0;
    }

    public void removeMessage(int messageId) {
        if (messageList == null) {
            messageList = new ArrayList<>();
        }
        // Only the first entry with a matching id is removed. An unknown id leaves the list as it
        // is and sends no refresh.
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).getMessageId() == messageId) {
                messageList.remove(i);
                notifyDataSetChanged();
                break;
            }
        }

    }

    public void setMessages(List<Message> messages) {
        messageList.clear();
        // The given messages replace the current ones, and then only the last three are kept; ten
        // messages, for example, leave the 8th, 9th and 10th.
        messageList.addAll(messages);
        messageList = doList(messageList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Message message = messageList.get(position);

        // The view type and position are passed along, while the row text comes only from the
        // message.
        updateView(this.getItemViewType(position), position, message, holder);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chatlist_chat, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The adapter's own list is returned, not a copy, so callers that change it must notify the
     * adapter themselves.
     */
    public List<Message> getMessageList() {
        return messageList;
    }

    public void setCallClick(CallClick callClick) {
        this.callClick = callClick;
    }

    public interface CallClick {
        void onClick(int poi, Message message);
    }

    /**
     * Caches the views looked up once for each inflated row, and updateView writes only to
     * messageTv.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView messageTv;
        RelativeLayout constraintLayout;

        public ViewHolder(@NonNull View itemView) {

            super(itemView);

            messageTv = itemView.findViewById(R.id.chatroom_item_chatlit_tv_message);
            constraintLayout = itemView.findViewById(R.id.chatroom_item_constranint);

        }
    }
}
