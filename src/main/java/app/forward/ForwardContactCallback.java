/*
 * Hands a finished contact pick to the forward flow. The picker's callback passes the stored
 * manager, params and creating activity, plus the activity and data it supplies, to
 * ForwardManager2.onForwardContacts; other call results go through CallNavigator.
 */
package app.forward;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import app.call2.CallActionListener;
import app.call2.CallNavigator;
import app.call2.CallResult;

import com.qualatec.protocol.forward.model.ForwardParams;
import com.qualatec.widget.selectcontact.callback.CallbackData;

public final class ForwardContactCallback implements CallActionListener {
    private final ForwardManager2 helper;
    private final ForwardParams params;
    private final Activity activity;

    public ForwardContactCallback(ForwardManager2 helper, ForwardParams params, Activity activity) {
        this.helper = helper;
        this.params = params;
        this.activity = activity;
    }

    @Override
    public final void onCallback(AppCompatActivity activity, CallbackData access) {
        // this.activity is the activity captured at construction, while the parameter is the one
        // the picker hands back; both are passed on.
        ForwardManager2.onForwardContacts(this.helper, this.params, this.activity, activity, access);
    }

    @Override
    public void onAction(AppCompatActivity appCompatActivity, CallResult callResult) {
        CallNavigator.navigate(this, appCompatActivity, callResult);
    }
}
