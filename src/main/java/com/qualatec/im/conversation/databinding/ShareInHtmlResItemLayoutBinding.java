/*
 * Gives typed access to the share_in_html_res_item_layout, a ConstraintLayout root with one
 * TextView, tvShareHtmlTxt. The inflate overloads inflate without attaching, then add the root to
 * the parent on request before binding. bind looks up the TextView and throws a
 * NullPointerException with the id's resource name if it is absent.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class ShareInHtmlResItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvShareHtmlTxt;

  private ShareInHtmlResItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvShareHtmlTxt) {
    this.rootView = rootView;
    this.tvShareHtmlTxt = tvShareHtmlTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareInHtmlResItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareInHtmlResItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true for attachToParent calls addView on the parent, so a null parent is valid only
    // with false; the single-argument overload always passes null and false.
    View root = inflater.inflate(R.layout.share_in_html_res_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareInHtmlResItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_share_html_txt;
      TextView tvShareHtmlTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHtmlTxt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ShareInHtmlResItemLayoutBinding((ConstraintLayout) rootView, tvShareHtmlTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
