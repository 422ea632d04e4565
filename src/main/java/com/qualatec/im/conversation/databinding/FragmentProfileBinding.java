/*
 * Binds the profile screen: an edit icon, a circular image, three constraint-layout rows and four
 * text views. Callers inflate through either inflate overload or pass an existing view to bind.
 * Both routes end in bind, which resolves nine children in declaration order. It either returns a
 * binding whose fields are all non-null or throws a NullPointerException naming the first missing
 * id. The fields are final and set only by the private constructor, so the view references do not
 * change after binding.
 */
package com.qualatec.im.conversation.databinding;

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

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvEditName;

  /**
   * findChildViewById returns an unchecked generic type, so if imv_profile_photo is declared as
   * another widget class, the assignment in bind throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final CircleImageView imvProfilePhoto;

  @NonNull
  public final ConstraintLayout layoutName;

  @NonNull
  public final ConstraintLayout layoutOrgName;

  @NonNull
  public final ConstraintLayout layoutPhoto;

  @NonNull
  public final TextView tvBeemNameKey;

  @NonNull
  public final TextView tvNameKey;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvProfileTeamName;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvEditName, @NonNull CircleImageView imvProfilePhoto,
      @NonNull ConstraintLayout layoutName, @NonNull ConstraintLayout layoutOrgName,
      @NonNull ConstraintLayout layoutPhoto, @NonNull TextView tvBeemNameKey,
      @NonNull TextView tvNameKey, @NonNull TextView tvProfileName,
      @NonNull TextView tvProfileTeamName) {
    this.rootView = rootView;
    this.imvEditName = imvEditName;
    this.imvProfilePhoto = imvProfilePhoto;
    this.layoutName = layoutName;
    this.layoutOrgName = layoutOrgName;
    this.layoutPhoto = layoutPhoto;
    this.tvBeemNameKey = tvBeemNameKey;
    this.tvNameKey = tvNameKey;
    this.tvProfileName = tvProfileName;
    this.tvProfileTeamName = tvProfileTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent and attachToParent false, as the one-argument overload passes, the root is
   * inflated standalone and bind still runs on it.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups share one id variable; each assignment happens before its search, so a break
    // leaves id holding the view that failed. For example, if only tv_name_key is absent, the
    // first six lookups succeed and id is R.id.tv_name_key at the break. tv_profile_name and
    // tv_profile_team_name are never searched, and the exception reports that name.
    missingId: {
      id = R.id.imv_edit_name;
      ImageView imvEditName = ViewBindings.findChildViewById(rootView, id);
      if (imvEditName == null) {
        break missingId;
      }

      id = R.id.imv_profile_photo;
      CircleImageView imvProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imvProfilePhoto == null) {
        break missingId;
      }

      id = R.id.layout_name;
      ConstraintLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_org_name;
      ConstraintLayout layoutOrgName = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrgName == null) {
        break missingId;
      }

      id = R.id.layout_photo;
      ConstraintLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.tv_beem_name_key;
      TextView tvBeemNameKey = ViewBindings.findChildViewById(rootView, id);
      if (tvBeemNameKey == null) {
        break missingId;
      }

      id = R.id.tv_name_key;
      TextView tvNameKey = ViewBindings.findChildViewById(rootView, id);
      if (tvNameKey == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tv_profile_team_name;
      TextView tvProfileTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTeamName == null) {
        break missingId;
      }

      return new FragmentProfileBinding((ConstraintLayout) rootView, imvEditName, imvProfilePhoto,
          layoutName, layoutOrgName, layoutPhoto, tvBeemNameKey, tvNameKey, tvProfileName,
          tvProfileTeamName);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
