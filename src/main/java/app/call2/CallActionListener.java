package app.call2;

import androidx.appcompat.app.AppCompatActivity;

import com.qualatec.widget.selectcontact.callback.CallbackData;

/**
 * Result handler of the contact picker, registered in SelectContactsResult. onCallback gets the
 * picked contacts; onAction gets the picker's other outcomes (back, cancel, a confirmed call) and
 * by default leaves them to CallNavigator.
 */
public interface CallActionListener {

    void onCallback(AppCompatActivity activity, CallbackData data);

    default void onAction(AppCompatActivity activity, CallResult<?> result) {
        CallNavigator.navigate(this, activity, result);
    }
}
