/*
 * Binds the rc_call_end_message_item layout: a ConstraintLayout root with two TextView children,
 * rcContentTimeSingle and rcText. Both inflate overloads end in bind. bind requires both children
 * and returns a holder of the three views, or throws a NullPointerException carrying the resource
 * name of the first absent child.
 */
package io.rong.callkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.callkit.R;

public final class RcCallEndMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rcContentTimeSingle;

  @NonNull
  public final TextView rcText;

  private RcCallEndMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rcContentTimeSingle, @NonNull TextView rcText) {
    this.rootView = rootView;
    this.rcContentTimeSingle = rcContentTimeSingle;
    this.rcText = rcText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCallEndMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching. The caller must add getRoot() to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCallEndMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that addView below does the attaching. Passing true with a null
    // parent reaches parent.addView and throws.
    View root = inflater.inflate(R.layout.rc_call_end_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCallEndMessageItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.rc_content_time_single;
      TextView rcContentTimeSingle = ViewBindings.findChildViewById(rootView, id);
      if (rcContentTimeSingle == null) {
        break missingId;
      }

      // Reached only after the first lookup succeeded, so id now holds rc_text, and a failure here
      // reports rc_text.
      id = R.id.rc_text;
      TextView rcText = ViewBindings.findChildViewById(rootView, id);
      if (rcText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new RcCallEndMessageItemBinding((ConstraintLayout) rootView, rcContentTimeSingle,
          rcText);
    }
    // getResourceName turns the int ID into a readable package:type/name string for the message.
    // It throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
