/*
 * Declares the binding for the co-host selection screen: a back ImageView, a title TextView and a
 * RecyclerView of users, exposed as final fields set once in the constructor. The static inflate
 * methods inflate the screen's layout, and the bind methods attach to a view that already exists.
 * The overloads without a component pass DataBindingUtil's default component on to the deprecated
 * ones. The data binding library creates the concrete object for this layout ID.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.ultracalendar.R;

/**
 * This is auto-generated binding class.
 */
public abstract class BmClmtActivitySelectCoHostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final TextView tvCoHostTitle;

  /**
   * _localFieldCount goes to the superclass, which uses it to size its tracking of observed
   * fields.
   */
  public BmClmtActivitySelectCoHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rvUser, TextView tvCoHostTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvUser = rvUser;
    this.tvCoHostTitle = tvCoHostTitle;
  }

  @NonNull
  public static BmClmtActivitySelectCoHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClmtActivitySelectCoHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BmClmtActivitySelectCoHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal inflates the layout and asks the data binding library for the binding mapped
    // to that layout ID, so this ID is what selects the concrete class.
    return ViewDataBinding.<BmClmtActivitySelectCoHostBinding>inflateInternal(inflater, R.layout.bm_clmt_activity_select_co_host, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static BmClmtActivitySelectCoHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent is passed, so the root gets no layout params from a container and stays
    // unattached.
    return ViewDataBinding.<BmClmtActivitySelectCoHostBinding>inflateInternal(inflater, R.layout.bm_clmt_activity_select_co_host, null, false, _bindingComponent);
  }

  public static BmClmtActivitySelectCoHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClmtActivitySelectCoHostBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // ViewDataBinding.bind chooses the binding by the layout ID given, and the cast assumes the
    // view was inflated from this same layout.
    return (BmClmtActivitySelectCoHostBinding)bind(_bindingComponent, view, R.layout.bm_clmt_activity_select_co_host);
  }
}
