/*
 * Base class for bottom sheet dialogs: subclasses supply a layout and bind its views, and this
 * class inflates, sizes and expands the sheet. onCreate applies a no-title style, and onCreateView
 * can swap the window animation, inflates getLayoutRes and calls bindViews. onStart makes the
 * sheet full height with a transparent background and posts setupBottomSheet to run after layout.
 * That call sets the behavior's peek height and expands it, and a one-shot layout listener trims
 * the sheet height. The lifecycle overrides also report each event to the analytics tracking
 * helper.
 */
package com.qualatec.ultracommon.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import com.qualatec.ultracommon.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import chat.media.AppUtils;

import app.util5.DensityUtils;

public abstract class BaseBottomDialogFragment extends BottomSheetDialogFragment {

  public interface BottomDialogListener {

  }

  public BottomSheetBehavior<View> sheetBehavior;

  /**
   * Registered on the sheet behavior in setupBottomSheet; state changes are ignored, and every
   * slide calls resolveListener and discards its result.
   */
  public final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
      resolveListener(BaseBottomDialogFragment.this);
    }
  };

  // 目前不解析任何 listener，始终返回 null
  public static BottomDialogListener resolveListener(BaseBottomDialogFragment instance) {
    return null;
  }

  /**
   * 视图与对象绑定
   */
  public abstract void bindViews(View v);

  /**
   * 继承自此 dialog 的 layout
   */
  @LayoutRes
  public abstract int getLayoutRes();

  /**
   * 返回在 fragment 添加到 manager 中的 tag，默认为 base_bottom_dialog
   */
  public String getDialogTag() {
    return "base_bottom_dialog";
  }

  public boolean isUseCustomizedAnim() {
    return false;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_TITLE, R.style.BottomDialogFragment);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    if (isUseCustomizedAnim()) {
      // Changes the existing window's attributes in place to use the translate animation style, so
      // the dialog must already exist when the view is created.
      Window window = getDialog().getWindow();
      WindowManager.LayoutParams lp = window.getAttributes();
      lp.windowAnimations = R.style.BottomDialogAnimationTranslate;
    }
    View v = inflater.inflate(getLayoutRes(), container, false);
    bindViews(v);
    return v;
  }

  /**
   * 配置 sheet 的 behavior：peek 高度取父布局的测量高度，并直接展开
   */
  public final void setupBottomSheet(@NonNull View content) {
    // content is the fragment's root view, so its parent is the sheet container; the casts require
    // that container to sit in a CoordinatorLayout whose params carry a BottomSheetBehavior.
    View contentParent = (View) content.getParent();
    final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) contentParent.getLayoutParams();
    sheetBehavior = (BottomSheetBehavior<View>) params.getBehavior();
    // The peek height is the container's measured height, which is why this runs through post
    // after layout; measured before layout it would be 0.
    sheetBehavior.setPeekHeight(contentParent.getMeasuredHeight());

    sheetBehavior.addBottomSheetCallback(bottomSheetCallback);
    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
  }

  @Override
  public void onStart() {
    super.onStart();
    /**
     * 获取对话框当前的参数值
     */
    Dialog dialog = getDialog();
    if (dialog == null) {
      return;
    }
    int height = ViewGroup.LayoutParams.MATCH_PARENT;
    // The Material sheet container that wraps the content; it is looked up again from the window
    // below to clear its background.
    final View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
    if (layoutParams == null) {
      return;
    }
    Window window = dialog.getWindow();
    if (window != null) {
      View decor = window.findViewById(R.id.design_bottom_sheet);
      decor.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    // Forces the sheet to full height first; the layout listener below then trims it from the
    // measured height.
    layoutParams.height = height;
    bottomSheet.setLayoutParams(layoutParams);
    View view = getView();
    if (view != null) {
      // Posted so setupBottomSheet runs after the view has been measured and sees a real container
      // height.
      view.post(() -> setupBottomSheet(view));
    }
    // The listener removes itself on its first call, so the trim runs once per onStart.
    bottomSheet.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // 获取到高度后，去掉监听
        bottomSheet.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // 设置显示在 Activity 底部
        int height = AppUtils.dpToPx(52.0F);
        int navBarHeight = DensityUtils.getNavBarHeight();
        int screenHeight = DensityUtils.getScreenHeight();
        // Example at density 3, where 52 dp is 156 px: with screen and sheet both 2000 px the
        // height becomes 1844; with a 1900 px sheet and a 126 px nav bar it becomes 1900 - 156 +
        // 126 = 1870.
        if (screenHeight == bottomSheet.getHeight()) {
          //无虚拟按键
          bottomSheet.getLayoutParams().height = bottomSheet.getHeight() - height;
        }
        else {
          //有虚拟按键
          bottomSheet.getLayoutParams().height = bottomSheet.getHeight() - height + navBarHeight;
        }
      }
    });
  }

  public void show(FragmentManager manager) {
    // Adds the fragment under getDialogTag(), so a subclass that overrides the tag is registered
    // and can be found under its own tag.
    show(manager, getDialogTag());
  }

  /**
   * Each of these overrides calls the superclass first and then reports the same lifecycle event
   * to the analytics tracking helper.
   */
  @Override
  @SensorsDataInstrumented
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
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

  @Override
  @SensorsDataInstrumented
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
  }
}
