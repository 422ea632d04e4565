/*
 * Generic RecyclerView holder that inflates its item layout and keeps the context. Subclasses
 * implement the three-argument bindData, while the detach and item-change hooks do nothing unless
 * overridden.
 */
package com.qualatec.widget.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements LifecycleObserver {
    public final Context context;

    public BaseViewHolder(Context context, @LayoutRes int itemLayoutId, @NonNull ViewGroup parents) {
        // Inflates with attachToParent false because the RecyclerView attaches the item view
        // itself.
        super(LayoutInflater.from(context).inflate(itemLayoutId, parents, false));
        this.context = context;
    }

    public void onDetachedFromWindow() {

    }

    public void onItemChanged(int position, T oldData, T newData, List<Object> payloads) {

    }

    public void bindData(int position, T data, List<Object> payloads, Object adapterDataBindComponent) {
        // The adapter component argument is dropped.
        bindData(position, data, payloads);
    }

    public abstract void bindData(int position, T data, List<Object> payloads);

}
