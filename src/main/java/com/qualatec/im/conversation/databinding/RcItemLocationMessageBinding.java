/*
 * Gives typed access to the four child views of the rc_item_location_message layout and to its
 * LinearLayout root. Both inflate overloads inflate that layout and pass its root to bind. bind
 * resolves ll_title, rc_detail_address, rc_img and rc_location_content by id in that order, and
 * builds the binding only when all four are present. Otherwise the first missing id is turned into
 * its resource name and thrown as a NullPointerException.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.kit.widget.SelectableRoundedImageView;

public final class RcItemLocationMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView rcDetailAddress;

  @NonNull
  public final SelectableRoundedImageView rcImg;

  /**
   * Same object as rootView: bind sets it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final TextView rcLocationContent;

  private RcItemLocationMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull TextView rcDetailAddress,
      @NonNull SelectableRoundedImageView rcImg, @NonNull LinearLayout rcLayout,
      @NonNull TextView rcLocationContent) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rcDetailAddress = rcDetailAddress;
    this.rcImg = rcImg;
    this.rcLayout = rcLayout;
    this.rcLocationContent = rcLocationContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemLocationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemLocationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout's own root,
    // which bind needs; with attachToRoot true the inflater would return parent.
    View root = inflater.inflate(R.layout.rc_item_location_message, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView on null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemLocationMessageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rc_detail_address;
      TextView rcDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (rcDetailAddress == null) {
        break missingId;
      }

      id = R.id.rc_img;
      SelectableRoundedImageView rcImg = ViewBindings.findChildViewById(rootView, id);
      if (rcImg == null) {
        break missingId;
      }

      // id still holds R.id.rc_img at this point, which does no harm because no break can happen
      // before the next assignment.
      LinearLayout rcLayout = (LinearLayout) rootView;

      id = R.id.rc_location_content;
      TextView rcLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (rcLocationContent == null) {
        break missingId;
      }

      return new RcItemLocationMessageBinding((LinearLayout) rootView, llTitle, rcDetailAddress,
          rcImg, rcLayout, rcLocationContent);
    }
    // Example: if the layout has no rc_img, id is R.id.rc_img, and the message is the fixed prefix
    // followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
