/*
 * Main-queue idle handler that registers the system contacts account with the application context
 * when the queue first goes idle.
 */
package startup;

import android.os.MessageQueue;

import com.qualatec.baselib.common.log.Logger;

import app.util5.AppContext;

import io.rongcloud.beemcall.main.utils.contacts.SystemContactsManager;

public class MainHandlerIdleStateListener implements MessageQueue.IdleHandler {
    @Override
    public boolean queueIdle() {
        if (BuildFlags.isDebug()) {
            Logger.get().d("MainHandlerIdleStateListener queueIdle");
        }
        SystemContactsManager.INSTANCE.addAccount(AppContext.getInstance().getApplication());
        // Returning false makes MessageQueue drop this handler, so it runs once per registration.
        return false;
    }
}
