/*
 * Shows a notice that a self-destructing photo or video has expired, and uses the same text as the
 * conversation-list summary. getExpiredText chooses the string from the object name of the
 * original message.
 */
package app.chat.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualatec.im.conversation.R;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.im.message.MessageType;
import com.qualatec.protocol.im.message.destruct.BeemSnapExpiredMessage;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public class SnapExpiredMessageProvider extends BaseNoticeProvider<BeemSnapExpiredMessage> {

    @Override
    public boolean isNoticeContent(MessageContent messageContent) {
        return messageContent instanceof BeemSnapExpiredMessage;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Reuses the group information notification layout, whose rc_msg view holds the notice
        // text.
        View view = inflater.inflate(R.layout.rc_item_group_information_notification_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindNotice(ViewHolder v, BeemSnapExpiredMessage data, UiMessage message, int position, BaseAdapter adapter) {
        v.setText3(R.id.rc_msg, getExpiredText(v.getContext(), data));
    }

    public final String getExpiredText(Context context, BeemSnapExpiredMessage data) {
        String objectName = data.getOriginalObjName();
        // GIF and image snaps both map to the photo text, and sight snaps map to the video text.
        if (MessageType.SNAP_GIF.value().equals(objectName) || MessageType.SNAP_IMAGE.value().equals(objectName)) {
            return context.getString(R.string.self_destruct_photo_has_expired);
        } else if (MessageType.SNAP_SIGHT.value().equals(objectName)) {
            return context.getString(R.string.self_destruct_video_has_expired);
        }
        // Any other object name, or a null one, also falls back to the photo text; calling equals
        // on the constant avoids dereferencing a null name.
        return context.getString(R.string.self_destruct_photo_has_expired);
    }

    @Override
    public Spannable buildSummary(Context context, BeemSnapExpiredMessage data, Conversation.ConversationType conversationType, String currentUserId, String currentGroupId) {
        // Wraps the same text as the bubble, so the list preview and the notice always match.
        return new SpannableString(getExpiredText(context, data));
    }
}
