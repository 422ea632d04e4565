/*
 * Resolves a route path to the class registered for it, without starting that class.
 */
package com.qualatec.common.business.router;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.core.LogisticsCenter;

import router.RouteNavigator;

public class BeemRouterUtils {
    public static Class<?> getClass(String path){
        Postcard postcard = RouteNavigator.getInstance().build(path);
        // completion fills in the destination from the route table and does not navigate or run
        // interceptors.
        LogisticsCenter.completion(postcard);
       return postcard.getDestination();
    }

    public static Class<? extends Activity> getClassByPath(String path) {
        // the tag makes BeemInterceptor interrupt the navigation, so only the destination is resolved
        Postcard postcard = RouteNavigator.getInstance().build(path).setTag(BeemInterceptor.TAG_JUST_BUILD);
        if (null == postcard) {
            return null;
        }

        // navigation completes the postcard before interceptors run, so the destination is already
        // set when BeemInterceptor interrupts.
        postcard.navigation();
        Class<?> destination = postcard.getDestination();
        return (Class<? extends Activity>) destination;
    }
}
