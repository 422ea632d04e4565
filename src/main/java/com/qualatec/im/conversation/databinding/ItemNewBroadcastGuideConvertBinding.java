/*
 * Wraps a view tree inflated from R.layout.item_new_broadcast_guide_convert, whose root is a
 * NestedScrollView, holding two BroadcastGuideItemView children, an ImageView and a TextView.
 * inflate builds the tree and calls bind. bind finds the four children by ID in a fixed order and
 * only then casts the root and calls the private constructor.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.guidance.BroadcastGuideItemView;

public final class ItemNewBroadcastGuideConvertBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BroadcastGuideItemView broadcastItemOne;

  @NonNull
  public final BroadcastGuideItemView broadcastItemTwo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvType;

  private ItemNewBroadcastGuideConvertBinding(@NonNull NestedScrollView rootView,
      @NonNull BroadcastGuideItemView broadcastItemOne,
      @NonNull BroadcastGuideItemView broadcastItemTwo, @NonNull ImageView ivIcon,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.broadcastItemOne = broadcastItemOne;
    this.broadcastItemTwo = broadcastItemTwo;
    this.ivIcon = ivIcon;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBroadcastGuideConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewBroadcastGuideConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used for LayoutParams only; attaching happens in the next step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_broadcast_guide_convert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBroadcastGuideConvertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null; with broadcast_item_two and tv_type
      // both absent, id stays on broadcast_item_two and that name is reported.
      id = R.id.broadcast_item_one;
      BroadcastGuideItemView broadcastItemOne = ViewBindings.findChildViewById(rootView, id);
      if (broadcastItemOne == null) {
        break missingId;
      }

      id = R.id.broadcast_item_two;
      BroadcastGuideItemView broadcastItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (broadcastItemTwo == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a missing child is reported before a root of
      // the wrong type would throw ClassCastException.
      return new ItemNewBroadcastGuideConvertBinding((NestedScrollView) rootView,
          broadcastItemOne, broadcastItemTwo, ivIcon, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
