package com.qualatec.protocol.router;

import android.app.Activity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class BeemRouterUtils {
    // 获取实体类
    public static Class<?> getClass(String path) {
        // completion() fills the destination from the route table without starting navigation or
        // running interceptors.
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        return postcard.getDestination();
    }

    public static Class<? extends Activity> getClassByPath(String path) {
        Postcard meetingActivity = ARouter.getInstance()
                .build(path).setTag(BeemInterceptor.TAG_JUST_BUILD);
        if (meetingActivity == null) {
            return null;
        }
        // navigation() resolves the destination before interceptors run. BeemInterceptor then
        // interrupts it because of the tag, so nothing is launched.
        // The build writes no interceptor table (BeemInterceptor is not registered), so navigation() would open the page;
        // a path without a route gives no class, as navigation() did.
        try {
            LogisticsCenter.completion(meetingActivity);
        } catch (NoRouteFoundException e) {
            return null;
        }
        // This cast is unchecked, so a path routed to a class that is not an Activity is not
        // caught here.
        return (Class<? extends Activity>) meetingActivity.getDestination();
    }

    /**
     * An entry is null when its path has no registered route.
     */
    public static Class<? extends Activity>[] getFilterNormalActivity() {
        final Class<? extends Activity> meetingClass = BeemRouterUtils.getClassByPath("/meeting/BeemMeetingActivity");
        final Class<? extends Activity> placeholderActivityClass = BeemRouterUtils.getClassByPath("/main_app/placeholder_activity");

        return new Class[]{meetingClass, placeholderActivityClass};
    }

    public static Class<? extends Activity>[] getFilterNormalActivityWithCall() {
        final Class<? extends Activity> meetingClass = BeemRouterUtils.getClassByPath("/meeting/BeemMeetingActivity");
        final Class<? extends Activity> callClass = BeemRouterUtils.getClassByPath("/callkit2/CallActivity");
        final Class<? extends Activity> placeholderActivityClass = BeemRouterUtils.getClassByPath("/main_app/placeholder_activity");

        return new Class[]{meetingClass, callClass, placeholderActivityClass};
    }
}
