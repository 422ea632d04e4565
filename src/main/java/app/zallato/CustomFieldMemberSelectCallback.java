/*
 * Adapts a CustomFieldMemberRequest to CallActionListener. Selection callbacks are forwarded with
 * the stored request to ChatActionsImpl, and call results are handed back to CallNavigator
 * together with this listener.
 */
package app.zallato;

import androidx.appcompat.app.AppCompatActivity;

import com.qualatec.widget.selectcontact.callback.CallbackData;

import app.call2.CallActionListener;
import app.call2.CallNavigator;
import app.call2.CallResult;
import contactprovider.CustomFieldMemberRequest;

public final class CustomFieldMemberSelectCallback implements CallActionListener {

    private final CustomFieldMemberRequest delegate;

    public CustomFieldMemberSelectCallback(CustomFieldMemberRequest delegate){
        this.delegate = delegate;
    }
    @Override
    public final void onCallback(AppCompatActivity activity, CallbackData callbackData) {
        // Passes the request given at construction, together with the activity and the selection
        // data, to the custom-field forwarding routine.
        ChatActionsImpl.forwardCustomFieldMembers(delegate, activity, callbackData);
    }

    @Override
    public void onAction(AppCompatActivity activity, CallResult result) {
        // The listener passes itself, so CallNavigator can reach this object's onCallback.
        CallNavigator.navigate(this, activity, result);
    }
}
