/*
 * Holder for a single full-page tile showing the first user MeetingController returns for a page
 * position. The tile is mirrored whenever a Boolean arrives on the SWITCH_CAMERA LiveDataBus
 * channel. The observer is registered forever in the constructor and removed in
 * detachedFromWindow, so a holder that is never detached keeps it registered. The observer reaches
 * the tile only through a weak reference.
 */
package cn.rongcloud.sealmeeting.ui.activity.call.View;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController;

import com.qualatec.baselib.common.log.Logger;

import bus.LiveDataBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 焦点页面
 *
 */
public class ScreenVideoViewHolder extends BaseMeetingVideoViewHolder {
    private static final String TAG = "ScreenVideoViewHolder";
    private MeetingItemView screenView;
    private final ArrayList<String> userIdList = new ArrayList<>();
    /**
     * One observer per holder, so registering and removing it use the same instance.
     */
    private SwitchCameraObserver switchCameraObserver = new SwitchCameraObserver();

    public ScreenVideoViewHolder(@NonNull View itemView, MeetingItemView.ClickEventListener l) {
        super(itemView);
        itemView.setTag(this);
        screenView = itemView.findViewById(R.id.video_view);
        screenView.setThemeBackgroundResource(R.color.color_0F1C24);
        screenView.setClickEventListener(l);
        // The view is set before registration, so a value delivered immediately by observeForever
        // already finds the tile.
        switchCameraObserver.setScreenView(screenView);
        LiveDataBus.get().with("SWITCH_CAMERA", Boolean.class).observeForever(switchCameraObserver);
    }

    @Override
    public void detachedFromWindow() {
        // Removes the exact instance registered in the constructor.
        LiveDataBus.get().with("SWITCH_CAMERA", Boolean.class).removeObserver(switchCameraObserver);
        screenView.detachedFromWindow();
    }

    @Override
    public List<String> getBindUsers() {
        List<String> users = new ArrayList<>();
        // Reports one ID or none, depending only on whether the tile is visible.
        if (screenView.getVisibility() == View.VISIBLE) {
            users.add(screenView.getUserId());
        }
        return users;
    }

    @Override
    public ArrayList<String> onBind(ArrayList<String> refreshUserId, int minePosition) {
        // refreshUserId must not be null, because its size is logged.
        Logger.get().d(TAG, "onBind position:" + minePosition + "refreshUserId size:" + refreshUserId.size() + " " + refreshUserId.toString());
        return onBind(refreshUserId, minePosition, false);
    }

    @Override
    public void onBindParts(ArrayList<String> partUserIds, int minePosition, boolean isMe) {
        Logger.get().d(TAG, "onBindParts position:" + minePosition + "partUserIds size:" + partUserIds.size() + " " + partUserIds.toString());
        // Rebinds once for each matching ID, so duplicate IDs cause repeated binds, and a null
        // user info is passed on unchanged.
        for (String userId : partUserIds) {
            if (TextUtils.equals(screenView.getUserId(), userId)) {
                MeetingRoomUserInfo meetingRoomUserInfo = MeetingController.getInstance().getTargetUserInfo(userId);
                screenView.bindMeetingRoomUserInfo(userId, true, meetingRoomUserInfo, minePosition, isMe);
            }
        }
    }

    @Override
    public void setNameHeight(int nameHeight) {
        screenView.setNameContentHei(nameHeight, true);
    }

    @Override
    public ArrayList<String> onBind(ArrayList<String> refreshUserId, int minePosition, boolean isMyScreen) {
        Logger.get().d(TAG, "onBind position:" + minePosition + "refreshUserId size:" + refreshUserId.size() + " " + refreshUserId.toString());
        // The same list instance is returned on every call, so earlier results change as well.
        userIdList.clear();
        List<MeetingRoomUserInfo> userList = MeetingController.getInstance().getWantShowUserInfo(minePosition);
        for (MeetingRoomUserInfo item : userList) {
            // Null entries are skipped, so for [null, B] the tile shows B.
            if (item != null) {
                userIdList.add(item.getUserId());
            }
        }
        if (userIdList.size() > 0) {
            String userId = userIdList.get(0);
            // The info is fetched again by ID rather than taken from userList.
            MeetingRoomUserInfo roomUserEntity = MeetingController.getInstance().getTargetUserInfo(userId);
            screenView.setVisibility(View.VISIBLE);
            screenView.bindMeetingRoomUserInfo(userId, true, roomUserEntity, minePosition, isMyScreen);
        } else {
            // With no users, the tile is removed from layout and an empty list is returned.
            screenView.setVisibility(View.GONE);
            Logger.get().e(TAG, "getWantShowUserList is null");
        }
        return userIdList;
    }

    /**
     * Being static, it holds no reference to the holder, and its private constructor means only
     * this class creates it.
     */
    public static class SwitchCameraObserver implements Observer<Boolean> {
        private WeakReference<MeetingItemView> screenView;

        private SwitchCameraObserver() {
        }

        public void setScreenView(MeetingItemView screenView) {
            this.screenView = new WeakReference<>(screenView);
        }

        @Override
        public void onChanged(Boolean isFront) {
            // Does nothing if no view was set or the view has been collected.
            if (screenView == null || screenView.get() == null) {
                return;
            }
            screenView.get().setMirror(isFront);
        }
    }
}
