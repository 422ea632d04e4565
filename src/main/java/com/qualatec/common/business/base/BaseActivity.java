/*
 * Base activity that does two jobs for its subclasses. On creation, and again on every new intent,
 * it reads the int extra "source_params". When that value equals 3, it asks RTCProvider to cancel
 * its return call activity. It also keeps an ordered set of back-press interceptors, which callers
 * add and remove on the main thread. interceptorOnBackPressed asks them in turn until one consumes
 * the event.
 */
package com.qualatec.common.business.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.common.business.common.interf.OnBackPressedInterceptor;
import com.qualatec.common.business.rtc.RTCProvider;
import com.qualatec.widget.statusbar.BaseActivityTitleBar;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseActivity extends BaseActivityTitleBar {
    /**
     * Created on the first add, so null just means nothing was ever registered. The copy-on-write
     * list lets an interceptor remove itself while interceptorOnBackPressed is iterating without a
     * ConcurrentModificationException.
     */
    private List<OnBackPressedInterceptor> mOnBackPressedInterceptors;
    private static final int NOTIFICATION_SOURCE = 3;
    private static final String SOURCE_PARAMS = "source_params";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cancelReturnCallActivity();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent inside cancelReturnCallActivity would still return the
        // original launch intent and miss the new extra.
        setIntent(intent);
        cancelReturnCallActivity();
    }

    private void cancelReturnCallActivity() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields -1, which never equals 3, so normal launches skip the cancel.
            int source = intent.getIntExtra(SOURCE_PARAMS, -1);
            if (source == NOTIFICATION_SOURCE) {
                RTCProvider.getInstance().cancelReturnCallActivity();
            }
        }
    }

    @MainThread
    public void addOnBackPressedInterceptor(@NonNull OnBackPressedInterceptor interceptor) {
        if (mOnBackPressedInterceptors == null) {
            mOnBackPressedInterceptors = new CopyOnWriteArrayList<>();
        }

        // Duplicates are ignored, so each interceptor runs at most once per back press.
        if (!mOnBackPressedInterceptors.contains(interceptor)) {
            mOnBackPressedInterceptors.add(interceptor);
        }
    }

    @MainThread
    public void removeOnBackPressedInterceptor(@NonNull OnBackPressedInterceptor interceptor) {
        if (mOnBackPressedInterceptors == null) {
            return;
        }
        if (mOnBackPressedInterceptors.contains(interceptor)) {
            mOnBackPressedInterceptors.remove(interceptor);
        }
    }

    @MainThread
    public boolean interceptorOnBackPressed() {
        if (mOnBackPressedInterceptors == null) {
            return false;
        }
        // Interceptors run in the order they were added, and the first one that returns true stops
        // the loop. The method returns false when nothing was registered, when the list is empty,
        // or when every interceptor declines.
        for (OnBackPressedInterceptor interceptor : mOnBackPressedInterceptors) {
            if (interceptor.onBackPressed()) {
                return true;
            }
        }

        return false;
    }
}
