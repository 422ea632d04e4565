/*
 * Pages the meeting's video tiles. Page 0 is a single large-window page and each later page is a
 * four-tile page, with the page count worked out from MeetingController's member index list at
 * three other users per page. The constructor shares showUserMap with the controller, and each
 * bind records which page shows each user id that the holder returns. The change methods use that
 * map to refresh only the page a user is on. refreshUserIdList carries the ids to update into the
 * next bind and is cleared after every bind, and a full-page refresh clears it too, so such a
 * refresh passes no ids to the holder.
 */
package cn.rongcloud.sealmeeting.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.activity.call.BeemMeetingActivity;
import cn.rongcloud.sealmeeting.ui.activity.call.View.BaseMeetingVideoViewHolder;
import cn.rongcloud.sealmeeting.ui.activity.call.View.FourVideoViewHolder;
import cn.rongcloud.sealmeeting.ui.activity.call.View.MeetingItemView;
import cn.rongcloud.sealmeeting.ui.activity.call.View.ScreenVideoViewHolder;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController;

import com.qualatec.baselib.common.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MeetingViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MeetingViewPagerAdapter";
    private static final int OTHER_USER_ITEM_COUNT_PAGE = 3; //其他用户显示个数
    private static final int ITEM_COUNT_PAGE = 4; //每页成员显示个数
    private final BeemMeetingActivity activity;
    private final int SCREEN_TYPE = 1;
    private final int FOUR_VIDEO_TYPE = 2;
    private final MeetingItemView.ClickEventListener clickEventListener;
    /**
     * Holds the ids queued for the next onBindViewHolder only; the capacity of four is just the
     * starting size.
     */
    private final ArrayList<String> refreshUserIdList = new ArrayList<>(ITEM_COUNT_PAGE);
    /**
     * Maps each user id to the page position that last bound it. The same map object is given to
     * MeetingController, so both sides see the same entries.
     */
    private final HashMap<String, Integer> showUserMap;

    public MeetingViewPagerAdapter(BeemMeetingActivity activity, MeetingItemView.ClickEventListener clickEventListener) {
        this.activity = activity;
        this.clickEventListener = clickEventListener;
        showUserMap = new HashMap<>();
        MeetingController.getInstance().setShowUserPositionMap(this.showUserMap);
    }


    //有人加入时
    public void addMeetingUser() {
        refreshUserIdList.clear();
        // Refreshes the last page as counted now, with no ids queued.
        notifyItemChanged(getItemCount() - 1);
    }

    public int calculateItemCount() {
        List<String> userIdList = MeetingController.getInstance().getMeetingUserIndexList();
        if (userIdList.isEmpty()) {
            // With no other members there is still one page, the large window.
            return 1;
        } else {
            //除去自己的人数，每3个人一个item,同时和自己的item相加
            int size = userIdList.size();
            // This is ceiling division plus one for page 0. For example, seven users give 7/3 = 2
            // with a remainder of 1, so three pages, and four in all; six users give three in all.
            int viewPagerTotalCount1 = size / 3;
            int viewPagerTotalCount;
            if (size % 3 != 0) {
                viewPagerTotalCount = viewPagerTotalCount1 + 1;
            } else {
                viewPagerTotalCount = viewPagerTotalCount1;
            }
            int totalCount = viewPagerTotalCount + 1;
            Logger.get().d(TAG, "getItemCount totalCount=" + totalCount);
            return totalCount;
        }
    }

    public void changePositionViewHolder(int adapterPositionBefore) {
        Logger.get().d(TAG, "changePositionViewHolder position:" + adapterPositionBefore);
        refreshUserIdList.clear();
        // A position past the current count is skipped, as happens when pages are gone after
        // members leave.
        if (adapterPositionBefore < getItemCount()) {
            notifyItemChanged(adapterPositionBefore);
        }
    }

    //切换大小窗口显示刷新
    public void changeScreenUser() {
        refreshUserIdList.clear();
        // Page 0 holds the large window, so switching windows refreshes only that page.
        notifyItemChanged(0);
    }

    //通知用户状态变化
    public void changeShowingUserAll(String userId) {
        refreshUserIdList.clear();
        // A user that no bound page shows causes no refresh.
        if (showUserMap.containsKey(userId)) {
            Integer adapterPositionBefore = showUserMap.get(userId);
            if (adapterPositionBefore < getItemCount()) {
                notifyItemChanged(adapterPositionBefore);
            }
        }
    }

    //批量处理
    public void changeShowingUserWithList(List<String> userIds) {
        // Every matched id is queued, and the page of each matched id is refreshed.
        Integer adapterPositionBefore = -1;
        for (String id : userIds) {
            if (showUserMap.containsKey(id)) {
                refreshUserIdList.add(id);
                adapterPositionBefore = showUserMap.get(id);
                // A page position past the current count is not refreshed, but the id stays queued
                // for the next bind.
                if (adapterPositionBefore != -1 && adapterPositionBefore < getItemCount()) {
                    notifyItemChanged(adapterPositionBefore);
                }
            }
        }
    }

    //单个处理
    public void changeSingleShowingUser(String userId) {
        // The id is queued instead of clearing the list, so the next bind gets this id along with
        // any ids still queued.
        if (showUserMap.containsKey(userId)) {
            refreshUserIdList.add(userId);
            Integer adapterPositionBefore = showUserMap.get(userId);
            if (adapterPositionBefore < getItemCount()) {
                notifyItemChanged(adapterPositionBefore);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is worked out again from the controller on every call, so it follows the
        // controller's list without any copy held here.
        return calculateItemCount();
    }

    public int getUserPosition(String userId) {
        // The id is queued for the next bind as well, even though this method only looks up a
        // position; an unmapped id returns -1.
        if (showUserMap.containsKey(userId)) {
            refreshUserIdList.add(userId);
            Integer adapterPositionBefore = showUserMap.get(userId);
            if (adapterPositionBefore == null) {
                return -1;
            }
            return adapterPositionBefore;
        }
        return -1;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseMeetingVideoViewHolder videoViewHolder = (BaseMeetingVideoViewHolder) holder;
        // The holder learns its page position before it binds, and the ids it returns are then
        // recorded under that position.
        videoViewHolder.setMinePosition(position);
        ArrayList<String> userIdList = videoViewHolder.onBind(refreshUserIdList, position);
        // Only this page's earlier users are dropped; the users of the other bound pages stay mapped.
        showUserMap.values().removeIf(bound -> bound == position);
        for (String id : userIdList
        ) {
            showUserMap.put(id, position);
        }
        // Cleared after every bind, so queued ids apply to one bind only.
        refreshUserIdList.clear();
        Logger.get().d(TAG, "onBindViewHolder position:" + position + "showUserMap size:" + showUserMap.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {//固定第一个为大窗口视频
            return SCREEN_TYPE;
        } else {
            return FOUR_VIDEO_TYPE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type picks both the layout and the holder, and only the four-tile holder is
        // also given the activity.
        if (viewType == SCREEN_TYPE) {
            View view = LayoutInflater.from(activity).inflate(R.layout.meeting_video_item_view_one, parent, false);
            return new ScreenVideoViewHolder(view, clickEventListener);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.meeting_video_item_view_four, parent, false);
            return new FourVideoViewHolder(view, clickEventListener, activity);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        Logger.get().d(TAG, "onViewAttachedToWindow" + holder);
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // After the framework's own detach handling, the holder is told through
        // detachedFromWindow.
        super.onViewDetachedFromWindow(holder);
        ((BaseMeetingVideoViewHolder) holder).detachedFromWindow();
        Logger.get().d(TAG, "onViewDetachedFromWindow:" + holder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void removeMeetingUser(int[] visibleItems, int position) {
        refreshUserIdList.clear();
        // If the page count has dropped to or below the position, that page is removed; for
        // example, four pages dropping to three removes position 3.
        if (position >= getItemCount()) { //有人退出后页数少于该位置，移除该页
            notifyItemRemoved(position);
        } else if (visibleItems[1] <= position + 1) {
            notifyItemChanged(position);
        }
    }
}
