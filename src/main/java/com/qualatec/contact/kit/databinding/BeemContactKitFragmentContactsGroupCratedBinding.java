/*
 * Holds typed references to the views of the created-groups layout under a LinearLayout root: an
 * empty-result image and text, a no-content container and the list of created groups. inflate
 * inflates without attaching and then adds the root to the parent itself when asked. bind looks up
 * each view by id in turn and throws a NullPointerException naming the first id it cannot find.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;

public final class BeemContactKitFragmentContactsGroupCratedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoSearchFound;

  @NonNull
  public final RelativeLayout rlNoContentFound;

  @NonNull
  public final RecyclerView rvContactGroupCreatedList;

  @NonNull
  public final TextView tvNoSearchFound;

  private BeemContactKitFragmentContactsGroupCratedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNoSearchFound, @NonNull RelativeLayout rlNoContentFound,
      @NonNull RecyclerView rvContactGroupCreatedList, @NonNull TextView tvNoSearchFound) {
    this.rootView = rootView;
    this.ivNoSearchFound = ivNoSearchFound;
    this.rlNoContentFound = rlNoContentFound;
    this.rvContactGroupCreatedList = rvContactGroupCreatedList;
    this.tvNoSearchFound = tvNoSearchFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitFragmentContactsGroupCratedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitFragmentContactsGroupCratedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, not the parent, which bind
    // needs; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.beem_contact_kit_fragment_contacts_group_crated, parent, false);
    // Passing attachToParent as true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitFragmentContactsGroupCratedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so breaking out of the labeled block leaves the
    // id of the missing view for the error message.
    missingId: {
      id = R.id.iv_no_search_found;
      ImageView ivNoSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNoSearchFound == null) {
        break missingId;
      }

      id = R.id.rl_no_content_found;
      RelativeLayout rlNoContentFound = ViewBindings.findChildViewById(rootView, id);
      if (rlNoContentFound == null) {
        break missingId;
      }

      id = R.id.rv_contact_group_created_list;
      RecyclerView rvContactGroupCreatedList = ViewBindings.findChildViewById(rootView, id);
      if (rvContactGroupCreatedList == null) {
        break missingId;
      }

      id = R.id.tv_no_search_found;
      TextView tvNoSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSearchFound == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root view of another type fails with
      // ClassCastException.
      return new BeemContactKitFragmentContactsGroupCratedBinding((LinearLayout) rootView,
          ivNoSearchFound, rlNoContentFound, rvContactGroupCreatedList, tvNoSearchFound);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
