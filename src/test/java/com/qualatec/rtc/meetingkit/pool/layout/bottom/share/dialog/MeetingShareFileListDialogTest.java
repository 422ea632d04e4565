package com.qualatec.rtc.meetingkit.pool.layout.bottom.share.dialog;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The file sheet open when the meeting screen is rebuilt is made again by the fragment manager, not a crash. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MeetingShareFileListDialogTest {

    @Test
    public void fragmentManagerCanRebuildTheSheet() {
        Object sheet = new FragmentFactory().instantiate(getClass().getClassLoader(),
                MeetingShareFileListDialog.class.getName());

        assertTrue(sheet instanceof MeetingShareFileListDialog);
    }
}
