/*
 * Abstract data-binding type for the official account status panel, which holds six typed view
 * fields. The inflate and bind overloads fill in DataBindingUtil's default component where none is
 * given. They then delegate to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's resource ID. The data-binding framework decides which concrete binding is instantiated,
 * and the result is returned as this type.
 */
package com.qualatec.im.conversation.restructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.conversation.restructure.R;
import com.qualatec.imkit.widget.CenterTextView;

public abstract class LayoutOfficialStatusPanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView officialDisableImg;

  @NonNull
  public final FrameLayout officialFollowPanelBtn;

  @NonNull
  public final ProgressBar officialFollowPanelBtnPro;

  @NonNull
  public final TextView officialFollowPanelBtnTv;

  @NonNull
  public final CenterTextView officialFollowPanelTitle;

  @NonNull
  public final LinearLayout statusLayout;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The implementation
   * shown passes 0.
   */
  public LayoutOfficialStatusPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView officialDisableImg, FrameLayout officialFollowPanelBtn,
      ProgressBar officialFollowPanelBtnPro, TextView officialFollowPanelBtnTv,
      CenterTextView officialFollowPanelTitle, LinearLayout statusLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.officialDisableImg = officialDisableImg;
    this.officialFollowPanelBtn = officialFollowPanelBtn;
    this.officialFollowPanelBtnPro = officialFollowPanelBtnPro;
    this.officialFollowPanelBtnTv = officialFollowPanelBtnTv;
    this.officialFollowPanelTitle = officialFollowPanelTitle;
    this.statusLayout = statusLayout;
  }

  @NonNull
  public static LayoutOfficialStatusPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is whatever was set globally on DataBindingUtil, and it may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOfficialStatusPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root is detached, and it has no parent-derived
    // layout params.
    return ViewDataBinding.<LayoutOfficialStatusPanelBinding>inflateInternal(
        inflater, R.layout.layout_official_status_panel, null, false, component);
  }

  @NonNull
  public static LayoutOfficialStatusPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same path as the four-argument overload, except that the component comes from
    // DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOfficialStatusPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOfficialStatusPanelBinding>inflateInternal(
        inflater, R.layout.layout_official_status_panel, root, attachToRoot, component);
  }

  public static LayoutOfficialStatusPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOfficialStatusPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding from the layout ID. The cast holds only if the
    // view was inflated from layout_official_status_panel.
    return (LayoutOfficialStatusPanelBinding)bind(component, view, R.layout.layout_official_status_panel);
  }
}
