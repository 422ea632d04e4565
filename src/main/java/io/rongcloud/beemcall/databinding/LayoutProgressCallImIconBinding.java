package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;

/**
 * Abstract data binding for layout_progress_call_im_icon, the chat-bar icon of a call still in progress: its media type.
 */
public abstract class LayoutProgressCallImIconBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView mediaType;

  public LayoutProgressCallImIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView mediaType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaType = mediaType;
  }

  @NonNull
  public static LayoutProgressCallImIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutProgressCallImIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutProgressCallImIconBinding>inflateInternal(inflater, R.layout.layout_progress_call_im_icon, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProgressCallImIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutProgressCallImIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutProgressCallImIconBinding>inflateInternal(inflater, R.layout.layout_progress_call_im_icon, null, false, component);
  }

  public static LayoutProgressCallImIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProgressCallImIconBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutProgressCallImIconBinding)bind(component, view, R.layout.layout_progress_call_im_icon);
  }
}
