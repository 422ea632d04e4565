/*
 * Gives typed access to the two named views of the manage-group screen, a title bar and one
 * setting row, plus the ConstraintLayout root. inflate inflates the layout detached, optionally
 * adds it to the parent, and hands the root to bind. bind finds the title bar and then the setting
 * row, throwing a NullPointerException that names whichever is missing first.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.lib.ui.title.custom.BaseTitleBar;

public final class ActivityManageGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTitleBar manageGroupToolbar;

  @NonNull
  public final SettingItemView sivManageGroup;

  private ActivityManageGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTitleBar manageGroupToolbar, @NonNull SettingItemView sivManageGroup) {
    this.rootView = rootView;
    this.manageGroupToolbar = manageGroupToolbar;
    this.sivManageGroup = sivManageGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_manage_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With two lookups there are three outcomes: toolbar missing names manage_group_toolbar,
    // setting row missing names siv_manage_group, both found returns the binding.
    missingId: {
      id = R.id.manage_group_toolbar;
      BaseTitleBar manageGroupToolbar = ViewBindings.findChildViewById(rootView, id);
      if (manageGroupToolbar == null) {
        break missingId;
      }

      id = R.id.siv_manage_group;
      SettingItemView sivManageGroup = ViewBindings.findChildViewById(rootView, id);
      if (sivManageGroup == null) {
        break missingId;
      }

      return new ActivityManageGroupBinding((ConstraintLayout) rootView, manageGroupToolbar,
          sivManageGroup);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
