/*
 * Abstract binding for the schedule-details layout. Besides plain views, it holds two nested
 * bindings for included layouts (content and bottom sheet) and a custom title-bar view. The
 * inflate overloads all reach inflateInternal with the bm_cl_activity_schedule_details layout id,
 * and the overloads without a component use DataBindingUtil's default component. bind attaches to
 * a view that is already inflated. The concrete subclass passes the views in the constructor's
 * parameter order and manages rebinding for the two nested bindings.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultracalendar.R;
import com.qualatec.widget.title.custom.CustomLayoutTitleBar;

public abstract class BmClActivityScheduleDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView bmClScheduleDetailCancel;

  @NonNull
  public final TextView bmClScheduleDetailDelete;

  @NonNull
  public final LinearLayout designBottomSheet;

  /**
   * A binding object for an included layout, not a view. Its own views are reached through its
   * fields.
   */
  @NonNull
  public final BmClBottomScheduleDetailBinding includedBottomScheduleDetail;

  /**
   * Also a nested binding. The subclass links it to this binding so its pending work runs inside
   * this binding's pass.
   */
  @NonNull
  public final BmClContentScheduleDetailBinding includedContentScheduleDetail;

  /**
   * A custom view, not a binding, even though its name starts with included.
   */
  @NonNull
  public final CustomLayoutTitleBar includedDetailActionbar;

  /**
   * Typed only as View, so callers that need a specific subclass must cast.
   */
  @NonNull
  public final View interceptClickView;

  @NonNull
  public final LinearLayout loadErrorPage;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * The subclass passes slot 0 here, so this field is the layout's root view.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * The subclass passes 2 local fields, one for each nested binding it observes.
   */
  public BmClActivityScheduleDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bmClScheduleDetailCancel, TextView bmClScheduleDetailDelete,
      LinearLayout designBottomSheet, BmClBottomScheduleDetailBinding includedBottomScheduleDetail,
      BmClContentScheduleDetailBinding includedContentScheduleDetail,
      CustomLayoutTitleBar includedDetailActionbar, View interceptClickView,
      LinearLayout loadErrorPage, ProgressBar loadingProgress, CoordinatorLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bmClScheduleDetailCancel = bmClScheduleDetailCancel;
    this.bmClScheduleDetailDelete = bmClScheduleDetailDelete;
    this.designBottomSheet = designBottomSheet;
    this.includedBottomScheduleDetail = includedBottomScheduleDetail;
    this.includedContentScheduleDetail = includedContentScheduleDetail;
    this.includedDetailActionbar = includedDetailActionbar;
    this.interceptClickView = interceptClickView;
    this.loadErrorPage = loadErrorPage;
    this.loadingProgress = loadingProgress;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static BmClActivityScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component. With attachToRoot true, root
    // must be a non-null parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClActivityScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmClActivityScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BmClActivityScheduleDetailsBinding>inflateInternal(inflater, R.layout.bm_cl_activity_schedule_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BmClActivityScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached.
    return ViewDataBinding.<BmClActivityScheduleDetailsBinding>inflateInternal(inflater, R.layout.bm_cl_activity_schedule_details, null, false, component);
  }

  public static BmClActivityScheduleDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClActivityScheduleDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already-inflated view by this layout id and casts it to this
    // type.
    return (BmClActivityScheduleDetailsBinding)bind(component, view, R.layout.bm_cl_activity_schedule_details);
  }
}
