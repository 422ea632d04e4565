/*
 * Wraps a ConstraintLayout layout holding a text view and a ForwardLinkPreviewView, giving callers
 * both as final fields. inflate creates the views and delegates to bind. bind checks that both
 * children exist by id before calling the private constructor, and any missing child ends in a
 * NullPointerException naming its id.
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

public final class KitForwardTextMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts the view with id forward_link_preview to ForwardLinkPreviewView, so a view of
   * another class there throws ClassCastException.
   */
  @NonNull
  public final ForwardLinkPreviewView forwardLinkPreview;

  @NonNull
  public final TextView tvContentNomal;

  private KitForwardTextMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ForwardLinkPreviewView forwardLinkPreview, @NonNull TextView tvContentNomal) {
    this.rootView = rootView;
    this.forwardLinkPreview = forwardLinkPreview;
    this.tvContentNomal = tvContentNomal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KitForwardTextMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KitForwardTextMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kit_forward_text_message_layout, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KitForwardTextMessageLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // forward_link_preview is checked before tv_content_nomal, so if both are absent only the
    // first is named.
    missingId: {
      id = R.id.forward_link_preview;
      ForwardLinkPreviewView forwardLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (forwardLinkPreview == null) {
        break missingId;
      }

      id = R.id.tv_content_nomal;
      TextView tvContentNomal = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNomal == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout.
      return new KitForwardTextMessageLayoutBinding((ConstraintLayout) rootView,
          forwardLinkPreview, tvContentNomal);
    }
    // Builds the message from the resource name of the last id tried, which is the one that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
