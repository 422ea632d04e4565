/*
 * Binds the "loading more" row of the results list: a ConstraintLayout root holding a
 * LinearLayout, an information TextView and a ProgressWheel. inflate inflates the resource and
 * passes the root to bind. bind checks the children in a fixed order and throws, naming the first
 * id not found. rlItem is not looked up, because it is the root itself.
 */
package com.qualatec.im.search.databinding;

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

import com.qualatec.baselib.widgets.progress.ProgressWheel;
import com.qualatec.im.search.R;

public final class LayoutSearchResultLoadingMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commonDialogTvInformation;

  @NonNull
  public final ProgressWheel dialogProgressWheel;

  /**
   * The same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout rlItem;

  /**
   * Found by id beneath the root; the cast to LinearLayout comes from the generic return type of
   * findChildViewById, so a different view type there causes a ClassCastException.
   */
  @NonNull
  public final LinearLayout searchResultLoading;

  private LayoutSearchResultLoadingMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commonDialogTvInformation, @NonNull ProgressWheel dialogProgressWheel,
      @NonNull ConstraintLayout rlItem, @NonNull LinearLayout searchResultLoading) {
    this.rootView = rootView;
    this.commonDialogTvInformation = commonDialogTvInformation;
    this.dialogProgressWheel = dialogProgressWheel;
    this.rlItem = rlItem;
    this.searchResultLoading = searchResultLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchResultLoadingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchResultLoadingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView gives the same outcome as
    // attaching directly, and a null parent with attachToParent true throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_search_result_loading_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchResultLoadingMoreBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so a break always leaves it naming the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.common_dialog_tv_information;
      TextView commonDialogTvInformation = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogTvInformation == null) {
        break missingId;
      }

      id = R.id.dialog_progress_wheel;
      ProgressWheel dialogProgressWheel = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressWheel == null) {
        break missingId;
      }

      // This step sits between lookups without changing id, because taking the root cannot fail.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      // Checked last; if the two earlier lookups succeed and this one does not, the error names
      // search_result_loading.
      id = R.id.search_result_loading;
      LinearLayout searchResultLoading = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLoading == null) {
        break missingId;
      }

      // The root is cast twice to the same type, once for rootView and once, above, for rlItem;
      // both casts fail together if the root is not a ConstraintLayout.
      return new LayoutSearchResultLoadingMoreBinding((ConstraintLayout) rootView,
          commonDialogTvInformation, dialogProgressWheel, rlItem, searchResultLoading);
    }
    // getResourceName turns the numeric id into a name such as "package:id/search_result_loading"
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
