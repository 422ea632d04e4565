/*
 * Typed data-binding class for the bm_clmt_dialog_select_team layout, exposing its RecyclerView as
 * recyclerView and its FrameLayout as rootLayout. The inflate and bind overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads. Those
 * call ViewDataBinding's inflateInternal or bind with this layout id. The framework creates the
 * concrete binding for that layout, which fills both fields through this constructor.
 */
package com.qualatec.ultrameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.ultrameeting.R;

public abstract class BmClmtDialogSelectTeamBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * The arguments are the binding component, the layout root, the number of observed local fields,
   * and then the two views found in the layout.
   */
  public BmClmtDialogSelectTeamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static BmClmtDialogSelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the usual LayoutInflater meaning: when true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BmClmtDialogSelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BmClmtDialogSelectTeamBinding>inflateInternal(inflater, R.layout.bm_clmt_dialog_select_team, root, attachToRoot, component);
  }

  @NonNull
  public static BmClmtDialogSelectTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BmClmtDialogSelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is not attached and layout params are not taken from
    // a container.
    return ViewDataBinding.<BmClmtDialogSelectTeamBinding>inflateInternal(inflater, R.layout.bm_clmt_dialog_select_team, null, false, component);
  }

  public static BmClmtDialogSelectTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClmtDialogSelectTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (BmClmtDialogSelectTeamBinding)bind(component, view, R.layout.bm_clmt_dialog_select_team);
  }
}
