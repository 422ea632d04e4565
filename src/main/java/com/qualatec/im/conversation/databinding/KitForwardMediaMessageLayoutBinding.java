/*
 * Holds typed references to the views of the kit_forward_media_message_layout layout, whose root
 * is a RelativeLayout. Either inflate overload inflates the layout, can add it to a parent, and
 * then calls bind; callers that already have the root can call bind directly. bind looks up five
 * views below the root by id and treats the root itself as the sixth view. If any lookup fails it
 * throws a NullPointerException naming that id; otherwise every view is stored in a final field
 * that stays fixed for the life of the binding.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class KitForwardMediaMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageFilterView ivMediaType;

  @NonNull
  public final LinearLayout messageNameSizeContain;

  /**
   * Not looked up by id: bind casts the root into this field, so it holds the same view that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlForwardMessage;

  @NonNull
  public final TextView tvContentNomal;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final ImageView videoIc;

  private KitForwardMediaMessageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageFilterView ivMediaType, @NonNull LinearLayout messageNameSizeContain,
      @NonNull RelativeLayout rlForwardMessage, @NonNull TextView tvContentNomal,
      @NonNull TextView tvSize, @NonNull ImageView videoIc) {
    this.rootView = rootView;
    this.ivMediaType = ivMediaType;
    this.messageNameSizeContain = messageNameSizeContain;
    this.rlForwardMessage = rlForwardMessage;
    this.tvContentNomal = tvContentNomal;
    this.tvSize = tvSize;
    this.videoIc = videoIc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitForwardMediaMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitForwardMediaMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs, rather than the parent; the parent still supplies layout params. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.kit_forward_media_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitForwardMediaMessageLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.iv_media_type;
      // findChildViewById searches only the descendants of rootView, never rootView itself, and
      // returns null when nothing matches.
      ImageFilterView ivMediaType = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaType == null) {
        break missingId;
      }

      id = R.id.message_name_size_contain;
      LinearLayout messageNameSizeContain = ViewBindings.findChildViewById(rootView, id);
      if (messageNameSizeContain == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the lookup never matches the root; a
      // root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout rlForwardMessage = (RelativeLayout) rootView;

      id = R.id.tv_content_nomal;
      TextView tvContentNomal = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNomal == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.video_ic;
      ImageView videoIc = ViewBindings.findChildViewById(rootView, id);
      if (videoIc == null) {
        break missingId;
      }

      // tvContentNomal and tvSize are both TextViews, so the argument order alone keeps each in
      // its own field; swapping them would still compile.
      return new KitForwardMediaMessageLayoutBinding((RelativeLayout) rootView, ivMediaType,
          messageNameSizeContain, rlForwardMessage, tvContentNomal, tvSize, videoIc);
    }
    // Reached only through a break, so id holds the first lookup that failed; for example, with
    // the first two views present and tv_content_nomal absent, the message names tv_content_nomal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
