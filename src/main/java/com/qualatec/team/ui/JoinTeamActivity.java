/*
 * Offers three ways to join a team, each a clickable area wired to the single onClick handler.
 * Entering a code opens EnterTeamCodeActivity and scanning opens the QR scanner route with the
 * team-join type; both pass from_page and send a joinTeamSelectMethodClick analytics event naming
 * the method. The enterprise account option opens EnterAccountActivity without an event.
 */
package com.qualatec.team.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.AnalyticsTracker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.sp.UserChatModeManager;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.team.R;
import com.qualatec.protocol.common.model.UserChatMode;
import com.qualatec.protocol.router.RouterUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.hook.SafeInvoker;

/**
 * ARouter path under which other modules open this screen.
 */
@Route(path = "/team/join_team")
public class JoinTeamActivity extends BaseActivity implements View.OnClickListener {
    public ConstraintLayout areaEnterTeam;
    public ConstraintLayout areaScanQr;
    public ConstraintLayout areaEnterpriseAccount;

    /**
     * Needs no extras, since this screen reads none.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, JoinTeamActivity.class);
        SafeInvoker.safeStartActivity(context, starter);
    }

    private void initView() {
        // Each area must exist in activity_jointeam, because a null from findViewById would fail
        // on setOnClickListener.
        areaEnterTeam = findViewById(R.id.area_enterteam);
        areaEnterTeam.setOnClickListener(this);

        areaScanQr = findViewById(R.id.area_scanqr);
        areaScanQr.setOnClickListener(this);

        areaEnterpriseAccount = findViewById(R.id.area_enterprise_account);
        areaEnterpriseAccount.setOnClickListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jointeam);
        initView();
    }

    @Override
    public void setCutOutHeight(int cutHeighOutHeight) {
        super.setCutOutHeight(cutHeighOutHeight);
    }

    @Override
    public int padViewColor() {
        return R.color.team_title_bar_pad_color;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.area_enterteam) {
            Intent intent = new Intent(this, EnterTeamCodeActivity.class);
            Bundle bundle = new Bundle();
            // from_page marks this screen as the origin; the scanner route receives the same
            // value.
            bundle.putString("from_page", "join_team_page");
            intent.putExtras(bundle);
            SafeInvoker.safeStartActivity(this, intent);

            ArrayMap arrayMap = new ArrayMap();
            arrayMap.put("obj_name", "Invite_code");
            // is_BU is true only in work chat mode and false for every other mode.
            if (UserChatModeManager.getInstance().getUserChatMode() == UserChatMode.USER_CHAT_MODE_WORK) {
                arrayMap.put("is_BU", true);
            } else {
                arrayMap.put("is_BU", false);
            }
            AnalyticsTracker.getInstance().getTracker().track("joinTeamSelectMethodClick", arrayMap);
        } else if (v.getId() == R.id.area_scanqr) {
            Bundle bundle = new Bundle();
            // The scanner route gets the team-join QR type along with from_page, in a bundle
            // rather than an explicit Intent.
            bundle.putString("QR_TYPE", "QR_TYPE_TEAM_JOIN");
            bundle.putString("from_page", "join_team_page");
            RouterUtils.routerActivity(this, "/app/scan_qrcode", bundle);

            ArrayMap arrayMap = new ArrayMap();
            arrayMap.put("obj_name", "Invite_QR");
            if (UserChatModeManager.getInstance().getUserChatMode() == UserChatMode.USER_CHAT_MODE_WORK) {
                arrayMap.put("is_BU", true);
            } else {
                arrayMap.put("is_BU", false);
            }
            AnalyticsTracker.getInstance().getTracker().track("joinTeamSelectMethodClick", arrayMap);
        } else if (v.getId() == R.id.imv_toolbar) {
            finish();
        } else if (v.getId() == R.id.area_enterprise_account) {
            // This option sends no analytics event, unlike the code and QR options.
            Intent intent = new Intent(this, EnterAccountActivity.class);
            SafeInvoker.safeStartActivity(this, intent);
        }
        // Reports the click to Sensors Data for every view id, matched or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
