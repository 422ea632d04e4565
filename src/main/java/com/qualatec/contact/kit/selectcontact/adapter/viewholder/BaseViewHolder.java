/*
 * Base ViewHolder that inflates its item layout from a resource id and keeps the Context it was
 * built with. Subclasses must implement the three-argument bindData. The four-argument overload
 * drops the tag and delegates to that method. bindDiff does nothing by default, so subclasses
 * override it when they want partial refreshes.
 */
package com.qualatec.contact.kit.selectcontact.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 列表适配器的基类ViewHolder
 *
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements LifecycleObserver {

    public final Context context;

    public BaseViewHolder(Context context,
                          @LayoutRes int resId,
                          @NonNull ViewGroup parent) {
        // Inflating with attach false returns the item view itself; RecyclerView adds item views
        // to the list on its own, while parent still supplies layout params.
        super(LayoutInflater.from(context).inflate(resId, parent, false));
        this.context = context;
    }

    /**
     * 绑定数据
     * @param position      当前item的位置
     * @param data          绑定的数据
     * @param payloads      列表刷新的标记数据
     */
    public abstract void bindData(int position, T data, List<Object> payloads);

    /**
     * 部分刷新数据
     * @param position          当前item的位置
     * @param newItemData       新的item数据
     */
    public void bindDiff(int position, T oldItemData, T newItemData, List<Object> payloads) {

    }

    /**
     * 绑定数据
     * @param position      当前item的位置
     * @param data          绑定的数据
     */
    public void bindData(int position, T data, List<Object> payloads, Object tag) {
        // The tag is ignored by default; a subclass that needs it overrides this overload.
        bindData(position, data, payloads);
    }

}
