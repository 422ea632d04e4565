/*
 * Declares an abstract data-binding class for the co-host selection item layout. It holds a
 * checkbox, a circular avatar image, the root LinearLayout and a name TextView. Every static
 * factory ends in either ViewDataBinding.inflateInternal or the static ViewDataBinding.bind, both
 * with R.layout.bm_cl_co_host_select_item. The subclass in this document,
 * BmClCoHostSelectItemBindingImpl, finds the four views in the inflated tree and passes them into
 * this constructor.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.ultracalendar.R;

public abstract class BmClCoHostSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCoHostChecked;

  @NonNull
  public final CircleImageView ivCoHostAvatar;

  @NonNull
  public final LinearLayout llCoHostLayout;

  @NonNull
  public final TextView tvName;

  /**
   * The views arrive already found by the subclass. _localFieldCount is the number of observable
   * fields the binding watches, and the subclass passes 0.
   */
  public BmClCoHostSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCoHostChecked, CircleImageView ivCoHostAvatar, LinearLayout llCoHostLayout,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCoHostChecked = cbCoHostChecked;
    this.ivCoHostAvatar = ivCoHostAvatar;
    this.llCoHostLayout = llCoHostLayout;
    this.tvName = tvName;
  }

  @NonNull
  public static BmClCoHostSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with the default component, so the layout is inflated
    // with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClCoHostSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmClCoHostSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding object created for it. root
    // supplies layout params and, when attachToRoot is true, receives the new view.
    return ViewDataBinding.<BmClCoHostSelectItemBinding>inflateInternal(inflater, R.layout.bm_cl_co_host_select_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BmClCoHostSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must put getRoot() into a view tree itself.
    return ViewDataBinding.<BmClCoHostSelectItemBinding>inflateInternal(inflater, R.layout.bm_cl_co_host_select_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from bm_cl_co_host_select_item, using the default
   * component.
   */
  public static BmClCoHostSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClCoHostSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BmClCoHostSelectItemBinding)bind(component, view, R.layout.bm_cl_co_host_select_item);
  }
}
