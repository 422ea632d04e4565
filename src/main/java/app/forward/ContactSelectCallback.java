/*
 * Selector listener created by startFromActivity: a contact choice goes through
 * ForwardManager2.onContactsChosen to handleContacts together with the launching activity, and
 * call actions are passed on to CallNavigator.navigate.
 */
package app.forward;

import androidx.appcompat.app.AppCompatActivity;

import app.call2.CallActionListener;
import app.call2.CallNavigator;
import app.call2.CallResult;

import com.qualatec.widget.selectcontact.callback.CallbackData;

/**
 * startFromActivity(...) 中使用的联系人选择回调
 */
final class ContactSelectCallback implements CallActionListener {
    private final ForwardManager2 manager;
    /**
     * Launching activity; handleContacts uses its fragment manager for the loading dialog while a
     * choice waits.
     */
    private final AppCompatActivity activity;

    ContactSelectCallback(ForwardManager2 manager, AppCompatActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }


    @Override
    public final void onCallback(AppCompatActivity current, CallbackData data) {
        ForwardManager2.onContactsChosen(manager, activity, current, data);
    }

    @Override
    public void onAction(AppCompatActivity current, CallResult result) {
        CallNavigator.navigate(this, current, result);
    }
}
