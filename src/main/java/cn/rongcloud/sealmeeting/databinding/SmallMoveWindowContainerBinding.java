/*
 * Binds small_move_window_container by inflating its views straight into a parent supplied by the
 * caller, which then becomes the binding's root. bind looks up nine required children in a fixed
 * order inside a labelled block. These are a name label, a mic image, a portrait image, two role
 * icons and their wrapper, a video container with a cover view, and a loading image. If any is
 * absent, bind throws a NullPointerException naming the first missing id. getRoot returns that
 * parent, not a view created from the layout.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.rongcloud.sealmeeting.R;

public final class SmallMoveWindowContainerBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view was passed to bind; the layout's views are its
   * descendants.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView hostIcon;

  @NonNull
  public final ImageView meetingSelfWindowMic;

  @NonNull
  public final TextView meetingSelfWindowName;

  @NonNull
  public final LinearLayout roleWrap;

  @NonNull
  public final ImageView selfPortrait;

  @NonNull
  public final FrameLayout smallWindowVideoContainer;

  @NonNull
  public final View smallWindowVideoCover;

  @NonNull
  public final ImageView speakerIcon;

  @NonNull
  public final ImageView videoLoading;

  private SmallMoveWindowContainerBinding(@NonNull View rootView, @NonNull ImageView hostIcon,
      @NonNull ImageView meetingSelfWindowMic, @NonNull TextView meetingSelfWindowName,
      @NonNull LinearLayout roleWrap, @NonNull ImageView selfPortrait,
      @NonNull FrameLayout smallWindowVideoContainer, @NonNull View smallWindowVideoCover,
      @NonNull ImageView speakerIcon, @NonNull ImageView videoLoading) {
    this.rootView = rootView;
    this.hostIcon = hostIcon;
    this.meetingSelfWindowMic = meetingSelfWindowMic;
    this.meetingSelfWindowName = meetingSelfWindowName;
    this.roleWrap = roleWrap;
    this.selfPortrait = selfPortrait;
    this.smallWindowVideoContainer = smallWindowVideoContainer;
    this.smallWindowVideoCover = smallWindowVideoCover;
    this.speakerIcon = speakerIcon;
    this.videoLoading = videoLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This is the caller's container, which also holds the layout's views.
    return rootView;
  }

  @NonNull
  public static SmallMoveWindowContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this check is what actually rejects a null parent, before
    // inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind can find every
    // required id under parent.
    inflater.inflate(R.layout.small_move_window_container, parent);
    return bind(parent);
  }

  @NonNull
  public static SmallMoveWindowContainerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it identifies the missing view.
    int id;
    // Any break skips the return and lands on the throw below. The order matters for the message:
    // with both host_icon and speaker_icon absent, host_icon is reported.
    missingId: {
      id = R.id.host_icon;
      ImageView hostIcon = ViewBindings.findChildViewById(rootView, id);
      if (hostIcon == null) {
        break missingId;
      }

      id = R.id.meeting_self_window_mic;
      ImageView meetingSelfWindowMic = ViewBindings.findChildViewById(rootView, id);
      if (meetingSelfWindowMic == null) {
        break missingId;
      }

      id = R.id.meeting_self_window_name;
      TextView meetingSelfWindowName = ViewBindings.findChildViewById(rootView, id);
      if (meetingSelfWindowName == null) {
        break missingId;
      }

      id = R.id.role_wrap;
      LinearLayout roleWrap = ViewBindings.findChildViewById(rootView, id);
      if (roleWrap == null) {
        break missingId;
      }

      id = R.id.self_portrait;
      ImageView selfPortrait = ViewBindings.findChildViewById(rootView, id);
      if (selfPortrait == null) {
        break missingId;
      }

      id = R.id.small_window_video_container;
      FrameLayout smallWindowVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (smallWindowVideoContainer == null) {
        break missingId;
      }

      id = R.id.small_window_video_cover;
      View smallWindowVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (smallWindowVideoCover == null) {
        break missingId;
      }

      id = R.id.speaker_icon;
      ImageView speakerIcon = ViewBindings.findChildViewById(rootView, id);
      if (speakerIcon == null) {
        break missingId;
      }

      id = R.id.video_loading;
      ImageView videoLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoLoading == null) {
        break missingId;
      }

      // All nine lookups passed their null checks, so every @NonNull field receives a real view.
      return new SmallMoveWindowContainerBinding(rootView, hostIcon, meetingSelfWindowMic,
          meetingSelfWindowName, roleWrap, selfPortrait, smallWindowVideoContainer,
          smallWindowVideoCover, speakerIcon, videoLoading);
    }
    // getResourceName converts the failed id into its package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
