/*
 * Binds the message search results layout to a no-results image, text and panel, and to a
 * RecyclerView. inflate loads the layout and passes its root to bind. bind resolves the four child
 * IDs in a fixed order, and a returned binding holds all four views. If any ID is missing, bind
 * throws a NullPointerException naming the first absent one. The root ConstraintLayout is kept
 * private and returned by getRoot.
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

public final class FragmentSearchAllMessageResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoSearchFound;

  @NonNull
  public final ConstraintLayout rlNoSearchFound;

  /**
   * Found under the rv_contacts ID even in this message layout; lookups search only inside this
   * binding's root, so the same ID name elsewhere does not clash.
   */
  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TextView tvNoSearchFound;

  /**
   * Private; bind calls it only after every lookup has returned a view.
   */
  private FragmentSearchAllMessageResultBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSearchAllMessageResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAllMessageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the root itself is returned and can be added to the parent by
    // hand.
    View root = inflater.inflate(R.layout.fragment_search_all_message_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAllMessageResultBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    // The ID variable is updated before each lookup, so after a break it still holds the ID that
    // failed.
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

      // Arguments follow the constructor's parameter order, and the root is cast without a lookup,
      // so a non-ConstraintLayout root throws ClassCastException.
      return new FragmentSearchAllMessageResultBinding((ConstraintLayout) rootView, ivNoSearchFound,
          rlNoSearchFound, rvContacts, tvNoSearchFound);
    }
    // Converts the failing ID to its resource name so the thrown message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
