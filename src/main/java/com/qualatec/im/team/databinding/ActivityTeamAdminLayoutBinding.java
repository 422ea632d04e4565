/*
 * Gives typed access to the activity_team_admin_layout view tree: a CommonDefaultStyleTitleBar, a
 * logo image and three TextViews. inflate builds the layout and hands its root to bind. bind
 * resolves each id in turn and fails fast on the first one absent, so any instance it returns has
 * every field set. The fields are public and final, so callers read views directly and can never
 * swap them.
 */
package com.qualatec.im.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.team.R;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

/**
 * The root reference stays private and is exposed only through getRoot, typed as the
 * ConstraintLayout that bind cast it to.
 */
public final class ActivityTeamAdminLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnCreateNewTeam is declared as a TextView, not a Button, so the layout element behind this id
   * must be a TextView or one of its subclasses.
   */
  @NonNull
  public final TextView btnCreateNewTeam;

  @NonNull
  public final ImageView imvAdminLogo;

  @NonNull
  public final CommonDefaultStyleTitleBar teamAdminToolbar;

  @NonNull
  public final TextView tvAdminDes;

  @NonNull
  public final TextView tvAdminLink;

  /**
   * The argument order must match the call in bind, because four arguments share the TextView type
   * and a swap would still compile.
   */
  private ActivityTeamAdminLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCreateNewTeam, @NonNull ImageView imvAdminLogo,
      @NonNull CommonDefaultStyleTitleBar teamAdminToolbar, @NonNull TextView tvAdminDes,
      @NonNull TextView tvAdminLink) {
    this.rootView = rootView;
    this.btnCreateNewTeam = btnCreateNewTeam;
    this.imvAdminLogo = imvAdminLogo;
    this.teamAdminToolbar = teamAdminToolbar;
    this.tvAdminDes = tvAdminDes;
    this.tvAdminLink = tvAdminLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamAdminLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and no attachment; the caller adds the root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamAdminLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_team_admin_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamAdminLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_create_new_team;
      TextView btnCreateNewTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNewTeam == null) {
        break missingId;
      }

      id = R.id.imv_admin_logo;
      ImageView imvAdminLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvAdminLogo == null) {
        break missingId;
      }

      id = R.id.team_admin_toolbar;
      CommonDefaultStyleTitleBar teamAdminToolbar = ViewBindings.findChildViewById(rootView, id);
      if (teamAdminToolbar == null) {
        break missingId;
      }

      id = R.id.tv_admin_des;
      TextView tvAdminDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminDes == null) {
        break missingId;
      }

      id = R.id.tv_admin_link;
      TextView tvAdminLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminLink == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all five
      // lookups have already succeeded.
      return new ActivityTeamAdminLayoutBinding((ConstraintLayout) rootView, btnCreateNewTeam,
          imvAdminLogo, teamAdminToolbar, tvAdminDes, tvAdminLink);
    }
    // The message uses the resource name rather than the raw integer, for example the entry name
    // tv_admin_link for the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
