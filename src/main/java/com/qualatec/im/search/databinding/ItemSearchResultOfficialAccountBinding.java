/*
 * Wraps one inflated official-account search-result row whose root is a ConstraintLayout, exposing
 * the avatar and the account-name, org-name and tag text views. inflate creates the row and passes
 * its root to bind. bind finds four children by id, takes the root itself as rlItem, and throws
 * naming the first missing id.
 */
package com.qualatec.im.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.search.R;

public final class ItemSearchResultOfficialAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgOfficialAccountAvatar;

  /**
   * Same ConstraintLayout as rootView, since bind assigns the cast root here rather than finding a
   * child.
   */
  @NonNull
  public final ConstraintLayout rlItem;

  @NonNull
  public final TextView tvOfficialAccountName;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvTag;

  private ItemSearchResultOfficialAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgOfficialAccountAvatar, @NonNull ConstraintLayout rlItem,
      @NonNull TextView tvOfficialAccountName, @NonNull TextView tvOrgName,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.imgOfficialAccountAvatar = imgOfficialAccountAvatar;
    this.rlItem = rlItem;
    this.tvOfficialAccountName = tvOfficialAccountName;
    this.tvOrgName = tvOrgName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultOfficialAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout attributes get no container to turn them into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultOfficialAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params. Attaching stays a separate step, so bind
    // always receives the row root, not the parent.
    View root = inflater.inflate(R.layout.item_search_result_official_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultOfficialAccountBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // A null result from any lookup breaks here to the throw, with id naming that child. A root
    // that is not a ViewGroup also gives null, because findChildViewById only searches children.
    missingId: {
      id = R.id.imgOfficialAccountAvatar;
      CircleImageView imgOfficialAccountAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgOfficialAccountAvatar == null) {
        break missingId;
      }

      // This happens after the avatar lookup, so a root of another layout type passes that check
      // and then fails here with ClassCastException.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      id = R.id.tvOfficialAccountName;
      TextView tvOfficialAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialAccountName == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemSearchResultOfficialAccountBinding((ConstraintLayout) rootView,
          imgOfficialAccountAvatar, rlItem, tvOfficialAccountName, tvOrgName, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
