/*
 * Binds the what-is-new layout, rooted at a ConstraintLayout, to six typed fields: a RecyclerView,
 * an image and a text view for a no-search-found state, their two RelativeLayout containers, and a
 * title bar. Either inflate overload inflates R.layout.activity_what_new_version and passes the
 * root to bind. bind resolves snake_case ids such as R.id.rv_contact_list into camelCase fields
 * and constructs the binding only when all six are present. A missing view ends the lookup with a
 * NullPointerException naming that id.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

public final class ActivityWhatNewVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoSearchFound;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final RelativeLayout rlNoSearchFound;

  @NonNull
  public final RecyclerView rvContactList;

  @NonNull
  public final TextView tvNoSearchFound;

  @NonNull
  public final CommonDefaultStyleTitleBar whatIsNewToolbar;

  private ActivityWhatNewVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoSearchFound, @NonNull RelativeLayout rlList,
      @NonNull RelativeLayout rlNoSearchFound, @NonNull RecyclerView rvContactList,
      @NonNull TextView tvNoSearchFound, @NonNull CommonDefaultStyleTitleBar whatIsNewToolbar) {
    this.rootView = rootView;
    this.ivNoSearchFound = ivNoSearchFound;
    this.rlList = rlList;
    this.rlNoSearchFound = rlNoSearchFound;
    this.rvContactList = rvContactList;
    this.tvNoSearchFound = tvNoSearchFound;
    this.whatIsNewToolbar = whatIsNewToolbar;
  }

  /**
   * Typed as ConstraintLayout here, unlike the LinearLayout roots of the storage bindings, because
   * bind casts the root to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhatNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhatNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and never lets the inflater attach; with attachToParent
    // true and a null parent, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_what_new_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhatNewVersionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_no_search_found;
      ImageView ivNoSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNoSearchFound == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RelativeLayout rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.rl_no_search_found;
      RelativeLayout rlNoSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (rlNoSearchFound == null) {
        break missingId;
      }

      id = R.id.rv_contact_list;
      RecyclerView rvContactList = ViewBindings.findChildViewById(rootView, id);
      if (rvContactList == null) {
        break missingId;
      }

      id = R.id.tv_no_search_found;
      TextView tvNoSearchFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSearchFound == null) {
        break missingId;
      }

      // Last of the six lookups; this field takes its name from what_is_new_toolbar, and a root
      // lacking that id reports it.
      id = R.id.what_is_new_toolbar;
      CommonDefaultStyleTitleBar whatIsNewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (whatIsNewToolbar == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ConstraintLayout; the lookups above only
      // search inside it.
      return new ActivityWhatNewVersionBinding((ConstraintLayout) rootView, ivNoSearchFound, rlList,
          rlNoSearchFound, rvContactList, tvNoSearchFound, whatIsNewToolbar);
    }
    // id holds the last value assigned before the break; for example, when only the first two
    // views exist it is R.id.rl_no_search_found, so the name ends in id/rl_no_search_found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
