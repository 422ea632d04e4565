/*
 * Inflates or wraps the dialog_member_manager_self_more layout and keeps typed references to its
 * ScrollView root and three TextViews. The ids more_alert_cancel, more_name and more_set_speaker
 * are also used by DialogMemberManagerMoreBinding, but each class searches only under its own
 * root. Both inflate overloads end in bind, which builds the instance only if all three views are
 * found.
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

public final class DialogMemberManagerSelfMoreBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView moreAlertCancel;

  @NonNull
  public final TextView moreName;

  @NonNull
  public final TextView moreSetSpeaker;

  /**
   * Private, so instances come only from bind after its null checks.
   */
  private DialogMemberManagerSelfMoreBinding(@NonNull ScrollView rootView,
      @NonNull TextView moreAlertCancel, @NonNull TextView moreName,
      @NonNull TextView moreSetSpeaker) {
    this.rootView = rootView;
    this.moreAlertCancel = moreAlertCancel;
    this.moreName = moreName;
    this.moreSetSpeaker = moreSetSpeaker;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberManagerSelfMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberManagerSelfMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is a separate step below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_member_manager_self_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberManagerSelfMoreBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by that id.
    int id;
    // Any absent view breaks to the throw after this block, leaving the return unreached.
    missingId: {
      id = R.id.more_alert_cancel;
      TextView moreAlertCancel = ViewBindings.findChildViewById(rootView, id);
      if (moreAlertCancel == null) {
        break missingId;
      }

      id = R.id.more_name;
      TextView moreName = ViewBindings.findChildViewById(rootView, id);
      if (moreName == null) {
        break missingId;
      }

      id = R.id.more_set_speaker;
      TextView moreSetSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (moreSetSpeaker == null) {
        break missingId;
      }

      // The layout's root must be a ScrollView for this cast to succeed.
      return new DialogMemberManagerSelfMoreBinding((ScrollView) rootView, moreAlertCancel,
          moreName, moreSetSpeaker);
    }
    // Names the first absent id in lookup order. For example, a missing more_name view gives a
    // message ending with id/more_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
