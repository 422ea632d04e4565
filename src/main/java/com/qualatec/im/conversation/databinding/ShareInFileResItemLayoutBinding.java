/*
 * Binds the share_in_file_res_item_layout views, a ConstraintLayout root holding one ImageView and
 * two TextViews, to public final fields. inflate inflates without attaching, adds the root to the
 * parent if asked and passes it to bind. bind finds the three children by id in order and throws a
 * NullPointerException naming the first one absent, so a returned binding has all fields set.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class ShareInFileResItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvShareFileLogo;

  @NonNull
  public final TextView tvShareFileName;

  @NonNull
  public final TextView tvShareFileTxt;

  private ShareInFileResItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvShareFileLogo, @NonNull TextView tvShareFileName,
      @NonNull TextView tvShareFileTxt) {
    this.rootView = rootView;
    this.imvShareFileLogo = imvShareFileLogo;
    this.tvShareFileName = tvShareFileName;
    this.tvShareFileTxt = tvShareFileTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareInFileResItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareInFileResItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root is returned; a true attachToParent then calls
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.share_in_file_res_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareInFileResItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id the exception reports when several views are
      // missing, and the logo is checked first.
      id = R.id.imv_share_file_logo;
      ImageView imvShareFileLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvShareFileLogo == null) {
        break missingId;
      }

      id = R.id.tv_share_file_name;
      TextView tvShareFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFileName == null) {
        break missingId;
      }

      id = R.id.tv_share_file_txt;
      TextView tvShareFileTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFileTxt == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or the cast throws.
      return new ShareInFileResItemLayoutBinding((ConstraintLayout) rootView, imvShareFileLogo,
          tvShareFileName, tvShareFileTxt);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
