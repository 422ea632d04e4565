/*
 * Binds the kit_forwar_message_file_layout views: a file-type icon, a container and two text
 * fields under a RelativeLayout root. inflate creates the layout and hands its root to bind. bind
 * looks up four children by id and reuses the root itself for rlForwardMessage. A missing child
 * stops the build with a NullPointerException naming the first one not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class KitForwarMessageFileLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final LinearLayout messageNameSizeContain;

  /**
   * The same object getRoot() returns; bind sets both from rootView.
   */
  @NonNull
  public final RelativeLayout rlForwardMessage;

  @NonNull
  public final TextView tvContentFile;

  @NonNull
  public final TextView tvSize;

  private KitForwarMessageFileLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFileType, @NonNull LinearLayout messageNameSizeContain,
      @NonNull RelativeLayout rlForwardMessage, @NonNull TextView tvContentFile,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.ivFileType = ivFileType;
    this.messageNameSizeContain = messageNameSizeContain;
    this.rlForwardMessage = rlForwardMessage;
    this.tvContentFile = tvContentFile;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitForwarMessageFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitForwarMessageFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; adding to it happens below and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.kit_forwar_message_file_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitForwarMessageFileLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so if only tv_size is absent, the break leaves id at
    // R.id.tv_size and the three views found earlier are discarded.
    missingId: {
      id = R.id.iv_file_type;
      ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.message_name_size_contain;
      LinearLayout messageNameSizeContain = ViewBindings.findChildViewById(rootView, id);
      if (messageNameSizeContain == null) {
        break missingId;
      }

      // The root itself fills this field, so there is no lookup and no missing-id check; the cast
      // throws ClassCastException if rootView is not a RelativeLayout.
      RelativeLayout rlForwardMessage = (RelativeLayout) rootView;

      id = R.id.tv_content_file;
      TextView tvContentFile = ViewBindings.findChildViewById(rootView, id);
      if (tvContentFile == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      return new KitForwarMessageFileLayoutBinding((RelativeLayout) rootView, ivFileType,
          messageNameSizeContain, rlForwardMessage, tvContentFile, tvSize);
    }
    // Turns the id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
