/*
 * Declares the view fields and the three boolean bindable flags that subclasses for
 * layout_item_face_mask share, plus static ways to obtain a binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_item_face_mask, using
 * DataBindingUtil.getDefaultComponent when no component is given. bind attaches a binding to a
 * view that is already inflated. The setters are abstract, so each subclass decides which flag
 * changes mark it dirty and reach the views; the getters here only read the m-fields.
 */
package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;

public abstract class LayoutItemFaceMaskBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView downloadBigOval;

  @NonNull
  public final View downloadFailBackground;

  @NonNull
  public final AppCompatImageView downloadSmallOval;

  @NonNull
  public final View downloadingBackground;

  @NonNull
  public final ImageView itemContent;

  @NonNull
  public final FrameLayout itemContentParent;

  @NonNull
  public final View viewBluePoint;

  /**
   * These backing fields are written by the subclass setters and returned by the getters below.
   * The subclasses shown read only mIsDownloadFailed and mIsDownloading when binding.
   */
  @Bindable
  public boolean mIsDownloadFailed;

  @Bindable
  public boolean mIsDownloaded;

  @Bindable
  public boolean mIsDownloading;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the subclasses shown pass 0 because
   * they watch no observable fields. The view arguments come from the subclasses' bindings[] casts
   * and are stored unchanged.
   */
  public LayoutItemFaceMaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView downloadBigOval, View downloadFailBackground,
      AppCompatImageView downloadSmallOval, View downloadingBackground, ImageView itemContent,
      FrameLayout itemContentParent, View viewBluePoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadBigOval = downloadBigOval;
    this.downloadFailBackground = downloadFailBackground;
    this.downloadSmallOval = downloadSmallOval;
    this.downloadingBackground = downloadingBackground;
    this.itemContent = itemContent;
    this.itemContentParent = itemContentParent;
    this.viewBluePoint = viewBluePoint;
  }

  /**
   * Each subclass implements these setters with its own dirty bits, notifications and rebind
   * requests.
   */
  public abstract void setIsDownloadFailed(boolean isDownloadFailed);

  public abstract void setIsDownloaded(boolean isDownloaded);

  public abstract void setIsDownloading(boolean isDownloading);

  /**
   * Returns the stored field without triggering a rebind or reading any view.
   */
  public boolean getIsDownloadFailed() {
    return this.mIsDownloadFailed;
  }

  public boolean getIsDownloaded() {
    return this.mIsDownloaded;
  }

  public boolean getIsDownloading() {
    return this.mIsDownloading;
  }

  @NonNull
  public static LayoutItemFaceMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the new view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemFaceMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload takes an explicit component, passed through untyped to inflateInternal.
    return ViewDataBinding.<LayoutItemFaceMaskBinding>inflateInternal(inflater, R.layout.layout_item_face_mask, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemFaceMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemFaceMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view is returned unattached.
    return ViewDataBinding.<LayoutItemFaceMaskBinding>inflateInternal(inflater, R.layout.layout_item_face_mask, null, false, component);
  }

  public static LayoutItemFaceMaskBinding bind(@NonNull View view) {
    // Uses the default component for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemFaceMaskBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which layout to bind the view to; the result is
    // cast to this type.
    return (LayoutItemFaceMaskBinding)bind(component, view, R.layout.layout_item_face_mask);
  }
}
