/*
 * Binds the four children of the rc_sight_list_item layout, whose root is a RelativeLayout, to
 * fields. The inflate overloads inflate that layout and call bind; bind looks up the title,
 * detail, portrait and divider views by ID. If any of them is absent, it throws with that view's
 * resource name.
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

public final class RcSightListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rcDetail;

  @NonNull
  public final View rcDivider;

  @NonNull
  public final ImageView rcPortrait;

  @NonNull
  public final TextView rcTitle;

  /**
   * Private; bind calls it only once all four lookups have succeeded.
   */
  private RcSightListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView rcDetail,
      @NonNull View rcDivider, @NonNull ImageView rcPortrait, @NonNull TextView rcTitle) {
    this.rootView = rootView;
    this.rcDetail = rcDetail;
    this.rcDivider = rcDivider;
    this.rcPortrait = rcPortrait;
    this.rcTitle = rcTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcSightListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcSightListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the returned view is the item root itself. If attachToParent
    // is true, the root is added to parent next, and parent must be non-null.
    View root = inflater.inflate(R.layout.rc_sight_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcSightListItemBinding bind(@NonNull View rootView) {
    // ID of the lookup under way; lookups run in the order detail, divider, portrait, title, and
    // only the first missing one is reported.
    int id;
    missingId: {
      id = R.id.rc_detail;
      TextView rcDetail = ViewBindings.findChildViewById(rootView, id);
      if (rcDetail == null) {
        break missingId;
      }

      id = R.id.rc_divider;
      View rcDivider = ViewBindings.findChildViewById(rootView, id);
      if (rcDivider == null) {
        break missingId;
      }

      id = R.id.rc_portrait;
      ImageView rcPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rcPortrait == null) {
        break missingId;
      }

      id = R.id.rc_title;
      TextView rcTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind fails with ClassCastException for a root of
      // any other type.
      return new RcSightListItemBinding((RelativeLayout) rootView, rcDetail, rcDivider, rcPortrait,
          rcTitle);
    }
    // Builds the message from the resource name of the ID that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
