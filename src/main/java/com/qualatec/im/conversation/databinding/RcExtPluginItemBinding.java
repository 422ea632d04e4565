/*
 * Wraps rc_ext_plugin_item, a LinearLayout holding an icon, a title and a second ImageView,
 * exposing all three as fields. bind looks them up in that order and returns an instance only when
 * every one exists, so none of the fields is null; both inflate overloads finish through bind.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcExtPluginItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 显示图标
   */
  @NonNull
  public final ImageView rcExtPluginIcon;

  /**
   * 显示标题
   */
  @NonNull
  public final TextView rcExtPluginTitle;

  /**
   * 红色提醒
   */
  @NonNull
  public final ImageView rcExtRedTip;

  /**
   * The icon and red-tip parameters are both ImageView, so swapping them in bind's call would
   * compile but bind each field to the other view.
   */
  private RcExtPluginItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rcExtPluginIcon, @NonNull TextView rcExtPluginTitle,
      @NonNull ImageView rcExtRedTip) {
    this.rootView = rootView;
    this.rcExtPluginIcon = rcExtPluginIcon;
    this.rcExtPluginTitle = rcExtPluginTitle;
    this.rcExtRedTip = rcExtRedTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtPluginItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtPluginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the item itself; passing parent still gives it layout
    // params generated by that parent.
    View root = inflater.inflate(R.layout.rc_ext_plugin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtPluginItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.rc_ext_plugin_icon;
      ImageView rcExtPluginIcon = ViewBindings.findChildViewById(rootView, id);
      if (rcExtPluginIcon == null) {
        break missingId;
      }

      id = R.id.rc_ext_plugin_title;
      TextView rcExtPluginTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcExtPluginTitle == null) {
        break missingId;
      }

      // Checked last: if rc_ext_plugin_title and rc_ext_red_tip are both absent, id holds
      // R.id.rc_ext_plugin_title at the break and only the title is named.
      id = R.id.rc_ext_red_tip;
      ImageView rcExtRedTip = ViewBindings.findChildViewById(rootView, id);
      if (rcExtRedTip == null) {
        break missingId;
      }

      return new RcExtPluginItemBinding((LinearLayout) rootView, rcExtPluginIcon, rcExtPluginTitle,
          rcExtRedTip);
    }
    // The message carries the resource name of the id saved at the break rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
