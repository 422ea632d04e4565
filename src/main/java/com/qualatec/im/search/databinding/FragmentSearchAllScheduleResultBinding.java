/*
 * Binds the schedule search result layout, which holds the result list and a no-results group made
 * of an image, a text and their ConstraintLayout container. inflate builds the layout and routes
 * it through bind. bind resolves the four children by id and either returns a binding holding them
 * with the root, or throws naming the first id it could not find. Switching between the list and
 * the no-results group is left to callers using these fields.
 */
package com.qualatec.im.search.databinding;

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

import com.qualatec.im.search.R;

public final class FragmentSearchAllScheduleResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoSearchFound;

  @NonNull
  public final ConstraintLayout rlNoSearchFound;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TextView tvNoSearchFound;

  private FragmentSearchAllScheduleResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoSearchFound, @NonNull ConstraintLayout rlNoSearchFound,
      @NonNull RecyclerView rvContacts, @NonNull TextView tvNoSearchFound) {
    this.rootView = rootView;
    this.ivNoSearchFound = ivNoSearchFound;
    this.rlNoSearchFound = rlNoSearchFound;
    this.rvContacts = rvContacts;
    this.tvNoSearchFound = tvNoSearchFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAllScheduleResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAllScheduleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only provides layout params. A true
    // attachToParent adds the view afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_all_schedule_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAllScheduleResultBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so breaking out leaves it at the view that came back
    // null. Lookups run in the order image, container, list, text, so a layout missing both the
    // list and the text reports rv_contacts.
    missingId: {
      id = R.id.iv_no_search_found;
      ImageView ivNoSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNoSearchFound == null) {
        break missingId;
      }

      id = R.id.rl_no_search_found;
      ConstraintLayout rlNoSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (rlNoSearchFound == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.tv_no_search_found;
      TextView tvNoSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSearchFound == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other type fails this cast with
      // ClassCastException even when every child was found.
      return new FragmentSearchAllScheduleResultBinding((ConstraintLayout) rootView,
          ivNoSearchFound, rlNoSearchFound, rvContacts, tvNoSearchFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
