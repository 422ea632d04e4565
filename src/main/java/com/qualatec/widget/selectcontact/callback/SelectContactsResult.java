/*
 * Process-wide registry of CallActionListener handlers keyed by a sub-system string, used to hand
 * a contact-picker result or another CallResult back to whoever asked for it. dispatchResult and
 * dispatchDefaultResult look up the handler, remember the activity and observe its lifecycle. When
 * that activity is destroyed, onDestroy drops the default handler together with the stored
 * activity and PermissionHandler. Keyed handlers other than the default one are removed after a
 * single dispatch.
 */
package com.qualatec.widget.selectcontact.callback;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.call2.CallResult;
import app.call2.PermissionHandler;
import app.call2.CallActionListener;
import app.call2.CallKeys;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 选择联系人回调
 *
 */
public class SelectContactsResult implements LifecycleObserver {

    /**
     * ConcurrentHashMap rejects null keys and values, so registering a null handler throws;
     * registering an existing key replaces its handler.
     */
    public ConcurrentHashMap<String, CallActionListener> resultHandlers = new ConcurrentHashMap<>();

    public PermissionHandler callback;

    public AppCompatActivity activity;

    public static class SingletonHolder {
        public static SelectContactsResult INSTANCE = new SelectContactsResult();

        public static SelectContactsResult getInstance() {
            return INSTANCE;
        }
    }

    private SelectContactsResult() {

    }

    public static SelectContactsResult getInstance() {
        return SingletonHolder.getInstance();
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public PermissionHandler getCallback() {
        return callback;
    }

    /**
     * Returns false when a handler for subSysKey consumed the data and true when none was
     * registered, so true means the caller still has to deal with the result.
     */
    public boolean dispatchResult(AppCompatActivity activity, CallbackData data, String subSysKey) {
        boolean ret = true;
        if (resultHandlers.containsKey(subSysKey)) {
            this.activity = activity;
            // 监听生命周期，销毁时释放引用
            this.activity.getLifecycle().addObserver(this);

            CallActionListener callback = resultHandlers.get(subSysKey);
            callback.onCallback(activity, data);
            // The default handler stays registered across dispatches; every other key is one-shot.
            if (!CallKeys.defaultValue.equals(subSysKey)) {
                resultHandlers.remove(subSysKey);
            }
            ret = false;
        }
        return ret;
    }

    public void dispatchDefaultResult(AppCompatActivity activity, CallResult<?> info) {
        if (resultHandlers.containsKey(CallKeys.defaultValue)) {
            this.activity = activity;
            // 监听生命周期，销毁时释放引用
            this.activity.getLifecycle().addObserver(this);

            CallActionListener callback = resultHandlers.get(CallKeys.defaultValue);
            callback.onAction(activity, info);
        }
    }

    public void setDefaultHandler(CallActionListener handler) {
        registerHandler(CallKeys.defaultValue, handler);
    }

    public void registerHandler(@NonNull String key, CallActionListener handler) {
        resultHandlers.put(key, handler);
    }

    public void setCallback(PermissionHandler callback) {
        this.callback = callback;
    }

    public void bindActivity(AppCompatActivity activity) {
        this.activity = activity;
        this.activity.getLifecycle().addObserver(this);
    }

    /**
     * Runs when the observed activity is destroyed; only the default handler is removed here, and
     * keyed handlers stay until they are used.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (activity != null) {
            activity.getLifecycle().removeObserver(this);
        }

        if (resultHandlers.containsKey(CallKeys.defaultValue)) {
            resultHandlers.remove(CallKeys.defaultValue);
        }

        activity = null;
        callback = null;
    }
}
