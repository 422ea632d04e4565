/*
 * Declares the binding type for the list empty-view layout, exposing its LinearLayout root as
 * rootLayout along with static factories. The overloads that take no component fill in
 * DataBindingUtil's default component and then delegate to the deprecated overloads. Those
 * overloads pass the layout id to ViewDataBinding.inflateInternal. The bind methods attach a
 * binding to a view that has already been inflated from the same layout.
 */
package com.qualatec.ultrameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultrameeting.R;

public abstract class BmClmtListEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * _localFieldCount is the number of observed local fields; the Impl in this package passes 0.
   */
  public BmClmtListEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static BmClmtListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root. With a null root, LayoutInflater
    // attaches nothing and takes no layout params from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClmtListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BmClmtListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BmClmtListEmptyViewBinding>inflateInternal(inflater, R.layout.bm_clmt_list_empty_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BmClmtListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned view stays detached and carries no
    // parent layout params.
    return ViewDataBinding.<BmClmtListEmptyViewBinding>inflateInternal(inflater, R.layout.bm_clmt_list_empty_view, null, false, component);
  }

  public static BmClmtListEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClmtListEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view through the given component, keyed by this layout's id, and
    // casts the result to this type.
    return (BmClmtListEmptyViewBinding)bind(component, view, R.layout.bm_clmt_list_empty_view);
  }
}
