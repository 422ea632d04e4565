package com.qualatec.team.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.team.R;
import com.qualatec.im.team.databinding.ActivityEnterTeamInviteCodeLayoutBinding;
import com.qualatec.protocol.org.AvailableOrgListManger;
import com.qualatec.protocol.router.RouterUtils;

import java.util.Collections;

import app.org.OrgRepository;
import util.ToastUtils;

/**
 * Joins a team by the invite code the user types (JoinTeamActivity's "enter team code"): on success the team joins
 * the user's teams and the main screen opens, as after a scanned team QR code.
 */
public class EnterTeamCodeActivity extends BaseActivity {

    private final OrgRepository orgRepository = new OrgRepository();
    private ActivityEnterTeamInviteCodeLayoutBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEnterTeamInviteCodeLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.activityEnterteamcodeButton.setOnClickListener(v -> join());
    }

    private void join() {
        String code = binding.activityEnterteamcodeEdittext.getText() == null ? ""
                : binding.activityEnterteamcodeEdittext.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(this, R.string.activity_enterteamcode_edittext_isnull);
            return;
        }
        orgRepository.joinOrgByInviteCode(code).observe(this, res -> {
            if (res == null || res.status == Status.LOADING) {
                return;
            }
            if (res.status == Status.SUCCESS && res.data != null && !TextUtils.isEmpty(res.data.getOrgCode())) {
                AvailableOrgListManger.getInstance().joinOrg(Collections.singletonList(res.data.getOrgCode()));
                Bundle bundle = new Bundle();
                bundle.putInt("from", 5);
                RouterUtils.routeToMainActivity(this, bundle, false, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }
                });
            } else if (res.code == ErrorCode.INVALID_ORG_INVITE_CODE.getCode()) {
                ToastUtils.show(this, R.string.activity_enterteamcode_tip_invalid_invite_code);
            } else if (res.code == ErrorCode.JOIN_ORG_NEED_APPROVAL.getCode() || res.code == ErrorCode.JOIN_ORG_EXIST_REQUEST.getCode()) {
                ToastUtils.show(this, R.string.activity_join_team_need_approval_tips);
            } else {
                ToastUtils.show(this, res.message);
            }
        });
    }
}
