/*
 * Inflates or wraps the dialog_host_quit layout, whose ScrollView root holds three TextViews, and
 * keeps typed references to them. Both inflate overloads delegate to bind. bind checks
 * host_cancel, host_end and host_leave in that order and throws on the first one that is absent.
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

public final class DialogHostQuitBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView hostCancel;

  @NonNull
  public final TextView hostEnd;

  @NonNull
  public final TextView hostLeave;

  private DialogHostQuitBinding(@NonNull ScrollView rootView, @NonNull TextView hostCancel,
      @NonNull TextView hostEnd, @NonNull TextView hostLeave) {
    this.rootView = rootView;
    this.hostCancel = hostCancel;
    this.hostEnd = hostEnd;
    this.hostLeave = hostLeave;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHostQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHostQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below. That step requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_host_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHostQuitBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by that id.
    int id;
    // A null lookup jumps past the return to the exception. Lookup order decides which id is named
    // when several are absent.
    missingId: {
      id = R.id.host_cancel;
      TextView hostCancel = ViewBindings.findChildViewById(rootView, id);
      if (hostCancel == null) {
        break missingId;
      }

      id = R.id.host_end;
      TextView hostEnd = ViewBindings.findChildViewById(rootView, id);
      if (hostEnd == null) {
        break missingId;
      }

      id = R.id.host_leave;
      TextView hostLeave = ViewBindings.findChildViewById(rootView, id);
      if (hostLeave == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new DialogHostQuitBinding((ScrollView) rootView, hostCancel, hostEnd, hostLeave);
    }
    // The message carries the resource name, for example ending with id/host_end when that view is
    // the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
