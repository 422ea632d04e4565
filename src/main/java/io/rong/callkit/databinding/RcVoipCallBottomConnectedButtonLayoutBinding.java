/*
 * Holds typed references to eight views under a RelativeLayout root: four ImageViews, three
 * RelativeLayouts and one TextView. inflate creates the tree from
 * R.layout.rc_voip_call_bottom_connected_button_layout and delegates to bind, which resolves each
 * child by ID in declaration order and returns an instance only if all are present. Callers that
 * already have the view tree can call bind directly; either way the resulting fields are final and
 * never null.
 */
package io.rong.callkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.callkit.R;

public final class RcVoipCallBottomConnectedButtonLayoutBinding implements ViewBinding {
  /**
   * The root's concrete type is RelativeLayout, which getRoot exposes instead of the plain View
   * that ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rcVoipCallHangUp;

  @NonNull
  public final RelativeLayout rcVoipCallMute;

  @NonNull
  public final ImageView rcVoipCallMuteBtn;

  @NonNull
  public final RelativeLayout rcVoipHandfree;

  @NonNull
  public final ImageView rcVoipHandfreeBtn;

  @NonNull
  public final RelativeLayout rcVoipTurnCamera;

  @NonNull
  public final ImageView rcVoipTurnCameraBtn;

  @NonNull
  public final TextView turnCameraText;

  /**
   * Private; its arguments arrive from bind already checked for null, in the same order as the
   * fields.
   */
  private RcVoipCallBottomConnectedButtonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rcVoipCallHangUp, @NonNull RelativeLayout rcVoipCallMute,
      @NonNull ImageView rcVoipCallMuteBtn, @NonNull RelativeLayout rcVoipHandfree,
      @NonNull ImageView rcVoipHandfreeBtn, @NonNull RelativeLayout rcVoipTurnCamera,
      @NonNull ImageView rcVoipTurnCameraBtn, @NonNull TextView turnCameraText) {
    this.rootView = rootView;
    this.rcVoipCallHangUp = rcVoipCallHangUp;
    this.rcVoipCallMute = rcVoipCallMute;
    this.rcVoipCallMuteBtn = rcVoipCallMuteBtn;
    this.rcVoipHandfree = rcVoipHandfree;
    this.rcVoipHandfreeBtn = rcVoipHandfreeBtn;
    this.rcVoipTurnCamera = rcVoipTurnCamera;
    this.rcVoipTurnCameraBtn = rcVoipTurnCameraBtn;
    this.turnCameraText = turnCameraText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcVoipCallBottomConnectedButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving the caller to place
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcVoipCallBottomConnectedButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root itself is returned and can be bound; when parent
    // is given it still provides layout parameters, and attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.rc_voip_call_bottom_connected_button_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcVoipCallBottomConnectedButtonLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // A failed check jumps to the throw below with id still holding the missing view's ID: if
    // rc_voip_handfree_btn is the first absent view, four lookups succeed and the exception names
    // rc_voip_handfree_btn; later views are not examined.
    missingId: {
      id = R.id.rc_voip_call_hang_up;
      ImageView rcVoipCallHangUp = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipCallHangUp == null) {
        break missingId;
      }

      id = R.id.rc_voip_call_mute;
      RelativeLayout rcVoipCallMute = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipCallMute == null) {
        break missingId;
      }

      id = R.id.rc_voip_call_mute_btn;
      ImageView rcVoipCallMuteBtn = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipCallMuteBtn == null) {
        break missingId;
      }

      id = R.id.rc_voip_handfree;
      RelativeLayout rcVoipHandfree = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipHandfree == null) {
        break missingId;
      }

      id = R.id.rc_voip_handfree_btn;
      ImageView rcVoipHandfreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipHandfreeBtn == null) {
        break missingId;
      }

      id = R.id.rc_voip_turn_camera;
      RelativeLayout rcVoipTurnCamera = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipTurnCamera == null) {
        break missingId;
      }

      id = R.id.rc_voip_turn_camera_btn;
      ImageView rcVoipTurnCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (rcVoipTurnCameraBtn == null) {
        break missingId;
      }

      id = R.id.turn_camera_text;
      TextView turnCameraText = ViewBindings.findChildViewById(rootView, id);
      if (turnCameraText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout, otherwise ClassCastException is
      // thrown.
      return new RcVoipCallBottomConnectedButtonLayoutBinding((RelativeLayout) rootView,
          rcVoipCallHangUp, rcVoipCallMute, rcVoipCallMuteBtn, rcVoipHandfree, rcVoipHandfreeBtn,
          rcVoipTurnCamera, rcVoipTurnCameraBtn, turnCameraText);
    }
    // getResourceName turns the numeric ID into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
