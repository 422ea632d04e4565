/*
 * Binds the main drawer layout, a LinearLayout root with thirteen child views: seven TextViews,
 * three ConstraintLayouts and three ImageViews, each held in a public final field. inflate creates
 * the view tree and passes it to bind, which finds each child by id in a fixed order and calls the
 * private constructor only after all thirteen are found. LayoutMainLeftFragmentRightInfoBinding
 * calls the same bind on an included view, so changing this layout's ids or root type affects that
 * binding as well.
 */
package com.qualatec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultradrive.R;

public final class LayoutMainDrawerBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field below is non-null once construction finishes, because bind reaches the
   * constructor only after every lookup has returned a view.
   */
  @NonNull
  public final ImageView aboutRedPoint;

  @NonNull
  public final ConstraintLayout clMainLeftFragmentAbout;

  @NonNull
  public final ConstraintLayout clMainLeftFragmentTeamAdmin;

  @NonNull
  public final TextView itemAccountAndOrgs;

  @NonNull
  public final TextView itemContactUs;

  @NonNull
  public final TextView itemMyAccount;

  @NonNull
  public final ConstraintLayout itemSettings;

  @NonNull
  public final TextView itemStarredMessages;

  @NonNull
  public final ImageView settingsRedPoint;

  @NonNull
  public final ImageView teamAdminRedPoint;

  @NonNull
  public final TextView tvItemSettings;

  @NonNull
  public final TextView tvMainLeftFragmentAbout;

  @NonNull
  public final TextView tvMainLeftFragmentTeamAdmin;

  /**
   * Takes views that bind has already found and does no checks of its own, so the non-null
   * guarantee rests entirely on bind.
   */
  private LayoutMainDrawerBinding(@NonNull LinearLayout rootView, @NonNull ImageView aboutRedPoint,
      @NonNull ConstraintLayout clMainLeftFragmentAbout,
      @NonNull ConstraintLayout clMainLeftFragmentTeamAdmin,
      @NonNull TextView itemAccountAndOrgs, @NonNull TextView itemContactUs,
      @NonNull TextView itemMyAccount, @NonNull ConstraintLayout itemSettings,
      @NonNull TextView itemStarredMessages, @NonNull ImageView settingsRedPoint,
      @NonNull ImageView teamAdminRedPoint, @NonNull TextView tvItemSettings,
      @NonNull TextView tvMainLeftFragmentAbout, @NonNull TextView tvMainLeftFragmentTeamAdmin) {
    this.rootView = rootView;
    this.aboutRedPoint = aboutRedPoint;
    this.clMainLeftFragmentAbout = clMainLeftFragmentAbout;
    this.clMainLeftFragmentTeamAdmin = clMainLeftFragmentTeamAdmin;
    this.itemAccountAndOrgs = itemAccountAndOrgs;
    this.itemContactUs = itemContactUs;
    this.itemMyAccount = itemMyAccount;
    this.itemSettings = itemSettings;
    this.itemStarredMessages = itemStarredMessages;
    this.settingsRedPoint = settingsRedPoint;
    this.teamAdminRedPoint = teamAdminRedPoint;
    this.tvItemSettings = tvItemSettings;
    this.tvMainLeftFragmentAbout = tvMainLeftFragmentAbout;
    this.tvMainLeftFragmentTeamAdmin = tvMainLeftFragmentTeamAdmin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainDrawerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each step sets id before it searches, so a break leaves id on the failed lookup for the code
    // after this block. When several views are missing, only the first in this order is reported:
    // if both about_red_point and item_contact_us are absent, the message names about_red_point
    // alone.
    missingId: {
      id = R.id.about_red_point;
      // findChildViewById returns a value typed by this assignment, so a view with this id but of
      // another class throws ClassCastException here rather than yielding null.
      ImageView aboutRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (aboutRedPoint == null) {
        break missingId;
      }

      id = R.id.cl_main_left_fragment_about;
      ConstraintLayout clMainLeftFragmentAbout = ViewBindings.findChildViewById(rootView, id);
      if (clMainLeftFragmentAbout == null) {
        break missingId;
      }

      id = R.id.cl_main_left_fragment_team_admin;
      ConstraintLayout clMainLeftFragmentTeamAdmin = ViewBindings.findChildViewById(rootView, id);
      if (clMainLeftFragmentTeamAdmin == null) {
        break missingId;
      }

      id = R.id.item_account_and_orgs;
      TextView itemAccountAndOrgs = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountAndOrgs == null) {
        break missingId;
      }

      id = R.id.item_contact_us;
      TextView itemContactUs = ViewBindings.findChildViewById(rootView, id);
      if (itemContactUs == null) {
        break missingId;
      }

      id = R.id.item_my_account;
      TextView itemMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemMyAccount == null) {
        break missingId;
      }

      id = R.id.item_settings;
      // This entry is matched as a ConstraintLayout, unlike the TextView items around it, so a
      // TextView with this id would fail the cast.
      ConstraintLayout itemSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemSettings == null) {
        break missingId;
      }

      id = R.id.item_starred_messages;
      TextView itemStarredMessages = ViewBindings.findChildViewById(rootView, id);
      if (itemStarredMessages == null) {
        break missingId;
      }

      id = R.id.settings_red_point;
      ImageView settingsRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (settingsRedPoint == null) {
        break missingId;
      }

      id = R.id.team_admin_red_point;
      ImageView teamAdminRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (teamAdminRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_item_settings;
      TextView tvItemSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSettings == null) {
        break missingId;
      }

      id = R.id.tv_main_left_fragment_about;
      TextView tvMainLeftFragmentAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvMainLeftFragmentAbout == null) {
        break missingId;
      }

      id = R.id.tv_main_left_fragment_team_admin;
      TextView tvMainLeftFragmentTeamAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvMainLeftFragmentTeamAdmin == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind gets a root of another type,
      // including an included view whose root has changed.
      return new LayoutMainDrawerBinding((LinearLayout) rootView, aboutRedPoint,
          clMainLeftFragmentAbout, clMainLeftFragmentTeamAdmin, itemAccountAndOrgs, itemContactUs,
          itemMyAccount, itemSettings, itemStarredMessages, settingsRedPoint, teamAdminRedPoint,
          tvItemSettings, tvMainLeftFragmentAbout, tvMainLeftFragmentTeamAdmin);
    }
    // getResourceName turns the failed id into its package-qualified resource name, which becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
