/*
 * Receives the system contact-permission answer for VerifyCodeFragment: onGranted and onDenied
 * both call reportContactPermission whatever their flags, so the pending navigation is replayed
 * either way, while onAllGranted does nothing.
 */
package com.qualatec.im.login.ui;

import androidx.annotation.NonNull;

import java.util.List;

import app.util5.PermissionUtils;

/**
 * 权限回调处理
 */
public class PermissionCallback implements PermissionUtils.PermissionCallback {

    private final VerifyCodeFragment fragment;

    public PermissionCallback(VerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAllGranted() {
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean deniedForever) {
        fragment.reportContactPermission();
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
        fragment.reportContactPermission();
    }
}
