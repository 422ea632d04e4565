/*
 * Hosts the meeting screen inside a container. On the first resume it fetches the fragment
 * registered at /meeting_app/MainMeetingFragment through the router and places it into
 * fragment_container with the child fragment manager.
 */
package com.qualatec.im.main.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.base.BaseFragment;
import com.qualatec.im.main.R;

import router.RouteNavigator;

public class MainMeetingContainerFragment extends BaseFragment {
    public boolean needsLoad = true;
    public Fragment meetingFragment;

    public Fragment childFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_container;
    }

    @Override
    public void initData2(Bundle savedInstanceState, Intent intent) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // needsLoad is cleared before loading, so later resumes keep the existing child instead of
        // replacing it again.
        if (needsLoad) {
            needsLoad = false;
            meetingFragment = (Fragment) RouteNavigator.getInstance().build("/meeting_app/MainMeetingFragment").navigation();
            showContentFragment(meetingFragment);
        }
        Logger.get().d("加载到渲染 --- 首页会话列表 页面创建 MainMeetingContainerFragment onCreateView ------------------------");

    }

    /**
     * replace drops any child already in the container, and commit schedules the transaction
     * rather than running it immediately.
     */
    public final void showContentFragment(Fragment fragment) {
        childFragment = fragment;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.replace(R.id.fragment_container, childFragment);
        beginTransaction.commit();
    }
}
