/*
 * Binds the drive-and-convert guide dialog, whose ConstraintLayout root holds a ViewPager2 of
 * pages, a LinearLayout for page indicators and an OK text. inflate creates the views from
 * dialog_drive_and_convert_guide and passes the root to bind, which requires all three children
 * before it returns a holder. Filling the pager and the indicator row is left to the caller; this
 * class only keeps references.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qualatec.im.conversation.R;

public final class DialogDriveAndConvertGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogDriveAndConvertGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llIndicator, @NonNull TextView tvOk, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llIndicator = llIndicator;
    this.tvOk = tvOk;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDriveAndConvertGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDriveAndConvertGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching, so attaching happens at most once, through
    // the addView below, and only when requested.
    View root = inflater.inflate(R.layout.dialog_drive_and_convert_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDriveAndConvertGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first. A null result breaks out of the block, and the shared code
    // after it reports that id instead of building the binding.
    missingId: {
      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new DialogDriveAndConvertGuideBinding((ConstraintLayout) rootView, llIndicator, tvOk,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
