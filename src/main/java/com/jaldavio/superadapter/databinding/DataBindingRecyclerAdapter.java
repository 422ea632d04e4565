package com.jaldavio.superadapter.databinding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jaldavio.superadapter.base.HolderRecyclerAdapter;

import core.ItemDescriptor;

import binding.DataBindingHelper;

/**
 * Fixes the row content type to ViewDataBinding and delegates both building a binding and getting
 * its root view to a DataBindingHelper. The helper is built from the adapter's context.
 */
public abstract class DataBindingRecyclerAdapter<Data> extends HolderRecyclerAdapter<Data, ViewDataBinding> {

    public final DataBindingHelper<Data> binderHelper;

    public DataBindingRecyclerAdapter(Context context) {
        super(context);
        // Assigned only after super(context) returns, so toView and createContent must not run
        // during the base constructors.
        binderHelper = new DataBindingHelper<>(getContext());
    }

    @NonNull
    @Override
    public View toView(@NonNull ViewDataBinding viewDataBinding) {
        return binderHelper.toView(viewDataBinding);
    }

    @NonNull
    @Override
    public ViewDataBinding createContent(@NonNull ItemDescriptor<Data, ViewDataBinding> descriptor,
                                         @NonNull ViewGroup parent) {
        return binderHelper.createBinding(descriptor, parent);
    }
}
