/*
 * Inflates or wraps the dialog_link layout and exposes its ScrollView root plus five TextViews.
 * Both inflate overloads hand the root to bind. bind resolves contacts, host_cancel, invitation,
 * link and password in that order, then either builds the binding or throws naming the first id it
 * could not find.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.rongcloud.sealmeeting.R;

public final class DialogLinkBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView contacts;

  @NonNull
  public final TextView hostCancel;

  @NonNull
  public final TextView invitation;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView password;

  /**
   * Private, so every instance passes through bind's presence checks first.
   */
  private DialogLinkBinding(@NonNull ScrollView rootView, @NonNull TextView contacts,
      @NonNull TextView hostCancel, @NonNull TextView invitation, @NonNull TextView link,
      @NonNull TextView password) {
    this.rootView = rootView;
    this.contacts = contacts;
    this.hostCancel = hostCancel;
    this.invitation = invitation;
    this.link = link;
    this.password = password;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given, while attachment is left to the check below.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinkBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by that id.
    int id;
    // Leaving this block by break means a view was absent; falling through to the return means all
    // five were found.
    missingId: {
      id = R.id.contacts;
      TextView contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      // The host_cancel id name also appears in other dialog layouts. The lookup is confined to
      // this rootView, so views in those layouts do not affect it.
      id = R.id.host_cancel;
      TextView hostCancel = ViewBindings.findChildViewById(rootView, id);
      if (hostCancel == null) {
        break missingId;
      }

      id = R.id.invitation;
      TextView invitation = ViewBindings.findChildViewById(rootView, id);
      if (invitation == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.password;
      TextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The layout's root must be a ScrollView, or this cast throws ClassCastException.
      return new DialogLinkBinding((ScrollView) rootView, contacts, hostCancel, invitation, link,
          password);
    }
    // The resource name of the first absent id goes into the message. For example, a missing link
    // view yields a message ending with id/link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
