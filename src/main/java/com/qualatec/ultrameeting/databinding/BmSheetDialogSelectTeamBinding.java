package com.qualatec.ultrameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.ultrameeting.R;

/**
 * Abstract data binding for bm_sheet_dialog_select_team, the bottom sheet that picks a team; it names no views and no variables.
 */
public abstract class BmSheetDialogSelectTeamBinding extends ViewDataBinding {

  public BmSheetDialogSelectTeamBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BmSheetDialogSelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmSheetDialogSelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BmSheetDialogSelectTeamBinding>inflateInternal(inflater, R.layout.bm_sheet_dialog_select_team, root, attachToRoot, component);
  }

  @NonNull
  public static BmSheetDialogSelectTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmSheetDialogSelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BmSheetDialogSelectTeamBinding>inflateInternal(inflater, R.layout.bm_sheet_dialog_select_team, null, false, component);
  }

  public static BmSheetDialogSelectTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmSheetDialogSelectTeamBinding bind(@NonNull View view, @Nullable Object component) {
    return (BmSheetDialogSelectTeamBinding)bind(component, view, R.layout.bm_sheet_dialog_select_team);
  }
}
