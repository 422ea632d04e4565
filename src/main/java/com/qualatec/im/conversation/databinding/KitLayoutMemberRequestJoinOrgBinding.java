/*
 * Binds the member request to join an organisation layout to typed view fields. The inflate
 * overloads inflate R.layout.kit_layout_member_request_join_org and pass the root to bind. bind
 * treats the root ConstraintLayout as the message container and requires five TextViews below it,
 * each looked up by id in field order. Only when all are present does it call the private
 * constructor, which stores every reference unchanged. A missing view ends binding with a
 * NullPointerException naming its resource id.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class KitLayoutMemberRequestJoinOrgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name is used exactly as spelled. It refers to the root view, the same object
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout layoutMemberRequestMeaasge;

  @NonNull
  public final TextView tvMemberRequestMemberName;

  @NonNull
  public final TextView tvMemberRequestMemberNameTitle;

  @NonNull
  public final TextView tvMemberRequestTeamName;

  @NonNull
  public final TextView tvMemberRequestTeamNameTitle;

  @NonNull
  public final TextView tvMemberRequestTitle;

  private KitLayoutMemberRequestJoinOrgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutMemberRequestMeaasge,
      @NonNull TextView tvMemberRequestMemberName,
      @NonNull TextView tvMemberRequestMemberNameTitle, @NonNull TextView tvMemberRequestTeamName,
      @NonNull TextView tvMemberRequestTeamNameTitle, @NonNull TextView tvMemberRequestTitle) {
    this.rootView = rootView;
    this.layoutMemberRequestMeaasge = layoutMemberRequestMeaasge;
    this.tvMemberRequestMemberName = tvMemberRequestMemberName;
    this.tvMemberRequestMemberNameTitle = tvMemberRequestMemberNameTitle;
    this.tvMemberRequestTeamName = tvMemberRequestTeamName;
    this.tvMemberRequestTeamNameTitle = tvMemberRequestTeamNameTitle;
    this.tvMemberRequestTitle = tvMemberRequestTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitLayoutMemberRequestJoinOrgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitLayoutMemberRequestJoinOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. The add happens below when attachToParent is true, and then
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.kit_layout_member_request_join_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitLayoutMemberRequestJoinOrgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips construction and falls through to the exception. Because
    // id is set before each search, it always identifies the lookup that failed.
    missingId: {
      // The root is cast rather than searched for, since the lookup helper only searches below the
      // root. A root of any other class throws ClassCastException here.
      ConstraintLayout layoutMemberRequestMeaasge = (ConstraintLayout) rootView;

      // Each name view and its title view have separate ids and separate checks. A layout with
      // only one of the pair still fails binding.
      id = R.id.tv_member_request_member_name;
      TextView tvMemberRequestMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberRequestMemberName == null) {
        break missingId;
      }

      id = R.id.tv_member_request_member_name_title;
      TextView tvMemberRequestMemberNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberRequestMemberNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_member_request_team_name;
      TextView tvMemberRequestTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberRequestTeamName == null) {
        break missingId;
      }

      id = R.id.tv_member_request_team_name_title;
      TextView tvMemberRequestTeamNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberRequestTeamNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_member_request_title;
      TextView tvMemberRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberRequestTitle == null) {
        break missingId;
      }

      // The root appears twice here, as rootView and as layoutMemberRequestMeaasge.
      return new KitLayoutMemberRequestJoinOrgBinding((ConstraintLayout) rootView,
          layoutMemberRequestMeaasge, tvMemberRequestMemberName, tvMemberRequestMemberNameTitle,
          tvMemberRequestTeamName, tvMemberRequestTeamNameTitle, tvMemberRequestTitle);
    }
    // The exception message uses the resource name of the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
