/*
 * Binds the dialog_rating_tag_view layout to typed fields. inflate builds the view tree and then
 * calls bind, which finds each required child by id in a fixed order and passes the results to the
 * private constructor. If any child is absent, bind throws NullPointerException naming the first
 * missing id. The root must be a RelativeLayout, and it fills both rootView and wrapView. Callers
 * use the public fields and getRoot once bind has succeeded.
 */
package com.qualatec.rtc.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.common.R;
import com.qualatec.rtc.common.library.view.labelview.LabelsView;

@SuppressWarnings("unused")
public final class DialogRatingTagViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LabelsView labels;

  @NonNull
  public final EditText rateContent;

  @NonNull
  public final TextView rateTagTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final RelativeLayout wrapView;

  /**
   * Private, so the only way to get an instance is through bind, after every child has been found.
   */
  private DialogRatingTagViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull LabelsView labels, @NonNull EditText rateContent, @NonNull TextView rateTagTitle,
      @NonNull ScrollView scrollView, @NonNull TextView submit,
      @NonNull RelativeLayout wrapView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.labels = labels;
    this.rateContent = rateContent;
    this.rateTagTitle = rateTagTitle;
    this.scrollView = scrollView;
    this.submit = submit;
    this.wrapView = wrapView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root comes back detached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach false and added by hand. With attach true,
    // LayoutInflater would return the parent instead, and bind would then search the wrong root.
    // Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_rating_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingTagViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break skips the return and drops to the error code below, with id still holding the
    // lookup that failed. Because the checks run in order, only the first missing view is
    // reported.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.labels;
      LabelsView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.rate_content;
      EditText rateContent = ViewBindings.findChildViewById(rootView, id);
      if (rateContent == null) {
        break missingId;
      }

      id = R.id.rate_tag_title;
      TextView rateTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTagTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // wrapView is not looked up; it is the root itself. A root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout wrapView = (RelativeLayout) rootView;

      return new DialogRatingTagViewBinding((RelativeLayout) rootView, cancel, labels, rateContent,
          rateTagTitle, scrollView, submit, wrapView);
    }
    // getResourceName gives the id in "package:id/name" form, for example ending in ":id/labels"
    // when labels is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
