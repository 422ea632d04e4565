package com.jaldavio.superadapter.normal;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jaldavio.superadapter.base.HolderRecyclerAdapter;

import core.ItemDescriptor;

/**
 * Plain-View variant of HolderRecyclerAdapter. toView and createContent each end with throw null,
 * which raises NullPointerException.
 */
public abstract class ViewRecyclerAdapter<Data> extends HolderRecyclerAdapter<Data, View> {

    @NonNull
    @Override
    public View toView(@NonNull View view) {
        throw null;
    }

    @Override
    public View createContent(@NonNull ItemDescriptor<Data, View> descriptor,
                              @NonNull ViewGroup parent) {
        throw null;
    }

    protected ViewRecyclerAdapter() {
        // Passes a null Context to the base, so getContext returns null for this adapter.
        super(null);
    }
}
