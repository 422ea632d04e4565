/*
 * Common base for the meeting fragments. It caches the host's context and parent activity in
 * `onCreate`, and offers resource, toast and list helpers that mirror `BaseSealMeetingActivity`.
 * Its lifecycle and visibility overrides call super and then forward the same event to the Sensors
 * Data fragment tracker.
 */
package cn.rongcloud.sealmeeting.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Objects;

import util.ToastUtils;

public abstract class BaseSealMeetingFragment extends Fragment {

    private Context mContext;
    private Activity mActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the parent of the host activity, not the host itself. `requireNonNull` throws a
        // NullPointerException if the fragment has no host activity at this point.
        mActivity = Objects.requireNonNull(getActivity()).getParent();
        mContext = getContext();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns null until `onCreate` has run.
     */
    public Context getMContext() {
        return mContext;
    }

    /**
     * 获取string资源
     */
    public String getResourceString(int id) {
        // Throws `Resources.NotFoundException` for an unknown id, and replaces an empty resource
        // with fixed placeholder text.
        String strLevel = getResources().getString(id);
        if (strLevel.isEmpty()) {
            strLevel = "resource content is null";
        }
        return strLevel;
    }

    /**
     * 弹吐司
     */
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    public void showToast(int message) {
        // Unlike the activity's overload, this one shows the text through `ToastUtils.show`.
        ToastUtils.show(getResourceString(message));
    }

    /**
     * With `isClear` true, the contents of `list` are replaced, not appended. `list` must be
     * mutable.
     */
    public void addDataToList(List<MeetingRoomUserInfo> list, List<MeetingRoomUserInfo> infoList, boolean isClear) {
        if (isClear) {
            list.clear();
        }
        list.addAll(infoList);
    }

    public void addDataToList(List<MeetingRoomUserInfo> list, MeetingRoomUserInfo info, boolean isClear) {
        if (isClear) {
            list.clear();
        }
        list.add(info);
    }

    /**
     * Each tracked override calls super first and then reports the same event to
     * `FragmentTrackHelper`, so subclasses that override these should call super to keep the
     * tracking.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Same sliding-state codes and values as in `BaseSealMeetingActivity`.
     */
    public static final int SLIDING_COMPLETE = 0;
    public static final int START_SLIDING = 1;
    public static final int FINGER_LOOSEN = 2;
}
