package com.jaldavio.superadapter.multitype;

import android.view.View;

import com.jaldavio.superadapter.normal.ViewRecyclerAdapter;

import core.ItemDescriptor;

import multitype.MultiTypeDelegate;
import multitype.MultiTypeHost;

/**
 * Multi-type adapter for plain View rows that routes view-type and descriptor lookups to
 * multiTypeHelper.
 */
public abstract class MultiTypeRecyclerAdapter extends ViewRecyclerAdapter<Object> implements MultiTypeHost<View> {

    /**
     * Public, and not assigned in this class. It must be set before RecyclerView asks for a view
     * type or descriptor.
     */
    public MultiTypeDelegate<View> multiTypeHelper;

    @Override
    public ItemDescriptor<Object, View> getItemDescriptor(int viewType) {
        return multiTypeHelper.getItemDescriptor(viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return multiTypeHelper.getItemViewType(position);
    }

}
