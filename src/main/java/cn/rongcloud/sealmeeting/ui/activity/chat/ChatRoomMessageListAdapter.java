/*
 * Binds each chat room Message to one list row: convert works out the direction once and then sets
 * the timestamp, the sender title and the bubble. Outgoing messages get the right-hand bubble, end
 * gravity and the sender title; incoming ones get the left-hand bubble, start gravity and the
 * receiver title. Timestamp visibility depends on the previous item in getData(), so it relies on
 * the adapter position matching the data list index.
 */
package cn.rongcloud.sealmeeting.ui.activity.chat;

import android.view.Gravity;
import android.widget.LinearLayout;

import app.util5.DateUtils2;
import util.ResourceUtils;

import cn.rongcloud.sealmeeting.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.HistoryDividerMessage;
import io.rong.message.TextMessage;

import java.util.List;

public class ChatRoomMessageListAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    public ChatRoomMessageListAdapter(List<Message> data) {
        super(R.layout.meeting_item_chat_room_message_list, data);
    }

    /**
     * Background and gravity are set for every message, but rc_text is written only for
     * TextMessage content.
     */
    private void initContent(BaseViewHolder viewHolder, Message model, boolean isOutgoing) {
        viewHolder.setBackgroundResource(R.id.rc_content, isOutgoing ? R.drawable.meeting_message_right : R.drawable.meeting_message_left);
        LinearLayout rcLayout = viewHolder.getView(R.id.rc_layout);
        rcLayout.setGravity(isOutgoing ? Gravity.END : Gravity.START);

        MessageContent content = model.getContent();
        if (content instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) content;
            viewHolder.setText(R.id.rc_text, textMessage.getContent());
        }
    }

    private void initTime(BaseViewHolder viewHolder, Message model) {
        viewHolder.setText(R.id.rc_time, DateUtils2.formatSmartTime(model.getSentTime(), getContext()));
        // Used as an index into getData() to find the previous message for grouping.
        int position = viewHolder.getAbsoluteAdapterPosition();
        // The first row has no predecessor, so its time is shown unless the message is a history
        // divider.
        if (position == 0) {
            viewHolder.setVisible(R.id.rc_time, !(model.getContent() instanceof HistoryDividerMessage));
            return;
        }
        // The time shows only when DateUtils2 treats this and the previous message's sent times as
        // separate groups under threshold 180; otherwise consecutive messages share the time shown
        // on an earlier row.
        if (DateUtils2.isNewMessageGroup(model.getSentTime(), getData().get(position - 1).getSentTime(), 180)) {
            viewHolder.setVisible(R.id.rc_time, true);
        } else {
            viewHolder.setVisible(R.id.rc_time, false);
        }
    }

    /**
     * 设置消息用户信息
     */
    private void initUserInfo(BaseViewHolder baseViewHolder, Message model, boolean isOutgoing) {
        // Titles change only for TextMessage content that carries UserInfo; the name is formatted
        // through the meeting_chat_room_name string.
        MessageContent content = model.getContent();
        if (content instanceof TextMessage && content != null) {
            UserInfo userInfo = content.getUserInfo();
            if (userInfo != null) {
                if (!isOutgoing) {
                    baseViewHolder.setVisible(R.id.rc_receiver_title, true);
                    baseViewHolder.setVisible(R.id.rc_sender_title, false);
                    baseViewHolder.setText(R.id.rc_receiver_title, ResourceUtils.getFormattedString(R.string.meeting_chat_room_name, userInfo.getName()));
                } else {
                    baseViewHolder.setVisible(R.id.rc_sender_title, true);
                    baseViewHolder.setVisible(R.id.rc_receiver_title, false);
                    baseViewHolder.setText(R.id.rc_sender_title, ResourceUtils.getFormattedString(R.string.meeting_chat_room_name, userInfo.getName()));
                }
            }
        }
    }

    @Override
    public void convert(BaseViewHolder helper, Message item) {
        // Only SEND counts as outgoing; every other direction is shown as incoming.
        boolean isOutgoing = item.getMessageDirection().equals(Message.MessageDirection.SEND);
        initTime(helper, item);
        initUserInfo(helper, item, isOutgoing);
        initContent(helper, item, isOutgoing);
    }
}
