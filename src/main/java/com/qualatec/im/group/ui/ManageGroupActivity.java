/*
 * Group-management menu screen: it reads the member's role type and group ID from its launch
 * extras and opens GroupAdminsActivity when the management row is tapped. GroupAdminsActivity
 * finds this activity on the activity stack and finishes it when the user leaves the group or
 * loses the admin role.
 */
package com.qualatec.im.group.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.lib.ui.title.custom.BaseTitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ManageGroupActivity extends BaseActivity implements View.OnClickListener {

    public BaseTitleBar titleBar;
    public SettingItemView settingItem;
    public GroupMemberRoleType roleType;
    public String groupId;

    @Override
    public void setCutOutHeight(int cutOutHeight) {
        super.setCutOutHeight(cutOutHeight);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        statusBarMode();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_group);
        initView();
        initData();
    }

    /**
     * Uses the same extra keys that GroupAdminsActivity.start writes, so the role type and group
     * ID pass through unchanged; both are null if the extras are missing.
     */
    public final void initData() {
        roleType = (GroupMemberRoleType) getIntent().getSerializableExtra("role_type");
        groupId = getIntent().getStringExtra("role_group_id");
    }

    public final void initView() {
        titleBar = findViewById(R.id.manage_group_toolbar);
        settingItem = findViewById(R.id.siv_manage_group);
        settingItem.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        if (v.getId() == R.id.siv_manage_group) {
            // Passes an empty channel ID; GroupAdminsActivity then uses that empty ID for its
            // first member search.
            GroupAdminsActivity.start(this, roleType, groupId,"");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
