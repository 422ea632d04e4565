/*
 * Listener for routing to a class, with onNext overloads for Activity and Fragment and an onError
 * receiving the Throwable.
 */
package com.qualatec.protocol.router;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public interface RouterCallback {
    void onBefore(Activity activity, Class<?> enterClass);

    void onNext(Activity activity, Class<?> enterClass);

    void onNext(Fragment fragment, Class<?> enterClass);

    void onError(Activity activity, Class<?> targetClass, Throwable throwable);
}
