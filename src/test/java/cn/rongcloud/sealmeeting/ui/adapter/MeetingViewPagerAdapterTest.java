package cn.rongcloud.sealmeeting.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.sealmeeting.ui.activity.call.View.BaseMeetingVideoViewHolder;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The shown page (1: users a, b, c) is bound, then the next page (2: user d) is bound ahead of a
 * swipe; a state change of a user on the shown page still refreshes that page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingViewPagerAdapterTest {
    /** A page that shows the given users. */
    private static class PageHolder extends BaseMeetingVideoViewHolder {
        private final ArrayList<String> users;

        PageHolder(String... users) {
            super(new View(RuntimeEnvironment.getApplication()));
            this.users = new ArrayList<>(Arrays.asList(users));
        }

        @Override
        public void detachedFromWindow() {
        }

        @Override
        public List<String> getBindUsers() {
            return users;
        }

        @Override
        public ArrayList<String> onBind(ArrayList<String> refreshUserId, int minePosition) {
            return users;
        }

        @Override
        public ArrayList<String> onBind(ArrayList<String> refreshUserId, int minePosition, boolean isMe) {
            return users;
        }

        @Override
        public void onBindParts(ArrayList<String> partUserIds, int minePosition, boolean isMe) {
        }

        @Override
        public void setNameHeight(int nameHeight) {
        }
    }

    private final List<Integer> refreshed = new ArrayList<>();
    private MeetingViewPagerAdapter adapter;

    @Before
    public void bindTwoPages() {
        MeetingController.release();
        MeetingController.getInstance().getMeetingUserIndexList().addAll(Arrays.asList("a", "b", "c", "d"));
        adapter = new MeetingViewPagerAdapter(null, null);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                refreshed.add(positionStart);
            }
        });
        adapter.onBindViewHolder(new PageHolder("a", "b", "c"), 1);
        adapter.onBindViewHolder(new PageHolder("d"), 2);
    }

    @After
    public void release() {
        MeetingController.release();
    }

    @Test
    public void aShownUserIsRefreshedAfterTheNextPageIsBound() {
        adapter.changeSingleShowingUser("b");

        assertEquals(Arrays.asList(1), refreshed);
    }

    @Test
    public void usersOnBothBoundPagesRefreshBothPages() {
        adapter.changeShowingUserWithList(Arrays.asList("b", "d"));

        assertEquals(Arrays.asList(1, 2), refreshed);
    }
}
