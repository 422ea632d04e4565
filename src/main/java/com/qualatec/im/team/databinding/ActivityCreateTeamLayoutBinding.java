/*
 * Binds the thirteen required views of the activity_create_team_layout screen to public final
 * fields: a title bar, two ClearWriteEditText inputs with their labels and tips, a ScrollView, a
 * LinearLayout and several TextViews. inflate creates the tree from the layout resource and
 * delegates to bind, and bind can also take a tree inflated elsewhere. bind checks each id in the
 * order the fields are declared and builds the binding only when all are present. Otherwise it
 * throws NullPointerException with the resource name of the first absent one.
 */
package com.qualatec.im.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.team.R;
import com.qualatec.im.widget.ClearWriteEditText;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

public final class ActivityCreateTeamLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's type must match the class of the view with that id in the layout.
   * findChildViewById's result is assigned straight into these types, so a mismatch throws
   * ClassCastException inside bind.
   */
  @NonNull
  public final TextView btnCreateNewTeam;

  @NonNull
  public final CommonDefaultStyleTitleBar createTeamToolbar;

  @NonNull
  public final ClearWriteEditText evCreateTeamName;

  @NonNull
  public final ClearWriteEditText evCreateTeamShortName;

  @NonNull
  public final ScrollView svCreateTeamContainer;

  @NonNull
  public final TextView tvAddTeamDes;

  @NonNull
  public final TextView tvAddTeamTitle;

  @NonNull
  public final LinearLayout tvCreateBottomLayout;

  @NonNull
  public final TextView tvCreateTeamName;

  @NonNull
  public final TextView tvCreateTeamNameTip;

  @NonNull
  public final TextView tvCreateTeamShortName;

  @NonNull
  public final TextView tvCreateTeamShortNameTip;

  @NonNull
  public final TextView tvCreateTeamStatement;

  /**
   * The constructor is private: only bind calls it, after every lookup has succeeded, so no field
   * can be null.
   */
  private ActivityCreateTeamLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCreateNewTeam,
      @NonNull CommonDefaultStyleTitleBar createTeamToolbar,
      @NonNull ClearWriteEditText evCreateTeamName,
      @NonNull ClearWriteEditText evCreateTeamShortName, @NonNull ScrollView svCreateTeamContainer,
      @NonNull TextView tvAddTeamDes, @NonNull TextView tvAddTeamTitle,
      @NonNull LinearLayout tvCreateBottomLayout, @NonNull TextView tvCreateTeamName,
      @NonNull TextView tvCreateTeamNameTip, @NonNull TextView tvCreateTeamShortName,
      @NonNull TextView tvCreateTeamShortNameTip, @NonNull TextView tvCreateTeamStatement) {
    this.rootView = rootView;
    this.btnCreateNewTeam = btnCreateNewTeam;
    this.createTeamToolbar = createTeamToolbar;
    this.evCreateTeamName = evCreateTeamName;
    this.evCreateTeamShortName = evCreateTeamShortName;
    this.svCreateTeamContainer = svCreateTeamContainer;
    this.tvAddTeamDes = tvAddTeamDes;
    this.tvAddTeamTitle = tvAddTeamTitle;
    this.tvCreateBottomLayout = tvCreateBottomLayout;
    this.tvCreateTeamName = tvCreateTeamName;
    this.tvCreateTeamNameTip = tvCreateTeamNameTip;
    this.tvCreateTeamShortName = tvCreateTeamShortName;
    this.tvCreateTeamShortNameTip = tvCreateTeamShortNameTip;
    this.tvCreateTeamStatement = tvCreateTeamStatement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTeamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTeamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. Attaching separately with addView keeps the value
    // returned by inflate as the layout root, which bind needs. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_create_team_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTeamLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.btn_create_new_team;
      // Each lookup stores its id before searching, so a break leaves id pointing at that view.
      // For example, if ev_create_team_name is missing, the two lookups before it succeed and the
      // message names ev_create_team_name.
      TextView btnCreateNewTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNewTeam == null) {
        break missingId;
      }

      id = R.id.create_team_toolbar;
      CommonDefaultStyleTitleBar createTeamToolbar = ViewBindings.findChildViewById(rootView, id);
      if (createTeamToolbar == null) {
        break missingId;
      }

      id = R.id.ev_create_team_name;
      ClearWriteEditText evCreateTeamName = ViewBindings.findChildViewById(rootView, id);
      if (evCreateTeamName == null) {
        break missingId;
      }

      id = R.id.ev_create_team_short_name;
      ClearWriteEditText evCreateTeamShortName = ViewBindings.findChildViewById(rootView, id);
      if (evCreateTeamShortName == null) {
        break missingId;
      }

      id = R.id.sv_create_team_container;
      ScrollView svCreateTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (svCreateTeamContainer == null) {
        break missingId;
      }

      // These are the same R.id constants that ActivityAddTeamLayoutBinding uses, since both read
      // the one R class of this package, where each id name has a single value.
      id = R.id.tv_add_team_des;
      TextView tvAddTeamDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTeamDes == null) {
        break missingId;
      }

      id = R.id.tv_add_team_title;
      TextView tvAddTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTeamTitle == null) {
        break missingId;
      }

      id = R.id.tv_create_bottom_layout;
      LinearLayout tvCreateBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateBottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_create_team_name;
      TextView tvCreateTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTeamName == null) {
        break missingId;
      }

      id = R.id.tv_create_team_name_tip;
      TextView tvCreateTeamNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTeamNameTip == null) {
        break missingId;
      }

      id = R.id.tv_create_team_short_name;
      TextView tvCreateTeamShortName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTeamShortName == null) {
        break missingId;
      }

      id = R.id.tv_create_team_short_name_tip;
      TextView tvCreateTeamShortNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTeamShortNameTip == null) {
        break missingId;
      }

      id = R.id.tv_create_team_statement;
      TextView tvCreateTeamStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTeamStatement == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout, so bind accepts
      // only trees whose root has that type.
      return new ActivityCreateTeamLayoutBinding((ConstraintLayout) rootView, btnCreateNewTeam,
          createTeamToolbar, evCreateTeamName, evCreateTeamShortName, svCreateTeamContainer,
          tvAddTeamDes, tvAddTeamTitle, tvCreateBottomLayout, tvCreateTeamName, tvCreateTeamNameTip,
          tvCreateTeamShortName, tvCreateTeamShortNameTip, tvCreateTeamStatement);
    }
    // This resolves the failing id to its resource name. For an id not defined in these resources,
    // getResourceName throws Resources.NotFoundException instead of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
