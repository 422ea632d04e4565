/*
 * Router callback that finishes the given activity and removes its task once navigation arrives;
 * onShareCancelled uses it when routing to the main screen.
 */
package app.forward;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

class FinishCallback extends NavCallback {
    private final ForwardManager2 manager;
    private final AppCompatActivity activity;

    public FinishCallback(ForwardManager2 manager, AppCompatActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onArrival(Postcard postcard) {
        activity.finishAndRemoveTask();
    }
}
