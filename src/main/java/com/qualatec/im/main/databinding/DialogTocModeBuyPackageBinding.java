/*
 * Gives typed access to the views of the dialog_toc_mode_buy_package layout: a LinearLayout root
 * holding an ImageView, a LottieAnimationView, four TextViews and an RtlViewPager. The inflate
 * overloads create the layout and hand its root to bind. bind checks the seven children in id-name
 * order and either returns a holder whose final fields keep those views or throws on the first one
 * absent.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.im.main.R;
import com.qualatec.im.widget.rtlviewpager.RtlViewPager;

public final class DialogTocModeBuyPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFreeTimeImg;

  @NonNull
  public final LottieAnimationView ivLottieAnim;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToBuy;

  @NonNull
  public final RtlViewPager viewpagePackage;

  /**
   * Only bind calls this, after each of the seven lookups returned a view, so no field is ever
   * null.
   */
  private DialogTocModeBuyPackageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFreeTimeImg, @NonNull LottieAnimationView ivLottieAnim,
      @NonNull TextView tvCancel, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull TextView tvToBuy, @NonNull RtlViewPager viewpagePackage) {
    this.rootView = rootView;
    this.ivFreeTimeImg = ivFreeTimeImg;
    this.ivLottieAnim = ivLottieAnim;
    this.tvCancel = tvCancel;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvToBuy = tvToBuy;
    this.viewpagePackage = viewpagePackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTocModeBuyPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes get no LayoutParams from a ViewGroup, and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTocModeBuyPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so the returned view is the inflated root, not the
    // parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_toc_mode_buy_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTocModeBuyPackageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_free_time_img;
      ImageView ivFreeTimeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeTimeImg == null) {
        break missingId;
      }

      id = R.id.iv_lottie_anim;
      // findChildViewById is generic, so a view with this id but another class fails with
      // ClassCastException on this assignment rather than returning null.
      LottieAnimationView ivLottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLottieAnim == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_buy;
      TextView tvToBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvToBuy == null) {
        break missingId;
      }

      id = R.id.viewpage_package;
      RtlViewPager viewpagePackage = ViewBindings.findChildViewById(rootView, id);
      if (viewpagePackage == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException after all
      // lookups succeeded.
      return new DialogTocModeBuyPackageBinding((LinearLayout) rootView, ivFreeTimeImg,
          ivLottieAnim, tvCancel, tvSubtitle, tvTitle, tvToBuy, viewpagePackage);
    }
    // Reached only through a break, so id names the first missing child; with tv_title missing,
    // the four earlier lookups passed, and tv_to_buy and viewpage_package are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
