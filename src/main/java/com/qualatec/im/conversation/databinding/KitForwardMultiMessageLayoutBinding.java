/*
 * Binds the kit_forward_multi_message_layout layout, a FrameLayout root holding one required
 * TextView. The inflate overloads inflate the layout without attaching it, add it to the parent on
 * request, and hand the root to bind. bind looks the TextView up by id below the root and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class KitForwardMultiMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContentNomal;

  private KitForwardMultiMessageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvContentNomal) {
    this.rootView = rootView;
    this.tvContentNomal = tvContentNomal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitForwardMultiMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitForwardMultiMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not the parent; a null
    // parent combined with attachToParent set to true makes addView throw.
    View root = inflater.inflate(R.layout.kit_forward_multi_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitForwardMultiMessageLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.tv_content_nomal;
      // The lookup is scoped to this root, so other layouts that use the same tv_content_nomal id
      // do not interfere.
      TextView tvContentNomal = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNomal == null) {
        break missingId;
      }

      // Any root other than a FrameLayout fails here with a ClassCastException.
      return new KitForwardMultiMessageLayoutBinding((FrameLayout) rootView, tvContentNomal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
