/*
 * Wraps the contact search card layout, which holds a refreshable SearchRecyclerView of results
 * and an image-and-text panel for an empty search. The inflate overloads inflate the layout and
 * delegate to bind. Bind looks up each required child in a fixed order and builds the binding only
 * when all of them exist. On the first missing view, it throws with that view's resource name.
 */
package com.qualatec.contact.kit.databinding;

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

import com.qualatec.contact.kit.R;
import com.qualatec.im.widget.search.SearchRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BeemContactKitLayoutSearchCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoSearchFound;

  @NonNull
  public final SearchRecyclerView lvGroupPersons;

  @NonNull
  public final ConstraintLayout rlNoSearchFound;

  /**
   * Refers to the same ConstraintLayout object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SmartRefreshLayout srlSearchContactsRefresh;

  @NonNull
  public final TextView tvNoSearchFound;

  private BeemContactKitLayoutSearchCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoSearchFound, @NonNull SearchRecyclerView lvGroupPersons,
      @NonNull ConstraintLayout rlNoSearchFound, @NonNull ConstraintLayout root,
      @NonNull SmartRefreshLayout srlSearchContactsRefresh, @NonNull TextView tvNoSearchFound) {
    this.rootView = rootView;
    this.ivNoSearchFound = ivNoSearchFound;
    this.lvGroupPersons = lvGroupPersons;
    this.rlNoSearchFound = rlNoSearchFound;
    this.root = root;
    this.srlSearchContactsRefresh = srlSearchContactsRefresh;
    this.tvNoSearchFound = tvNoSearchFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitLayoutSearchCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitLayoutSearchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params, then attaches manually
    // below; a null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.beem_contact_kit_layout_search_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitLayoutSearchCardBinding bind(@NonNull View rootView) {
    // The cast fails with ClassCastException if the layout root is not a ConstraintLayout; the
    // result is later stored in the public root field.
    final ConstraintLayout cl = (ConstraintLayout) rootView;

    int id;
    // Checks run from top to bottom. For example, if both lvGroupPersons and tvNoSearchFound are
    // missing, id is still R.id.lv_group_persons at the break, so only that name appears in the
    // message.
    missingId: {
      id = R.id.iv_no_search_found;
      ImageView ivNoSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNoSearchFound == null) {
        break missingId;
      }

      id = R.id.lv_group_persons;
      SearchRecyclerView lvGroupPersons = ViewBindings.findChildViewById(rootView, id);
      if (lvGroupPersons == null) {
        break missingId;
      }

      id = R.id.rl_no_search_found;
      ConstraintLayout rlNoSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (rlNoSearchFound == null) {
        break missingId;
      }

      id = R.id.srl_search_contacts_refresh;
      SmartRefreshLayout srlSearchContactsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlSearchContactsRefresh == null) {
        break missingId;
      }

      id = R.id.tv_no_search_found;
      TextView tvNoSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSearchFound == null) {
        break missingId;
      }

      // Passes the root view twice, once as the private rootView and once, as cl, for the public
      // root field.
      return new BeemContactKitLayoutSearchCardBinding((ConstraintLayout) rootView, ivNoSearchFound,
          lvGroupPersons, rlNoSearchFound, cl, srlSearchContactsRefresh, tvNoSearchFound);
    }
    // Reached only through a break, so id is always the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
