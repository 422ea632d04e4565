/*
 * Binds the contact book item layout, whose root is a LinearLayout, to seven typed child views.
 * Both inflate overloads inflate the layout and pass the root to bind, which looks up each child
 * by ID in field order and fails on the first one absent. getRoot returns the root, which no field
 * holds.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contact.kit.R;

public final class BeemContactKitItemContactBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivUserLogo;

  @NonNull
  public final LinearLayout llFirstchar;

  @NonNull
  public final ConstraintLayout llUserBg;

  @NonNull
  public final TextView tvChar;

  @NonNull
  public final TextView tvSearchTeamTag;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final FrameLayout tvUserNameContainer;

  private BeemContactKitItemContactBookBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivUserLogo, @NonNull LinearLayout llFirstchar,
      @NonNull ConstraintLayout llUserBg, @NonNull TextView tvChar,
      @NonNull TextView tvSearchTeamTag, @NonNull TextView tvUserName,
      @NonNull FrameLayout tvUserNameContainer) {
    this.rootView = rootView;
    this.ivUserLogo = ivUserLogo;
    this.llFirstchar = llFirstchar;
    this.llUserBg = llUserBg;
    this.tvChar = tvChar;
    this.tvSearchTeamTag = tvSearchTeamTag;
    this.tvUserName = tvUserName;
    this.tvUserNameContainer = tvUserNameContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitItemContactBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes yield no layout params until the
    // caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitItemContactBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only serves to build the root's layout params here. Attaching is done by hand
    // below and needs a non-null parent when attachToParent is true, else addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.beem_contact_kit_item_contact_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitItemContactBookBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Each id is set before its lookup so that, at the break, it names the view that failed. For
      // example, if tv_char and tv_user_name are both absent, the block stops at tv_char and only
      // that name reaches the message.
      id = R.id.iv_user_logo;
      // findChildViewById searches below the root and its result takes the declared type, so a
      // view with this ID but another class throws ClassCastException on assignment.
      CircleImageView ivUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLogo == null) {
        break missingId;
      }

      id = R.id.ll_firstchar;
      LinearLayout llFirstchar = ViewBindings.findChildViewById(rootView, id);
      if (llFirstchar == null) {
        break missingId;
      }

      id = R.id.ll_user_bg;
      ConstraintLayout llUserBg = ViewBindings.findChildViewById(rootView, id);
      if (llUserBg == null) {
        break missingId;
      }

      id = R.id.tv_char;
      TextView tvChar = ViewBindings.findChildViewById(rootView, id);
      if (tvChar == null) {
        break missingId;
      }

      id = R.id.tv_search_team_tag;
      TextView tvSearchTeamTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTeamTag == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name_container;
      FrameLayout tvUserNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type fails here with
      // ClassCastException.
      return new BeemContactKitItemContactBookBinding((LinearLayout) rootView, ivUserLogo,
          llFirstchar, llUserBg, tvChar, tvSearchTeamTag, tvUserName, tvUserNameContainer);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
