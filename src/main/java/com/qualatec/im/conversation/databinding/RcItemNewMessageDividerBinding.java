/*
 * Wraps the rc_item_new_message_divider layout: its LinearLayout root, exposed both through
 * getRoot and as rcMsg, and one TextView found by id. inflate creates the layout and passes it to
 * bind. bind throws a NullPointerException naming tv_divider_message if that view is absent.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RcItemNewMessageDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a child view: bind stores the root here, so it is the same view getRoot returns.
   */
  @NonNull
  public final LinearLayout rcMsg;

  @NonNull
  public final TextView tvDividerMessage;

  private RcItemNewMessageDividerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rcMsg, @NonNull TextView tvDividerMessage) {
    this.rootView = rootView;
    this.rcMsg = rcMsg;
    this.tvDividerMessage = tvDividerMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemNewMessageDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemNewMessageDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done separately so that bind receives the
    // inflated root.
    View root = inflater.inflate(R.layout.rc_item_new_message_divider, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemNewMessageDividerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // id is still unassigned at this point, which compiles only because no break can occur
      // before the first assignment below; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout rcMsg = (LinearLayout) rootView;

      id = R.id.tv_divider_message;
      TextView tvDividerMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDividerMessage == null) {
        break missingId;
      }

      return new RcItemNewMessageDividerBinding((LinearLayout) rootView, rcMsg, tvDividerMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
