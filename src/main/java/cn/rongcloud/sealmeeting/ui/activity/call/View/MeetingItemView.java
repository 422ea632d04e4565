package cn.rongcloud.sealmeeting.ui.activity.call.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeeting.databinding.MeetingVideoItemViewBinding;

/**
 * One member's tile on the meeting pages: the member's name, microphone, host and speaker marks,
 * the picture in place of the video while no frame is shown, and, on the member's own screen share,
 * the stop button. A tap, a double tap and the stop button go to the ClickEventListener.
 */
public class MeetingItemView extends FrameLayout {

    public interface ClickEventListener {
        void click();

        void doubleClick(boolean isSpeaking, String userId);

        void stopShare();
    }

    private final MeetingVideoItemViewBinding binding;
    private ClickEventListener clickEventListener;
    private String userId;
    private boolean speaking;

    public MeetingItemView(@NonNull Context context) {
        this(context, null);
    }

    public MeetingItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = MeetingVideoItemViewBinding.inflate(LayoutInflater.from(context), this);
        GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                if (clickEventListener != null) {
                    clickEventListener.click();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                if (clickEventListener != null) {
                    clickEventListener.doubleClick(speaking, userId);
                }
                return true;
            }
        });
        setOnTouchListener((v, event) -> detector.onTouchEvent(event));
        binding.stopShareButton.setOnClickListener(v -> {
            if (clickEventListener != null) {
                clickEventListener.stopShare();
            }
        });
    }

    public void setClickEventListener(ClickEventListener clickEventListener) {
        this.clickEventListener = clickEventListener;
    }

    public void setLoadingBackgroundColor(int color) {
        binding.videoCover.setBackgroundColor(color);
    }

    public void setThemeBackgroundResource(int resId) {
        setBackgroundResource(resId);
    }

    /**
     * Shows the member: on a screen tile (isScreen) the member's shared screen, with the stop button
     * when it is the signed-in user's own share; else the member's camera tile.
     */
    public void bindMeetingRoomUserInfo(String userId, boolean isScreen, MeetingRoomUserInfo info, int position, boolean isMe) {
        this.userId = userId;
        this.speaking = info.isSpeaking();
        binding.meetingListName.setText(info.getName());
        binding.meetingListMic.setSelected(info.isAudioStatus());
        binding.meetingRoleImgHost.setVisibility(info.isHost() ? VISIBLE : GONE);
        binding.meetingRoleImgSpeaker.setVisibility(info.isSpeaker() ? VISIBLE : GONE);
        binding.meetingHighLight.setVisibility(info.isSpeaking() ? VISIBLE : GONE);
        boolean ownShare = isScreen && info.isSelf() && info.getSubScreen();
        binding.screenShareView.setVisibility(ownShare ? VISIBLE : GONE);
        binding.meetingListPortrait.setVisibility(ownShare || info.isVideoStatus() && info.isFirstFrameCome() ? GONE : VISIBLE);
        binding.videoCover.setVisibility(info.isVideoStatus() && info.isFirstFrameCome() ? GONE : VISIBLE);
    }

    public String getUserId() {
        return userId;
    }

    /** Drops the video shown in the tile, leaving the member's picture. */
    public void dismissVideoView() {
        binding.videoContainer.removeAllViews();
        binding.videoCover.setVisibility(VISIBLE);
        binding.meetingListPortrait.setVisibility(VISIBLE);
    }

    /** The tile leaves the screen: its video view is released. */
    public void detachedFromWindow() {
        binding.videoContainer.removeAllViews();
        userId = null;
    }

    public void setNameContentHei(int height, boolean visible) {
        ViewGroup.LayoutParams params = binding.meetingListLin.getLayoutParams();
        params.height = height;
        binding.meetingListLin.setLayoutParams(params);
        binding.meetingListLin.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMirror(boolean mirror) {
        binding.videoContainer.setScaleX(mirror ? -1f : 1f);
    }
}
