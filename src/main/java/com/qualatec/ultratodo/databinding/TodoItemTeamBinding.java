package com.qualatec.ultratodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultratodo.R;

/**
 * Abstract data binding for todo_item_team, a team row of the team picker: name and check mark.
 */
public abstract class TodoItemTeamBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  @NonNull
  public final android.widget.ImageView imgSelected;

  @NonNull
  public final android.widget.TextView tvTeamName;

  public TodoItemTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout rootLayout, android.widget.ImageView imgSelected, android.widget.TextView tvTeamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imgSelected = imgSelected;
    this.tvTeamName = tvTeamName;
  }

  @NonNull
  public static TodoItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TodoItemTeamBinding>inflateInternal(inflater, R.layout.todo_item_team, root, attachToRoot, component);
  }

  @NonNull
  public static TodoItemTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TodoItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TodoItemTeamBinding>inflateInternal(inflater, R.layout.todo_item_team, null, false, component);
  }

  public static TodoItemTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodoItemTeamBinding bind(@NonNull View view, @Nullable Object component) {
    return (TodoItemTeamBinding)bind(component, view, R.layout.todo_item_team);
  }
}
