/*
 * Base RecyclerView adapter that keeps its items in a DataStore2 created with this adapter as its
 * DataSource. Count, item and id queries from RecyclerView are forwarded to that store. Lists are
 * swapped either wholesale through setDatas or through a DiffUtil pass in updateWithDiff.
 */
package com.jaldavio.superadapter.base;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import core.DataStore2;
import core.DataSource;

public abstract class DataRecyclerAdapter<D> extends RecyclerView.Adapter implements DataSource<D> {

    public final DataStore2<D> dataHelper;
    public final Context context;


    public DataRecyclerAdapter(final Context context) {
        this.context = context;
        // The store receives this adapter, which implements DataSource, before the subclass
        // constructors have run.
        dataHelper = new DataStore2<D>(this);
    }

    public int getDataCount() {
        return dataHelper.getCount();
    }

    public List<D> getDatas() {
        return dataHelper.getDatas();
    }

    public void updateWithDiff(List<? extends D> datas, DiffUtil.Callback callback) {
        // The diff is computed first, while the old items are still stored. Then the list is
        // replaced, and the result is dispatched to this adapter, so RecyclerView gets item-level
        // insert, remove, move and change notifications.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
        dataHelper.replaceDatas(datas);
        result.dispatchUpdatesTo(this);
    }

    public void setDatas(final List<? extends D> datas) {
        dataHelper.setDatas(datas);
    }

    public D getItem(int position) {
        return dataHelper.getItem(position);
    }

    @Override
    public int getItemCount() {
        // RecyclerView's item count always equals the number of items held by dataHelper.
        return getDataCount();
    }

    @Override
    public long getItemId(int position) {
        return dataHelper.getItemId(position);
    }

    public Context getContext() {
        return context;
    }
}
