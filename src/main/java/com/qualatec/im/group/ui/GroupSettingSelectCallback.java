/*
 * Forwards the results of a contact-selection flow back to a group settings screen. A selection
 * result goes to the stored activity's onContactsSelected along with the multiple-selection flag
 * fixed at construction.
 */
package com.qualatec.im.group.ui;

import androidx.appcompat.app.AppCompatActivity;

import app.call2.CallActionListener;
import app.call2.CallNavigator;
import app.call2.CallResult;

import com.qualatec.widget.selectcontact.callback.CallbackData;

public final class GroupSettingSelectCallback implements CallActionListener {
    public final GroupSettingActivity settingActivity;
    public final boolean allowMultiple;

    public GroupSettingSelectCallback(final GroupSettingActivity settingActivity,
                                      final boolean allowMultiple) {
        this.settingActivity = settingActivity;
        this.allowMultiple = allowMultiple;
    }

    @Override
    public final void onCallback(final AppCompatActivity caller,
                                 final CallbackData callbackData) {
        settingActivity.onContactsSelected(allowMultiple, caller, callbackData);
    }

    /**
     * Any other call result is handed to CallNavigator.navigate, with this listener passed as the
     * source.
     */
    @Override
    public void onAction(final AppCompatActivity caller,
                         final CallResult result) {
        CallNavigator.navigate(this, caller, result);
    }
}
