/*
 * Replaces the Instrumentation held by Android's ActivityThread with an InstrumentationProxy that
 * wraps the original one. It does this by reflection on private framework fields, then logs how
 * long the swap took. A missing class or field, or a denied access, is printed and swallowed, and
 * the original Instrumentation stays in place.
 */
package app.instrument;

import android.app.Instrumentation;
import android.os.SystemClock;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.proxy.InstrumentationProxy;

import java.lang.reflect.Field;

public class InstrumentationHooker {

    /**
     * Hook ActivityThread中的Instrumentation
     */
    public static void hookActivityThreadInstrumentation() {
        long startMillis = SystemClock.uptimeMillis();

        try{
            Class<?> forName = Class.forName("android.app.ActivityThread");
            Field f_currentActivityThread = forName.getDeclaredField("sCurrentActivityThread");
            f_currentActivityThread.setAccessible(true);
            // sCurrentActivityThread is a static field, so it is read with a null receiver.
            Object activityThread = f_currentActivityThread.get(null);

            // Instrumentation类
            Field f_mInstrumentation = forName.getDeclaredField("mInstrumentation");
            f_mInstrumentation.setAccessible(true);
            Instrumentation instrumentation = (Instrumentation) f_mInstrumentation.get(activityThread);

            // 添加InstrumentationProxy代理类
            InstrumentationProxy instrumentationProxy = new InstrumentationProxy(instrumentation);
            f_mInstrumentation.set(activityThread, instrumentationProxy);

            // The elapsed time runs from the first lookup to the swap. A failure skips the log
            // line entirely.
            long duration = SystemClock.uptimeMillis() - startMillis;
            Logger.get().d("BeemAppManager","hookActivityThreadInstrumentation spend " +duration);

        }catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }



    }

}
