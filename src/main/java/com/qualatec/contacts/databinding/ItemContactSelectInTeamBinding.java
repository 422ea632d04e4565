/*
 * Holds typed references to the root ConstraintLayout of the item_contact_select_in_team layout
 * and to eleven of its child views. Both inflate overloads end in bind, which can also be called
 * directly on a view tree that is already inflated. bind resolves the children one by one in a
 * fixed order and throws on the first id it cannot find. If every lookup succeeds, each public
 * field is set once and does not change afterwards.
 */
package com.qualatec.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contacts.R;

/**
 * All references are final and are assigned only by the private constructor, so a binding stays
 * tied to the single view tree it was built from.
 */
public final class ItemContactSelectInTeamBinding implements ViewBinding {

  /**
   * Stays private and is exposed through getRoot; bind fills it by casting the view passed in, so
   * that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNormalTag;

  @NonNull
  public final ConstraintLayout clOrgTag;

  @NonNull
  public final AppCompatImageView ivCallAudio;

  @NonNull
  public final AppCompatImageView ivCallVideo;

  @NonNull
  public final AppCompatImageView ivSelectState;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final TextView tvAdminTag;

  @NonNull
  public final TextView tvNameNormal;

  @NonNull
  public final TextView tvNameOrg;

  @NonNull
  public final TextView tvOrgTag;

  @NonNull
  public final View viewUnselectMask;

  /**
   * Only bind calls this, and only after each child lookup has returned a non-null view.
   */
  private ItemContactSelectInTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNormalTag, @NonNull ConstraintLayout clOrgTag,
      @NonNull AppCompatImageView ivCallAudio, @NonNull AppCompatImageView ivCallVideo,
      @NonNull AppCompatImageView ivSelectState, @NonNull CircleImageView ivUserImage,
      @NonNull TextView tvAdminTag, @NonNull TextView tvNameNormal, @NonNull TextView tvNameOrg,
      @NonNull TextView tvOrgTag, @NonNull View viewUnselectMask) {
    this.rootView = rootView;
    this.clNormalTag = clNormalTag;
    this.clOrgTag = clOrgTag;
    this.ivCallAudio = ivCallAudio;
    this.ivCallVideo = ivCallVideo;
    this.ivSelectState = ivSelectState;
    this.ivUserImage = ivUserImage;
    this.tvAdminTag = tvAdminTag;
    this.tvNameNormal = tvNameNormal;
    this.tvNameOrg = tvNameOrg;
    this.tvOrgTag = tvOrgTag;
    this.viewUnselectMask = viewUnselectMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root gets no layout params from a container; this is the same
   * as calling the three-argument form with null and false.
   */
  @NonNull
  public static ItemContactSelectInTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactSelectInTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params and inflate
    // returns the layout's own root; attaching is done separately below so that bind always
    // receives that root rather than the parent.
    View root = inflater.inflate(R.layout.item_contact_select_in_team, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the descendants below rootView, not rootView itself,
   * so every id checked here must belong to a view inside the root.
   */
  @NonNull
  public static ItemContactSelectInTeamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so when a break happens, id names the view that
    // was not found and the later views are never looked up. For example, if cl_normal_tag is
    // present but cl_org_tag is absent, the block exits at the second check with id equal to
    // R.id.cl_org_tag.
    missingId: {
      id = R.id.cl_normal_tag;
      ConstraintLayout clNormalTag = ViewBindings.findChildViewById(rootView, id);
      if (clNormalTag == null) {
        break missingId;
      }

      id = R.id.cl_org_tag;
      ConstraintLayout clOrgTag = ViewBindings.findChildViewById(rootView, id);
      if (clOrgTag == null) {
        break missingId;
      }

      id = R.id.iv_call_audio;
      AppCompatImageView ivCallAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivCallAudio == null) {
        break missingId;
      }

      id = R.id.iv_call_video;
      AppCompatImageView ivCallVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCallVideo == null) {
        break missingId;
      }

      id = R.id.iv_select_state;
      AppCompatImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tv_admin_tag;
      TextView tvAdminTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminTag == null) {
        break missingId;
      }

      id = R.id.tv_name_normal;
      TextView tvNameNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNameNormal == null) {
        break missingId;
      }

      id = R.id.tv_name_org;
      TextView tvNameOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOrg == null) {
        break missingId;
      }

      id = R.id.tv_org_tag;
      TextView tvOrgTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgTag == null) {
        break missingId;
      }

      id = R.id.view_unselect_mask;
      View viewUnselectMask = ViewBindings.findChildViewById(rootView, id);
      if (viewUnselectMask == null) {
        break missingId;
      }

      // This line is reached only after all eleven lookups succeed; the cast throws
      // ClassCastException if rootView is some other type.
      return new ItemContactSelectInTeamBinding((ConstraintLayout) rootView, clNormalTag, clOrgTag,
          ivCallAudio, ivCallVideo, ivSelectState, ivUserImage, tvAdminTag, tvNameNormal, tvNameOrg,
          tvOrgTag, viewUnselectMask);
    }
    // Converts the numeric id into its full resource name so the message is readable; only the
    // first absent view is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
