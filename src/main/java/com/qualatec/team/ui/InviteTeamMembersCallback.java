package com.qualatec.team.ui;

import androidx.appcompat.app.AppCompatActivity;

import app.call2.CallResult;
import app.call2.CallNavigator;
import app.call2.CallActionListener;

import com.qualatec.widget.selectcontact.callback.CallbackData;

/**
 * Routes contact-picker results back to InviteTeamMembersActivity. Selections go to its
 * onContactsSelected together with the picker activity, and other actions go to CallNavigator.
 */
public final class InviteTeamMembersCallback implements CallActionListener {
    public final InviteTeamMembersActivity inviteActivity;

    /**
     * Holds a strong reference to the activity for as long as this listener is kept.
     */
    public InviteTeamMembersCallback(InviteTeamMembersActivity inviteActivity) {
        this.inviteActivity = inviteActivity;
    }

    @Override
    public final void onCallback(AppCompatActivity selectContactActivity, CallbackData callbackData) {
        inviteActivity.onContactsSelected(selectContactActivity, callbackData);
    }

    @Override
    public void onAction(AppCompatActivity activity, CallResult decision) {
        CallNavigator.navigate(this, activity, decision);
    }
}
