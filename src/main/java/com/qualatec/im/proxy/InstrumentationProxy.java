/*
 * Wraps another Instrumentation and changes only how activities are created: when MainActivity is
 * requested while a MainActivity in the activity stack is not yet finishing, it swaps in
 * MainActivityProxy and then delegates construction to the wrapped instance. Other Instrumentation
 * methods are not overridden here, so they run the superclass code rather than base's.
 */
package com.qualatec.im.proxy;

import stack.ActivityStack;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;

import androidx.annotation.Keep;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.main.MainActivityProxy;
import com.qualatec.im.ui.activity.MainActivity;

import java.util.List;

public class InstrumentationProxy extends Instrumentation {
    /**
     * The wrapped instance; every activity this proxy creates is actually built by it in
     * newActivity.
     */
    public Instrumentation base;

    public InstrumentationProxy(Instrumentation base) {
        this.base = base;
    }

    @Override
    @Keep
    public Activity newActivity(ClassLoader cl, String className, Intent intent) throws ClassNotFoundException,
            IllegalAccessException, InstantiationException {
        long startTime = SystemClock.uptimeMillis();
        ComponentName componentName = intent.getComponent();
        // 已存在未结束的MainActivity时改为启动MainActivityProxy
        if (componentName != null
                && MainActivity.class.getName().equals(componentName.getClassName())) {
            // The loop stops at the first live MainActivity; finishing instances are ignored, so a
            // MainActivity that is closing lets a new one be created normally.
            List<Activity> activities = ActivityStack.getInstance().getActivities();
            if (activities != null && activities.size() > 0) {
                for (Activity activity : activities) {
                    if (activity instanceof MainActivity && !activity.isFinishing()) {
                        // Both className and the intent's component are rewritten, keeping the
                        // class that is built and the intent it receives in agreement; the package
                        // name is kept.
                        className = MainActivityProxy.class.getName();
                        ComponentName newName = new ComponentName(componentName.getPackageName(), className);
                        intent.setComponent(newName);
                        break;
                    }
                }
            }
        }

        // The elapsed time covers only the redirect check above, not the delegate call on the next
        // line.
        Logger.get().d("BeemAppManager", "newActivity spend " + (SystemClock.uptimeMillis() - startTime));
        return base.newActivity(cl, className, intent);
    }
}
