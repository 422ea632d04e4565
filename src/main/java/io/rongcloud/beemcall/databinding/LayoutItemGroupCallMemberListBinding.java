/*
 * Declares the views of layout_item_group_call_member_list and a bindable CallUserInfo slot shared
 * by the layout's variant classes, plus static factories that inflate or attach that layout.
 * Factories without a component forward DataBindingUtil.getDefaultComponent() and end in
 * inflateInternal or ViewDataBinding.bind, which return a variant class. Each variant fills the
 * view fields in its constructor and implements setCallUserInfo, while getCallUserInfo here reads
 * back the stored field.
 */
package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.calllog.mainlist.view.UserIcon;
import io.rongcloud.beemcall.main.model.beans.CallUserInfo;
import io.rongcloud.beemcall.main.view.widget.CustomLoading;
import io.rongcloud.beemcall.main.view.widget.CustomTextView;

public abstract class LayoutItemGroupCallMemberListBinding extends ViewDataBinding {
  @NonNull
  public final CustomLoading clRinging;

  @NonNull
  public final UserIcon ivProfile;

  /**
   * Written only by the variants' setCallUserInfo; it is protected so those subclasses can assign
   * it.
   */
  @Bindable
  protected CallUserInfo mCallUserInfo;

  @NonNull
  public final View tvName;

  @NonNull
  public final CustomTextView tvRing;

  /**
   * Nullable because the Land and ArLand variants have no v_line and pass null here, so callers
   * must check before using it.
   */
  @Nullable
  public final View vLine;

  public LayoutItemGroupCallMemberListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomLoading clRinging, UserIcon ivProfile, View tvName,
      CustomTextView tvRing, View vLine) {
    // View references are set once here and stay fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRinging = clRinging;
    this.ivProfile = ivProfile;
    this.tvName = tvName;
    this.tvRing = tvRing;
    this.vLine = vLine;
  }

  @NonNull
  public static LayoutItemGroupCallMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemGroupCallMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view.
    return ViewDataBinding.<LayoutItemGroupCallMemberListBinding>inflateInternal(inflater, R.layout.layout_item_group_call_member_list, null, false, component);
  }

  @NonNull
  public static LayoutItemGroupCallMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemGroupCallMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Which variant class comes back depends on the layout resource that is actually inflated.
    return ViewDataBinding.<LayoutItemGroupCallMemberListBinding>inflateInternal(inflater, R.layout.layout_item_group_call_member_list, root, attachToRoot, component);
  }

  public static LayoutItemGroupCallMemberListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemGroupCallMemberListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout or one of its variants.
    return (LayoutItemGroupCallMemberListBinding)bind(component, view, R.layout.layout_item_group_call_member_list);
  }

  public abstract void setCallUserInfo(@Nullable CallUserInfo callUserInfo);

  @Nullable
  public CallUserInfo getCallUserInfo() {
    // Returns whatever setCallUserInfo last stored, or null before any call.
    return mCallUserInfo;
  }
}
