/*
 * A floating small video window that the user can drag inside its parent and that shows one
 * meeting participant, either as live video or as a round portrait when video is off. Callers pass
 * a MeetingRoomUserInfo to changeShowStatus, which creates the SafeVideoView on demand, binds the
 * name and role badges, and then attaches the local camera stream or the participant's remote
 * video track. A loading animation is shown while attaching, and the first frame callback clears
 * it on the UI thread. dismissVideo hides the window and detaches remote streams. A SWITCH_CAMERA
 * bus observer, registered with observeForever, keeps mirroring in step with the front camera for
 * the local user, and dismissVideo and onDestroy unregister it.
 */
package cn.rongcloud.sealmeeting.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.base.RCRTCVideoFrame;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCRemoteVideoFrame;
import cn.rongcloud.rtc.core.RendererCommon;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeeting.sealmeetingenum.ActionType;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingDeviceController;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;

import bus.LiveDataBus;

import rtc.engine.api.RemoteUser;

import cn.rongcloud.rtc.api.callback.IRCRTCVideoInputFrameListener;
import video.VideoProcessor2;

import io.rong.imlib.RongCoreClient;

import com.bumptech.glide.request.RequestOptions;

import cn.rongcloud.rtc.api.stream.RCRTCVideoInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;

import app.util5.DensityUtils;
import util.ResourceUtils;
import app.util5.StatusBarUtils;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class MeetingMoveRelativeLayout extends RelativeLayout {

    private View hostView;
    /**
     * Raw screen coordinates of the last handled touch point; each move shifts the window by the
     * difference from these.
     */
    private float mLastRawY;
    /**
     * Size and window top of the parent, captured on ACTION_DOWN and in resetLayoutPosition; they
     * bound dragging and snapping.
     */
    private int mRootMeasuredHeight;
    private int mRootMeasuredWidth;
    private int mRootTopY;
    /**
     * Created lazily in addView and reused for each bound participant, which is why streams are
     * detached before they are bound again.
     */
    private SafeVideoView videoView;
    private TextView userName;
    private ImageView userMice;
    private ImageView userPortrait;
    private float mLastRawX;
    private View videoCover;
    private FrameLayout videoContainer;
    private View speakerView;
    /**
     * Set once a single move step reaches 2 px; on ACTION_UP it decides between edge snapping and
     * performClick.
     */
    private boolean isDrag;
    /**
     * Status bar height including any notch, used as the minimum top position and as the left
     * inset in landscape.
     */
    private int margin;
    /**
     * True when the shown user is the logged-in user; only then is video mirrored and the stream
     * kept attached when the window is cleared.
     */
    private boolean isRealSelf;
    private String userId;
    private Observer<Boolean> switchCameraObserver;
    private View roleWrapView;
    private ImageView videoLoading;
    /**
     * Created once on the first video bind and reused; like outputFrameListener, its only job is
     * to clear the loading indicator.
     */
    private IRCRTCVideoInputFrameListener inputFrameListener;
    private VideoProcessor2 outputFrameListener;

    public MeetingMoveRelativeLayout(Context context) {
        super(context);
        init();
    }

    public MeetingMoveRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MeetingMoveRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Inflates the window content into this layout and caches its child views, gives the window
     * and the video cover the same dark background, and registers the mirror observer.
     */
    private void init() {
        ColorDrawable gray9Drawable = new ColorDrawable(Color.parseColor("#152B38"));
        this.setBackground(gray9Drawable);
        View inflate = View.inflate(getContext(), R.layout.small_move_window_container, this);
        userName = inflate.findViewById(R.id.meeting_self_window_name);
        userMice = inflate.findViewById(R.id.meeting_self_window_mic);
        userPortrait = findViewById(R.id.self_portrait);
        videoContainer = findViewById(R.id.small_window_video_container);
        videoCover = inflate.findViewById(R.id.small_window_video_cover);
        videoCover.setBackground(gray9Drawable);
        //------------------------------host 或者 speaker
        roleWrapView = findViewById(R.id.role_wrap);
        hostView = findViewById(R.id.host_icon);
        speakerView = findViewById(R.id.speaker_icon);
        videoLoading = findViewById(R.id.video_loading);
        margin = StatusBarUtils.getStatusBarHeightWithNotch(getContext());
        //监听镜像
        switchCameraObserver = aBoolean -> {
            if(videoView!=null){
                // Mirror only the local user's own preview; a remote participant is never
                // mirrored, whatever the camera flag says.
                videoView.setMirror(aBoolean && isRealSelf);
            }
        };
        LiveDataBus.get().with("SWITCH_CAMERA", Boolean.class).observeForever(switchCameraObserver);
    }

    /**
     * Creates the video view on first use and inserts it at index 0 of the container, beneath any
     * other children; the child-count check stops a second add when the view is reused.
     */
    private void addView() {
        if (videoView == null) {
            videoView = new SafeVideoView(getContext());
        }
        if (videoContainer.getChildCount() <= 0) {
            videoContainer.addView(videoView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        videoView.setVisibility(VISIBLE);
    }

    /**
     * 取消订阅
     */
    public void dismissVideo() {
        // Unregisters the mirror observer; changeShowStatus registers it again if the window is
        // reused.
        LiveDataBus.get().with("SWITCH_CAMERA", Boolean.class).removeObserver(switchCameraObserver);
        if(this.getVisibility() == View.VISIBLE){
            this.setVisibility(GONE);
        }

        removeView();
        videoLoading.setVisibility(INVISIBLE);
    }

    /**
     * Final teardown: unregisters the mirror observer and drops the reference to it.
     */
    public void onDestroy(){
        LiveDataBus.get().with("SWITCH_CAMERA", Boolean.class).removeObserver(switchCameraObserver);
        this.switchCameraObserver = null;
    }

    private void removeView(){
        if (videoView != null) {
            // The local camera stream stays attached to the view; only a remote participant's
            // stream is detached when the window is cleared.
            if (!isRealSelf) {
                videoView.detachStreamWhenQuit();
            }
            videoView.setVisibility(GONE);

        }
    }

    /**
     * Applies the rendering settings on every bind: mirroring from the current camera, aspect-fill
     * scaling, a surface placed in front of the window, and a listener that resizes the view to
     * each new frame size.
     */
    private void initVideoView(){
        videoView.setMirror(MeetingDeviceController.getInstance().isFrontCamera() && isRealSelf);
        /// 设置缩放模式
        videoView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        videoView.setZOrderOnTop(true);
        videoView.setZOrderMediaOverlay(true);
        videoView.setOnSizeChangedListener(size -> {
            if (videoView != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
                // Fits the view to the frame's aspect ratio inside the container. A 1280x720 frame
                // (ratio 1.78) in a 300x400 container is wider than 0.75, so the view becomes
                // 300x168, centered; a 720x1280 frame (0.56) gets 225x400.
                float videoRatio = size.getWidth() * 1.0f / size.getHeight();
                if (videoRatio > videoContainer.getWidth() * 1.0f / videoContainer.getHeight()) {
                    layoutParams.width = videoContainer.getWidth();
                    layoutParams.height = (int) (videoContainer.getWidth() / videoRatio);
                } else {
                    layoutParams.width = (int) (videoContainer.getHeight() * videoRatio);
                    layoutParams.height = videoContainer.getHeight();
                }
                layoutParams.gravity = Gravity.CENTER;
                videoView.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Posted from the frame callbacks so the indicator is changed on the view's UI thread;
     * repeated posts do nothing once it is hidden, because it only acts while the indicator is
     * visible.
     */
    private final Runnable dismissLoadingRunnable = () -> {
        if (videoLoading.getVisibility() == View.VISIBLE) {
            videoLoading.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Consumes every touch. A press records the start point and the parent bounds, each move drags
     * the window within those bounds, and a release either snaps the window to the nearer side
     * edge or, when there was no drag, counts as a click.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 请求父控件及祖宗控件不要拦截事件
        getParent().getParent().requestDisallowInterceptTouchEvent(true);
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getAction()) {
            // 手指按下
            case MotionEvent.ACTION_DOWN:
                // 重置是否拖动的标记
                isDrag = false;
                mLastRawX = rawX;
                mLastRawY = rawY;
                // Bounds are read fresh on each press, so a rotated or resized parent is respected
                // in the drag that follows.
                ViewGroup parent = (ViewGroup) getParent();
                if (parent != null) {
                    int[] location = new int[2];
                    parent.getLocationInWindow(location);
                    mRootMeasuredHeight = parent.getMeasuredHeight();
                    mRootMeasuredWidth = parent.getMeasuredWidth();
                    mRootTopY = location[1];
                }
                break;
            // 手指移动时
            case MotionEvent.ACTION_MOVE:
                // 控制控件移动不能超出屏幕范围
                if (rawX >= 0 && rawX <= mRootMeasuredWidth
                        && rawY >= mRootTopY && rawY <= mRootTopY + mRootMeasuredHeight) {

                    // Moves outside the parent's area are ignored and do not update the last
                    // point, so the window resumes from where it stopped.
                    float offsetX = rawX - mLastRawX;
                    float offsetY = rawY - mLastRawY;

                    // The threshold is checked against one step's offset, not the whole path:
                    // offsets of 1 and 1 give 1.41 and do not count, while 2 and 0 do.
                    if (!isDrag) {
                        double distance = Math.sqrt(offsetX * offsetX + offsetY * offsetY);
                        // 当滑动距离大于等于2像素时认为是拖动状态
                        isDrag = distance >= 2;
                    }

                    // 为控件设置新坐标
                    float newX = getX() + offsetX;
                    float newY = getY() + offsetY;
                    // Clamps x to 0..parentWidth-width and y to margin..parentHeight-height; with
                    // a parent 1080 wide and a window 300 wide, a newX of 900 becomes 780.
                    float maxX = mRootMeasuredWidth - getWidth();
                    float maxY = mRootMeasuredHeight - getHeight();

                    // 确保控件不超出屏幕边界
                    newX = newX < 0 ? 0 : Math.min(newX, maxX);
                    newY = newY < margin ? margin : Math.min(newY, maxY);

                    // 设置新坐标
                    setX(newX);
                    setY(newY);

                    // 更新最后的触摸坐标
                    mLastRawX = rawX;
                    mLastRawY = rawY;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isDrag) {
                    // 已经设置isDrag = true,说明正在拖动，移动控件贴边效果
                    float halfWidth = mRootMeasuredWidth / 2f;
                    float x = 0;
                    // The side is chosen by the last touch point, not by the window's position. At
                    // or left of half the parent width the window snaps left (2 dp in portrait,
                    // the status bar inset in landscape), otherwise flush right; a 500 ms bounce
                    // animates only x.
                    if (mLastRawX <= halfWidth) {
                        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                            x = DensityUtils.dpToPx(2.0f);
                        } else {
                            x = margin;
                        }
                        animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(x).start();
                    } else {
                        x = mRootMeasuredWidth - getWidth();
                        animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(x).start();
                    }
                    // 让onClick事件失效
                } else {
                    // A tap with no drag is reported as a click, and onTouchEvent returns true for
                    // every event.
                    performClick();
                }
                break;
        }
        return true;
    }

    /**
     * Moves a visible window back to a top corner below the status bar inset: the left edge for
     * right-to-left layouts, through a 10 ms animation on x, and 2 dp from the right edge
     * otherwise. A hidden window is left where it is.
     */
    public void resetLayoutPosition(){
        if(this.getVisibility() == View.VISIBLE){
            ViewGroup parent = (ViewGroup) getParent();
            mRootMeasuredHeight = parent.getHeight();
            mRootMeasuredWidth = parent.getWidth();
            if (ResourceUtils.isRtlLayout()) {
                float y = margin;
                setY(y);
                animate().setInterpolator(new BounceInterpolator()).setDuration(10).x(getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? DensityUtils.dpToPx(2.0f) : margin).start();
            } else {
                // Uses the measured width, so the window must already be measured; at density 3, a
                // parent 1080 wide and a window 300 wide give x = 1080 - 300 - 6 = 774.
                float x = mRootMeasuredWidth - getMeasuredWidth() - DensityUtils.dpToPx(2.0f);
                setX(x);
                setY(margin);
            }
        }
    }

    /**
     * Binds a user and detaches any stream already on the reused video view.
     */
    public void changeShowStatus(MeetingRoomUserInfo info) {
        changeShowStatus(info, true);
    }

    public void changeShowStatus(MeetingRoomUserInfo info, boolean isDetachStream) {
        // Custom video changes are ignored here, and the current binding stays as it is.
        if (info.getActionType().equals(ActionType.USER_CHANGE_CUSTOM_VIDEO)){
            return;
        }
        isRealSelf = RongCoreClient.getInstance().getCurrentUserId().equals(info.getUserId());
        // addView must run before initVideoView, which dereferences the video view.
        addView();
        initVideoView();
        bindRoleView(info);
        userId = info.getUserId();
        /*-------------------音频和视频的不同展示--------------------*/
        if (info.isVideoStatus()) {
            bindVideoStatus(info,isDetachStream);
        } else {
            bindAudioStatus(info);
        }
        Logger.get().d("MeetingMoveRelativeLayout","change show user userId:"+info.getUserId());
        // Registers the mirror observer again, since dismissVideo may have removed it.
        LiveDataBus.get().with("SWITCH_CAMERA", Boolean.class).observeForever(switchCameraObserver);
    }

    /**
     * Hides the portrait and cover, attaches the local camera stream or the remote video track to
     * the shared view, and shows the loading animation until a frame listener clears it.
     */
    private void bindVideoStatus(MeetingRoomUserInfo info,boolean isDetach) {
        videoCover.setVisibility(INVISIBLE);
        userPortrait.setVisibility(INVISIBLE);

        /*-------------------是自己和是别人的就不同展示--------------------*/
        if (info.isSelf()) {
            // For the local user, the default camera stream renders into the view and passes each
            // frame through outputFrameListener.
            RCRTCCameraOutputStream sink = RCRTCEngine.getInstance().getDefaultVideoStream();
            setOutputFrameListener();
            sink.setVideoFrameListener(outputFrameListener);
            // 复用视频视图需要先解绑
            if(isDetach){
                videoView.detachStream();
            }
            sink.setVideoView(videoView);
        } else {
            RemoteUser remoteUser = info.getRcrtcRemoteUser();
            // With no remote user or no video track, nothing is attached, but the loading
            // animation below is still shown.
            if(remoteUser!=null){
                RCRTCVideoInputStream sink = (RCRTCVideoInputStream) remoteUser.getRemoteTrackByType("RongCloudRTC", RCRTCMediaType.VIDEO);
                if(sink!=null){
                    setInputFrameListener();
                    sink.setVideoFrameListener(inputFrameListener);
                    // 复用视频视图需要先解绑
                    if(isDetach){
                        videoView.detachStream();
                    }
                    sink.setVideoView(videoView);
                }
            }
        }
        videoLoading.setVisibility(VISIBLE);
        Glide.with(getContext()).load(R.drawable.loading_animation).into(videoLoading);
    }

    /**
     * Audio-only display: hides the video view and shows the cover and a circle-cropped portrait.
     * When the portrait is empty, it uses an avatar built from the user id and name.
     */
    private void bindAudioStatus(MeetingRoomUserInfo info) {
        videoView.setVisibility(GONE);
        videoCover.setVisibility(VISIBLE);
        userPortrait.setVisibility(VISIBLE);
        String portrait = info.getPortrait();
        if (TextUtils.isEmpty(portrait)) {
            portrait = AvatarUtils.getOrCreateAvatarUri(getContext(), info.getUserId(), info.getName());
            Glide.with(getContext()).load(portrait).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userPortrait);
        }
        Glide.with(getContext()).load(portrait).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userPortrait);
        videoLoading.setVisibility(INVISIBLE);
    }

    /**
     * Host and speaker badges are set independently, so both can appear. With neither role, the
     * wrapper is INVISIBLE and keeps its space. The mic icon shows only while audio is off.
     */
    private void bindRoleView(MeetingRoomUserInfo userInfo) {
        boolean showRole = userInfo.isHost() || userInfo.isSpeaker();
        if (showRole) {
            roleWrapView.setVisibility(VISIBLE);
            hostView.setVisibility(userInfo.isHost() ? VISIBLE : GONE);
            speakerView.setVisibility(userInfo.isSpeaker() ? VISIBLE : GONE);
        } else {
            roleWrapView.setVisibility(INVISIBLE);
        }
        userName.setText(userInfo.getName());
        userMice.setVisibility(userInfo.isAudioStatus() ? GONE : VISIBLE);
        userMice.setSelected(userInfo.isAudioStatus());
    }

    /**
     * Id of the last bound user; null before the first changeShowStatus.
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Built once and reused; it hides the loading indicator for a frame that arrives while the
     * indicator is visible.
     */
    private void setInputFrameListener(){
        if(inputFrameListener==null){
            inputFrameListener = new IRCRTCVideoInputFrameListener() {
                @Override
                public void onFrame(RCRTCRemoteVideoFrame frame) {
                    if (videoLoading != null && videoLoading.getVisibility() == VISIBLE) {
                        post(dismissLoadingRunnable);
                    }
                }
            };
        }
    }

    private void setOutputFrameListener(){
        if(outputFrameListener==null){
            outputFrameListener = new VideoProcessor2() {
                @Override
                public RCRTCVideoFrame processVideoFrame(RCRTCVideoFrame frame) {
                    // Returns each local frame unchanged and only hides the loading indicator, and
                    // only while the window shows the logged-in user.
                    if (isRealSelf && videoLoading != null && videoLoading.getVisibility() == VISIBLE) {
                        post(dismissLoadingRunnable);
                    }
                    return frame;
                }
            };
        }
    }
}
