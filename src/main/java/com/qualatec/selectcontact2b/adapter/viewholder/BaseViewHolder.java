/*
 * Base row holder for the selection lists: inflates the given layout into the parent without
 * attaching it, keeps the context, and calls initListener from its constructor. Because that call
 * runs before any subclass constructor body, initListener cannot use views a subclass looks up in
 * its own constructor.
 */
package com.qualatec.selectcontact2b.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements LifecycleObserver {
    public final Context context;

    public BaseViewHolder(Context context, int layoutId, @NonNull ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
        this.context = context;
        initListener();
    }

    public abstract void initListener();

    /**
     * Default ignores the adapter and forwards; holders that need it override this, store it, then
     * call super.
     */
    public void bindData(int position, T current, List<Object> payloads, Object adapter) {
        this.bindData(position, current, payloads);
    }

    public abstract void bindData(int position, T current, List<Object> payloads);

    public void bindPrevious(int currentPosition, T previous, T current, List<Object> payloads) {
    }

    /**
     * These hooks run only if an instance is added as an observer to a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }
}
