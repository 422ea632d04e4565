package com.jaldavio.superadapter.multitype;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.jaldavio.superadapter.databinding.DataBindingRecyclerAdapter;

import core.ItemDescriptor;

import multitype.MultiTypeDelegate;
import multitype.MultiTypeHost;

/**
 * Multi-type data-binding adapter over plain Object items. Both the view type for a position and
 * the descriptor for a view type come from a MultiTypeDelegate that uses this adapter as its host.
 */
public abstract class MultiTypeDatabindingRecyclerAdapter extends DataBindingRecyclerAdapter<Object> implements MultiTypeHost<ViewDataBinding> {

    public MultiTypeDelegate<ViewDataBinding> multiTypeHelper;

    public MultiTypeDatabindingRecyclerAdapter(Context context) {
        super(context);
        // The delegate is created and initialised in the constructor, before RecyclerView can ask
        // for view types or descriptors.
        multiTypeHelper = new MultiTypeDelegate<>(this);
        multiTypeHelper.init();
    }

    @Override
    public ItemDescriptor<Object, ViewDataBinding> getItemDescriptor(int viewType) {
        return multiTypeHelper.getItemDescriptor(viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return multiTypeHelper.getItemViewType(position);
    }
}
