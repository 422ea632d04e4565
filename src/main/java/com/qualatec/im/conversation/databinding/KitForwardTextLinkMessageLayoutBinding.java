/*
 * Binds the kit_forward_text_link_message_layout layout, a ConstraintLayout root with five
 * required views, including a ForwardLinkPreviewView and a SkeletonView. The inflate overloads
 * inflate the layout without attaching it, add it to the parent on request, and call bind. bind
 * looks up each view by id below the root in a fixed order; the first missing one ends the search
 * and is named in a NullPointerException.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.feature.forward.ForwardLinkPreviewView;
import com.qualatec.widget.skeletonview.SkeletonView;

public final class KitForwardTextLinkMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among the root's descendants, so it is always a different view from the root even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clTopView;

  @NonNull
  public final ForwardLinkPreviewView forwardLinkPreview;

  /**
   * Typed only as View, so a view of any type carrying line_divider satisfies the lookup.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final SkeletonView skeletonView;

  @NonNull
  public final TextView tvContentNomal;

  private KitForwardTextLinkMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopView, @NonNull ForwardLinkPreviewView forwardLinkPreview,
      @NonNull View lineDivider, @NonNull SkeletonView skeletonView,
      @NonNull TextView tvContentNomal) {
    this.rootView = rootView;
    this.clTopView = clTopView;
    this.forwardLinkPreview = forwardLinkPreview;
    this.lineDivider = lineDivider;
    this.skeletonView = skeletonView;
    this.tvContentNomal = tvContentNomal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitForwardTextLinkMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitForwardTextLinkMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root that bind casts; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.kit_forward_text_link_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitForwardTextLinkMessageLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.cl_top_view;
      ConstraintLayout clTopView = ViewBindings.findChildViewById(rootView, id);
      if (clTopView == null) {
        break missingId;
      }

      id = R.id.forward_link_preview;
      // The lookup result is checked at this assignment, so a matching view of another type throws
      // a ClassCastException instead of being reported as missing.
      ForwardLinkPreviewView forwardLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (forwardLinkPreview == null) {
        break missingId;
      }

      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.skeleton_view;
      SkeletonView skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }

      id = R.id.tv_content_nomal;
      TextView tvContentNomal = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNomal == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails with a
      // ClassCastException.
      return new KitForwardTextLinkMessageLayoutBinding((ConstraintLayout) rootView, clTopView,
          forwardLinkPreview, lineDivider, skeletonView, tvContentNomal);
    }
    // Reached only by a break; for example, if cl_top_view and forward_link_preview exist but
    // line_divider does not, id is line_divider and the two later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
