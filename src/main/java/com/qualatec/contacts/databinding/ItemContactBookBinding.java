/*
 * Holds direct references to the views of one contact-book list item and creates them from the
 * item_contact_book layout. inflate only inflates the layout, optionally attaching the root
 * itself, and then hands the root to bind. bind looks up each required child by id and builds the
 * binding only when every child is found. A missing child stops the lookups at that point and
 * raises an error that names its resource.
 */
package com.qualatec.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contacts.R;

public final class ItemContactBookBinding implements ViewBinding {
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

  private ItemContactBookBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivUserLogo, @NonNull LinearLayout llFirstchar,
      @NonNull ConstraintLayout llUserBg, @NonNull TextView tvChar,
      @NonNull TextView tvSearchTeamTag, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserLogo = ivUserLogo;
    this.llFirstchar = llFirstchar;
    this.llUserBg = llUserBg;
    this.tvChar = tvChar;
    this.tvSearchTeamTag = tvSearchTeamTag;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and its XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the item root itself, which
    // bind needs. Attaching is done by hand below, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_contact_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBookBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on the first null result the break leaves it holding the
    // missing view's id for the message below.
    missingId: {
      id = R.id.iv_user_logo;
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

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemContactBookBinding((LinearLayout) rootView, ivUserLogo, llFirstchar, llUserBg,
          tvChar, tvSearchTeamTag, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the readable package:type/entry form rather than the integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
