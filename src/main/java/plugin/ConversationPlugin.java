package plugin;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One entry of the conversation plugin panel (camera, gallery, file, location, contact card ...).
 */
public interface ConversationPlugin {

    Drawable getIcon(Context context);

    String getTitle(Context context);

    /**
     * Key that tells the plugin apart, e.g. "new_group_call_type".
     */
    String getType();

    /**
     * @param index position of the plugin in the panel
     */
    void onClick(Context context, int index);
}
