package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.ultratodo.R;

public abstract class TodoDialogSelectTeamBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tvDone;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observed-field table; the four views are
   * stored in the order given.
   */
  public TodoDialogSelectTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, RecyclerView recyclerView, FrameLayout rootLayout, TextView tvDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.tvDone = tvDone;
  }

  @NonNull
  public static TodoDialogSelectTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TodoDialogSelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and continues through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TodoDialogSelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TodoDialogSelectTeamBinding>inflateInternal(inflater, R.layout.todo_dialog_select_team, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TodoDialogSelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<TodoDialogSelectTeamBinding>inflateInternal(inflater, R.layout.todo_dialog_select_team, null, false, component);
  }

  public static TodoDialogSelectTeamBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoDialogSelectTeamBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoDialogSelectTeamBinding)bind(component, view, R.layout.todo_dialog_select_team);
  }
}
