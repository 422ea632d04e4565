/*
 * Process-wide holder for a select callback, a bridge callback and the current activity.
 * selectContacts and deliverResult forward to the select callback only when one is set. Before
 * forwarding, each call records the activity and registers this object as an observer of its
 * lifecycle. When an observed activity reaches ON_DESTROY, the activity and both callbacks are
 * cleared. The callbacks must therefore be set again before the next screen uses them.
 */
package com.qualatec.contact.kit.selectcontact.callback;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import contactcallback.BridgeCallback;
import contactcallback.SelectCallback;
import contactcallback.SelectResultData;

/**
 * 选择联系人结果(单例)
 */
public class SelectContactsResult implements LifecycleObserver {

    private SelectContactsResult() {
    }

    /**
     * instance is created when the holder class is first initialized, which happens on the first
     * getInstance call.
     */
    public static class SingletonHolder {
        public static SelectContactsResult instance = new SelectContactsResult();

        public static SelectContactsResult getInstance() {
            return instance;
        }
    }

    public static SelectContactsResult getInstance() {
        return SingletonHolder.getInstance();
    }

    // 用户选择列表项check的回调
    public SelectCallback selectCallback;
    public BridgeCallback bridgeCallback;

    public AppCompatActivity activity;

    /**
     * Returns true exactly when no select callback is set, meaning nothing was dispatched and the
     * caller must handle the selection itself.
     */
    public boolean selectContacts(AppCompatActivity activity, CallbackData data) {
        if (null != selectCallback) {
            this.activity = activity;
            // The observer is added before the callback runs, so the destroy cleanup covers this
            // activity even if the callback starts another screen.
            activity.getLifecycle().addObserver(this);
            selectCallback.onSelectContacts(activity, data);
        }
        return null == selectCallback;
    }

    public void deliverResult(AppCompatActivity activity, SelectResultData<?> itemInfos) {
        if (null != selectCallback) {
            this.activity = activity;
            activity.getLifecycle().addObserver(this);
            selectCallback.onDeliverResult(activity, itemInfos);
        }
    }

    public void setSelectCallback(SelectCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

    public void setBridgeCallback(BridgeCallback bridgeCallback) {
        this.bridgeCallback = bridgeCallback;
    }

    public void register(AppCompatActivity activity) {
        this.activity = activity;
        activity.getLifecycle().addObserver(this);
    }

    /**
     * Runs on ON_DESTROY of any activity this object observes and clears all three fields,
     * including callbacks set for a later screen.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // The observer is removed from the stored activity, which is the one most recently passed
        // to register, selectContacts or deliverResult.
        if (null != activity) {
            activity.getLifecycle().removeObserver(this);
        }
        activity = null;
        selectCallback = null;
        bridgeCallback = null;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public BridgeCallback getBridgeCallback() {
        return bridgeCallback;
    }
}
