/*
 * Binds the views of the layout_search_member_organization layout to typed fields: a RecyclerView
 * for the results and a no-results group with its image and text. The inflate overloads inflate
 * the layout detached, add it to the parent only when asked, and pass the root to bind. bind finds
 * each of the four children by id in a fixed order and throws, naming the first one absent. The
 * root must be a ConstraintLayout; rl_no_search_found is a nested ConstraintLayout found by id,
 * not the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class LayoutSearchMemberOrganizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoSearchFound;

  @NonNull
  public final RecyclerView lvGroupPersons;

  /**
   * A child found by id, separate from rootView though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout rlNoSearchFound;

  @NonNull
  public final TextView tvNoSearchFound;

  private LayoutSearchMemberOrganizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoSearchFound, @NonNull RecyclerView lvGroupPersons,
      @NonNull ConstraintLayout rlNoSearchFound, @NonNull TextView tvNoSearchFound) {
    this.rootView = rootView;
    this.ivNoSearchFound = ivNoSearchFound;
    this.lvGroupPersons = lvGroupPersons;
    this.rlNoSearchFound = rlNoSearchFound;
    this.tvNoSearchFound = tvNoSearchFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchMemberOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchMemberOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the inflated root itself is returned from inflate.
    View root = inflater.inflate(R.layout.layout_search_member_organization, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchMemberOrganizationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this order, so a layout missing both lv_group_persons and tv_no_search_found
    // reports lv_group_persons.
    missingId: {
      id = R.id.iv_no_search_found;
      ImageView ivNoSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNoSearchFound == null) {
        break missingId;
      }

      id = R.id.lv_group_persons;
      RecyclerView lvGroupPersons = ViewBindings.findChildViewById(rootView, id);
      if (lvGroupPersons == null) {
        break missingId;
      }

      id = R.id.rl_no_search_found;
      ConstraintLayout rlNoSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (rlNoSearchFound == null) {
        break missingId;
      }

      id = R.id.tv_no_search_found;
      TextView tvNoSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSearchFound == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutSearchMemberOrganizationBinding((ConstraintLayout) rootView, ivNoSearchFound,
          lvGroupPersons, rlNoSearchFound, tvNoSearchFound);
    }
    // The id becomes a name such as package:id/tv_no_search_found in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
