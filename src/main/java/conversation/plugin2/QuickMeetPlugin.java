/*
 * Adds a meeting entry to a conversation's extension panel, with an icon, a localized title and
 * the fixed type key "quick_meets_type". Tapping it only posts Boolean.TRUE on the
 * "click_video_call_event" bus channel, and the tap position is not used.
 */
package conversation.plugin2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.qualatec.im.conversation.R;

import bus.LiveDataBus;

import plugin.ConversationPlugin;

/**
 * 快捷会议
 *
 */
public class QuickMeetPlugin implements ConversationPlugin {
    @Override
    public Drawable getIcon(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.beem_conversation_extension_plugin_meeting);
    }

    @Override
    public String getType() {
        return "quick_meets_type";
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.quick_meets);
    }

    @Override
    public void onClick(Context context, int i) {
        LiveDataBus.get().with("click_video_call_event").postValue(Boolean.TRUE);
    }
}
