/*
 * Binds the common item layout to typed fields: a LinearLayout container, two text views and a
 * plain view. `inflate` creates the tree from the layout resource and passes it to `bind`. `bind`
 * looks up the four children in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names it.
 */
package com.qualatec.im.common.databinding;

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

import com.qualatec.im.common.R;

public final class LayoutCommonItemBinding implements ViewBinding {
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

  private LayoutCommonItemBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the view joins the parent through `addView`
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_common_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonItemBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.rl_info;
      // The result is typed as LinearLayout, so the view with this id must be one or the
      // assignment throws ClassCastException.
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
      // Typed as plain View, so any view class with this id is accepted here.
      View vInfo = ViewBindings.findChildViewById(rootView, id);
      if (vInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for the cast to succeed.
      return new LayoutCommonItemBinding((ConstraintLayout) rootView, rlInfo, tvInfo, tvInfoNext,
          vInfo);
    }
    // `id` names the first child not found, for example tv_info_next when only the first two
    // lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
