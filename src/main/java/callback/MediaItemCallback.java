package callback;

import android.view.View;

import com.qualatec.im.mediamodule.model.MediaMessageData;

import io.rong.imlib.model.Message;

/**
 * Clicks on the items of the media/file/link lists of a conversation's media screen. The list
 * adapter implements it and passes the events on to the listener set on it.
 */
public interface MediaItemCallback {
    void onItemClick(MediaMessageData messageData, int position, View view);

    void onItemLongClick(MediaMessageData messageData, int position);

    void onLinkClicked(String link);

    void onMessageClick(Message message);
}
