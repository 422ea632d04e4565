/*
 * Wraps rc_ext_menu_item, a LinearLayout holding an ImageView and a TextView, and exposes both as
 * fields. bind checks the icon first, then the title, and builds the binding only when both exist;
 * both inflate overloads finish through bind.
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

public final class RcExtMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 显示图标
   */
  @NonNull
  public final ImageView rcMenuIcon;

  /**
   * 显示标题
   */
  @NonNull
  public final TextView rcMenuTitle;

  /**
   * Private; instances come only from bind, after both children have been found.
   */
  private RcExtMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView rcMenuIcon,
      @NonNull TextView rcMenuTitle) {
    this.rootView = rootView;
    this.rcMenuIcon = rcMenuIcon;
    this.rcMenuTitle = rcMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item's own root because attachToRoot is false; attaching, when
    // asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_ext_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtMenuItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.rc_menu_icon;
      ImageView rcMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (rcMenuIcon == null) {
        break missingId;
      }

      // Reached only if rc_menu_icon was found; a layout missing both reports the icon, never the
      // title.
      id = R.id.rc_menu_title;
      TextView rcMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcMenuTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout.
      return new RcExtMenuItemBinding((LinearLayout) rootView, rcMenuIcon, rcMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
