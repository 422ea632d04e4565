/*
 * Declares the data-binding type for recipient_readed_title, exposing an ImageView ivFlag and a
 * TextView title as final fields. Instances come only through the static methods. The overloads
 * without a component use DataBindingUtil's default component and forward to deprecated overloads.
 * Those hand R.layout.recipient_readed_title to inflateInternal, or to ViewDataBinding.bind for an
 * existing view.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.im.conversation.R;

public abstract class RecipientReadedTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextView title;

  /**
   * The parameter order is ivFlag, then title. Subclasses must pass their looked-up views in that
   * order.
   */
  public RecipientReadedTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFlag, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlag = ivFlag;
    this.title = title;
  }

  @NonNull
  public static RecipientReadedTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecipientReadedTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. With false, root is used only to build layout
    // params, and only when root is non-null.
    return ViewDataBinding.<RecipientReadedTitleBinding>inflateInternal(inflater, R.layout.recipient_readed_title, root, attachToRoot, component);
  }

  @NonNull
  public static RecipientReadedTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecipientReadedTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecipientReadedTitleBinding>inflateInternal(inflater, R.layout.recipient_readed_title, null, false, component);
  }

  public static RecipientReadedTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecipientReadedTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base-class result, so the view must come from this layout.
    return (RecipientReadedTitleBinding)bind(component, view, R.layout.recipient_readed_title);
  }
}
