/*
 * Holds typed references to the views of the title_bar_cluster_detail layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout with one of the two inflate overloads or
 * pass an already inflated root to bind. Both paths end in bind, which looks up seven child views
 * by id and creates the instance only if all of them are found. The fields are final and set once
 * in the constructor, so an instance always refers to a single inflated view tree.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

public final class TitleBarClusterDetailBinding implements ViewBinding {
  /**
   * The layout root, reached only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView clusterActionList;

  @NonNull
  public final ImageView editModeBackBtn;

  @NonNull
  public final LinearLayout normalLayout;

  @NonNull
  public final FrameLayout selectModeLayout;

  @NonNull
  public final TextView selectedCount;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvSenderName;

  /**
   * Private, so bind is the only way to create an instance and every field has been found before
   * construction.
   */
  private TitleBarClusterDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView clusterActionList, @NonNull ImageView editModeBackBtn,
      @NonNull LinearLayout normalLayout, @NonNull FrameLayout selectModeLayout,
      @NonNull TextView selectedCount, @NonNull TextView tvDetail, @NonNull TextView tvSenderName) {
    this.rootView = rootView;
    this.clusterActionList = clusterActionList;
    this.editModeBackBtn = editModeBackBtn;
    this.normalLayout = normalLayout;
    this.selectModeLayout = selectModeLayout;
    this.selectedCount = selectedCount;
    this.tvDetail = tvDetail;
    this.tvSenderName = tvSenderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarClusterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarClusterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new layout root rather than the
    // parent, which is what bind needs; the parent, if given, still supplies layout params. When
    // attachToParent is true the root is added by hand next, so parent must not be null in that
    // case.
    View root = inflater.inflate(R.layout.title_bar_cluster_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarClusterDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed; a
    // successful run returns inside the block, so the error path below is reached only on a miss.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if tv_detail and
      // tv_sender_name were both absent only tv_detail would be reported.
      id = R.id.cluster_action_list;
      RecyclerView clusterActionList = ViewBindings.findChildViewById(rootView, id);
      if (clusterActionList == null) {
        break missingId;
      }

      id = R.id.edit_mode_back_btn;
      ImageView editModeBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (editModeBackBtn == null) {
        break missingId;
      }

      id = R.id.normal_layout;
      LinearLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.select_mode_layout;
      FrameLayout selectModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectModeLayout == null) {
        break missingId;
      }

      id = R.id.selected_count;
      TextView selectedCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedCount == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_sender_name;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new TitleBarClusterDetailBinding((ConstraintLayout) rootView, clusterActionList,
          editModeBackBtn, normalLayout, selectModeLayout, selectedCount, tvDetail, tvSenderName);
    }
    // Turns the numeric id back into its resource name, so a missing selected_count view produces
    // a message naming id/selected_count rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
