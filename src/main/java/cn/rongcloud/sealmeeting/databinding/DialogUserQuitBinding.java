/*
 * Inflates or wraps the dialog_user_quit layout, whose ScrollView root holds two TextViews,
 * host_cancel and host_leave. Both inflate overloads pass the root to bind. bind checks both ids
 * in that order and throws on the first one that is absent.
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

public final class DialogUserQuitBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView hostCancel;

  @NonNull
  public final TextView hostLeave;

  private DialogUserQuitBinding(@NonNull ScrollView rootView, @NonNull TextView hostCancel,
      @NonNull TextView hostLeave) {
    this.rootView = rootView;
    this.hostCancel = hostCancel;
    this.hostLeave = hostLeave;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the root is not attached here. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_user_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserQuitBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by that id.
    int id;
    // A null lookup breaks to the exception below; the constructor runs only when both views are
    // found.
    missingId: {
      id = R.id.host_cancel;
      TextView hostCancel = ViewBindings.findChildViewById(rootView, id);
      if (hostCancel == null) {
        break missingId;
      }

      id = R.id.host_leave;
      TextView hostLeave = ViewBindings.findChildViewById(rootView, id);
      if (hostLeave == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; any other root type throws ClassCastException.
      return new DialogUserQuitBinding((ScrollView) rootView, hostCancel, hostLeave);
    }
    // If host_cancel were absent, the message would end with id/host_cancel, and host_leave would
    // not be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
