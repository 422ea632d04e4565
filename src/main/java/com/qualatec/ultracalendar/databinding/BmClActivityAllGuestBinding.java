/*
 * Declares the data-binding type for the bm_cl_activity_all_guest layout, exposing its
 * RecyclerView and title bar as final fields that a subclass sets through the constructor. Each
 * inflate and bind overload without a component argument forwards DataBindingUtil's default
 * component to the overload that takes one. Those overloads hand the layout id to ViewDataBinding,
 * which inflates or binds the view tree and returns the binding it creates for that layout, cast
 * to this type.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.ultracalendar.R;
import com.qualatec.widget.title.custom.CustomLayoutTitleBar;

public abstract class BmClActivityAllGuestBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView allGuestRecycleview;

  @NonNull
  public final CustomLayoutTitleBar includedScheduleNormolActionbar;

  public BmClActivityAllGuestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView allGuestRecycleview, CustomLayoutTitleBar includedScheduleNormolActionbar) {
    // The base class receives the component, the root view and the number of observed local
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.allGuestRecycleview = allGuestRecycleview;
    this.includedScheduleNormolActionbar = includedScheduleNormolActionbar;
  }

  @NonNull
  public static BmClActivityAllGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClActivityAllGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BmClActivityAllGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BmClActivityAllGuestBinding>inflateInternal(inflater, R.layout.bm_cl_activity_all_guest, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BmClActivityAllGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BmClActivityAllGuestBinding>inflateInternal(inflater, R.layout.bm_cl_activity_all_guest, null, false, component);
  }

  public static BmClActivityAllGuestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClActivityAllGuestBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of bm_cl_activity_all_guest, because the base bind works from that
    // layout id and its result is cast to this type.
    return (BmClActivityAllGuestBinding)bind(component, view, R.layout.bm_cl_activity_all_guest);
  }
}
