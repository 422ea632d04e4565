/*
 * Binds the rc_item_rich_content_message layout. Its RelativeLayout root holds two TextViews and
 * an ImageView found by id, and the root itself is exposed again as rcLayout. inflate creates the
 * layout and passes it to bind, which either returns a fully filled binding or throws naming the
 * first missing child.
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

public final class RcItemRichContentMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rcContent;

  @NonNull
  public final ImageView rcImg;

  /**
   * The root itself, cast in bind; not a separate child view.
   */
  @NonNull
  public final RelativeLayout rcLayout;

  @NonNull
  public final TextView rcTitle;

  private RcItemRichContentMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rcContent, @NonNull ImageView rcImg, @NonNull RelativeLayout rcLayout,
      @NonNull TextView rcTitle) {
    this.rootView = rootView;
    this.rcContent = rcContent;
    this.rcImg = rcImg;
    this.rcLayout = rcLayout;
    this.rcTitle = rcTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemRichContentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemRichContentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the new root, not the parent. Attaching happens just
    // below when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_rich_content_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemRichContentMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.rc_content;
      TextView rcContent = ViewBindings.findChildViewById(rootView, id);
      if (rcContent == null) {
        break missingId;
      }

      id = R.id.rc_img;
      ImageView rcImg = ViewBindings.findChildViewById(rootView, id);
      if (rcImg == null) {
        break missingId;
      }

      // The root cast sits between the lookups in field order. A root that is not a RelativeLayout
      // fails here with a ClassCastException, after rc_content and rc_img were already found.
      RelativeLayout rcLayout = (RelativeLayout) rootView;

      id = R.id.rc_title;
      TextView rcTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcTitle == null) {
        break missingId;
      }

      return new RcItemRichContentMessageBinding((RelativeLayout) rootView, rcContent, rcImg,
          rcLayout, rcTitle);
    }
    // Only reached by a break; id holds the last child tried, so a layout lacking both rc_img and
    // rc_title reports rc_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
