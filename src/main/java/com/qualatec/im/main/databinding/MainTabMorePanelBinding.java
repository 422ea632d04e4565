/*
 * Binds the main_tab_more_panel layout: its ConstraintLayout root, an actions RecyclerView,
 * package icon and buy-package container, dismiss button, dialog title and two text views. Each
 * inflate overload inflates the layout, optionally adds it to the parent, and calls bind. bind is
 * the single place where child views are resolved. It looks up seven ids in a fixed order and
 * either returns a fully populated binding or throws a NullPointerException for the first id that
 * has no view.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;

public final class MainTabMorePanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView reference is held; adapter and layout manager setup belong to whoever
   * uses this binding.
   */
  @NonNull
  public final RecyclerView actionsList;

  @NonNull
  public final ImageView ivPackageIcon;

  /**
   * A nested ConstraintLayout inside the root, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutBuyPackage;

  @NonNull
  public final AppCompatImageView moreBtnDismiss;

  @NonNull
  public final AppCompatTextView moreDialogTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewMode;

  private MainTabMorePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView actionsList, @NonNull ImageView ivPackageIcon,
      @NonNull ConstraintLayout layoutBuyPackage, @NonNull AppCompatImageView moreBtnDismiss,
      @NonNull AppCompatTextView moreDialogTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvViewMode) {
    this.rootView = rootView;
    this.actionsList = actionsList;
    this.ivPackageIcon = ivPackageIcon;
    this.layoutBuyPackage = layoutBuyPackage;
    this.moreBtnDismiss = moreBtnDismiss;
    this.moreDialogTitle = moreDialogTitle;
    this.tvTitle = tvTitle;
    this.tvViewMode = tvViewMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabMorePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabMorePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater gives the root layout params that suit that parent; attaching
    // stays manual so that one code path serves both the attached and the detached cases.
    View root = inflater.inflate(R.layout.main_tab_more_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabMorePanelBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Seven lookups share this block; the first null result breaks out with id left pointing at
    // that lookup.
    missingId: {
      id = R.id.actions_list;
      RecyclerView actionsList = ViewBindings.findChildViewById(rootView, id);
      if (actionsList == null) {
        break missingId;
      }

      id = R.id.iv_package_icon;
      ImageView ivPackageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageIcon == null) {
        break missingId;
      }

      id = R.id.layout_buy_package;
      // This lookup searches below the root, so it finds the nested buy-package container even
      // though the root has the same class.
      ConstraintLayout layoutBuyPackage = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyPackage == null) {
        break missingId;
      }

      id = R.id.more_btn_dismiss;
      AppCompatImageView moreBtnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (moreBtnDismiss == null) {
        break missingId;
      }

      id = R.id.more_dialog_title;
      AppCompatTextView moreDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_mode;
      TextView tvViewMode = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMode == null) {
        break missingId;
      }

      // Every local passed here has been checked non-null above, which is what backs the NonNull
      // fields; the root cast needs a ConstraintLayout.
      return new MainTabMorePanelBinding((ConstraintLayout) rootView, actionsList, ivPackageIcon,
          layoutBuyPackage, moreBtnDismiss, moreDialogTitle, tvTitle, tvViewMode);
    }
    // For example, if more_btn_dismiss is missing, id equals R.id.more_btn_dismiss at this point
    // and the title and text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
