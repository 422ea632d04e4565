/*
 * Declares the six view fields of the float notify layout along with the static factories that
 * return a binding for it. The fields are accept and decline text, a description, a UserIcon
 * avatar, a media-type image and a name. bind overloads call the library's bind, and inflate
 * overloads call inflateInternal, all with R.layout.layout_float_notify_view. Overloads without a
 * component use DataBindingUtil's default, and every result is cast to this abstract type.
 */
package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.calllog.mainlist.view.UserIcon;

public abstract class LayoutFloatNotifyViewBinding extends ViewDataBinding {
    @NonNull
  public final TextView accept;
    @NonNull
  public final TextView decline;
    @NonNull
  public final TextView des;
    @NonNull
  public final UserIcon icon;
    @NonNull
  public final ImageView mediaType;
    @NonNull
  public final TextView name;

  /**
   * Parameters follow field-name order; the subclass must pass its views in this order, not in its
   * slot order.
   */
  public LayoutFloatNotifyViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accept, TextView decline, TextView des, UserIcon icon,
      ImageView mediaType, TextView name) {
    // The local field count passes straight to the library base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.decline = decline;
    this.des = des;
    this.icon = icon;
    this.mediaType = mediaType;
    this.name = name;
  }

  public static LayoutFloatNotifyViewBinding bind(@NonNull View view) {
    // Falls back to the default component when the caller supplies none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFloatNotifyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true requires a non-null root for the inflated view to be added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFloatNotifyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

@Deprecated
  public static LayoutFloatNotifyViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Goes through the library's bind with this layout id and casts the result.
    return (LayoutFloatNotifyViewBinding)bind(bindingComponent, view, R.layout.layout_float_notify_view);
  }

  @Deprecated
  @NonNull
  public static LayoutFloatNotifyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Same layout id as bind, so inflating and binding yield the same binding type.
    return (LayoutFloatNotifyViewBinding)inflateInternal(inflater, R.layout.layout_float_notify_view, root, attachToRoot, bindingComponent);
  }

    @Deprecated
    @NonNull
    public static LayoutFloatNotifyViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
      // No parent and no attaching: the caller adds the returned root to a hierarchy itself.
      return (LayoutFloatNotifyViewBinding)inflateInternal(inflater, R.layout.layout_float_notify_view, null, false, bindingComponent);
    }
}
