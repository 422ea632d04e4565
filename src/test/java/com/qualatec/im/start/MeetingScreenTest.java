package com.qualatec.im.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The meeting screen (QuataLiaActivity) shows the running meeting's model; with no meeting connected
 * its finish guard closes it, as it does for a user whose meeting has ended.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class, ShadowMicRecorder.class})
public class MeetingScreenTest {

    @Test
    public void meetingScreenClosesWhenNoMeetingIsConnected() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800005555");
        Activity screen = Robolectric.buildActivity(QuataLiaActivity.class).setup().get();
        SignedInUser.idle(300);
        assertTrue(screen.isFinishing());
    }
}
