/*
 * Wraps the auto-align group layout: inflate builds the view tree from
 * R.layout.bu_common_auto_align_group, optionally adds it to a parent, and passes the root to
 * bind. bind resolves each required child by id into final fields. A caller that already has the
 * tree can call bind directly. Either way a missing child stops construction with a
 * NullPointerException naming that id, so a returned binding holds every view.
 */
package com.qualatec.ultracommon.databinding;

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

import com.qualatec.ultracommon.R;

public final class BuCommonAutoAlignGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout autoAlignRootLayout;

  @NonNull
  public final LinearLayout autoAlignTitleLayout;

  @NonNull
  public final ImageView ivAutoAlignIcon;

  @NonNull
  public final TextView tvAutoAlignContent;

  @NonNull
  public final TextView tvAutoAlignTitle;

  private BuCommonAutoAlignGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autoAlignRootLayout, @NonNull LinearLayout autoAlignTitleLayout,
      @NonNull ImageView ivAutoAlignIcon, @NonNull TextView tvAutoAlignContent,
      @NonNull TextView tvAutoAlignTitle) {
    this.rootView = rootView;
    this.autoAlignRootLayout = autoAlignRootLayout;
    this.autoAlignTitleLayout = autoAlignTitleLayout;
    this.ivAutoAlignIcon = ivAutoAlignIcon;
    this.tvAutoAlignContent = tvAutoAlignContent;
    this.tvAutoAlignTitle = tvAutoAlignTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuCommonAutoAlignGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, so the caller must place getRoot() into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuCommonAutoAlignGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view, so the addView below is the only attach; when attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.bu_common_auto_align_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuCommonAutoAlignGroupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is the auto-align root layout itself, so no lookup is made for it; rootView must
      // be a LinearLayout or this cast throws ClassCastException.
      LinearLayout autoAlignRootLayout = (LinearLayout) rootView;

      id = R.id.auto_align_title_layout;
      LinearLayout autoAlignTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoAlignTitleLayout == null) {
        break missingId;
      }

      id = R.id.iv_auto_align_icon;
      ImageView ivAutoAlignIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoAlignIcon == null) {
        break missingId;
      }

      id = R.id.tv_auto_align_content;
      TextView tvAutoAlignContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoAlignContent == null) {
        break missingId;
      }

      id = R.id.tv_auto_align_title;
      TextView tvAutoAlignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoAlignTitle == null) {
        break missingId;
      }

      return new BuCommonAutoAlignGroupBinding((LinearLayout) rootView, autoAlignRootLayout,
          autoAlignTitleLayout, ivAutoAlignIcon, tvAutoAlignContent, tvAutoAlignTitle);
    }
    // Reached only through a break, so id still holds the lookup that failed: if
    // iv_auto_align_icon is absent, the message ends in that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
