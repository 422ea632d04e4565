package conversation.plugin;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.qualatec.im.conversation.R;

import plugin.ConversationPlugin;

import router.RouteNavigator;

/**
 * Poll entry of a group chat's plugin panel: opens the new-poll screen for the group (the extension
 * finds it by the title beem_plugins_vote and gives it the request codes 1200-1299).
 */
public class PollPlugin implements ConversationPlugin {

    private final String groupId;

    public PollPlugin(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public Drawable getIcon(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.beem_conversation_extension_plugin_poll);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.beem_plugins_vote);
    }

    @Override
    public String getType() {
        return "poll_type";
    }

    @Override
    public void onClick(Context context, int index) {
        RouteNavigator.getInstance().build("/poll/activity_new_poll")
                .withString("groupId", groupId)
                .navigation((Activity) context, 1200);
    }
}
