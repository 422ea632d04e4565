/*
 * Inflates the beem_contact_item_select_contact_with_text_button layout and holds its root plus
 * six descendant views, among them a nested ConstraintLayout and two AppCompatTextViews. The
 * inflate overloads build the view tree and then call bind. bind resolves the ids one after
 * another and returns a binding only if none is missing. The fields are final public references,
 * so callers work directly with the views of the one tree that was bound.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;

public final class BeemContactItemSelectContactWithTextButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSelectAll;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final AppCompatTextView tvBtnContent;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final View vLine;

  /**
   * Private, leaving bind as the single path to an instance with every view present.
   */
  private BeemContactItemSelectContactWithTextButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSelectAll, @NonNull AppCompatImageView ivState,
      @NonNull View placeholderView, @NonNull AppCompatTextView tvBtnContent,
      @NonNull AppCompatTextView tvContent, @NonNull View vLine) {
    this.rootView = rootView;
    this.clSelectAll = clSelectAll;
    this.ivState = ivState;
    this.placeholderView = placeholderView;
    this.tvBtnContent = tvBtnContent;
    this.tvContent = tvContent;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeemContactItemSelectContactWithTextButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The null parent means no layout params come from a container, and the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactItemSelectContactWithTextButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call yields the inflated root itself. Attaching, if requested,
    // follows as a separate step.
    View root = inflater.inflate(R.layout.beem_contact_item_select_contact_with_text_button, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactItemSelectContactWithTextButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_select_all;
      ConstraintLayout clSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (clSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_state;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.tv_btn_content;
      AppCompatTextView tvBtnContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // This throws ClassCastException unless the bound view is a ConstraintLayout.
      return new BeemContactItemSelectContactWithTextButtonBinding((ConstraintLayout) rootView,
          clSelectAll, ivState, placeholderView, tvBtnContent, tvContent, vLine);
    }
    // If the layout lacks tv_btn_content, say, id holds R.id.tv_btn_content and the exception text
    // ends with package:id/tv_btn_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
