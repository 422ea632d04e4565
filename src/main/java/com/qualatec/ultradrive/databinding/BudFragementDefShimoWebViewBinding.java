/*
 * Holds direct references to the views of a layout whose FrameLayout root contains a retry
 * TextView, a title bar, download status and progress views, a centre LinearLayout and a prepare
 * view. inflate builds the view tree and passes it to bind. bind looks up every required child by
 * id in a fixed order. It throws on the first id it cannot find, and otherwise hands all the views
 * to the private constructor. The binding keeps only these final references, so callers read the
 * views from it after inflation.
 */
package com.qualatec.ultradrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.ultradrive.R;
import com.qualatec.widget.title.custom.CustomLayoutTitleBar;

/**
 * A view Binding object class for the layout file bud_fragement_def_shimo_web_view.xml.
 */
public final class BudFragementDefShimoWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnRetry;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CustomLayoutTitleBar ctbTitleBar;

  @NonNull
  public final TextView downloadStatus;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final ConstraintLayout prepareView;

  @NonNull
  public final ProgressBar progressBarDownload;

  @NonNull
  public final TextView tvProgressDownload;

  private BudFragementDefShimoWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnRetry, @NonNull FrameLayout container,
      @NonNull CustomLayoutTitleBar ctbTitleBar, @NonNull TextView downloadStatus,
      @NonNull LinearLayout llCenter, @NonNull ConstraintLayout prepareView,
      @NonNull ProgressBar progressBarDownload, @NonNull TextView tvProgressDownload) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.container = container;
    this.ctbTitleBar = ctbTitleBar;
    this.downloadStatus = downloadStatus;
    this.llCenter = llCenter;
    this.prepareView = prepareView;
    this.progressBarDownload = progressBarDownload;
    this.tvProgressDownload = tvProgressDownload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BudFragementDefShimoWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudFragementDefShimoWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and the attach
    // flag is false so addView below attaches exactly once; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.bud_fragement_def_shimo_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudFragementDefShimoWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break, id still names the view that
    // was absent; only the first absent view in this order is reported.
    missingId: {
      id = R.id.btn_retry;
      // findChildViewById searches the root's descendants, not the root itself; a view with this
      // id but a different class throws ClassCastException at this assignment.
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // The container is the root itself, which the child search would not find, so it is cast
      // directly; a root that is not a FrameLayout throws ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.ctb_title_bar;
      CustomLayoutTitleBar ctbTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ctbTitleBar == null) {
        break missingId;
      }

      id = R.id.download_status;
      TextView downloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatus == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.prepare_view;
      ConstraintLayout prepareView = ViewBindings.findChildViewById(rootView, id);
      if (prepareView == null) {
        break missingId;
      }

      id = R.id.progress_bar_download;
      ProgressBar progressBarDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDownload == null) {
        break missingId;
      }

      id = R.id.tv_progress_download;
      TextView tvProgressDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDownload == null) {
        break missingId;
      }

      return new BudFragementDefShimoWebViewBinding((FrameLayout) rootView, btnRetry, container,
          ctbTitleBar, downloadStatus, llCenter, prepareView, progressBarDownload,
          tvProgressDownload);
    }
    // Example: if ll_center is absent, id still holds R.id.ll_center, and the message ends with
    // its full resource name, of the form package:id/ll_center.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
