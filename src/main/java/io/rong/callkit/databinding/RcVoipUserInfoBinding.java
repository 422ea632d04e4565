/*
 * Gives typed access to four child views of a LinearLayout-rooted layout, among them an
 * ImageFilterView from the ConstraintLayout library and the FrameLayout registered under
 * rc_user_portrait_layout. inflate builds R.layout.rc_voip_user_info and hands the root to bind.
 * bind resolves the children in order and either returns a fully populated instance or throws a
 * NullPointerException naming the first absent ID.
 */
package io.rong.callkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.callkit.R;

public final class RcVoipUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rcUserName;

  /**
   * Typed as ImageFilterView, so the view with ID rc_user_portrait in the layout must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView rcUserPortrait;

  @NonNull
  public final FrameLayout rcUserPortraitLayout;

  @NonNull
  public final TextView rcVoipMemberState;

  private RcVoipUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView rcUserName,
      @NonNull ImageFilterView rcUserPortrait, @NonNull FrameLayout rcUserPortraitLayout,
      @NonNull TextView rcVoipMemberState) {
    this.rootView = rootView;
    this.rcUserName = rcUserName;
    this.rcUserPortrait = rcUserPortrait;
    this.rcUserPortraitLayout = rcUserPortraitLayout;
    this.rcVoipMemberState = rcVoipMemberState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcVoipUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcVoipUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root itself is returned for bind; parent, when non-null,
    // supplies layout parameters, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.rc_voip_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcVoipUserInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Example: if rc_user_portrait_layout is missing, rc_user_name and rc_user_portrait are found,
    // id holds R.id.rc_user_portrait_layout at the break, and the message names that ID.
    missingId: {
      id = R.id.rc_user_name;
      TextView rcUserName = ViewBindings.findChildViewById(rootView, id);
      if (rcUserName == null) {
        break missingId;
      }

      id = R.id.rc_user_portrait;
      ImageFilterView rcUserPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rcUserPortrait == null) {
        break missingId;
      }

      id = R.id.rc_user_portrait_layout;
      FrameLayout rcUserPortraitLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcUserPortraitLayout == null) {
        break missingId;
      }

      id = R.id.rc_voip_member_state;
      TextView rcVoipMemberState = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipMemberState == null) {
        break missingId;
      }

      return new RcVoipUserInfoBinding((LinearLayout) rootView, rcUserName, rcUserPortrait,
          rcUserPortraitLayout, rcVoipMemberState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
