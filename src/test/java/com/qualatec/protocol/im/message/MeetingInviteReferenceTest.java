package com.qualatec.protocol.im.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A meeting invitation sent as a reply quotes another message: the quoted content, its sender and
 * its conversation reach the other side, both through the encoded bytes and through a parcel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MeetingInviteReferenceTest {

    private static MeetingInviteMessage invitationQuoting(String text) {
        MeetingInviteMessage sent = new MeetingInviteMessage("m-1", "Weekly", 1000L, "123", "u-1", "u-1", "Ada",
                "t", 2000L, 2);
        sent.setReferenceContent(TextMessage.obtain(text));
        sent.setReferMsgSenderId("u-2");
        sent.setReferConversationType(Conversation.ConversationType.GROUP);
        return sent;
    }

    @Test
    public void quotedMessageTravelsInTheEncodedBytes() {
        RongIMClient.registerMessageType(TextMessage.class);

        MeetingInviteMessage received = new MeetingInviteMessage(invitationQuoting("see you there").encode());

        assertEquals("m-1", received.getMeetingId());
        assertTrue(received.getReferenceContent() instanceof TextMessage);
        assertEquals("see you there", ((TextMessage) received.getReferenceContent()).getContent());
        assertEquals("u-2", received.getReferMsgSenderId());
        assertEquals(Conversation.ConversationType.GROUP, received.getReferConversationType());
    }

    @Test
    public void quotedMessageTravelsInAParcel() {
        RongIMClient.registerMessageType(TextMessage.class);
        Parcel parcel = Parcel.obtain();
        invitationQuoting("agenda attached").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        MeetingInviteMessage received = MeetingInviteMessage.CREATOR.createFromParcel(parcel);

        assertEquals("Weekly", received.getSubject());
        assertEquals("agenda attached", ((TextMessage) received.getReferenceContent()).getContent());
        assertEquals("u-2", received.getReferMsgSenderId());
        parcel.recycle();
    }
}
