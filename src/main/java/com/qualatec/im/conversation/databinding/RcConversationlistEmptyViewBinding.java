/*
 * Binds the rc_conversationlist_empty_view layout, whose LinearLayout root holds one required
 * TextView, found by ID in bind and kept in a final field. inflate builds the layout and passes
 * its root to bind; a missing text view raises a NullPointerException naming its ID.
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

public final class RcConversationlistEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rcEmptyTv;

  private RcConversationlistEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rcEmptyTv) {
    this.rootView = rootView;
    this.rcEmptyTv = rcEmptyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationlistEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcConversationlistEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only LayoutParams here; attaching happens below, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.rc_conversationlist_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationlistEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so the throw below can name the ID.
      id = R.id.rc_empty_tv;
      TextView rcEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (rcEmptyTv == null) {
        break missingId;
      }

      // Reached only when the text view was found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new RcConversationlistEmptyViewBinding((LinearLayout) rootView, rcEmptyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
