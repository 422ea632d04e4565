/*
 * Describes the group-call entry in the conversation extension panel. Its icon and title come from
 * resources, and its type is a fixed string. A click posts true on the "click_voice_call_event"
 * LiveDataBus channel and ignores the integer argument.
 */
package conversation.plugin;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.qualatec.im.conversation.R;

import bus.LiveDataBus;

import plugin.ConversationPlugin;

public class GroupCallPlugin implements ConversationPlugin {

    @Override
    public Drawable getIcon(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.beem_conversation_extension_plugin_group_call);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.new_group_call);
    }

    @Override
    public String getType() {
        return "new_group_call_type";
    }

    @Override
    public void onClick(Context context,  int i) {
        LiveDataBus.getInstance().channel("click_voice_call_event").post(true);
    }
}
