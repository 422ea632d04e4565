/*
 * Declares the typed view holder for the face mask item layout: six child views exposed as final
 * fields, plus three download flags (failed, finished, in progress) that a subclass turns into
 * view state. Every static inflate and bind method ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.beem_layout_face_mask_item, and casts the binding it gets
 * back to this type. Callers change the flags through the abstract setters, while the getters only
 * read the stored fields.
 */
package io.rong.callkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rong.callkit.R;
import io.rong.callkit.faceunity.view.FaceUnityButton;

public abstract class BeemLayoutFaceMaskItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView downloadBigOval;

  @NonNull
  public final View downloadFailBackground;

  @NonNull
  public final AppCompatImageView downloadSmallOval;

  @NonNull
  public final View downloadingBackground;

  @NonNull
  public final FaceUnityButton itemContent;

  @NonNull
  public final FrameLayout itemContentParent;

  /**
   * Read by getIsDownloadFailed and written by the subclass setter, which also decides whether any
   * view is refreshed.
   */
  @Bindable
  public boolean mIsDownloadFailed;

  @Bindable
  public boolean mIsDownloaded;

  @Bindable
  public boolean mIsDownloading;

  /**
   * Receives views already pulled out of the inflated tree, so parameter order decides which view
   * lands in which field; _localFieldCount is passed to ViewDataBinding unchanged.
   */
  public BeemLayoutFaceMaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView downloadBigOval, View downloadFailBackground,
      AppCompatImageView downloadSmallOval, View downloadingBackground, FaceUnityButton itemContent,
      FrameLayout itemContentParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadBigOval = downloadBigOval;
    this.downloadFailBackground = downloadFailBackground;
    this.downloadSmallOval = downloadSmallOval;
    this.downloadingBackground = downloadingBackground;
    this.itemContent = itemContent;
    this.itemContentParent = itemContentParent;
  }

  public abstract void setIsDownloadFailed(boolean isDownloadFailed);

  public boolean getIsDownloadFailed() {
    return mIsDownloadFailed;
  }

  public abstract void setIsDownloaded(boolean isDownloaded);

  public boolean getIsDownloaded() {
    return mIsDownloaded;
  }

  public abstract void setIsDownloading(boolean isDownloading);

  public boolean getIsDownloading() {
    return mIsDownloading;
  }

  @NonNull
  public static BeemLayoutFaceMaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil; when attachToRoot is true the new
    // tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BeemLayoutFaceMaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BeemLayoutFaceMaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the face mask item layout and builds the binding from the result;
    // component may be null.
    return ViewDataBinding.<BeemLayoutFaceMaskItemBinding>inflateInternal(inflater, R.layout.beem_layout_face_mask_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BeemLayoutFaceMaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null root and attachToRoot false, so the returned tree has
    // no parent.
    return ViewDataBinding.<BeemLayoutFaceMaskItemBinding>inflateInternal(inflater, R.layout.beem_layout_face_mask_item, null, false, component);
  }

  public static BeemLayoutFaceMaskItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeemLayoutFaceMaskItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over a tree that already exists instead of inflating a new one; the layout
    // id selects which binding is built.
    return (BeemLayoutFaceMaskItemBinding)bind(component, view, R.layout.beem_layout_face_mask_item);
  }
}
