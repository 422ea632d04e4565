/*
 * Binds the rc_voip_activity_single_call layout, a RelativeLayout root with nine required
 * children. They include the large and small video preview containers, the call-time and
 * connection-state texts, the button area and the user info. inflate builds the tree detached,
 * adds it to the parent when asked, then hands it to bind. bind resolves the children one by one
 * in a fixed order and stops at the first absent one, throwing a NullPointerException with that
 * view's resource name. The returned object keeps final references, so a view added to the layout
 * is exposed only if a field, a constructor parameter and a lookup step are added to match.
 */
package io.rong.callkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.callkit.R;
import io.rong.callkit.view.CallMoveFrameLayout;

public final class RcVoipActivitySingleCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView rcAudioMinisize;

  @NonNull
  public final TextView rcCallTime;

  @NonNull
  public final TextView rcTvConnectionState;

  @NonNull
  public final FrameLayout rcVoipBtn;

  @NonNull
  public final RelativeLayout rcVoipCallInformation;

  @NonNull
  public final FrameLayout rcVoipCallLargePreview;

  /**
   * Draggable small-preview container. Its ID must be on a CallMoveFrameLayout in the layout, or
   * bind fails on the cast.
   */
  @NonNull
  public final CallMoveFrameLayout rcVoipCallSmallPreview;

  @NonNull
  public final LinearLayout rcVoipUserInfo;

  /**
   * Private, so instances come only from bind, and every field has passed its null check there.
   */
  private RcVoipActivitySingleCallBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull ImageView rcAudioMinisize,
      @NonNull TextView rcCallTime, @NonNull TextView rcTvConnectionState,
      @NonNull FrameLayout rcVoipBtn, @NonNull RelativeLayout rcVoipCallInformation,
      @NonNull FrameLayout rcVoipCallLargePreview,
      @NonNull CallMoveFrameLayout rcVoipCallSmallPreview, @NonNull LinearLayout rcVoipUserInfo) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.rcAudioMinisize = rcAudioMinisize;
    this.rcCallTime = rcCallTime;
    this.rcTvConnectionState = rcTvConnectionState;
    this.rcVoipBtn = rcVoipBtn;
    this.rcVoipCallInformation = rcVoipCallInformation;
    this.rcVoipCallLargePreview = rcVoipCallLargePreview;
    this.rcVoipCallSmallPreview = rcVoipCallSmallPreview;
    this.rcVoipUserInfo = rcVoipUserInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcVoipActivitySingleCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. The caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcVoipActivitySingleCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching, so the returned view is the new root and addView
    // attaches it. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.rc_voip_activity_single_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcVoipActivitySingleCallBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported when several are absent. If both
      // rc_call_time and rc_voip_btn are missing, the message names rc_call_time, because it is
      // checked first.
      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.rc_audio_minisize;
      ImageView rcAudioMinisize = ViewBindings.findChildViewById(rootView, id);
      if (rcAudioMinisize == null) {
        break missingId;
      }

      id = R.id.rc_call_time;
      TextView rcCallTime = ViewBindings.findChildViewById(rootView, id);
      if (rcCallTime == null) {
        break missingId;
      }

      id = R.id.rc_tv_connection_state;
      TextView rcTvConnectionState = ViewBindings.findChildViewById(rootView, id);
      if (rcTvConnectionState == null) {
        break missingId;
      }

      id = R.id.rc_voip_btn;
      FrameLayout rcVoipBtn = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipBtn == null) {
        break missingId;
      }

      id = R.id.rc_voip_call_information;
      RelativeLayout rcVoipCallInformation = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipCallInformation == null) {
        break missingId;
      }

      id = R.id.rc_voip_call_large_preview;
      FrameLayout rcVoipCallLargePreview = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipCallLargePreview == null) {
        break missingId;
      }

      id = R.id.rc_voip_call_small_preview;
      // findChildViewById infers its return type from this variable, so the cast to
      // CallMoveFrameLayout happens here. It throws ClassCastException if the view found has
      // another class.
      CallMoveFrameLayout rcVoipCallSmallPreview = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipCallSmallPreview == null) {
        break missingId;
      }

      id = R.id.rc_voip_user_info;
      LinearLayout rcVoipUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipUserInfo == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast requires the layout root to
      // be a RelativeLayout.
      return new RcVoipActivitySingleCallBinding((RelativeLayout) rootView, flRoot,
          rcAudioMinisize, rcCallTime, rcTvConnectionState, rcVoipBtn, rcVoipCallInformation,
          rcVoipCallLargePreview, rcVoipCallSmallPreview, rcVoipUserInfo);
    }
    // id holds the last ID tried, which is the one that failed, and the message uses its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
