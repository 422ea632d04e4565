/*
 * Binds the call-end message item layout, whose ConstraintLayout root holds two TextViews, to
 * typed fields. inflate creates the layout and passes it to bind. bind checks
 * rc_content_time_single and then rc_text, and returns a binding only when both are found; the
 * first one missing is named in a NullPointerException.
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
    // No parent is given, so the root keeps no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCallEndMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_call_end_message_item, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on the parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCallEndMessageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are absent the exception names rc_content_time_single and
      // not rc_text.
      id = R.id.rc_content_time_single;
      TextView rcContentTimeSingle = ViewBindings.findChildViewById(rootView, id);
      if (rcContentTimeSingle == null) {
        break missingId;
      }

      id = R.id.rc_text;
      TextView rcText = ViewBindings.findChildViewById(rootView, id);
      if (rcText == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new RcCallEndMessageItemBinding((ConstraintLayout) rootView, rcContentTimeSingle,
          rcText);
    }
    // Reached only through a break, with id still holding the failing resource id whose name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
