/*
 * Declares the data-binding contract for the linked devices screen: sixteen public view references
 * and three bindable variables, the current device, the desktop device and whether the active
 * session block is shown. The getters read the protected fields directly, while the setters are
 * abstract so a subclass can record which variable changed and schedule a rebind. Every inflate
 * and bind overload ends in a ViewDataBinding entry point with layout_activity_linked_devices, and
 * the non-deprecated ones supply the default binding component.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.main.R;
import com.qualatec.im.setting.viewmodel.LinkedDeviceViewModel;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

public abstract class LayoutActivityLinkedDevicesBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView btnLindDesktopDevice;

  @NonNull
  public final TextView btnLogOut;

  @NonNull
  public final ConstraintLayout flCurrentDevice;

  @NonNull
  public final ImageView ivDeviceType;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CommonDefaultStyleTitleBar linkedDevicesToolbar;

  @NonNull
  public final TextView tvActiveSessionTitle;

  @NonNull
  public final TextView tvCurrentDevice;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvImState;

  @NonNull
  public final TextView tvLoginTime;

  @NonNull
  public final TextView tvPcDeviceName;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLine;

  /**
   * Protected so subclass setters can write them; they hold null or false until set.
   */
  @Bindable
  protected LinkedDeviceViewModel.LinkedDeviceBean mCurrentData;

  @Bindable
  protected boolean mShowActiveSession;

  @Bindable
  protected LinkedDeviceViewModel.LinkedDeviceBean mPcData;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields this binding
   * watches; the view arguments are already located in the inflated tree.
   */
  public LayoutActivityLinkedDevicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnLindDesktopDevice, TextView btnLogOut,
      ConstraintLayout flCurrentDevice, ImageView ivDeviceType, ImageView ivIcon,
      CommonDefaultStyleTitleBar linkedDevicesToolbar, TextView tvActiveSessionTitle,
      TextView tvCurrentDevice, TextView tvDeviceName, TextView tvImState, TextView tvLoginTime,
      TextView tvPcDeviceName, TextView tvSubtitle, TextView tvTitle, View viewBg, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLindDesktopDevice = btnLindDesktopDevice;
    this.btnLogOut = btnLogOut;
    this.flCurrentDevice = flCurrentDevice;
    this.ivDeviceType = ivDeviceType;
    this.ivIcon = ivIcon;
    this.linkedDevicesToolbar = linkedDevicesToolbar;
    this.tvActiveSessionTitle = tvActiveSessionTitle;
    this.tvCurrentDevice = tvCurrentDevice;
    this.tvDeviceName = tvDeviceName;
    this.tvImState = tvImState;
    this.tvLoginTime = tvLoginTime;
    this.tvPcDeviceName = tvPcDeviceName;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
  }

  @Nullable
  public LinkedDeviceViewModel.LinkedDeviceBean getCurrentData() {
    // Returns the last value given to setCurrentData, even if the views have not yet been rebound
    // with it.
    return mCurrentData;
  }

  public abstract void setCurrentData(@Nullable LinkedDeviceViewModel.LinkedDeviceBean currentData);

  public boolean getShowActiveSession() {
    return mShowActiveSession;
  }

  public abstract void setShowActiveSession(boolean showActiveSession);

  @Nullable
  public LinkedDeviceViewModel.LinkedDeviceBean getPcData() {
    return mPcData;
  }

  public abstract void setPcData(@Nullable LinkedDeviceViewModel.LinkedDeviceBean pcData);

  @NonNull
  public static LayoutActivityLinkedDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated overload with the default component, so the result has no parent
    // and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutActivityLinkedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutActivityLinkedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the concrete binding registered for it,
    // returned as this abstract type.
    return ViewDataBinding.<LayoutActivityLinkedDevicesBinding>inflateInternal(inflater, R.layout.layout_activity_linked_devices, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutActivityLinkedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<LayoutActivityLinkedDevicesBinding>inflateInternal(inflater, R.layout.layout_activity_linked_devices, null, false, component);
  }

  public static LayoutActivityLinkedDevicesBinding bind(@NonNull View view) {
    // Binds an already inflated tree of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutActivityLinkedDevicesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which concrete binding is created for the view; the result is cast
    // back to this type.
    return (LayoutActivityLinkedDevicesBinding)bind(component, view, R.layout.layout_activity_linked_devices);
  }
}
