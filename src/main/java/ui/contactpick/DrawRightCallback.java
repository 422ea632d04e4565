/*
 * Links the contact picker's callbacks to a DrawRightView. Selected contact data is passed to the
 * view's assignRandomColors, and a call result is passed, together with this listener, to
 * CallNavigator.navigate.
 */
package ui.contactpick;

import androidx.appcompat.app.AppCompatActivity;

import app.call2.CallActionListener;
import app.call2.CallNavigator;
import app.call2.CallResult;

import com.qualatec.ultracalendar.widget.DrawRightView;
import com.qualatec.widget.selectcontact.callback.CallbackData;

/**
 * Forwards the selected contact data to the given {@link DrawRightView}.
 */
public final class DrawRightCallback implements CallActionListener {
    /**
     * Set once by the constructor and used for every callback; the constructor does not check it
     * for null.
     */
    public final DrawRightView view;
    public DrawRightCallback(DrawRightView view) {
        this.view = view;
    }
    @Override
    public final void onCallback(AppCompatActivity activity, CallbackData data){
        view.assignRandomColors(activity, data);
    }

    @Override
    public void onAction(AppCompatActivity activity, CallResult result){
        CallNavigator.navigate(this, activity, result);
    }
}
