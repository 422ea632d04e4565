/*
 * Exposes the views of the bud_dialog_save_drive_select_team layout, namely a team list, a cancel
 * text and a title text, as final fields. The inflate and bind overloads without a component
 * forward DataBindingUtil's default component to the deprecated overloads, and those call
 * ViewDataBinding with this layout's id. A concrete subclass has to locate the three views and
 * pass them to the constructor.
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

public abstract class BudDialogSaveDriveSelectTeamBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the views it is given; finding them in the root is the subclass's job.
   */
  public BudDialogSaveDriveSelectTeamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvCancel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  /**
   * Whether the inflated layout joins a non-null root depends on attachToRoot.
   */
  @NonNull
  public static BudDialogSaveDriveSelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BudDialogSaveDriveSelectTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view through the overload that takes a component.
   */
  public static BudDialogSaveDriveSelectTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BudDialogSaveDriveSelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates this layout id and returns the binding built for it.
    return ViewDataBinding.<BudDialogSaveDriveSelectTeamBinding>inflateInternal(inflater, R.layout.bud_dialog_save_drive_select_team, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BudDialogSaveDriveSelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BudDialogSaveDriveSelectTeamBinding>inflateInternal(inflater, R.layout.bud_dialog_save_drive_select_team, null, false, component);
  }

  @Deprecated
  public static BudDialogSaveDriveSelectTeamBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding for the given view.
    return (BudDialogSaveDriveSelectTeamBinding)bind(component, view, R.layout.bud_dialog_save_drive_select_team);
  }
}
