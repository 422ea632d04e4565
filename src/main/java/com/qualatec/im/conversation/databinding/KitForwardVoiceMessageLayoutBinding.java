/*
 * Binds the kit_forward_voice_message_layout layout, a RelativeLayout root with two ImageViews and
 * a TextView. The inflate overloads inflate the layout without attaching it, add it to the parent
 * if asked, and pass the root to bind. bind finds the three views by id below the root in a fixed
 * order and throws a NullPointerException naming the first missing id.
 */
package com.qualatec.im.conversation.databinding;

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

import com.qualatec.im.conversation.R;

public final class KitForwardVoiceMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * forwardVoiceIc and forwardVoiceTopIc have the same type and are told apart only by their ids,
   * so swapping those ids in the layout would swap the fields without any error.
   */
  @NonNull
  public final ImageView forwardVoiceIc;

  @NonNull
  public final ImageView forwardVoiceTopIc;

  @NonNull
  public final TextView tvVoiceLength;

  private KitForwardVoiceMessageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView forwardVoiceIc, @NonNull ImageView forwardVoiceTopIc,
      @NonNull TextView tvVoiceLength) {
    this.rootView = rootView;
    this.forwardVoiceIc = forwardVoiceIc;
    this.forwardVoiceTopIc = forwardVoiceTopIc;
    this.tvVoiceLength = tvVoiceLength;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitForwardVoiceMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitForwardVoiceMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent;
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.kit_forward_voice_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitForwardVoiceMessageLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.forward_voice_ic;
      ImageView forwardVoiceIc = ViewBindings.findChildViewById(rootView, id);
      if (forwardVoiceIc == null) {
        break missingId;
      }

      id = R.id.forward_voice_top_ic;
      ImageView forwardVoiceTopIc = ViewBindings.findChildViewById(rootView, id);
      if (forwardVoiceTopIc == null) {
        break missingId;
      }

      id = R.id.tv_voice_length;
      TextView tvVoiceLength = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceLength == null) {
        break missingId;
      }

      // Argument order must match the constructor, because the two ImageViews would also compile
      // if swapped; a root that is not a RelativeLayout fails here with a ClassCastException.
      return new KitForwardVoiceMessageLayoutBinding((RelativeLayout) rootView, forwardVoiceIc,
          forwardVoiceTopIc, tvVoiceLength);
    }
    // id holds the lookup that broke out; for example, a layout without tv_voice_length reports
    // that name after both images are found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
