/*
 * Gives typed access to a row with a remove icon, a round avatar and a name text, rooted in a
 * ConstraintLayout. inflate builds the layout and delegates to bind, which must find all three
 * children by id before the private constructor runs. The fields then stay fixed for the life of
 * the binding. Code that already has the view can call bind on it directly and skip inflate.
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

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contact.kit.R;

public final class BeemContactKitItemRemoveContactBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContactItemRemove;

  @NonNull
  public final CircleImageView ivUserLogo;

  @NonNull
  public final TextView tvUserName;

  private BeemContactKitItemRemoveContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContactItemRemove, @NonNull CircleImageView ivUserLogo,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivContactItemRemove = ivContactItemRemove;
    this.ivUserLogo = ivUserLogo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactKitItemRemoveContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitItemRemoveContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, and addView runs afterwards only when requested, so parent layout
    // params still apply; a null parent with attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.beem_contact_kit_item_remove_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitItemRemoveContactBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means a lookup failed, and id then holds that view's id because it is
    // assigned before each lookup.
    missingId: {
      id = R.id.iv_contact_item_remove;
      ImageView ivContactItemRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivContactItemRemove == null) {
        break missingId;
      }

      id = R.id.iv_user_logo;
      CircleImageView ivUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLogo == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new BeemContactKitItemRemoveContactBinding((ConstraintLayout) rootView,
          ivContactItemRemove, ivUserLogo, tvUserName);
    }
    // The id is turned into its resource name so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
