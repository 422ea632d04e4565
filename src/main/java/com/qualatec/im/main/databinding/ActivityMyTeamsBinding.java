/*
 * View binding for activity_my_teams, holding the root ConstraintLayout and six children: an add
 * button, two ConstraintLayout containers, a title bar, a RecyclerView and a hint TextView.
 * inflate creates the tree unattached and routes it through bind. bind fetches the six children by
 * id in order and builds the holder only when every one is found.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

public final class ActivityMyTeamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddTeam;

  @NonNull
  public final ConstraintLayout layoutEmptyContainer;

  @NonNull
  public final ConstraintLayout layoutTeamsInfo;

  @NonNull
  public final CommonDefaultStyleTitleBar myTeamsToolbar;

  @NonNull
  public final RecyclerView recyclerViewTeams;

  @NonNull
  public final TextView tvHint;

  /**
   * Only bind calls this, after it has checked each argument for null.
   */
  private ActivityMyTeamsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAddTeam,
      @NonNull ConstraintLayout layoutEmptyContainer, @NonNull ConstraintLayout layoutTeamsInfo,
      @NonNull CommonDefaultStyleTitleBar myTeamsToolbar,
      @NonNull RecyclerView recyclerViewTeams, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnAddTeam = btnAddTeam;
    this.layoutEmptyContainer = layoutEmptyContainer;
    this.layoutTeamsInfo = layoutTeamsInfo;
    this.myTeamsToolbar = myTeamsToolbar;
    this.recyclerViewTeams = recyclerViewTeams;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching so that a given parent still supplies layout
    // parameters. The manual addView below then attaches it, and it throws NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_my_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTeamsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it names the first child that was not found.
    int id;
    missingId: {
      id = R.id.btn_add_team;
      TextView btnAddTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTeam == null) {
        break missingId;
      }

      id = R.id.layout_empty_container;
      ConstraintLayout layoutEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyContainer == null) {
        break missingId;
      }

      id = R.id.layout_teams_info;
      ConstraintLayout layoutTeamsInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamsInfo == null) {
        break missingId;
      }

      id = R.id.my_teams_toolbar;
      CommonDefaultStyleTitleBar myTeamsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myTeamsToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view_teams;
      RecyclerView recyclerViewTeams = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTeams == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityMyTeamsBinding((ConstraintLayout) rootView, btnAddTeam,
          layoutEmptyContainer, layoutTeamsInfo, myTeamsToolbar, recyclerViewTeams, tvHint);
    }
    // Reached only through a break. For example, if btn_add_team and layout_empty_container are
    // present but layout_teams_info is absent, id holds layout_teams_info and the exception
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
