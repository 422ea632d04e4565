/*
 * Wraps the create_broadcast_button layout so its image and text children can be reached as typed
 * fields instead of repeated lookups. Either inflate overload creates the view tree and passes its
 * root to bind, which finds each required child by id and builds the immutable holder. bind can
 * also be called directly on a view tree that was inflated elsewhere. The root also serves as
 * itemContent, so those two fields always refer to the same LinearLayoutCompat.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class CreateBroadcastButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat itemContent;

  @NonNull
  public final ImageView ivTagImage;

  @NonNull
  public final TextView tvContent;

  private CreateBroadcastButtonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat itemContent, @NonNull ImageView ivTagImage,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.ivTagImage = ivTagImage;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateBroadcastButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateBroadcastButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params suited to it.
    // Attaching is left to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.create_broadcast_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateBroadcastButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as itemContent rather than looked up, so a root that is not a
      // LinearLayoutCompat fails here with a ClassCastException before any id check.
      LinearLayoutCompat itemContent = (LinearLayoutCompat) rootView;

      // id is assigned before each lookup so that, if a child is missing, the code after the block
      // names exactly that id. Lookups run in field order, and the first missing one is reported.
      id = R.id.iv_tag_image;
      ImageView ivTagImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTagImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new CreateBroadcastButtonBinding((LinearLayoutCompat) rootView, itemContent,
          ivTagImage, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
