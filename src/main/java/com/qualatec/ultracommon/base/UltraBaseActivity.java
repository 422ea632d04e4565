package com.qualatec.ultracommon.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.widget.base.BaseActivity;

/**
 * Activity whose content is a data-binding layout. Subclasses name the layout in getLayoutId; the
 * inflated binding is set as content before onInit runs, and stays reachable as mBinding (or
 * getBinding). By default onInit runs initViewModel, initViews, initData and updateSelection in that order.
 */
public abstract class UltraBaseActivity<T extends ViewDataBinding> extends BaseActivity {

    public T mBinding;

    @LayoutRes
    public abstract int getLayoutId();

    public T getBinding() {
        return mBinding;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        mBinding.setLifecycleOwner(this);
        setContentView(mBinding.getRoot());
        onInit(savedInstanceState);
    }

    public void onInit(@Nullable Bundle savedInstanceState) {
        initViewModel(savedInstanceState);
        initViews(savedInstanceState);
        initData();
        updateSelection();
    }

    public void initViewModel(@Nullable Bundle savedInstanceState) {
    }

    public void initViews(@Nullable Bundle savedInstanceState) {
    }

    public void initData() {
    }

    /** A choice page marks its stored choice here. */
    public void updateSelection() {
    }
}
