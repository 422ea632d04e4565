/*
 * Exposes the views of the bud_activity_save_drive_select_team layout as final fields: a
 * description text, a team list, cancel and confirm texts, and a line view. The static inflate
 * methods build the layout and the bind methods wrap a view that is already inflated. The short
 * overloads pass DataBindingUtil's default component to the deprecated ones, which do the work
 * through ViewDataBinding. BudActivitySaveDriveSelectTeamBindingImpl is the concrete subclass that
 * finds the views.
 */
package com.qualatec.ultradrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.ultradrive.R;

public abstract class BudActivitySaveDriveSelectTeamBinding extends ViewDataBinding {
  @NonNull
  public final View btnLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDes;

  /**
   * Subclasses pass views they have already found in the root, and this constructor only stores
   * them.
   */
  public BudActivitySaveDriveSelectTeamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View btnLine, RecyclerView recyclerView, TextView tvCancel,
      TextView tvConfirm, TextView tvDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLine = btnLine;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDes = tvDes;
  }

  /**
   * With a non-null root, attachToRoot decides whether the inflated layout is added to it.
   */
  @NonNull
  public static BudActivitySaveDriveSelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BudActivitySaveDriveSelectTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view by delegating to the component-taking overload with the default
   * component.
   */
  public static BudActivitySaveDriveSelectTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BudActivitySaveDriveSelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout to inflate and which binding to build.
    return ViewDataBinding.<BudActivitySaveDriveSelectTeamBinding>inflateInternal(inflater, R.layout.bud_activity_save_drive_select_team, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BudActivitySaveDriveSelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BudActivitySaveDriveSelectTeamBinding>inflateInternal(inflater, R.layout.bud_activity_save_drive_select_team, null, false, component);
  }

  @Deprecated
  public static BudActivitySaveDriveSelectTeamBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id along with the view so ViewDataBinding can resolve the matching
    // binding.
    return (BudActivitySaveDriveSelectTeamBinding)bind(component, view, R.layout.bud_activity_save_drive_select_team);
  }
}
