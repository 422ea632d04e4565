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
 * Abstract data binding for bm_clmt_item_team, one team row of the team picker: the team's avatar and the become-host-as label; no variables.
 */
public abstract class BmClmtItemTeamBinding extends ViewDataBinding {
  @NonNull
  public final com.qualatec.baselib.widgets.CircleImageView cimgHeader;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.TextView tvTeamName;

  public BmClmtItemTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.qualatec.baselib.widgets.CircleImageView cimgHeader, android.widget.LinearLayout rootLayout, android.widget.TextView tvTeamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cimgHeader = cimgHeader;
    this.rootLayout = rootLayout;
    this.tvTeamName = tvTeamName;
  }

  @NonNull
  public static BmClmtItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmClmtItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BmClmtItemTeamBinding>inflateInternal(inflater, R.layout.bm_clmt_item_team, root, attachToRoot, component);
  }

  @NonNull
  public static BmClmtItemTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmClmtItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BmClmtItemTeamBinding>inflateInternal(inflater, R.layout.bm_clmt_item_team, null, false, component);
  }

  public static BmClmtItemTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClmtItemTeamBinding bind(@NonNull View view, @Nullable Object component) {
    return (BmClmtItemTeamBinding)bind(component, view, R.layout.bm_clmt_item_team);
  }
}
