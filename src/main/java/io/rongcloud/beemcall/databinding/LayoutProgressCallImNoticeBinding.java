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
 * Abstract data binding for layout_progress_call_im_notice, the chat-bar notice of a call still in progress: names, media type, tap-to-join text and close.
 */
public abstract class LayoutProgressCallImNoticeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout closeLayout;

  @NonNull
  public final android.widget.FrameLayout itemContent;

  @NonNull
  public final android.widget.ImageView mediaType;

  @NonNull
  public final android.widget.TextView othersName;

  @NonNull
  public final android.widget.TextView tapToText;

  @NonNull
  public final android.widget.TextView userName;

  public LayoutProgressCallImNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout closeLayout, android.widget.FrameLayout itemContent, android.widget.ImageView mediaType, android.widget.TextView othersName, android.widget.TextView tapToText, android.widget.TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeLayout = closeLayout;
    this.itemContent = itemContent;
    this.mediaType = mediaType;
    this.othersName = othersName;
    this.tapToText = tapToText;
    this.userName = userName;
  }

  @NonNull
  public static LayoutProgressCallImNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutProgressCallImNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutProgressCallImNoticeBinding>inflateInternal(inflater, R.layout.layout_progress_call_im_notice, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProgressCallImNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutProgressCallImNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutProgressCallImNoticeBinding>inflateInternal(inflater, R.layout.layout_progress_call_im_notice, null, false, component);
  }

  public static LayoutProgressCallImNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProgressCallImNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutProgressCallImNoticeBinding)bind(component, view, R.layout.layout_progress_call_im_notice);
  }
}
