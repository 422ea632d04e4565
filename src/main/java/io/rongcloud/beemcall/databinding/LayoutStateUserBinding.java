/*
 * Holds direct references to the user icon and the state image inside the layout_state_user
 * layout. inflate creates the views and passes the root to bind, which looks up each required
 * child by id in a fixed order. If a child is missing, bind throws with the resource name of the
 * first missing one.
 */
package io.rongcloud.beemcall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rongcloud.beemcall.R;
import io.rongcloud.beemcall.calllog.mainlist.view.UserIcon;

public final class LayoutStateUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserIcon userIcon;

  @NonNull
  public final AppCompatImageView userState;

  private LayoutStateUserBinding(@NonNull ConstraintLayout rootView, @NonNull UserIcon userIcon,
      @NonNull AppCompatImageView userState) {
    this.rootView = rootView;
    this.userIcon = userIcon;
    this.userState = userState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout params; the view is attached below, and only on
    // request.
    View root = inflater.inflate(R.layout.layout_state_user, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateUserBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The user icon is checked first, so if both children are missing, only user_icon is
      // reported.
      id = R.id.user_icon;
      UserIcon userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_state;
      AppCompatImageView userState = ViewBindings.findChildViewById(rootView, id);
      if (userState == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so bind only accepts a root of that type.
      return new LayoutStateUserBinding((ConstraintLayout) rootView, userIcon, userState);
    }
    // Turns the id of the missing child into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
