package com.qualatec.im.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.qualatec.im.conversation.R;
import com.qualatec.im.db.dbentity.GroupAnnouncementEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import bus.LiveDataBus;

/**
 * The group announcement banner shows the announcement's text, and a tap on it asks (over the bus)
 * for the full announcement of that group.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnnouncementViewTest {

    @Test
    public void tapOnTheBannerAsksForTheGroupsAnnouncement() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        GroupAnnouncementEntity entity = new GroupAnnouncementEntity();
        entity.setGroupId("group-1");
        entity.setAnnouncement("Standup moves to 10:00");

        AnnouncementView view = new AnnouncementView(activity, entity);
        TextView text = view.getRootView().findViewById(R.id.tv_group_announcement_txt);
        assertEquals("Standup moves to 10:00", text.getText().toString());

        List<Object> asked = new ArrayList<>();
        LiveDataBus.getInstance().channel("publish_show_group_announcement").observeForever(asked::add);
        text.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("group-1", asked.get(asked.size() - 1));
    }
}
