package com.qualatec.im.conversation.pinnedmessage.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;
import androidx.test.core.app.ApplicationProvider;

import com.qualatec.im.conversation.R;
import com.qualatec.imkit.model.UiMessage;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A video with nothing to show after a text message keeps the thumbnail hidden. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinnedMessageViewTest {

    @Test
    public void mediaWithoutImageAfterTextHidesThumbnail() {
        // The content view is an emoji text view, which takes text only once EmojiCompat is set up.
        EmojiCompat.init(new EmojiCompat.Config(callback -> { }) { });
        PinnedMessageView view = new PinnedMessageView(new ContextThemeWrapper(
                ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat));
        view.setupMessage(pinned("RC:TxtMsg", TextMessage.obtain("hello")), 0, 2, false);
        // A sent video in an encrypted chat whose extra names no local file, and no thumbnail.
        UiMessage video = pinned("RC:SightMsg", SightMessage.obtain(null, 3));
        video.getMessage().setConversationType(Conversation.ConversationType.ENCRYPTED);
        video.getMessage().setMessageDirection(Message.MessageDirection.SEND);
        view.setupMessage(video, 1, 2, false);
        assertEquals(View.GONE, view.findViewById(R.id.pinned_thumb).getVisibility());
    }

    private static UiMessage pinned(String objectName, MessageContent content) {
        Message message = Message.obtain("room1", Conversation.ConversationType.CHATROOM, content);
        message.setObjectName(objectName);
        return new UiMessage(message);
    }
}
