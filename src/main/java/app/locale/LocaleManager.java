/*
 * Relays system locale-change broadcasts to LocaleListener callbacks. registerReceiver installs
 * one LocaleChangeReceiver for ACTION_LOCALE_CHANGED, and a static flag makes later calls do
 * nothing. addListener appends to a static list. The receiver walks that list in insertion order
 * on each broadcast, so listeners added before or after registration are all notified.
 */
package app.locale;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;

/**
 * 语言工具类:监听系统语言的改变
 *          LocaleListener接收语言改变的消息
 */
public class LocaleManager {
    public static boolean registered = false;

    public static ArrayList<LocaleListener> listeners;
    private static ArrayList<LocaleListener> getListeners(){
        return listeners;
    }

    static {
        listeners = new ArrayList<>();
    }

    public static class InstanceHolder{
        public static LocaleManager INSTANCE = new LocaleManager();
    }

    public static LocaleManager getInstance(){
        return InstanceHolder.INSTANCE;
    }

    /**
     * Once the flag is set, calls with a different Context are ignored, so the receiver stays
     * registered on the first Context given.
     */
    public static void registerReceiver(Context context) {
        if (!registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_LOCALE_CHANGED);
            context.registerReceiver(new LocaleChangeReceiver(), filter);
            registered = true;
        }
    }

    /**
     * Duplicates are kept, so adding the same listener twice makes it fire twice on each change.
     */
    public void addListener(LocaleListener listener) {
        listeners.add(listener);
    }

    public interface LocaleListener {
        void onLocaleChanged();
    }

    public static class LocaleChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The tracking helper sees every broadcast, including ones with other actions, before
            // the action check.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
                for (LocaleListener l : LocaleManager.getListeners()) {
                    l.onLocaleChanged();
                }

            }
        }
    }

}
