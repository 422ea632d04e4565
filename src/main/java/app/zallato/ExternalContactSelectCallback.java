/*
 * Adapts an ExternalContactRequest to CallActionListener. The stored request is forwarded with the
 * selection data to ChatActionsImpl's external-contact routine, and call results go to
 * CallNavigator with this listener.
 */
package app.zallato;

import androidx.appcompat.app.AppCompatActivity;

import com.qualatec.widget.selectcontact.callback.CallbackData;

import app.call2.CallActionListener;
import app.call2.CallNavigator;
import app.call2.CallResult;
import contactprovider.ExternalContactRequest;

public final class ExternalContactSelectCallback implements CallActionListener {

    private final ExternalContactRequest delegate;

    public ExternalContactSelectCallback(ExternalContactRequest delegate) {
        this.delegate = delegate;
    }
    @Override
    public final void onCallback(AppCompatActivity activity, CallbackData callbackData) {
        // Forwards the selected contacts together with the request captured in the constructor.
        ChatActionsImpl.forwardExternalContacts(delegate, activity, callbackData);
    }
    @Override
    public void onAction(AppCompatActivity activity, CallResult result) {
        // Hands itself to the navigator so the result flow can call back into onCallback.
        CallNavigator.navigate(this, activity, result);
    }
}
