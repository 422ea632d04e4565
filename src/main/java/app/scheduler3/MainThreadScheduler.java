/*
 * Exposes a scheduler bound to the main Looper that posts asynchronous messages. The instance
 * comes lazily from MainThreadHolder. Both its creation and each mainThread read pass through
 * nd0.a_2.
 */
package app.scheduler3;

import android.os.Handler;
import android.os.Looper;

import pd0.k_2;

public final class MainThreadScheduler {

    public static final k_2 MAIN_THREAD = nd0.a_2.d(() -> createMainScheduler());

    public static k_2 createMainScheduler() throws Exception {
        return MainThreadHolder.INSTANCE;
    }

    public static k_2 mainThread() {
        return nd0.a_2.e(MAIN_THREAD);
    }

    public static final class MainThreadHolder {
        public static final k_2 INSTANCE = new HandlerScheduler(new Handler(Looper.getMainLooper()), true);
    }
}
