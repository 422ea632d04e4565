/*
 * Declares the data-binding type for the activity_business_card layout: nine public final view
 * fields plus static factories that create or bind instances through ViewDataBinding. No variables
 * or expressions are declared here. ActivityBusinessCardBindingImpl fills the fields from its
 * mapped view array. Overloads without a component use DataBindingUtil's default component, and
 * the deprecated overloads take one explicitly.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.qualatec.im.businesscard.view.BusinessCardSnapshotView;
import com.qualatec.im.businesscard.view.ViewPagerIndicator;
import com.qualatec.im.conversation.R;
import com.qualatec.imkit.widget.PointLoadingView;
import com.qualatec.widget.title.custom.BaseTitleBar;

public abstract class ActivityBusinessCardBinding extends ViewDataBinding {
  @NonNull
  public final PointLoadingView loadingView;

  @NonNull
  public final BaseTitleBar profileToolbar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BusinessCardSnapshotView snapshotView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewPagerIndicator viewPagerIndicator;

  /**
   * _root is the layout's root view, and _localFieldCount is the number of observed local fields;
   * ActivityBusinessCardBindingImpl passes 0.
   */
  public ActivityBusinessCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PointLoadingView loadingView, BaseTitleBar profileToolbar, ConstraintLayout rootLayout,
      BusinessCardSnapshotView snapshotView, TextView textView2, TextView tvScan,
      TextView tvTeamName, ViewPager2 viewPager, ViewPagerIndicator viewPagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.profileToolbar = profileToolbar;
    this.rootLayout = rootLayout;
    this.snapshotView = snapshotView;
    this.textView2 = textView2;
    this.tvScan = tvScan;
    this.tvTeamName = tvTeamName;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @NonNull
  public static ActivityBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and attachToParent false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent go straight to inflateInternal, so the framework does any
    // attaching rather than this method calling addView itself.
    return ViewDataBinding.<ActivityBusinessCardBinding>inflateInternal(inflater, R.layout.activity_business_card, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBusinessCardBinding>inflateInternal(inflater, R.layout.activity_business_card, null, false, component);
  }

  public static ActivityBusinessCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusinessCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for activity_business_card on the given view; the
    // cast assumes that binding is of this type.
    return (ActivityBusinessCardBinding)bind(component, view, R.layout.activity_business_card);
  }
}
