/*
 * Holds typed references to the views of the beem_layout_single_call_video_view layout on top of
 * the androidx data binding base class. Callers reach the big and small video containers, the
 * camera turn button, the face-effect switches and list, and the call-time text without looking
 * views up. Every static inflate and bind method ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's ID, and casts the binding that comes back to this type.
 * The overloads that take no component pass DataBindingUtil.getDefaultComponent(). All fields are
 * final and set once in the constructor, so the view references stay fixed for the life of the
 * binding.
 */
package io.rong.callkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.callkit.R;
import io.rong.callkit.faceunity.view.FaceUnityButton;
import io.rong.callkit.view.CallMoveFrameLayout;

/**
 * Abstract: a concrete subclass finds the views, and this type only stores them and offers the
 * factory methods.
 */
public abstract class BeemLayoutSingleCallVideoViewBinding extends ViewDataBinding {
  @NonNull
  public final CallMoveFrameLayout cmfSmallVideo;

  @NonNull
  public final LinearLayout faceUnityListLayout;

  @NonNull
  public final ConstraintLayout faceunityMaskSwitchContainer;

  @NonNull
  public final FrameLayout flBigVideo;

  @NonNull
  public final AppCompatImageView ivAvatarBg;

  @NonNull
  public final AppCompatImageView ivFaceUnityItemListClose;

  @NonNull
  public final FaceUnityButton ivFaceunityBeautySwitch;

  @NonNull
  public final AppCompatImageView ivFaceunityGestureLearn;

  @NonNull
  public final FaceUnityButton ivFaceunityGestureSwitch;

  @NonNull
  public final FaceUnityButton ivFaceunityMaskSwitch;

  @NonNull
  public final AppCompatImageView ivTurnCamera;

  @NonNull
  public final RecyclerView rcFaceUnityItemList;

  /**
   * Root ConstraintLayout of the layout, exposed under its own name alongside the child views.
   */
  @NonNull
  public final ConstraintLayout singleCallVideoRoot;

  @NonNull
  public final View topBarView;

  @NonNull
  public final TextView tvFaceTrackError;

  @NonNull
  public final TextView tvGestureLearnHint;

  @NonNull
  public final AppCompatTextView tvVideoTime;

  @NonNull
  public final View viewFaceUnityGestureMiddleLine;

  @NonNull
  public final View viewMask;

  /**
   * _localFieldCount goes to ViewDataBinding for observed-field tracking. The view arguments are
   * matched by position, not by name, so a subclass must pass them in exactly this order.
   */
  public BeemLayoutSingleCallVideoViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CallMoveFrameLayout cmfSmallVideo, LinearLayout faceUnityListLayout,
      ConstraintLayout faceunityMaskSwitchContainer, FrameLayout flBigVideo,
      AppCompatImageView ivAvatarBg, AppCompatImageView ivFaceUnityItemListClose,
      FaceUnityButton ivFaceunityBeautySwitch, AppCompatImageView ivFaceunityGestureLearn,
      FaceUnityButton ivFaceunityGestureSwitch, FaceUnityButton ivFaceunityMaskSwitch,
      AppCompatImageView ivTurnCamera, RecyclerView rcFaceUnityItemList,
      ConstraintLayout singleCallVideoRoot, View topBarView, TextView tvFaceTrackError,
      TextView tvGestureLearnHint, AppCompatTextView tvVideoTime,
      View viewFaceUnityGestureMiddleLine, View viewMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmfSmallVideo = cmfSmallVideo;
    this.faceUnityListLayout = faceUnityListLayout;
    this.faceunityMaskSwitchContainer = faceunityMaskSwitchContainer;
    this.flBigVideo = flBigVideo;
    this.ivAvatarBg = ivAvatarBg;
    this.ivFaceUnityItemListClose = ivFaceUnityItemListClose;
    this.ivFaceunityBeautySwitch = ivFaceunityBeautySwitch;
    this.ivFaceunityGestureLearn = ivFaceunityGestureLearn;
    this.ivFaceunityGestureSwitch = ivFaceunityGestureSwitch;
    this.ivFaceunityMaskSwitch = ivFaceunityMaskSwitch;
    this.ivTurnCamera = ivTurnCamera;
    this.rcFaceUnityItemList = rcFaceUnityItemList;
    this.singleCallVideoRoot = singleCallVideoRoot;
    this.topBarView = topBarView;
    this.tvFaceTrackError = tvFaceTrackError;
    this.tvGestureLearnHint = tvGestureLearnHint;
    this.tvVideoTime = tvVideoTime;
    this.viewFaceUnityGestureMiddleLine = viewFaceUnityGestureMiddleLine;
    this.viewMask = viewMask;
  }

  /**
   * Binds a view tree that is already inflated, using the default component. The layout ID passed
   * further down selects the binding for this layout.
   */
  public static BeemLayoutSingleCallVideoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params while inflating, and the new view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static BeemLayoutSingleCallVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeemLayoutSingleCallVideoViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout. A view from another layout
    // would yield a different binding type.
    return (BeemLayoutSingleCallVideoViewBinding)bind(component, view, R.layout.beem_layout_single_call_video_view);
  }

  @Deprecated
  @NonNull
  public static BeemLayoutSingleCallVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed here, so every inflate path always builds this layout whatever the
    // caller passes.
    return (BeemLayoutSingleCallVideoViewBinding)inflateInternal(inflater, R.layout.beem_layout_single_call_video_view, root, attachToRoot, component);
  }

  @NonNull
  public static BeemLayoutSingleCallVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view gets no layout params from a container and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeemLayoutSingleCallVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false keep the returned root detached, so the caller must add getRoot() to a
    // hierarchy.
    return (BeemLayoutSingleCallVideoViewBinding)inflateInternal(inflater, R.layout.beem_layout_single_call_video_view, null, false, component);
  }
}
