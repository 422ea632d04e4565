/*
 * Declares the binding type for the meeting-detail screen layout. It holds two nested bottom-bar
 * bindings from included layouts, a CustomLayoutTitleBar, a plain View named interceptClickView,
 * the CoordinatorLayout root, and a ViewStubProxy for content that is inflated later. Every field
 * is final and is set once by the constructor. The static factories follow the same pattern as the
 * other bindings in this package: they default the component and then inflate or bind by this
 * layout's id.
 */
package com.qualatec.ultrameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.qualatec.ultrameeting.R;
import com.qualatec.widget.title.custom.CustomLayoutTitleBar;

public abstract class BmClmtMeetingDetailBinding extends ViewDataBinding {
  /**
   * Holds a child binding, not a view; the bottom bar's own views are reached through this object.
   */
  @NonNull
  public final BmClmtMeetingOngoingBottomBinding includeOngoingBottom;

  @NonNull
  public final BmClmtMeetingUpcomingBottomBinding includeUpcomingBottom;

  @NonNull
  public final CustomLayoutTitleBar includedDetailActionbar;

  @NonNull
  public final View interceptClickView;

  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * The stub's content exists only after the stub inflates. Until then getBinding on the proxy
   * returns null, which is why the Impl's executeBindings checks for it.
   */
  @NonNull
  public final ViewStubProxy viewSubContent1;

  /**
   * The Impl passes 2 for _localFieldCount, one observed local field for each included binding.
   */
  public BmClmtMeetingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BmClmtMeetingOngoingBottomBinding includeOngoingBottom,
      BmClmtMeetingUpcomingBottomBinding includeUpcomingBottom,
      CustomLayoutTitleBar includedDetailActionbar, View interceptClickView,
      CoordinatorLayout rootLayout, ViewStubProxy viewSubContent1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeOngoingBottom = includeOngoingBottom;
    this.includeUpcomingBottom = includeUpcomingBottom;
    this.includedDetailActionbar = includedDetailActionbar;
    this.interceptClickView = interceptClickView;
    this.rootLayout = rootLayout;
    this.viewSubContent1 = viewSubContent1;
  }

  @NonNull
  public static BmClmtMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClmtMeetingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BmClmtMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating also builds the two included bottom bindings and wraps the stub in its proxy, as
    // set up by the Impl's mapping tables.
    return ViewDataBinding.<BmClmtMeetingDetailBinding>inflateInternal(inflater, R.layout.bm_clmt_meeting_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BmClmtMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<BmClmtMeetingDetailBinding>inflateInternal(inflater, R.layout.bm_clmt_meeting_detail, null, false, component);
  }

  public static BmClmtMeetingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClmtMeetingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view without inflating it; the cast assumes the component returns this
    // layout's binding type.
    return (BmClmtMeetingDetailBinding)bind(component, view, R.layout.bm_clmt_meeting_detail);
  }
}
