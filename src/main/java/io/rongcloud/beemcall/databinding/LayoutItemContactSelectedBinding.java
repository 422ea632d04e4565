/*
 * Exposes the close and icon ImageViews and the name TextView of layout_item_contact_selected,
 * along with the static entry points that create or attach a binding for that layout. Each inflate
 * or bind overload without a component argument passes DataBindingUtil.getDefaultComponent() to
 * its sibling. That sibling ends in inflateInternal or ViewDataBinding.bind with the layout id,
 * which chooses the concrete subclass. No bindable variable is declared.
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

public abstract class LayoutItemContactSelectedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  public LayoutItemContactSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ImageView icon, TextView name) {
    // The view references are final and set once, in the subclass constructor that supplies them.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.icon = icon;
    this.name = name;
  }

  @NonNull
  public static LayoutItemContactSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemContactSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned detached.
    return ViewDataBinding.<LayoutItemContactSelectedBinding>inflateInternal(inflater, R.layout.layout_item_contact_selected, null, false, component);
  }

  @NonNull
  public static LayoutItemContactSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemContactSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root before the binding is
    // returned.
    return ViewDataBinding.<LayoutItemContactSelectedBinding>inflateInternal(inflater, R.layout.layout_item_contact_selected, root, attachToRoot, component);
  }

  public static LayoutItemContactSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemContactSelectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout; the cast assumes the layout
    // id resolves to this binding type.
    return (LayoutItemContactSelectedBinding)bind(component, view, R.layout.layout_item_contact_selected);
  }
}
