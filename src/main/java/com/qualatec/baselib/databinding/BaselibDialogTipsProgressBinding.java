/*
 * Binds the progress tips section: a LinearLayout container, a ProgressBar, and title and content
 * TextViews. Its inflate requires a parent, inflates the layout straight into it and binds the
 * parent, so getRoot returns that parent rather than the container. Bind can also be called on any
 * view whose descendants carry the four IDs, and it fails on the first one that is absent.
 */
package com.qualatec.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.R;

public final class BaselibDialogTipsProgressBinding implements ViewBinding {
  /**
   * Holds whatever view bind received, uncast; after inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout baselibDialogTipsProgress;

  @NonNull
  public final ProgressBar dialogTipsProgress;

  @NonNull
  public final TextView tvTipsProgressContent;

  @NonNull
  public final TextView tvTipsProgressTitle;

  private BaselibDialogTipsProgressBinding(@NonNull View rootView,
      @NonNull LinearLayout baselibDialogTipsProgress, @NonNull ProgressBar dialogTipsProgress,
      @NonNull TextView tvTipsProgressContent, @NonNull TextView tvTipsProgressTitle) {
    this.rootView = rootView;
    this.baselibDialogTipsProgress = baselibDialogTipsProgress;
    this.dialogTipsProgress = dialogTipsProgress;
    this.tvTipsProgressContent = tvTipsProgressContent;
    this.tvTipsProgressTitle = tvTipsProgressTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaselibDialogTipsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, so a null parent fails before inflation with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag attaches the views, so bind runs on parent.
    inflater.inflate(R.layout.baselib_dialog_tips_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static BaselibDialogTipsProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource ID.
    int id;
    // The lookup order is container, progress bar, content text, then title, and a break leaves id
    // at the first absent one. For example, a tree lacking only tv_tips_progress_title passes
    // three checks and then reports tv_tips_progress_title.
    missingId: {
      id = R.id.baselib_dialog_tips_progress;
      LinearLayout baselibDialogTipsProgress = ViewBindings.findChildViewById(rootView, id);
      if (baselibDialogTipsProgress == null) {
        break missingId;
      }

      id = R.id.dialog_tips_progress;
      ProgressBar dialogTipsProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogTipsProgress == null) {
        break missingId;
      }

      id = R.id.tv_tips_progress_content;
      TextView tvTipsProgressContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsProgressContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_progress_title;
      TextView tvTipsProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsProgressTitle == null) {
        break missingId;
      }

      return new BaselibDialogTipsProgressBinding(rootView, baselibDialogTipsProgress,
          dialogTipsProgress, tvTipsProgressContent, tvTipsProgressTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
