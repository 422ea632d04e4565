/*
 * Exposes the icon and title views of the main_item_tab_more_panel layout through a binding whose
 * root is a ConstraintLayout. The inflate overloads inflate that layout, add it to the parent only
 * when asked, and hand the view to bind. bind finds each required child in a fixed order and
 * throws on the first one that is missing.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;

public final class MainItemTabMorePanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView mainMorePanelItemIcon;

  @NonNull
  public final AppCompatTextView mainMorePanelItemTitle;

  private MainItemTabMorePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView mainMorePanelItemIcon,
      @NonNull AppCompatTextView mainMorePanelItemTitle) {
    this.rootView = rootView;
    this.mainMorePanelItemIcon = mainMorePanelItemIcon;
    this.mainMorePanelItemTitle = mainMorePanelItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemTabMorePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the addView branch in the overload below is
    // never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemTabMorePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the view is added by the next
    // lines instead, after the inflater has used the parent to size its layout params.
    View root = inflater.inflate(R.layout.main_item_tab_more_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemTabMorePanelBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // The icon is looked up before the title, so when both are missing the error reports
    // main_more_panel_item_icon.
    missingId: {
      id = R.id.main_more_panel_item_icon;
      AppCompatImageView mainMorePanelItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainMorePanelItemIcon == null) {
        break missingId;
      }

      id = R.id.main_more_panel_item_title;
      AppCompatTextView mainMorePanelItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainMorePanelItemTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout is what lets getRoot return that type; a root of any
      // other class throws ClassCastException here.
      return new MainItemTabMorePanelBinding((ConstraintLayout) rootView, mainMorePanelItemIcon,
          mainMorePanelItemTitle);
    }
    // id still holds the lookup that failed, and the message is built by appending its resource
    // name to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
