package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

/**
 * Binding for the group announcement banner over the input bar. The root LinearLayout carries an
 * id, so getRoot() and layoutGroupAnnouncementCatainer hold the same view.
 */
public final class RcExtensionAttachAnnouncementContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupAnnouncementClose;

  @NonNull
  public final LinearLayout layoutGroupAnnouncementCatainer;

  @NonNull
  public final TextView tvGroupAnnouncementTxt;

  private RcExtensionAttachAnnouncementContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroupAnnouncementClose,
      @NonNull LinearLayout layoutGroupAnnouncementCatainer,
      @NonNull TextView tvGroupAnnouncementTxt) {
    this.rootView = rootView;
    this.ivGroupAnnouncementClose = ivGroupAnnouncementClose;
    this.layoutGroupAnnouncementCatainer = layoutGroupAnnouncementCatainer;
    this.tvGroupAnnouncementTxt = tvGroupAnnouncementTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtensionAttachAnnouncementContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtensionAttachAnnouncementContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_extension_attach_announcement_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtensionAttachAnnouncementContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_group_announcement_close;
      ImageView ivGroupAnnouncementClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupAnnouncementClose == null) {
        break missingId;
      }

      LinearLayout layoutGroupAnnouncementCatainer = (LinearLayout) rootView;

      id = R.id.tv_group_announcement_txt;
      TextView tvGroupAnnouncementTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAnnouncementTxt == null) {
        break missingId;
      }

      return new RcExtensionAttachAnnouncementContainerBinding((LinearLayout) rootView,
          ivGroupAnnouncementClose, layoutGroupAnnouncementCatainer, tvGroupAnnouncementTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
