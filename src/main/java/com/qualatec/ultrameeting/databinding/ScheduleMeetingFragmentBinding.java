/*
 * Holds typed references to the views of the schedule_meeting_fragment layout, plus the bindable
 * screen view model, and offers static factories that inflate or bind that layout. The short
 * inflate and bind overloads fill in DataBindingUtil's default component and delegate to the
 * component-taking overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.schedule_meeting_fragment, which builds the concrete subclass. View fields are fixed
 * once in the constructor, while the view model field is written only through the subclass's
 * setVm.
 */
package com.qualatec.ultrameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualatec.ultrameeting.R;
import com.qualatec.ultrameeting.main.viewmodels.ScheduleMeetingViewModel;
import com.qualatec.widget.title.custom.CustomLayoutTitleBar;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ScheduleMeetingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout abTop;

  @NonNull
  public final CoordinatorLayout appBarLayout;

  @NonNull
  public final CustomLayoutTitleBar clmtActionbar;

  /**
   * emptyView and meetingListTop hold bindings of included layouts, not views, so a child's views
   * are reached through that binding's own fields.
   */
  @NonNull
  public final BmClmtListEmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView meetingListRecyclerView;

  @NonNull
  public final LayoutMeetingListTopBinding meetingListTop;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefLayout;

  /**
   * Stays null until setVm is called on the concrete subclass; getVm just returns this field.
   */
  @Bindable
  protected ScheduleMeetingViewModel mVm;

  /**
   * _localFieldCount is the number of observable local fields the base class tracks; the concrete
   * subclass passes 2, one for each included binding.
   */
  public ScheduleMeetingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout abTop, CoordinatorLayout appBarLayout, CustomLayoutTitleBar clmtActionbar,
      BmClmtListEmptyViewBinding emptyView, RecyclerView meetingListRecyclerView,
      LayoutMeetingListTopBinding meetingListTop, FrameLayout rootLayout,
      SwipeRefreshLayout swipeRefLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abTop = abTop;
    this.appBarLayout = appBarLayout;
    this.clmtActionbar = clmtActionbar;
    this.emptyView = emptyView;
    this.meetingListRecyclerView = meetingListRecyclerView;
    this.meetingListTop = meetingListTop;
    this.rootLayout = rootLayout;
    this.swipeRefLayout = swipeRefLayout;
  }

  /**
   * Abstract so the concrete binding decides how storing the view model affects rebinding.
   */
  public abstract void setVm(@Nullable ScheduleMeetingViewModel vm);

  @Nullable
  public ScheduleMeetingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ScheduleMeetingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleMeetingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ScheduleMeetingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleMeetingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root, and the returned object is the
    // concrete subclass chosen for this layout id.
    return ViewDataBinding.<ScheduleMeetingFragmentBinding>inflateInternal(inflater, R.layout.schedule_meeting_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScheduleMeetingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the view is inflated detached, so the caller must add getRoot()
    // to a container itself.
    return ViewDataBinding.<ScheduleMeetingFragmentBinding>inflateInternal(inflater, R.layout.schedule_meeting_fragment, null, false, component);
  }

  @Deprecated
  public static ScheduleMeetingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding found for R.layout.schedule_meeting_fragment extends this
    // class.
    return (ScheduleMeetingFragmentBinding)bind(component, view, R.layout.schedule_meeting_fragment);
  }
}
