/*
 * Typed holder for the beem_layout_face_beauty_item layout that exposes its six views as final
 * fields, among them a FaceUnityButton held in a FrameLayout. The bind and inflate overloads
 * without a component argument fill in DataBindingUtil's default component and forward to the
 * deprecated overloads that take one. Those pass the fixed layout id to ViewDataBinding and cast
 * the result to this type.
 */
package io.rong.callkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rong.callkit.R;
import io.rong.callkit.faceunity.view.FaceUnityButton;

public abstract class BeemLayoutFaceBeautyItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView downloadBigOval;

  @NonNull
  public final AppCompatImageView downloadSmallOval;

  @NonNull
  public final FaceUnityButton itemContent;

  @NonNull
  public final FrameLayout itemContentParent;

  /**
   * The item's root view, which the subclass fills from slot 0.
   */
  @NonNull
  public final ConstraintLayout itemContentViewgroup;

  @NonNull
  public final TextView itemName;

  /**
   * Stores the views found by the subclass; the root ConstraintLayout arrives both as _root and as
   * itemContentViewgroup.
   */
  public BeemLayoutFaceBeautyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView downloadBigOval, AppCompatImageView downloadSmallOval,
      FaceUnityButton itemContent, FrameLayout itemContentParent,
      ConstraintLayout itemContentViewgroup, TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadBigOval = downloadBigOval;
    this.downloadSmallOval = downloadSmallOval;
    this.itemContent = itemContent;
    this.itemContentParent = itemContentParent;
    this.itemContentViewgroup = itemContentViewgroup;
    this.itemName = itemName;
  }

  public static BeemLayoutFaceBeautyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BeemLayoutFaceBeautyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; when attachToRoot is true the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeemLayoutFaceBeautyItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BeemLayoutFaceBeautyItemBinding)bind(component, view, R.layout.beem_layout_face_beauty_item);
  }

  @Deprecated
  @NonNull
  public static BeemLayoutFaceBeautyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BeemLayoutFaceBeautyItemBinding)inflateInternal(inflater, R.layout.beem_layout_face_beauty_item, root, attachToRoot, component);
  }

  @NonNull
  public static BeemLayoutFaceBeautyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeemLayoutFaceBeautyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BeemLayoutFaceBeautyItemBinding)inflateInternal(inflater, R.layout.beem_layout_face_beauty_item, null, false, component);
  }
}
