/*
 * Holds typed references to the views of the activity_about_beem_work layout, so callers avoid
 * repeated id lookups. Both inflate overloads read the layout and pass its root to bind. bind
 * looks up nine child views by id in a fixed order and builds the instance only when every one is
 * found. The first absent view stops the lookups and raises a NullPointerException naming that id.
 * All fields are final and set once, so a binding stays tied to the view tree it was built from.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

public final class ActivityAboutBeemWorkBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a layout whose root is any other type
   * fails there with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpdateNow;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView newVersion;

  @NonNull
  public final CommonDefaultStyleTitleBar settingToolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionUpdate;

  @NonNull
  public final TextView whatNew;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityAboutBeemWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUpdateNow, @NonNull NestedScrollView content, @NonNull ImageView logo,
      @NonNull TextView newVersion, @NonNull CommonDefaultStyleTitleBar settingToolbar,
      @NonNull TextView tvContent, @NonNull TextView tvVersion, @NonNull TextView tvVersionUpdate,
      @NonNull TextView whatNew) {
    this.rootView = rootView;
    this.btnUpdateNow = btnUpdateNow;
    this.content = content;
    this.logo = logo;
    this.newVersion = newVersion;
    this.settingToolbar = settingToolbar;
    this.tvContent = tvContent;
    this.tvVersion = tvVersion;
    this.tvVersionUpdate = tvVersionUpdate;
    this.whatNew = whatNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBeemWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBeemWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards, because inflating with attach set to
    // true would return the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_about_beem_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBeemWorkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below and skips the
    // constructor. Reaching the return therefore means all nine views were found.
    missingId: {
      // Each lookup searches the descendants of rootView. The order only decides which id is
      // reported: if both logo and tv_version are absent, logo is named because it is checked
      // first.
      id = R.id.btn_update_now;
      Button btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.new_version;
      TextView newVersion = ViewBindings.findChildViewById(rootView, id);
      if (newVersion == null) {
        break missingId;
      }

      id = R.id.setting_toolbar;
      CommonDefaultStyleTitleBar settingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingToolbar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_update;
      TextView tvVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionUpdate == null) {
        break missingId;
      }

      id = R.id.what_new;
      TextView whatNew = ViewBindings.findChildViewById(rootView, id);
      if (whatNew == null) {
        break missingId;
      }

      // The lookups do not check that rootView itself is a ConstraintLayout; this cast is where a
      // wrong root type surfaces.
      return new ActivityAboutBeemWorkBinding((ConstraintLayout) rootView, btnUpdateNow, content,
          logo, newVersion, settingToolbar, tvContent, tvVersion, tvVersionUpdate, whatNew);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // names the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
