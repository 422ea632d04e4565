/*
 * Holder for a page of up to four video tiles. The constructor finds the four tiles, wires their
 * click listeners and, after layout, fits each tile to a 16:9 or 9:16 box. onBind asks
 * MeetingController which users to show for a page position, fills the slots in order and hides
 * the spare ones. onBindParts rebinds only the tiles whose current user appears in the given list.
 */
package cn.rongcloud.sealmeeting.ui.activity.call.View;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeeting.ui.activity.call.BeemMeetingActivity;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.widget.utils.ScreenLayoutHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 定制页面
 *
 */
public class FourVideoViewHolder extends BaseMeetingVideoViewHolder {
    private static final String TAG = "FourVideoViewHolder";
    /**
     * These two arrays are parallel and define the four slots, and the order of itemIds is the
     * order in which onBind fills them.
     */
    private final int[] wrapIds = new int[]{R.id.wrap_video_one, R.id.wrap_video_two, R.id.wrap_video_three, R.id.wrap_video_four};
    private final int[] itemIds = new int[]{R.id.video_one, R.id.video_two, R.id.video_three, R.id.video_four};
    /**
     * Filled once in the constructor in itemIds order, so index i is always slot i.
     */
    private ArrayList<MeetingItemView> meetingItemViewArrayList = new ArrayList<>();
    /**
     * The same list is reused and returned by onBind, so a caller holding it sees it change on the
     * next bind.
     */
    private ArrayList<String> userIdList = new ArrayList<>();

    public FourVideoViewHolder(@NonNull View itemView, MeetingItemView.ClickEventListener l, BeemMeetingActivity meetingActivity) {
        super(itemView);
        // The tag lets code that only has the view get back to this holder.
        itemView.setTag(this);

        for (int i = 0; i < itemIds.length; i++) {
            MeetingItemView meetingItemView = itemView.findViewById(itemIds[i]);
            meetingItemView.setLoadingBackgroundColor(itemView.getResources().getColor(R.color.color_152B38));
            meetingItemView.setClickEventListener(l);
            meetingItemViewArrayList.add(meetingItemView);
        }

        for (int wrapId : wrapIds) {
            // A tap anywhere in a wrapper calls the shared listener, if there is one, and then
            // records the click for SensorsData tracking.
            itemView.findViewById(wrapId).setOnClickListener(v -> {
                if (l != null) {
                    l.click();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // Sizes read before layout are 0, so the resize is posted to run later from the view's
        // queue.
        itemView.post(() -> {
            for (MeetingItemView meetingItemView : meetingItemViewArrayList) {
                setContainerViewLP(meetingItemView);
            }
        });
    }

    /**
     * Fits a fixed-aspect box inside the tile's current size. For a portrait 400x400 tile the
     * ratio is 0.5625, giving a box of 225x400. For a landscape 400x400 tile the ratio is 1.78,
     * giving 400x225.
     */
    private void setContainerViewLP(View videoView) {
        float width = videoView.getWidth();
        float height = videoView.getHeight();
        float ratio;
        boolean isLandscape = ScreenLayoutHelper.INSTANCE.isLandscape(videoView.getContext());
        if (isLandscape) {
            ratio = 16f / 9f;
        } else {
            ratio = 9f / 16f;
        }
        // If both sizes are still 0, then 0/0 is NaN, which fails the comparison, and the else
        // branch sets a 0x0 size.
        float rowRatio = width / height;
        // The cast expects each tile's parent to be a FrameLayout; any other parent type throws
        // ClassCastException.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        if (rowRatio > ratio) {
            lp.width = (int) (height * ratio);
            lp.height = videoView.getHeight();
        } else {
            lp.width = videoView.getWidth();
            lp.height = (int) (width / ratio);
        }
        videoView.setLayoutParams(lp);
    }


    @Override
    public void detachedFromWindow() {
        // Releases every tile, whether it is visible or not.
        for (MeetingItemView item : meetingItemViewArrayList) {
            item.detachedFromWindow();
        }
    }

    @Override
    public List<String> getBindUsers() {
        List<String> users = new ArrayList<>();
        for (MeetingItemView item : meetingItemViewArrayList) {
            // Only VISIBLE tiles count, so tiles that onBind made INVISIBLE are skipped, along
            // with their stale user IDs.
            if (item.getVisibility() == View.VISIBLE) {
                users.add(item.getUserId());
            }
        }
        return users;
    }

    @Override
    public ArrayList<String> onBind(ArrayList<String> refreshUserId, int minePosition) {
        Logger.get().d(TAG, "onBind position:" + minePosition);
        return onBind(refreshUserId, minePosition, false);
    }

    @Override
    public void onBindParts(ArrayList<String> partUserIds, int minePosition, boolean isMe) {
        Logger.get().d(TAG, "onBindParts position:" + minePosition);
        // The break stops at the first matching ID, so each tile is rebound at most once per call.
        for (MeetingItemView view : meetingItemViewArrayList) {
            for (String uId : partUserIds) {
                if (TextUtils.equals(view.getUserId(), uId)) {
                    MeetingRoomUserInfo userInfo = MeetingController.getInstance().getTargetUserInfo(uId);
                    // A user the controller no longer knows has their video dismissed and their
                    // tile set to GONE, which frees its space, whereas onBind uses INVISIBLE and
                    // keeps the space.
                    if (userInfo != null) {
                        view.bindMeetingRoomUserInfo(userInfo.getUserId(), false, userInfo, minePosition, isMe);
                    } else {
                        view.dismissVideoView();
                        view.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 设置名称高度
     *
     */
    @Override
    public void setNameHeight(int nameHeight) {
        for (MeetingItemView view : meetingItemViewArrayList) {
            // Hidden tiles are skipped and keep their old name height.
            if (view.getVisibility() == View.VISIBLE) {
                view.setNameContentHei(nameHeight, true);
            }
        }
    }

    @Override
    public ArrayList<String> onBind(ArrayList<String> refreshUserId, int minePosition, boolean isMe) {
        Logger.get().d(TAG, "onBind position:" + minePosition);

        // The size of the result decides how many slots show. With 3 users, slots 0 to 2 are
        // filled and slot 3 becomes INVISIBLE, and any users beyond the fourth are ignored.
        List<MeetingRoomUserInfo> userList = MeetingController.getInstance().getWantShowUserInfo(minePosition);
        // Cleared first, so the returned list holds only the users bound in this call.
        userIdList.clear();
        for (int i = 0; i < meetingItemViewArrayList.size(); i++) {
            if (i >= userList.size()) {
                meetingItemViewArrayList.get(i).setVisibility(View.INVISIBLE);
            } else {
                meetingItemViewArrayList.get(i).setVisibility(View.VISIBLE);
                MeetingRoomUserInfo userEntity = userList.get(i);
                meetingItemViewArrayList.get(i).bindMeetingRoomUserInfo(userEntity.getUserId(), false, userEntity, minePosition, isMe);
                userIdList.add(userEntity.getUserId());
            }
        }

        return userIdList;
    }
}
