/*
 * Declares the contact-name item binding: views for the icon, name, selection bar and the audio
 * and video start buttons, plus four bindable inputs (the conversation type and the in-call,
 * selected and selection-limit flags). The concrete subclass implements the setters and turns
 * these inputs into visibility and alpha. The static factories inflate or bind
 * layout_item_contact_name, forwarding the default component when none is given.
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

import call.model.ConversationType;

public abstract class LayoutItemContactNameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView selectBar;

  @NonNull
  public final ImageView startAudio;

  @NonNull
  public final ImageView startVideo;

  /**
   * Null until setCallType is called; the subclass then treats it as neither group nor private.
   */
  @Bindable
  protected ConversationType mCallType;

  /**
   * Each boolean input is false until its setter runs.
   */
  @Bindable
  protected boolean mIsInCall;

  @Bindable
  protected boolean mIsSelected;

  @Bindable
  protected boolean mMaxSelect;

  /**
   * The views arrive already resolved from the subclass's binding array.
   */
  public LayoutItemContactNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView name, ImageView selectBar,
      ImageView startAudio, ImageView startVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
    this.selectBar = selectBar;
    this.startAudio = startAudio;
    this.startVideo = startVideo;
  }

  /**
   * The subclass implements each setter by storing the value, setting its own dirty bit and
   * requesting a rebind.
   */
  public abstract void setIsInCall(boolean isInCall);

  public abstract void setIsSelected(boolean isSelected);

  public abstract void setMaxSelect(boolean maxSelect);

  public boolean getIsInCall() {
    return mIsInCall;
  }

  public boolean getIsSelected() {
    return mIsSelected;
  }

  public boolean getMaxSelect() {
    return mMaxSelect;
  }

  public abstract void setCallType(@Nullable ConversationType callType);

  @Nullable
  public ConversationType getCallType() {
    return mCallType;
  }

  @NonNull
  public static LayoutItemContactNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every non-deprecated inflate overload ends in this one. component may be null.
   */
  @Deprecated
  @NonNull
  public static LayoutItemContactNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemContactNameBinding>inflateInternal(inflater, R.layout.layout_item_contact_name, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemContactNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemContactNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemContactNameBinding>inflateInternal(inflater, R.layout.layout_item_contact_name, null, false, component);
  }

  /**
   * Because the result is cast to this binding type, the view must be inflated from
   * layout_item_contact_name.
   */
  public static LayoutItemContactNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemContactNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemContactNameBinding)bind(component, view, R.layout.layout_item_contact_name);
  }
}
