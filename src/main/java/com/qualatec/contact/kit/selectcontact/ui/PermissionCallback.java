/*
 * Connects the permission helper's all-granted callback to the contact picker fragment, reloading
 * its contacts through the static reloadAfterPermission method once every requested permission is
 * granted.
 */
package com.qualatec.contact.kit.selectcontact.ui;

import app.util5.PermissionUtils;

public class PermissionCallback extends PermissionUtils.PermissionCallback.AllGrantedCallback {
    public final ContactCommonBusinessFragment fragment;

    public PermissionCallback(ContactCommonBusinessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAllGranted() {
        ContactCommonBusinessFragment.reloadAfterPermission(fragment);
    }
}
