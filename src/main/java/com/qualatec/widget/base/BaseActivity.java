/*
 * Base activity that adds three behaviours on top of the title-bar activity. On phones it resets
 * the font scale whenever resources are fetched, unless a subclass opts out through
 * ignoreAutoSize. When it is started, or gets a new intent, whose source extra equals
 * NOTIFICATION_SOURCE, it cancels the RTC return-call activity. It also keeps an ordered list of
 * back-press interceptors, which subclasses consult through interceptorOnBackPressed and which is
 * emptied in onDestroy.
 */
package com.qualatec.widget.base;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.protocol.common.interf.OnBackPressedInterceptor;
import com.qualatec.protocol.rtc.RTCProvider;
import com.qualatec.widget.statusbar.BaseActivityTitleBar;
import com.qualatec.widget.utils.ScreenLayoutHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.contact.FontScaleManager;

public class BaseActivity extends BaseActivityTitleBar {

    private static final String SOURCE_PARAMS = "source_params";

    /**
     * Only a source_params extra of exactly 3 triggers the cancel; a missing extra reads as -1 and
     * never matches.
     */
    private static final int NOTIFICATION_SOURCE = 3;

    /**
     * Created lazily on first add, so it stays null until an interceptor registers; the
     * copy-on-write list lets an interceptor remove itself while interceptorOnBackPressed is
     * iterating.
     */
    private List<OnBackPressedInterceptor> mOnBackPressedInterceptors;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cancelReturnCallActivity();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent first so that cancelReturnCallActivity reads the new extras
        // rather than those of the original launch.
        setIntent(intent);
        cancelReturnCallActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearOnBackPressedInterceptor();
    }

    public boolean ignoreAutoSize() {
        return false;
    }

    @Override
    public Resources getResources() {
        // Runs on every getResources call, so the reset is applied again each time; returning true
        // from ignoreAutoSize skips it.
        if (ScreenLayoutHelper.INSTANCE.isPhone() && !ignoreAutoSize()) {
            FontScaleManager.INSTANCE.resetFontScale(super.getResources());
        }
        return super.getResources();
    }

    private void cancelReturnCallActivity() {
        if (getIntent() != null && getIntent().getIntExtra(SOURCE_PARAMS, -1) == NOTIFICATION_SOURCE) {
            RTCProvider.INSTANCE.cancelReturnCallActivity();
        }
    }

    /**
     * Asks the registered interceptors in order whether they consume the back press.
     *
     * @return {@code true} if one of the interceptors consumed it, {@code false} otherwise
     * @see #addOnBackPressedInterceptor
     */
    @MainThread
    public boolean interceptorOnBackPressed() {
        if (mOnBackPressedInterceptors == null) {
            return false;
        }
        // Stops at the first interceptor that returns true, so later ones are not asked.
        for (OnBackPressedInterceptor onBackPressedInterceptor : this.mOnBackPressedInterceptors) {
            if (onBackPressedInterceptor.onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registers a back press interceptor, at most once.
     */
    @MainThread
    public void addOnBackPressedInterceptor(@NonNull OnBackPressedInterceptor onBackPressedInterceptor) {
        if (mOnBackPressedInterceptors == null) {
            mOnBackPressedInterceptors = new CopyOnWriteArrayList<>();
        }
        if (!mOnBackPressedInterceptors.contains(onBackPressedInterceptor)) {
            mOnBackPressedInterceptors.add(onBackPressedInterceptor);
        }
    }

    @MainThread
    public void removeOnBackPressedInterceptor(@NonNull OnBackPressedInterceptor onBackPressedInterceptor) {
        if (mOnBackPressedInterceptors == null) {
            return;
        }
        if (mOnBackPressedInterceptors.contains(onBackPressedInterceptor)) {
            mOnBackPressedInterceptors.remove(onBackPressedInterceptor);
        }
    }

    public void clearOnBackPressedInterceptor() {
        if (mOnBackPressedInterceptors != null) {
            mOnBackPressedInterceptors.clear();
        }
    }
}
