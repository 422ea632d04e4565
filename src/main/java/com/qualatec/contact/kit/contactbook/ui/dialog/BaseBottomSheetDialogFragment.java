/*
 * Base bottom sheet used by the contact kit's dialogs. In onStart it sizes the sheet to the window
 * height minus the system bars, fixes it expanded and turns off dragging. It takes its dim level
 * from an integer resource and sets the navigation bar style on older platforms. Its lifecycle
 * overrides call super and then report to FragmentTrackHelper.
 */
package com.qualatec.contact.kit.contactbook.ui.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.qualatec.contact.kit.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util5.DensityUtils;
import util.ResourceUtils;
import app.util5.StatusBarUtils;

public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
  /**
   * Null until onStart finds the design_bottom_sheet container.
   */
  public BottomSheetBehavior<FrameLayout> bottomSheetBehavior;

  /**
   * The integer resource is divided by 10, so a value of 5 gives a dim of 0.5; it must lie in
   * 0..10 to stay within the window's 0..1 dim range. A null context or window does nothing.
   */
  public static void applyDimAmount(Context context, Window window) {
    if (context == null || window == null) {
      return;
    }
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    layoutParams.dimAmount =
        ResourceUtils.getIntegerValue(context, R.integer.baseLib_bg_alpha_40_night_60) / 10.0f;
    window.setAttributes(layoutParams);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NORMAL, R.style.beem_contact_kit_dialogActivity);
    applyNavigationBarStyle();
  }

  @Override
  public void onStart() {
    super.onStart();
    // 获取 BottomSheetDialog 实例
    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();
    applyDimAmount(getContext(), getDialog().getWindow());
    // 获取 Sheet 容器
    FrameLayout bottomSheet =
        bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
    if (bottomSheet != null) {
      // 设置高度
      CoordinatorLayout.LayoutParams layoutParams =
          (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
      // Height and peek height are the same value, so the expanded sheet fills the usable window
      // and cannot be dragged away because dragging is turned off below. It closes only from code.
      layoutParams.height = getSheetHeight();
      bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
      bottomSheetBehavior.setPeekHeight(getSheetHeight());
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      bottomSheetBehavior.setDraggable(false);
    }
  }

  // Window height without the system bars
  private int getSheetHeight() {
    // On API 30 and above, for example bounds 2400 minus top inset 80 and bottom inset 48 gives
    // 2272. Below that, only the status bar height is subtracted from the screen height. Either
    // branch needs an attached activity.
    return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            ? getActivity().getWindowManager().getCurrentWindowMetrics().getBounds().height()
                - getActivity()
                    .getWindowManager()
                    .getCurrentWindowMetrics()
                    .getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                    .bottom
                - getActivity()
                    .getWindowManager()
                    .getCurrentWindowMetrics()
                    .getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                    .top
            : DensityUtils.getScreenHeight() - DensityUtils.getStatusBarHeight(getActivity()));
  }

  /**
   * Only below API 27 and only when the device has a navigation bar. It runs in onCreate, and
   * subclasses may call it again.
   */
  public void applyNavigationBarStyle() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1
        && StatusBarUtils.hasNavigationBar(getActivity())) {
      StatusBarUtils.setDefaultStatusBarColor(getActivity());
    }
  }

  /**
   * Each analytics override calls super first, then forwards the event to FragmentTrackHelper.
   */
  @Override
  @SensorsDataInstrumented
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
  }

  @Override
  @SensorsDataInstrumented
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
  }

  @Override
  @SensorsDataInstrumented
  public void onPause() {
    super.onPause();
    FragmentTrackHelper.trackFragmentPause(this);
  }

  @Override
  @SensorsDataInstrumented
  public void onResume() {
    super.onResume();
    FragmentTrackHelper.trackFragmentResume(this);
  }

  @Override
  @SensorsDataInstrumented
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
  }
}
