/*
 * Shows the admin portal URL from the cached global config and copies it to the clipboard on
 * request. onCreate inflates the binding and then calls loadPortalUrl, which leaves the link view
 * with its layout text when the config, its portal or the URL is missing. copoyLink copies
 * whatever text the view holds and confirms with a toast, doing nothing when it is empty.
 */
package com.qualatec.team.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.team.R;
import com.qualatec.im.team.databinding.ActivityTeamAdminLayoutBinding;
import com.qualatec.protocol.config.VersionConfigInfo;

import app.util5.ClipboardUtil;
import util.ToastUtils;

/**
 * ARouter path for opening this screen from other modules.
 */
@Route(path = "/team/team_admins_activity")
public class TeamAdminActivity extends BaseActivity {

    public ActivityTeamAdminLayoutBinding binding;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before loadPortalUrl and copoyLink, since both read
        // binding.tvAdminLink.
        binding = ActivityTeamAdminLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadPortalUrl();
    }

    @Override
    public void setCutOutHeight(int cutHeighOutHeight) {
        super.setCutOutHeight(cutHeighOutHeight);
    }

    private void loadPortalUrl() {
        VersionConfigInfo globalConfig = GlobalConfigCache.getInstance().getGlobalConfigCache();
        // A missing config or portal leaves the view unchanged without any error shown.
        if (globalConfig == null || globalConfig.getPortal() == null) return;

        String url = globalConfig.getPortal().getUrl();
        if (!TextUtils.isEmpty(url)) {
            binding.tvAdminLink.setText(url);
        }
    }

    public void copoyLink(View v) {
        if (TextUtils.isEmpty(binding.tvAdminLink.getText())) {
            return;
        }

        // Copies the view's current text, so a value set by loadPortalUrl or the layout default is
        // what lands on the clipboard.
        String link = binding.tvAdminLink.getText().toString();
        ClipboardUtil.copyToClipboard(this, link);
        ToastUtils.showToast(R.string.team_admin_copy_cuccess);
    }
}
