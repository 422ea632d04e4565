package com.qualatec.ultracommon.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.qualatec.ultracommon.R;

/**
 * Bottom sheet whose content is a data-binding layout. Subclasses name the layout (getLayoutRes or
 * getLayoutId) and set up the inflated binding in initView; the binding stays reachable through
 * getBinding while the view exists. A full-screen sheet fills the window; any sheet opens expanded.
 */
public abstract class UltraBaseSheetDialog<T extends ViewDataBinding> extends BottomSheetDialogFragment {

  private T binding;

  @LayoutRes
  public int getLayoutId() {
    return 0;
  }

  /**
   * The content layout; by default the one getLayoutId names.
   */
  @LayoutRes
  public int getLayoutRes() {
    return getLayoutId();
  }

  public abstract void initView(@NonNull T binding);

  public boolean isFullScreen() {
    return false;
  }

  /**
   * True to slide the sheet with the BottomDialogAnimationTranslate window animation.
   */
  public boolean isUseCustomizedAnim() {
    return false;
  }

  public T getBinding() {
    return binding;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_TITLE, R.style.BottomDialogFragment);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    if (isUseCustomizedAnim() && getDialog() != null && getDialog().getWindow() != null) {
      getDialog().getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimationTranslate;
    }
    binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
    binding.setLifecycleOwner(this);
    initView(binding);
    return binding.getRoot();
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (!(dialog instanceof BottomSheetDialog)) {
      return;
    }
    View sheet = dialog.findViewById(R.id.design_bottom_sheet);
    if (sheet == null) {
      return;
    }
    // Only the content's own background shows, so its rounded corners stay visible.
    sheet.setBackground(new ColorDrawable(Color.TRANSPARENT));
    if (isFullScreen()) {
      ViewGroup.LayoutParams params = sheet.getLayoutParams();
      params.height = ViewGroup.LayoutParams.MATCH_PARENT;
      sheet.setLayoutParams(params);
    }
    BottomSheetBehavior<FrameLayout> behavior = ((BottomSheetDialog) dialog).getBehavior();
    behavior.setSkipCollapsed(true);
    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
  }

}
