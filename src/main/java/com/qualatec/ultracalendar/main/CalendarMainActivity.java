/*
 * Hosts the calendar screen. On creation it builds an AuthInfo from the current user id, login
 * token, default org code and server, and starts an async login on CalendarDataManager. It then
 * inflates the layout and either adds a fresh CalendarMainFragment into the content frame or,
 * after a state restore, picks up the one the fragment manager recreated.
 */
package com.qualatec.ultracalendar.main;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.protocol.common.CommonProvider;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.ultracalendar.R;
import com.qualatec.ultralib.model.AuthInfo;

import calendar.data.CalendarDataManager;

@Route(path = "/calendar/main_container_activity/")
public class CalendarMainActivity extends FragmentActivity {

    public Fragment mainFragment;

    private void initView() {
        mainFragment = new CalendarMainFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Runs any queued transactions first, before the new one is committed.
        fragmentManager.executePendingTransactions();
        ft.add(R.id.fl_content, mainFragment);
        // Commits even if the activity state is already saved, and accepts that the add may then
        // be lost.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When there is no user info, the login token falls back to an empty string.
        AuthInfo authInfo = new AuthInfo(UserInfoProvider.getInstance().getCurrentUserId(),
                UserInfoProvider.getInstance().getUserInfo() == null ? "" : UserInfoProvider.getInstance().getUserInfo().getLoginToken(),
                UserInfoProvider.getInstance().getDefaultOrgCode(),
                CommonProvider.getInstance().getBeemServer());
        CalendarDataManager.getInstance().loginAsync(authInfo);
        setContentView(R.layout.bm_cl_activity_main);
        // Only a first creation adds the fragment, because on restore the fragment manager re-adds
        // it itself and a second add would stack a duplicate.
        if (savedInstanceState == null) {
            initView();
        } else {
            mainFragment = getSupportFragmentManager().findFragmentById(R.id.fl_content);
        }
    }
}
