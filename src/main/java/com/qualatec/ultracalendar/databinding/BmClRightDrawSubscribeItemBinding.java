/*
 * Gives typed access to the three child views of the bm_cl_right_draw_subscribe_item layout. Both
 * inflate overloads build the view tree, add it to the parent only on request, and pass the root
 * to bind. bind looks up each child by id and builds the holder only when all three are found. The
 * root is cast to RelativeLayout, so the layout's root element must be that type.
 */
package com.qualatec.ultracalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultracalendar.R;

public final class BmClRightDrawSubscribeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final CheckBox ivSubscribeSelect;

  @NonNull
  public final TextView tvName;

  private BmClRightDrawSubscribeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMore, @NonNull CheckBox ivSubscribeSelect, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivSubscribeSelect = ivSubscribeSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmClRightDrawSubscribeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmClRightDrawSubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand afterwards lets the parent supply
    // layout params while bind still gets the inflated root. With attach true, LayoutInflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.bm_cl_right_draw_subscribe_item, parent, false);
    if (attachToParent) {
      // parent is marked nullable but is dereferenced here, so attachToParent true needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmClRightDrawSubscribeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first view that
    // was missing. For example, if iv_subscribe_select is absent, the exception names that
    // resource and tv_name is never searched.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_subscribe_select;
      CheckBox ivSubscribeSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribeSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new BmClRightDrawSubscribeItemBinding((RelativeLayout) rootView, ivMore,
          ivSubscribeSelect, tvName);
    }
    // getResourceName turns the numeric id into its package:type/name form so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
