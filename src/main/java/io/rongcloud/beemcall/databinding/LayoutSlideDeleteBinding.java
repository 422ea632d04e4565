/*
 * Declares the view handles and the scrollX property for the slide-to-delete row, and provides the
 * static entry points that create a binding from the layout_slide_delete layout. Each inflate and
 * bind overload either passes in the default binding component or takes one, and forwards to the
 * ViewDataBinding helpers with the layout id, so the concrete subclass is chosen from that layout.
 * The content field is itself a binding for an included call-log item, not a plain view.
 */
package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;

public abstract class LayoutSlideDeleteBinding extends ViewDataBinding {
  @NonNull
  public final LayoutItemCallLogContentBinding content;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final ImageView selectView;

  /**
   * Holds the last scroll offset given to setScrollX; subclasses store it here and getScrollX
   * reads it back.
   */
  @Bindable
  protected int mScrollX;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, such as an included
   * binding.
   */
  public LayoutSlideDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutItemCallLogContentBinding content, AppCompatImageView delete, ImageView selectView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.delete = delete;
    this.selectView = selectView;
  }

  /**
   * Implemented by the subclass, which also marks the value dirty and schedules a rebind.
   */
  public abstract void setScrollX(int scrollX);

  public int getScrollX() {
    return mScrollX;
  }

  @NonNull
  public static LayoutSlideDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSlideDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSlideDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed on, so a true value adds the inflated row to root.
    return ViewDataBinding.<LayoutSlideDeleteBinding>inflateInternal(inflater, R.layout.layout_slide_delete, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSlideDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is not attached and gets no layout params from a parent.
    return ViewDataBinding.<LayoutSlideDeleteBinding>inflateInternal(inflater, R.layout.layout_slide_delete, null, false, component);
  }

  public static LayoutSlideDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSlideDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding class for this layout id and casts it; view must be the root of a
    // layout_slide_delete layout.
    return (LayoutSlideDeleteBinding)bind(component, view, R.layout.layout_slide_delete);
  }
}
