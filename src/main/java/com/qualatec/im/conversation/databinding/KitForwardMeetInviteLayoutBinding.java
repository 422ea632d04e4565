/*
 * Binds the kit_forward_meet_invite_layout layout, a RelativeLayout root with one required
 * TextView below it. Both inflate overloads inflate the layout without attaching it, add it to the
 * parent if asked, and pass the root to bind. bind finds the TextView by id and either builds the
 * binding or throws a NullPointerException that names the missing id.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class KitForwardMeetInviteLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMeetInviteName;

  private KitForwardMeetInviteLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMeetInviteName) {
    this.rootView = rootView;
    this.tvMeetInviteName = tvMeetInviteName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitForwardMeetInviteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitForwardMeetInviteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.kit_forward_meet_invite_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitForwardMeetInviteLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.tv_meet_invite_name;
      // Only views below the root are searched, so the root itself never matches this id.
      TextView tvMeetInviteName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetInviteName == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type fails with a ClassCastException.
      return new KitForwardMeetInviteLayoutBinding((RelativeLayout) rootView, tvMeetInviteName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
