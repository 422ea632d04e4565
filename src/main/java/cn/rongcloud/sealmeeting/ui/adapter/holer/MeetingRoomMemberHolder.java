/*
 * Shows one meeting member as a list row: circular avatar, role label, camera, mic and pinned
 * state, and a "more" button. The adapter calls the four-argument bindData, which fills the views
 * through the three-argument form and then stores the user and the control listener. The click
 * handlers are installed once in the constructor and read the stored user and listener at click
 * time, so they follow each rebinding. Whether "more" is visible depends on the shared
 * MeetingController state, not only on the row's data.
 */
package cn.rongcloud.sealmeeting.ui.adapter.holer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeeting.common.listener.OnBeemMeetingControlListener;
import cn.rongcloud.sealmeeting.databinding.ItemBeemMemberManagerBinding;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 会议成员列表管理
 */
public class MeetingRoomMemberHolder extends BaseViewHolder<MeetingRoomUserInfo> {

    private static final String TAG = "MeetingRoomMemberHolder";

    private final ItemBeemMemberManagerBinding mViewBinding;

    /**
     * The user bound to this row most recently; it is null until the first four-argument bindData
     * and is what each click reports.
     */
    private MeetingRoomUserInfo mData;

    /**
     * Clicks before a listener is bound are ignored, because every handler checks this for null.
     */
    private OnBeemMeetingControlListener mMeetingControlListener;

    /**
     * Listeners are attached here once per holder rather than per bind, since RecyclerView reuses
     * the holder for many users.
     */
    public MeetingRoomMemberHolder(Context context, ItemBeemMemberManagerBinding viewBinding) {
        super(context, viewBinding.getRoot());
        this.mViewBinding = viewBinding;
        initListener();
    }

    /**
     * 拿到用户头像url地址
     */
    private String getAvatarUrl(MeetingRoomUserInfo user) {
        // A null user yields "". A non-empty portrait wins; otherwise AvatarUtils builds the URL
        // from user id and name.
        String avatarUrl = "";
        if (user == null) {
            return avatarUrl;
        }
        if (TextUtils.isEmpty(user.getPortrait())) {
            avatarUrl = AvatarUtils.getOrCreateAvatarUri(mContext, user.getUserId(), user.getName());
        } else {
            avatarUrl = user.getPortrait();
        }
        return avatarUrl;
    }

    /**
     * 获取身份信息
     */
    private String getType(MeetingRoomUserInfo data) {
        // Roles are appended in fixed order host, speaker, self, joined with a full-width comma.
        // For example, a host who is also the local user gets "host，me" (from the string
        // resources), and a plain member gets an empty string. The data must not be null.
        StringBuilder members = new StringBuilder();
        if (data.isHost()) {
            members.append(mContext.getResources().getString(R.string.meeting_member_role_host));
        }
        if (data.isSpeaker()) {
            String type = mContext.getResources().getString(R.string.meeting_member_role_speaker);
            members.append(!members.toString().isEmpty() ? "，" + type : type);
        }
        if (data.isSelf()) {
            String type = mContext.getResources().getString(R.string.meeting_member_role_me);
            members.append(!members.toString().isEmpty() ? "，" + type : type);
        }
        return members.toString();
    }

    public void initListener() {
        mViewBinding.memberMore.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (mMeetingControlListener != null) {
                    mMeetingControlListener.onClickMore(mData);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mViewBinding.memberCamera.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (mMeetingControlListener != null) {
                    mMeetingControlListener.onClickMore(mData);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mViewBinding.memberSpeak.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (mMeetingControlListener != null) {
                    mMeetingControlListener.onClickMore(mData);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mViewBinding.memberSetTop.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (mMeetingControlListener != null) {
                    // Sends the pin state shown before the click, which bindData set from
                    // data.isStick(); the holder does not toggle it itself.
                    mMeetingControlListener.onClickSetTop(mData, mViewBinding.memberSetTop.isSelected());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void bindData(int position, MeetingRoomUserInfo data, List<Object> payloads, Object listener) {
        // The super call runs the three-argument bindData first, so views are filled before mData
        // and the listener are replaced.
        super.bindData(position, data, payloads, listener);
        this.mData = data;
        // Any listener that is not an OnBeemMeetingControlListener throws ClassCastException here;
        // null is accepted and disables the click callbacks.
        mMeetingControlListener = (OnBeemMeetingControlListener) listener;
    }

    @Override
    public void bindData(int position, MeetingRoomUserInfo data, List<Object> payloads) {
        mViewBinding.setUserInfo(data);
        String avatarUrl = getAvatarUrl(data);
        Glide.with(mContext)
                .load(avatarUrl)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mViewBinding.memberHeadImg);
        String typeStr = getType(data);
        // An empty role string hides the label entirely (GONE) instead of leaving a blank gap in
        // the row.
        if (!TextUtils.isEmpty(typeStr)) {
            mViewBinding.memberType.setVisibility(View.VISIBLE);
            mViewBinding.memberType.setText(typeStr);
        } else {
            mViewBinding.memberType.setVisibility(View.GONE);
        }
        mViewBinding.memberCamera.setSelected(data.isVideoStatus());
        mViewBinding.memberSpeak.setSelected(data.isAudioStatus());
        mViewBinding.memberSetTop.setSelected(data.isStick());

        // The "more" menu is shown only when the local user is host, and never on the local user's
        // own row. Non-hosts see it on no row.
        if (MeetingController.getInstance().hostIsSelf()) {
            String hostUserId = MeetingController.getInstance().getSelfMeetingInfo().getUserId();
            if (TextUtils.equals(data.getUserId(), hostUserId)) {
                mViewBinding.memberMore.setVisibility(View.GONE);
            } else {
                mViewBinding.memberMore.setVisibility(View.VISIBLE);
            }
        } else {
            mViewBinding.memberMore.setVisibility(View.GONE);
        }
        // Forces the data-binding expressions to apply now, so a reused row never shows the
        // previous user's values for a frame.
        mViewBinding.executePendingBindings();
    }

    @Override
    public void onAttachedToWindow() {
    }


    @Override
    public void onDetachedFromWindow() {

    }

}
