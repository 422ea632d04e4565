package com.qualatec.ultracommon.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qualatec.ultracommon.databinding.BuCommonDialogLoadingBinding;

/**
 * Full-screen progress shown while a request runs. One instance may be shown and hidden again;
 * show while it is already added does nothing. Not cancelable unless the caller says so.
 */
public class LoadingDialog extends DialogFragment {

  public static final String TAG = "bu_common_loading_dialog";

  /**
   * Set when show is asked and cleared on dismissal: the add runs later, so isAdded alone would
   * let a second show add the dialog twice.
   */
  private boolean shown;

  public LoadingDialog() {
    setCancelable(false);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    BuCommonDialogLoadingBinding binding = BuCommonDialogLoadingBinding.inflate(inflater, container, false);
    // No caller gives a text, so only the progress shows.
    binding.tvText.setVisibility(View.GONE);
    return binding.getRoot();
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog == null) {
      return;
    }
    Window window = dialog.getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      window.setDimAmount(0f);
    }
  }

  /**
   * Shows the dialog unless it is already added or the manager has saved its state.
   */
  public void show(@NonNull FragmentManager fragmentManager) {
    if (shown || isAdded() || fragmentManager.isStateSaved() || fragmentManager.isDestroyed()) {
      return;
    }
    shown = true;
    show(fragmentManager, TAG);
  }

  public void showLoading(@NonNull FragmentManager fragmentManager) {
    show(fragmentManager);
  }

  /**
   * Removes the dialog if it is showing; the instance can be shown again afterwards.
   */
  public void hide() {
    if (shown || isAdded()) {
      dismissAllowingStateLoss();
    }
  }

  @Override
  public void dismiss() {
    shown = false;
    super.dismiss();
  }

  @Override
  public void dismissAllowingStateLoss() {
    shown = false;
    super.dismissAllowingStateLoss();
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    shown = false;
    super.onDismiss(dialog);
  }
}
