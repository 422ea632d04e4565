/*
 * Handles picking broadcast members: onAction hands the call result to CallNavigator with this
 * listener, and onCallback adds the selected contacts to the shared BroadcastMemberManager
 * instance for the given activity.
 */
package com.qualatec.im.broadcast.rule;

import androidx.appcompat.app.AppCompatActivity;

import app.call2.CallActionListener;
import app.call2.CallNavigator;
import app.call2.CallResult;

import com.qualatec.widget.selectcontact.callback.CallbackData;

public final class BroadcastSelectRule implements CallActionListener {

    @Override
    public final void onCallback(AppCompatActivity appCompatActivity, CallbackData callbackData) {
        BroadcastMemberManager.INSTANCE.addSelectedMembers(appCompatActivity, callbackData);
    }

    @Override
    public void onAction(AppCompatActivity appCompatActivity, CallResult callResult) {
        CallNavigator.navigate(this, appCompatActivity, callResult);
    }
}
