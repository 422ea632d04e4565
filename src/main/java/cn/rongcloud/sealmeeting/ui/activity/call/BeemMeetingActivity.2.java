package cn.rongcloud.sealmeeting.ui.activity.call;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.core.RendererCommon;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.ActivityManager;
import cn.rongcloud.sealmeeting.base.BaseSealMeetingActivity;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeeting.ui.activity.call.View.FourVideoViewHolder;
import cn.rongcloud.sealmeeting.ui.activity.call.View.ScreenVideoViewHolder;
import cn.rongcloud.sealmeeting.ui.activity.chat.ChatRoomExtension;
import cn.rongcloud.sealmeeting.ui.activity.chat.InputMode;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingDeviceController;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingRecordViewModel;
import cn.rongcloud.sealmeeting.ui.adapter.MeetingViewPagerAdapterX;
import cn.rongcloud.sealmeeting.ui.widget.MeetingMoveRelativeLayout;
import cn.rongcloud.sealmeeting.ui.widget.SafeVideoView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.protocol.userinfo.interf.LoginStatusCallback;
import com.bumptech.glide.Glide;

import app.util5.StatusBarUtils;

import app.glide.GlideOptions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import store.KeyValueStore;

import rtc.engine.api.MediaTrack;

import tips.TipsDialog;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Meeting screen that pages video grids through a ViewPager2 and switches between normal and
 * picture-in-picture layouts.
 */
@Route(path = "/meeting/BeemMeetingActivity")
public class BeemMeetingActivity extends BaseSealMeetingActivity implements LoginStatusCallback, ViewTreeObserver.OnGlobalLayoutListener {

    private MeetingMoveRelativeLayout meetingMoveRelativeLayout;
    private ViewPager2 meetingScreenList;

    private RadioGroup radioGroup;
    private TextView meetingShare;

    private MeetingViewPagerAdapterX meetingVideoListAdapter;
    public boolean isPipMode = false;
    private Handler controlHandler;
    private View normalScreenView;
    private RelativeLayout pipScreenView;

    private ImageView pipUserPortrait;
    private SafeVideoView pipVideoView;
    private RelativeLayout.LayoutParams pipVideoViewLayoutParams;

    private Dialog meetingControllDialog;
    private TipsDialog spaceTipsDialog;
    private TipsDialog beginRecordingTipsDialog;
    private TipsDialog recordingStoppedTipsDialog;

    private MeetingRecordViewModel mMeetingRecordViewModel;

    HashMap<Integer, RadioButton> radioButtonMap;
    private int mCurrentItem;

    private ChatRoomExtension chatRoomExtension;


    /**
     * Wires the pager callbacks before the adapter is set, runs the optional runnable, then syncs
     * indicators, the small window and the speaker.
     */
    private void beginMeeting(Runnable runnable) {
        initInputKeyboard();
        meetingScreenList.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            // Binds streams for the holder at this position, or retries once after 100 ms if the
            // holder is not laid out yet.
            private void onBindStream(RecyclerView recyclerView, int position) {
                Logger.get().d("BeemMeetingStream", "onBindStream position:" + position);
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                if (viewHolder instanceof ScreenVideoViewHolder) {
                    ((ScreenVideoViewHolder) viewHolder).onBind(new ArrayList<>(), position, true);
                    getMeetingVideoListAdapter(BeemMeetingActivity.this).onPageSelectedBindStream(recyclerView, position, ((ScreenVideoViewHolder) viewHolder));
                } else if (viewHolder instanceof FourVideoViewHolder) {
                    ((FourVideoViewHolder) viewHolder).onBind(new ArrayList<>(), position, true);
                    getMeetingVideoListAdapter(BeemMeetingActivity.this).onPageSelectedBindStream(recyclerView, position, ((FourVideoViewHolder) viewHolder));
                } else {
                    Logger.get().d("BeemMeetingStream", "onBindStream miss position:" + position);
                    // The holder is not laid out yet, try once more a little later
                    getBindStreamHandler(BeemMeetingActivity.this).postDelayed(() -> onBindStreamDelay(recyclerView, position), 100);
                }
            }

            // This is the only retry: a holder still missing here is skipped without another post,
            // and any exception is swallowed.
            private void onBindStreamDelay(RecyclerView recyclerView, int position) {
                Logger.get().d("BeemMeetingStream", "onBindStreamDelay position:" + position);
                try {
                    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                    if (viewHolder instanceof ScreenVideoViewHolder) {
                        ((ScreenVideoViewHolder) viewHolder).onBind(new ArrayList<>(), position, true);
                        getMeetingVideoListAdapter(BeemMeetingActivity.this).onPageSelectedBindStream(recyclerView, position, ((ScreenVideoViewHolder) viewHolder));
                    } else if (viewHolder instanceof FourVideoViewHolder) {
                        ((FourVideoViewHolder) viewHolder).onBind(new ArrayList<>(), position, true);
                        getMeetingVideoListAdapter(BeemMeetingActivity.this).onPageSelectedBindStream(recyclerView, position, ((FourVideoViewHolder) viewHolder));
                    }
                } catch (Throwable ignored) {
                    ignored.printStackTrace();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Logger.get().d("onPageScrolled", "position:" + position + " positionOffset:" + positionOffset + " positionOffsetPixels:" + positionOffsetPixels);
                // Hides the small window only on the first nonzero offset of a scroll, because the
                // scrolled flag is set right after.
                if (positionOffset != 0 && !isViewpager2Scrolled(BeemMeetingActivity.this)) {
                    getHandler(BeemMeetingActivity.this).postDelayed(() -> callShowOrDismissScreenLittleWindow(BeemMeetingActivity.this, false, null), 50);
                }
                if (positionOffset != 0) {
                    setViewpager2Scrolled(BeemMeetingActivity.this, true);
                }

                // This is worked out before setCurrentItem2 below, so it compares the settled
                // position with the previous page.
                boolean isPositionChanged = getCurrentItem2(BeemMeetingActivity.this) != position;


                // Scrolling has settled on a page
                if (positionOffset == 0 && isViewpager2Scrolled(BeemMeetingActivity.this)) {
                    setViewpager2Scrolled(BeemMeetingActivity.this, false);
                    setCurrentItem2(BeemMeetingActivity.this, position);

                    MeetingController.getInstance().setAtFirstPosition(getCurrentItem2(BeemMeetingActivity.this) == 0);
                    setAdapterNameHeightFor(BeemMeetingActivity.this, true);
                    // The small window and user names are refreshed 100 ms after the page settles,
                    // not in the same layout pass.
                    getHandler(BeemMeetingActivity.this).postDelayed(() -> {
                        invokeChangSmallVideoWindowStatus(BeemMeetingActivity.this, isPipMode);
                        if (isPositionChanged) {
                            MeetingController.getInstance().checkMissedUserName();
                            MeetingController.getInstance().refreshUserName();
                        }
                    }, 100);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int pageCount = callGetPageCount(BeemMeetingActivity.this);
                try {
                    // With five or more pages the indicators stand for first, second, third, middle and last
                    if (pageCount >= 5) {
                        // With seven pages, position 6 checks indicator 4, positions 3 to 5 check
                        // indicator 3, and positions 0 to 2 check their own indicator.
                        if (position == pageCount - 1) {
                            Objects.requireNonNull(radioButtonMap.get(4)).setChecked(true);
                        } else if (position < pageCount && position >= 3) {
                            Objects.requireNonNull(radioButtonMap.get(3)).setChecked(true);

                        } else if (position < 3) {
                            Objects.requireNonNull(radioButtonMap.get(position)).setChecked(true);
                        }
                    } else {
                        Objects.requireNonNull(radioButtonMap.get(position)).setChecked(true);
                    }

                } catch (NullPointerException e) {
                    Logger.get().e("BeemMeetingActivity", e.toString());
                }

                // Cancels any bind still pending from an earlier page, including its delayed
                // retry, so only the latest selected page gets bound.
                getBindStreamHandler(BeemMeetingActivity.this).removeCallbacksAndMessages(null);
                // Child 0 of a ViewPager2 is its internal RecyclerView, and the 200 ms delay gives
                // the selected page time to be laid out before its holder is looked up.
                getBindStreamHandler(BeemMeetingActivity.this).postDelayed(() ->
                        onBindStream((RecyclerView) getMeetingScreenList(BeemMeetingActivity.this).getChildAt(0), position), 200);
                UmbrellaLog.d(2, "meetingLog", "BeemMeetingActivity_onPageSelected", "position=" + position);
            }

        });
        meetingScreenList.setPageTransformer(new CompositePageTransformer());
        meetingScreenList.setAdapter(meetingVideoListAdapter);
        meetingVideoListAdapter.setViewPager(meetingScreenList);
        if (runnable != null) {
            runnable.run();
        }
        // Read after the runnable, which may move the pager to another page.
        mCurrentItem = meetingScreenList.getCurrentItem();
        changePageIndexViewStatus();
        changSmallVideoWindowStatus(isPipMode);
        MeetingDeviceController.getInstance().restoreSpeakerStatus();
        UmbrellaLog.d(2, "meetingLog", "BeemMeetingActivity_beginMeeting", "");

    }

    private void cancelAutoDismissControlView() {
        // Clears every pending message on this handler, not only the auto-dismiss one.
        controlHandler.removeCallbacksAndMessages(null);
    }

    private void changePageIndexViewStatus() {
        // With swiping disabled the page indicators are hidden entirely.
        if (!meetingScreenList.isUserInputEnabled()) {
            radioGroup.setVisibility(View.GONE);
        } else {
            int pageCount = getPageCount();
            radioGroup.setVisibility(View.VISIBLE);
            // There are five indicator buttons at most, so pages past the fifth share the middle
            // and last buttons.
            for (int i = 0; i < 5; i++) {
                RadioButton radioButton = radioButtonMap.get(i);
                if (radioButton != null) {
                    if (i < pageCount) {
                        radioButton.setVisibility(View.VISIBLE);
                    } else {
                        radioButton.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    private void changeScreenShareButton(boolean isSharing) {
        if (isSharing) {
            meetingShare.setSelected(true);
            meetingShare.setText(getString(R.string.meeting_video_share_stop));
        } else {
            meetingShare.setSelected(false);
            meetingShare.setText(getString(R.string.meeting_video_share));
            // Stopping the share also unbinds the desktop share.
            unbindDesktopShare();
        }
    }

    private void changeScreenView(boolean isPip) {
        normalScreenView.setVisibility(isPip ? View.GONE : View.VISIBLE);
        pipScreenView.setVisibility(isPip ? View.VISIBLE : View.GONE);
        UmbrellaLog.d(2, "meetingLog", "BeemMeetingActivity_changeScreenView",
                "isInPictureInPictureMode:" + isPip + "  meetingInfo:" + (MeetingController.getInstance().getSelfMeetingInfo() != null)
                        + "  selfMeetingIsVideo:" + (MeetingController.getInstance().getSelfMeetingInfo() != null
                        && MeetingController.getInstance().getSelfMeetingInfo().isVideoStatus()));
        if (isPip) {
            // Chat input is turned off while in picture-in-picture.
            chatRoomExtension.updateInputMode(InputMode.NoInput);
            hideQuataLiaVideo(mCurrentItem);
            changSmallVideoWindowStatus(true);
            MeetingRoomUserInfo selfMeetingInfo = MeetingController.getInstance().getSelfMeetingInfo();
            if (selfMeetingInfo != null) {
                if (selfMeetingInfo.isVideoStatus()) {
                    // The pip video view is reused, so it is detached from any old parent first,
                    // since a view can have only one parent.
                    if (pipVideoView == null) {
                        pipVideoView = new SafeVideoView(this);
                    } else if (pipVideoView.getParent() != null) {
                        ((ViewGroup) pipVideoView.getParent()).removeView(pipVideoView);
                    }
                    pipVideoView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
                    // Index 0 puts the video beneath the other pip children, such as the portrait.
                    pipScreenView.addView(pipVideoView, 0, pipVideoViewLayoutParams);
                    pipUserPortrait.setVisibility(View.INVISIBLE);
                    if (RCRTCEngine.getInstance() != null) {
                        MediaTrack mediaTrack = RCRTCEngine.getInstance().getDefaultVideoStream();
                        if (mediaTrack != null) {
                            // Drops any stream already attached before the default video track is
                            // routed to this view.
                            pipVideoView.detachStream();
                            mediaTrack.setTrackListener(pipVideoView);
                        }
                    }

                } else {

                    // Without video the view is released and the circular portrait is shown in its
                    // place.
                    releaseVideoView();
                    pipUserPortrait.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(selfMeetingInfo.getPortrait()).apply(GlideOptions.bitmapTransform(new CircleCrop())).into(pipUserPortrait);
                }
            }
        } else {
            // Going back to the normal layout releases the pip video and restores the controls,
            // the current page holder and the small window position.
            releaseVideoView();
            pipUserPortrait.setVisibility(View.INVISIBLE);
            showScrollingReminder();
            showMeetingControlView();
            meetingVideoListAdapter.changePositionViewHolder(mCurrentItem);
            meetingMoveRelativeLayout.resetLayoutPosition();
            changSmallVideoWindowStatus(false);
        }
    }

    private void changeScreenViewForNormal() {
        changeScreenView(false);
    }

    private void changeScreenViewForPip() {
        changeScreenView(true);
    }

    private void changeSystemBarAndNavColor(@ColorRes int colorRes) {
        // The status bar gets a resolved color, but the navigation bar call gets the resource id.
        StatusBarUtils.setStatusBarColor2(BeemMeetingActivity.this, getResources().getColor(colorRes));
        if (StatusBarUtils.hasNavigationBar(BeemMeetingActivity.this)) {
            StatusBarUtils.setNavigationBarColor(BeemMeetingActivity.this, colorRes);
        }
    }

    private void changSmallVideoWindowStatus(boolean isFirst, boolean isImmediate) {
        Logger.get().d("BeemMeetingActivity", "changSmallVideoWindowStatus");
        // The small window is dismissed whenever the flag is set or no small-window user exists,
        // before the page is checked.
        if (isFirst || MeetingController.getInstance().getSmallWindowUserInfo() == null) {
            meetingMoveRelativeLayout.dismissVideo();
            return;
        }
        // The small window is only shown on page 0, and every other page dismisses it.
        if (mCurrentItem == 0) {
            MeetingRoomUserInfo smallWindowUserInfo = MeetingController.getInstance().getSmallWindowUserInfo();
            if (isImmediate) {
                showOrDismissScreenLittleWindow(smallWindowUserInfo != null, smallWindowUserInfo);
            } else {
                showOrDismissScreenLittleWindowSafely(smallWindowUserInfo != null, smallWindowUserInfo);
            }
        } else {
            showOrDismissScreenLittleWindow(false, null);
        }
    }

    /**
     * Each dialog is created on demand, so it may still be null here.
     */
    private void checkAndDismissDialogs() {
        if (spaceTipsDialog != null && spaceTipsDialog.isShowing()) {
            spaceTipsDialog.dismiss();
        }
        if (beginRecordingTipsDialog != null && beginRecordingTipsDialog.isShowing()) {
            beginRecordingTipsDialog.dismiss();
        }
        if (recordingStoppedTipsDialog != null && recordingStoppedTipsDialog.isShowing()) {
            recordingStoppedTipsDialog.dismiss();
        }
        if (meetingControllDialog != null && meetingControllDialog.isShowing()) {
            meetingControllDialog.dismiss();
        }
    }

    private void checkIsShowBeginRecording() {
        // No tip is shown while the app is in the background or when there is no live top activity
        // to host the dialog.
        if (ActivityManager.getInstance().isAppInBackGround()) {
            return;
        }

        Activity topActivity = getTopActivity();
        if (topActivity == null || topActivity.isFinishing() || topActivity.isDestroyed()) {
            return;
        }

        String beginKey = getCheckKey("begin");


        // Show the recording tip only once per key, and never to the host
        if (mMeetingRecordViewModel.getCurRecordTaskStatus() == 1) {
            if (!KeyValueStore.INSTANCE.get(beginKey, Boolean.FALSE) && !MeetingController.getInstance().hostIsSelf()) {
                // The key is stored before the dialog is shown, so the tip appears at most once
                // even if showing fails.
                KeyValueStore.INSTANCE.put(beginKey, Boolean.TRUE);
                // The dialog is built on the top activity, which may not be this one.
                beginRecordingTipsDialog = new TipsDialog(topActivity).setTitleText(getString(R.string.meeting_begin_recording_title));
                beginRecordingTipsDialog.setOnConfirmClickListener(v -> onBeginRecordingTipsConfirm(v));
                beginRecordingTipsDialog.setOnCancelClickListener(v -> onBeginRecordingTipsCancel(v));
                beginRecordingTipsDialog.setContentText(R.string.meeting_begin_recording_content);
                beginRecordingTipsDialog.setConfirmText(R.string.rc_dialog_got_it);
                beginRecordingTipsDialog.setCancelText(getString(R.string.btn_leave));
                beginRecordingTipsDialog.setBackgroundColorRes(R.color.color_F6F6F6);
                beginRecordingTipsDialog.setConfirmTextColor(R.color.color_0A84FF);
                beginRecordingTipsDialog.setShowCancel(true);
                beginRecordingTipsDialog.show();
            }

        }
    }

    /**
     * Static entry point that forwards both flags unchanged to the small window update.
     */
    public static void applySmallVideoWindowStatus(BeemMeetingActivity activity, boolean b, boolean b1) {
        activity.changSmallVideoWindowStatus(b, b1);
    }

}
