package com.qualatec.common.business.im.message;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A meeting invitation read back from a parcel keeps its inviter and creator apart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MeetingInviteMessageTest {

    @Test
    public void inviterAndCreatorSurviveAParcel() {
        MeetingInviteMessage sent = MeetingInviteMessage.obtain("m-1", "Weekly", 1000L, "123", "u-inviter",
                "u-creator", "Ada", "pw", 2000L);
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        MeetingInviteMessage received = MeetingInviteMessage.CREATOR.createFromParcel(parcel);

        assertEquals("u-inviter", received.getInviter());
        assertEquals("u-creator", received.getCreator());
        assertEquals("pw", received.getPassword());
        parcel.recycle();
    }
}
