/*
 * Abstract binding for the create-schedule layout, which exposes a single FrameLayout. Each
 * inflate overload ends in inflateInternal with the bm_cl_activity_create_schedule layout id, and
 * the overloads without a component pass DataBindingUtil's default component. The bind methods
 * attach a binding to a view that is already inflated and cast the result to this type.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultracalendar.R;

public abstract class BmClActivityCreateScheduleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContentMain;

  public BmClActivityCreateScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContentMain) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes the root view itself here, so this field and the root are the same view.
    this.fragmentContentMain = fragmentContentMain;
  }

  @NonNull
  public static BmClActivityCreateScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component. When attachToRoot is true,
    // root must be the parent that receives the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClActivityCreateScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmClActivityCreateScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BmClActivityCreateScheduleBinding>inflateInternal(inflater, R.layout.bm_cl_activity_create_schedule, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BmClActivityCreateScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned binding's root is detached and has no parent
    // layout params.
    return ViewDataBinding.<BmClActivityCreateScheduleBinding>inflateInternal(inflater, R.layout.bm_cl_activity_create_schedule, null, false, component);
  }

  public static BmClActivityCreateScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClActivityCreateScheduleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for an already-inflated view by layout id and casts the result to this
    // type.
    return (BmClActivityCreateScheduleBinding)bind(component, view, R.layout.bm_cl_activity_create_schedule);
  }
}
