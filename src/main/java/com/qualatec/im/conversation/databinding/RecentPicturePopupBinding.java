/*
 * Binds the recent_picture_popup layout, a LinearLayout root with a single ImageView under
 * R.id.iv_picture. Both inflate methods inflate without attaching, attach only on request, and
 * then defer to bind. bind fails with a NullPointerException naming iv_picture when the image is
 * absent.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class RecentPicturePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  private RecentPicturePopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPicture) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentPicturePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentPicturePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recent_picture_popup, parent, false);
    // A true attachToParent requires a non-null parent. The single-argument inflate passes null
    // and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentPicturePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new RecentPicturePopupBinding((LinearLayout) rootView, ivPicture);
    }
    // Reached only when iv_picture was not found, so id always holds that id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
