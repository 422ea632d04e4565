/*
 * Abstract data binding holder for bm_cl_schedule_normol_actionbar: a back image plus save and
 * title text views. The non-deprecated inflate and bind overloads fill in DataBindingUtil's
 * default component. They then delegate to the deprecated overloads that take a component, which
 * call ViewDataBinding.inflateInternal or the inherited bind with this layout id.
 * BmClScheduleNormolActionbarBindingImpl sets the fields from its mapped view array.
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

import com.qualatec.ultracalendar.R;

public abstract class BmClScheduleNormolActionbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView scheduleDetailBarBack;

  @NonNull
  public final TextView scheduleDetailBarSave;

  @NonNull
  public final TextView scheduleDetailBarTitle;

  /**
   * Each view field is final and assigned exactly once here, from whatever the subclass passes in.
   */
  public BmClScheduleNormolActionbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView scheduleDetailBarBack, TextView scheduleDetailBarSave,
      TextView scheduleDetailBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scheduleDetailBarBack = scheduleDetailBarBack;
    this.scheduleDetailBarSave = scheduleDetailBarSave;
    this.scheduleDetailBarTitle = scheduleDetailBarTitle;
  }

  @NonNull
  public static BmClScheduleNormolActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClScheduleNormolActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BmClScheduleNormolActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BmClScheduleNormolActionbarBinding>inflateInternal(inflater, R.layout.bm_cl_schedule_normol_actionbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BmClScheduleNormolActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the inflated root gets no layout params from a parent.
    return ViewDataBinding.<BmClScheduleNormolActionbarBinding>inflateInternal(inflater, R.layout.bm_cl_schedule_normol_actionbar, null, false, component);
  }

  public static BmClScheduleNormolActionbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClScheduleNormolActionbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast of the inherited bind's result assumes view came from
    // bm_cl_schedule_normol_actionbar.
    return (BmClScheduleNormolActionbarBinding)bind(component, view, R.layout.bm_cl_schedule_normol_actionbar);
  }
}
