/*
 * Wraps the main contact fragment's title layout in an object whose fields point straight at its
 * refresh image, search image and user-name text. Either inflate method builds the layout and
 * passes its root to bind. bind finds each required child and builds one instance holding them, or
 * throws if one is absent. Callers place getRoot() on screen and use the fields afterwards.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;

public final class BeemContactKitLayoutMainContactFragmentTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView contactRefreshContact;

  /**
   * Same object as rootView: bind takes it from the root by cast, not by child lookup.
   */
  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final ImageView tvMainSearch;

  @NonNull
  public final TextView tvMainUserName;

  private BeemContactKitLayoutMainContactFragmentTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView contactRefreshContact, @NonNull RelativeLayout rlTitleLayout,
      @NonNull ImageView tvMainSearch, @NonNull TextView tvMainUserName) {
    this.rootView = rootView;
    this.contactRefreshContact = contactRefreshContact;
    this.rlTitleLayout = rlTitleLayout;
    this.tvMainSearch = tvMainSearch;
    this.tvMainUserName = tvMainUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitLayoutMainContactFragmentTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach set to false, so parent only supplies layout parameters.
   * When attachToParent is true, parent must be non-null, and the view is added before bind runs.
   */
  @NonNull
  public static BeemContactKitLayoutMainContactFragmentTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.beem_contact_kit_layout_main_contact_fragment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitLayoutMainContactFragmentTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contact_refresh_contact;
      ImageView contactRefreshContact = ViewBindings.findChildViewById(rootView, id);
      if (contactRefreshContact == null) {
        break missingId;
      }

      RelativeLayout rlTitleLayout = (RelativeLayout) rootView;

      id = R.id.tv_main_search;
      ImageView tvMainSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSearch == null) {
        break missingId;
      }

      id = R.id.tv_main_user_name;
      TextView tvMainUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainUserName == null) {
        break missingId;
      }

      return new BeemContactKitLayoutMainContactFragmentTitleBinding((RelativeLayout) rootView,
          contactRefreshContact, rlTitleLayout, tvMainSearch, tvMainUserName);
    }
    // Lookups run in field order. If both the search image and the user-name text are absent, only
    // the search ID is named in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
