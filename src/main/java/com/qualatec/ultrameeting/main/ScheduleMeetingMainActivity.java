/*
 * Activity reached through the ARouter path that hosts the schedule-meeting list. onCreate sets
 * the container layout, and initView places a ScheduleMeetingFragment into fl_content, keeping
 * currentFragment pointed at whichever fragment occupies it.
 */
package com.qualatec.ultrameeting.main;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.ultrameeting.R;

@Route(path = "/cal_meeting/cal_meeting_container_activity/")
public class ScheduleMeetingMainActivity extends FragmentActivity {


    /**
     * Either the fragment restored into fl_content or the one newly added by initView.
     */
    public Fragment currentFragment;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bm_clmt_activity_main);
        initView();
    }


    /**
     * Each onCreate adds a new ScheduleMeetingFragment to fl_content, unless one was restored there.
     */
    private void initView() {
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the FragmentManager re-adds the saved fragment, so adding
        // unconditionally would stack a second one.
        Fragment restored = fm.findFragmentById(R.id.fl_content);
        if (restored != null) {
            currentFragment = restored;
            return;
        }
        currentFragment = ScheduleMeetingFragment.newInstance();
        FragmentTransaction transaction = fm.beginTransaction();
        // Flushes any queued transactions before the add is recorded.
        fm.executePendingTransactions();
        transaction.add(R.id.fl_content, currentFragment);
        // Commits even after state has been saved, at the cost that this add can be lost if the
        // activity is then restored.
        transaction.commitAllowingStateLoss();
    }
}
