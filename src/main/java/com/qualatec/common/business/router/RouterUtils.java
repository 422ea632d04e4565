/*
 * Static helpers that build router postcards for a path, attach a Bundle and flags, and start
 * activities or create fragments. The contact selection helpers first register the caller's
 * callback, and optionally a filter, on the shared SelectContactsResult singleton, then open the
 * contact selection screen, so registration must come before navigation. When the caller is a
 * Fragment, the route is resolved to a class and started through an explicit Intent so that the
 * fragment itself receives the result.
 */
package com.qualatec.common.business.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.qualatec.common.business.contacts.SelectContactsResult;
import com.qualatec.common.business.contacts.interf.ContactFilter;
import com.qualatec.common.business.contacts.interf.SelectContactsCallback;

import com.alibaba.android.arouter.core.LogisticsCenter;

import router.RouteNavigator;

public class RouterUtils {

    public static void routeToMainActivity(Context context) {
        routeToMainActivity(context, null);
    }

    /**
     * A null bundle adds no extras; the chain ends in the five-argument overload with greenChannel
     * off, no callback and flag 0.
     */
    public static void routeToMainActivity(Context context, Bundle bundle) {
        routeToMainActivity(context, bundle, false, null);
    }

    /**
     * Registration happens before navigation so the callback is in place when the selection screen
     * reads it; a null callback or filter leaves whatever is already registered. Request code 100
     * returns the result to the activity's onActivityResult.
     */
    public static void routerSelectUsersActivity(Activity activity, Bundle bundle, SelectContactsCallback selectContactsCallback,ContactFilter contactFilter){
        if(selectContactsCallback!=null){
            SelectContactsResult.getInstance().registerCallBack(selectContactsCallback);
        }
        if(contactFilter!=null){
            SelectContactsResult.getInstance().registerFilter(contactFilter);
        }
        RouteNavigator.getInstance().build(RouterUrl.BEEM_CONTACT.SELECT_TEAM_CONTACTS_ACTIVITY).with(bundle).navigation(activity, 100);
    }

    public static void routerSelectUsersActivity(Activity activity, Bundle bundle, SelectContactsCallback selectContactsCallback){
        if(selectContactsCallback!=null){
            SelectContactsResult.getInstance().registerCallBack(selectContactsCallback);
        }
        RouteNavigator.getInstance().build(RouterUrl.BEEM_CONTACT.SELECT_TEAM_CONTACTS_ACTIVITY).with(bundle).navigation(activity, 100);
    }

    /**
     * With a plain Context no request code is passed, so no result comes back; when the context is
     * not an Activity the router adds FLAG_ACTIVITY_NEW_TASK.
     */
    public static void routerSelectUsersActivity(Context context, Bundle bundle, SelectContactsCallback selectContactsCallback){
        if(selectContactsCallback!=null){
            SelectContactsResult.getInstance().registerCallBack(selectContactsCallback);
        }
        RouteNavigator.getInstance().build(RouterUrl.BEEM_CONTACT.SELECT_TEAM_CONTACTS_ACTIVITY).with(bundle).navigation(context);
    }


    /**
     * Starts through the fragment so that its own onActivityResult receives request code 100,
     * which activity-based navigation would not do.
     */
    public static void fragmentRouterActivitySelectUsersActivity(Fragment fragment, Bundle bundle, SelectContactsCallback selectContactsCallback){
        if(selectContactsCallback!=null){
            SelectContactsResult.getInstance().registerCallBack(selectContactsCallback);
        }
        Postcard postcard = RouteNavigator.getInstance().build(RouterUrl.BEEM_CONTACT.SELECT_TEAM_CONTACTS_ACTIVITY)
                .with(bundle);
        // completion resolves the destination class and the bundle's extras without navigating;
        // interceptors are skipped on this path, and an unknown path makes completion throw
        // instead of returning.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(fragment.getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        fragment.startActivityForResult(intent, 100);
    }


    /**
     * Same registration as above, but the screen is started without a request code, so no result
     * reaches the activity.
     */
    public static void routerSelectUsersActivityWithoutResultCode(Activity activity, Bundle bundle, SelectContactsCallback selectContactsCallback,ContactFilter contactFilter){
        if(selectContactsCallback!=null){
            SelectContactsResult.getInstance().registerCallBack(selectContactsCallback);
        }
        if(contactFilter!=null){
            SelectContactsResult.getInstance().registerFilter(contactFilter);
        }
        RouteNavigator.getInstance().build(RouterUrl.BEEM_CONTACT.SELECT_TEAM_CONTACTS_ACTIVITY).with(bundle).navigation(activity);

    }

    public static void routeToMainActivity(Context context, Bundle bundle, boolean greenChannel, NavCallback navCallback) {
        routeToMainActivity(context, bundle, greenChannel, 0, navCallback);
    }

    /**
     * A negative flag is clamped to 0 before being ORed in, e.g. flag -4 leaves just
     * REORDER_TO_FRONT | CLEAR_TOP. greenChannel skips every interceptor, including
     * BeemInterceptor and InVoipStateInterceptor.
     */
    public static void routeToMainActivity(Context context, Bundle bundle, boolean greenChannel, int flag, NavCallback navCallback) {
        Postcard postcard = RouteNavigator.getInstance().build(RouterUrl.BEEM_MAIN.ACTIVITY_MAIN);
        if (null != bundle) {
            postcard.with(bundle);
        }
        if (greenChannel) {
            postcard.greenChannel();
        }
        if (flag < 0) {
            flag = 0;
        }
        postcard.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TOP | flag)
                .navigation(context, navCallback);
    }

    /**
     * Without a context the router starts the activity from the application context and adds
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void routerActivity(String path) {
        RouteNavigator.getInstance().build(path).navigation();
    }

    public static void routerActivity(String path, Bundle bundle) {
        RouteNavigator.getInstance().build(path).with(bundle).navigation();
    }

    public static void routerActivity(String path, Bundle bundle, int flag) {
        RouteNavigator.getInstance().build(path)
                .with(bundle)
                .addFlags(flag).navigation();
    }

    public static void routerActivity(Activity activity, String path) {
        RouteNavigator.getInstance().build(path).navigation(activity);
    }

    public static void routerActivity(Context context, String path, Bundle bundle) {
        RouteNavigator.getInstance().build(path).with(bundle).navigation(context);
    }

    public static void routerActivity(Activity activity, String path, Bundle bundle) {
        RouteNavigator.getInstance().build(path).with(bundle).navigation(activity);
    }


    public static void routerActivity(Activity activity, String path, Bundle bundle, int flag) {
        RouteNavigator.getInstance().build(path).with(bundle).addFlags(flag).navigation(activity);
    }

    /**
     * The router calls startActivityForResult only because the context is an Activity and
     * requestCode is zero or above; a negative code starts the activity without a result.
     */
    public static void routerActivityForResult(Activity activity, String path, Bundle bundle, int requestCode) {
        RouteNavigator.getInstance().build(path).with(bundle).navigation(activity, requestCode);
    }

    public static void fragmentRouterActivityForResult(Fragment fragment, String path, Bundle bundle, int requestCode) {
        Postcard postcard = RouteNavigator.getInstance().build(path).with(bundle);
        LogisticsCenter.completion(postcard);

        Intent intent = new Intent(fragment.getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        fragment.startActivityForResult(intent, requestCode);
    }


    public static void routerActivityForResult(Activity activity, String path, Bundle bundle, int flag, int requestCode) {
        RouteNavigator.getInstance().build(path).with(bundle).addFlags(flag).navigation(activity, requestCode);
    }

    /**
     * For a fragment route the router returns a new instance with the extras set as its arguments;
     * a null result passes the cast unchanged.
     */
    public static Fragment routerFragment(String path) {
        return (Fragment) RouteNavigator.getInstance().build(path).navigation();
    }

    public static Fragment routerFragment(String path, Bundle bundle) {
        return (Fragment) RouteNavigator.getInstance().build(path).with(bundle).navigation();
    }
}
