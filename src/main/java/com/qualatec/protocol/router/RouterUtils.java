/*
 * Wraps ARouter navigation in static helpers. Each helper builds a Postcard from a path and may
 * attach a Bundle, flags or a zero transition. It then calls navigation with no Context, a
 * Context, an Activity, or an Activity plus request code. The routeToMainActivity overloads chain
 * down to the last one, filling in defaults along the way. That last overload always targets
 * BEEM_MAIN.ACTIVITY_MAIN. No helper checks its path, so an unknown path is left to ARouter to
 * handle.
 */
package com.qualatec.protocol.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

public class RouterUtils {

    public static void routerActivity(String url) {
        ARouter.getInstance()
                .build(url)
                .navigation();
    }

    public static void routerActivity(String url, Bundle bundle) {
        ARouter.getInstance()
                .build(url)
                .with(bundle)
                .navigation();
    }

    public static void routerActivity(String url, Bundle bundle, int flags) {
        ARouter.getInstance()
                .build(url)
                .with(bundle)
                .addFlags(flags)
                .navigation();
    }

    public static void routerActivity(Activity activity, String url) {
        ARouter.getInstance()
                .build(url)
                .navigation(activity);
    }

    public static void routerActivity(Activity activity, String url, Bundle bundle) {
        ARouter.getInstance()
                .build(url)
                .with(bundle)
                .navigation(activity);
    }

    public static void routerActivity(Activity activity, String url, Bundle bundle, int flags) {
        ARouter.getInstance()
                .build(url)
                .with(bundle)
                .addFlags(flags)
                .navigation(activity);
    }

    public static void routerActivity(Context context, String url, Bundle bundle) {
        ARouter.getInstance()
                .build(url)
                .with(bundle)
                .navigation(context);
    }

    /**
     * The request code is passed to navigation, so the result comes back to the given Activity's
     * onActivityResult under that code.
     */
    public static void routerActivityForResult(Activity activity, String url, Bundle bundle, int requestCode) {
        ARouter.getInstance()
                .build(url)
                .with(bundle)
                .navigation(activity, requestCode);
    }

    public static void routerActivityForResult(Activity activity, String url, Bundle bundle, int flags, int requestCode) {
        ARouter.getInstance()
                .build(url)
                .with(bundle)
                .addFlags(flags)
                .navigation(activity, requestCode);
    }

    /**
     * A transition of 0, 0 gives no enter or exit animation resource, so the screen change is not
     * animated.
     */
    public static void routerActivityNoAnim(Activity activity, String url, Bundle bundle) {
        ARouter.getInstance()
                .build(url)
                .with(bundle)
                .withTransition(0, 0)
                .navigation(activity);
    }

    /**
     * navigation() returns Object. The cast throws ClassCastException if the route yields anything
     * other than an androidx Fragment, and a null result passes through as null.
     */
    public static Fragment routerFragment(String url) {
        return (Fragment) ARouter.getInstance()
                .build(url)
                .navigation();
    }

    public static Fragment routerFragment(String url, Bundle bundle) {
        return (Fragment) ARouter.getInstance()
                .build(url)
                .with(bundle)
                .navigation();
    }
    /**
     * The overloads fill in defaults one step at a time: no bundle, then no green channel and a
     * null callback, then flag 0.
     */
    public static void routeToMainActivity(Context context) {
        routeToMainActivity(context, null);
    }

    public static void routeToMainActivity(Context context, Bundle bundle) {
        routeToMainActivity(context, bundle, false, null);
    }

    public static void routeToMainActivity(Context context, Bundle bundle, boolean isGreenChannel, NavCallback callback) {
        routeToMainActivity(context, bundle, isGreenChannel, 0, callback);
    }

    /**
     * CLEAR_TOP and REORDER_TO_FRONT are always set. A negative flag such as -1 has every bit set
     * and would switch on every flag, so it is clamped to 0. A positive flag such as
     * FLAG_ACTIVITY_NEW_TASK is added as it is. The callback may be null when it comes from the
     * shorter overloads.
     */
    public static void routeToMainActivity(Context context, Bundle bundle, boolean isGreenChannel, int flag, NavCallback callback) {
        Postcard postcard = ARouter.getInstance()
                .build(RouterUrl.BEEM_MAIN.ACTIVITY_MAIN);
        // A null bundle attaches no extras.
        if (bundle != null) {
            postcard.with(bundle);
        }
        // greenChannel makes this navigation skip ARouter's interceptors.
        if (isGreenChannel) {
            postcard.greenChannel();
        }
        // negative extra flags are ignored
        postcard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | (flag < 0 ? 0 : flag))
                .navigation(context, callback);
    }
}
