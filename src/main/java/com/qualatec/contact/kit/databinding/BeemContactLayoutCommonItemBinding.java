/*
 * Holds the four required child views of a common item layout whose root is a ConstraintLayout,
 * exposed as final fields. Both inflate overloads end in bind, which looks each child up by id in
 * a fixed order. It then either builds the holder or throws an exception that names the first id
 * it could not find. The constructor is private, so bind is the only way to obtain an instance.
 */
package com.qualatec.contact.kit.databinding;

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

import com.qualatec.contact.kit.R;

public final class BeemContactLayoutCommonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout rlInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoNext;

  @NonNull
  public final View vInfo;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private BeemContactLayoutCommonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout rlInfo, @NonNull TextView tvInfo, @NonNull TextView tvInfoNext,
      @NonNull View vInfo) {
    this.rootView = rootView;
    this.rlInfo = rlInfo;
    this.tvInfo = tvInfo;
    this.tvInfoNext = tvInfoNext;
    this.vInfo = vInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactLayoutCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactLayoutCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the inflater returns the item root itself
    // rather than the parent; it is added by hand afterwards. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.beem_contact_layout_common_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactLayoutCommonItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the missing id.
    // Reaching the return means all four views were found.
    missingId: {
      id = R.id.rl_info;
      LinearLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_next;
      TextView tvInfoNext = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNext == null) {
        break missingId;
      }

      id = R.id.v_info;
      View vInfo = ViewBindings.findChildViewById(rootView, id);
      if (vInfo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BeemContactLayoutCommonItemBinding((ConstraintLayout) rootView, rlInfo, tvInfo,
          tvInfoNext, vInfo);
    }
    // Turns the numeric id into its resource name for the message, for example the qualified name
    // of tv_info when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
