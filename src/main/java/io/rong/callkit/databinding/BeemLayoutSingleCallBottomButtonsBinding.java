/*
 * Declares the typed holder for the single-call bottom button row: four image views (camera,
 * hang-up, microphone, speaker) exposed as final fields, with no bindable variables. Every inflate
 * and bind overload ends in ViewDataBinding with R.layout.beem_layout_single_call_bottom_buttons
 * and casts the result to this type. Overloads without a component argument use DataBindingUtil's
 * default component.
 */
package io.rong.callkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rong.callkit.R;

public abstract class BeemLayoutSingleCallBottomButtonsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBottomCamera;

  @NonNull
  public final AppCompatImageView ivBottomHangup;

  @NonNull
  public final AppCompatImageView ivBottomMicrophone;

  @NonNull
  public final AppCompatImageView ivBottomSpeaker;

  /**
   * Fields are assigned from views the subclass has already pulled out of the inflated tree, and
   * parameter order fixes which view fills which field.
   */
  public BeemLayoutSingleCallBottomButtonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBottomCamera, AppCompatImageView ivBottomHangup,
      AppCompatImageView ivBottomMicrophone, AppCompatImageView ivBottomSpeaker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBottomCamera = ivBottomCamera;
    this.ivBottomHangup = ivBottomHangup;
    this.ivBottomMicrophone = ivBottomMicrophone;
    this.ivBottomSpeaker = ivBottomSpeaker;
  }

  @NonNull
  public static BeemLayoutSingleCallBottomButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree is added to root; root can still supply layout params
    // when it is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BeemLayoutSingleCallBottomButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BeemLayoutSingleCallBottomButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BeemLayoutSingleCallBottomButtonsBinding>inflateInternal(inflater, R.layout.beem_layout_single_call_bottom_buttons, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BeemLayoutSingleCallBottomButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null root and attachToRoot false.
    return ViewDataBinding.<BeemLayoutSingleCallBottomButtonsBinding>inflateInternal(inflater, R.layout.beem_layout_single_call_bottom_buttons, null, false, component);
  }

  public static BeemLayoutSingleCallBottomButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeemLayoutSingleCallBottomButtonsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for an already inflated tree of this layout instead of inflating a new
    // one.
    return (BeemLayoutSingleCallBottomButtonsBinding)bind(component, view, R.layout.beem_layout_single_call_bottom_buttons);
  }
}
