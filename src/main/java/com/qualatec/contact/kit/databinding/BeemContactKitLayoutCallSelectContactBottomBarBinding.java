/*
 * Declares the views and the two bindable counts of the call select contact bottom bar layout. The
 * setters are left abstract, so the implementing class decides how a new count reaches the views.
 * The getters return the last stored value, and the fields are protected so the implementation
 * writes them directly. Each static inflate and bind overload ends in inflateInternal or bind with
 * this layout resource, substituting DataBindingUtil's default component where none is passed.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.contact.kit.R;

public abstract class BeemContactKitLayoutCallSelectContactBottomBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCallAudio;

  @NonNull
  public final ConstraintLayout clCallVideo;

  @NonNull
  public final AppCompatImageView ivAudio;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvAudioRing;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvVideoRing;

  /**
   * Starts at 0 until set; the implementation hides the total text while this is 0 or below.
   */
  @Bindable
  protected int mTotalCount;

  /**
   * The implementation enables the audio and video icons and labels only while this is above 0.
   */
  @Bindable
  protected int mSelectedCount;

  /**
   * _localFieldCount goes straight to the superclass, and the implementation passes 0. The ten
   * views are stored as given, and each is declared non-null.
   */
  public BeemContactKitLayoutCallSelectContactBottomBarBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout clCallAudio, ConstraintLayout clCallVideo,
      AppCompatImageView ivAudio, AppCompatImageView ivVideo, View topLine, TextView tvAudioRing,
      TextView tvSelected, TextView tvSelectedCount, TextView tvTotalCount, TextView tvVideoRing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCallAudio = clCallAudio;
    this.clCallVideo = clCallVideo;
    this.ivAudio = ivAudio;
    this.ivVideo = ivVideo;
    this.topLine = topLine;
    this.tvAudioRing = tvAudioRing;
    this.tvSelected = tvSelected;
    this.tvSelectedCount = tvSelectedCount;
    this.tvTotalCount = tvTotalCount;
    this.tvVideoRing = tvVideoRing;
  }

  public abstract void setTotalCount(int totalCount);

  public int getTotalCount() {
    return mTotalCount;
  }

  public abstract void setSelectedCount(int selectedCount);

  public int getSelectedCount() {
    return mSelectedCount;
  }

  @NonNull
  public static BeemContactKitLayoutCallSelectContactBottomBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BeemContactKitLayoutCallSelectContactBottomBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeemContactKitLayoutCallSelectContactBottomBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The generic result of inflateInternal is typed by this method's return type, so no cast is
    // written.
    return ViewDataBinding.inflateInternal(inflater, R.layout.beem_contact_kit_layout_call_select_contact_bottom_bar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BeemContactKitLayoutCallSelectContactBottomBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BeemContactKitLayoutCallSelectContactBottomBarBinding>inflateInternal(inflater, R.layout.beem_contact_kit_layout_call_select_contact_bottom_bar, null, false, component);
  }

  public static BeemContactKitLayoutCallSelectContactBottomBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeemContactKitLayoutCallSelectContactBottomBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (BeemContactKitLayoutCallSelectContactBottomBarBinding)bind(component, view, R.layout.beem_contact_kit_layout_call_select_contact_bottom_bar);
  }
}
