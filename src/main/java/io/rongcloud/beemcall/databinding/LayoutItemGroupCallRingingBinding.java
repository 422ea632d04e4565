/*
 * Declares the views of layout_item_group_call_ringing, which are a CustomLoading, an ImageView
 * ivConnected, a UserIcon and a TextView, plus a bindable CallUserInfo slot with its getter. The
 * static factories forward DataBindingUtil.getDefaultComponent() when no component is given, then
 * call inflateInternal or ViewDataBinding.bind with this layout id to get a concrete binding.
 * Subclasses supply the views through the constructor and implement setCallUserInfo.
 */
package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.calllog.mainlist.view.UserIcon;
import io.rongcloud.beemcall.main.model.beans.CallUserInfo;
import io.rongcloud.beemcall.main.view.widget.CustomLoading;

public abstract class LayoutItemGroupCallRingingBinding extends ViewDataBinding {
  @NonNull
  public final CustomLoading clRinging;

  @NonNull
  public final ImageView ivConnected;

  @NonNull
  public final UserIcon ivProfile;

  /**
   * Protected so that a subclass's setCallUserInfo can assign it; getCallUserInfo reads it back.
   */
  @Bindable
  protected CallUserInfo mCallUserInfo;

  @NonNull
  public final TextView tvName;

  public LayoutItemGroupCallRingingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomLoading clRinging, ImageView ivConnected, UserIcon ivProfile,
      TextView tvName) {
    // All four view fields are @NonNull and final, so the subclass must pass a view for every one
    // of them.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRinging = clRinging;
    this.ivConnected = ivConnected;
    this.ivProfile = ivProfile;
    this.tvName = tvName;
  }

  @NonNull
  public static LayoutItemGroupCallRingingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemGroupCallRingingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the view is inflated detached and returned without being attached
    // anywhere.
    return ViewDataBinding.<LayoutItemGroupCallRingingBinding>inflateInternal(inflater, R.layout.layout_item_group_call_ringing, null, false, component);
  }

  @NonNull
  public static LayoutItemGroupCallRingingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemGroupCallRingingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root as well.
    return ViewDataBinding.<LayoutItemGroupCallRingingBinding>inflateInternal(inflater, R.layout.layout_item_group_call_ringing, root, attachToRoot, component);
  }

  public static LayoutItemGroupCallRingingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemGroupCallRingingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_item_group_call_ringing.
    return (LayoutItemGroupCallRingingBinding)bind(component, view, R.layout.layout_item_group_call_ringing);
  }

  /**
   * Each concrete binding decides whether storing the value also schedules a rebind.
   */
  public abstract void setCallUserInfo(@Nullable CallUserInfo callUserInfo);

  @Nullable
  public CallUserInfo getCallUserInfo() {
    // Returns null until setCallUserInfo has stored a value.
    return mCallUserInfo;
  }
}
