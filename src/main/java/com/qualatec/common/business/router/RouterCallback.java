/*
 * Hooks around a routing step: before it, on success from an Activity or a Fragment, and on
 * failure with its cause.
 */
package com.qualatec.common.business.router;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public interface RouterCallback {
    void onBefore(Activity context, Class<?> cls);

    void onNext(Activity context, Class<?> cls);

    void onNext(Fragment context, Class<?> cls);

    void onError(Activity context, Class<?> cls, Throwable e);
}
