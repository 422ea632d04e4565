/*
 * Non-cancelable, undimmed dialog showing an optional message and an optional animated loading
 * image. Callers set the message, loading flag, background, text color and touch mode through the
 * setters before it is shown, and onCreateView applies them. onStart makes the window transparent
 * with no dim and, if asked, lets touches pass to the windows behind it. onViewCreated runs after
 * onCreateView, so a textColorResId argument overrides the color from setMessageTextColor.
 */
package com.qualatec.contact.kit.contactbook.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.qualatec.contact.kit.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

import util.ResourceUtils;

import com.bumptech.glide.load.resource.bitmap.CenterInside;

public class MessageDialog extends DialogFragment {
  public TextView messageView;
  public ImageView loadingView;
  public LinearLayout contentLayout;
  /**
   * -1 means unset for this field and messageTextColor; either is applied only when changed.
   * messageTextColor is read as a color resource id.
   */
  public int backgroundResId = -1;
  public int messageTextColor = -1;
  public String message;
  public boolean showLoading;
  public boolean noLimitsLayout;
  public int argTextColorResId;

  public void setMessageTextColor(int messageTextColor) {
    this.messageTextColor = messageTextColor;
  }

  /**
   * Once the view exists, a non-empty message updates it at once; an empty one leaves the view as
   * it was.
   */
  public void setMessage(String message) {
    this.message = message;
    if (!TextUtils.isEmpty(this.message) && messageView != null) {
      messageView.setText(message);
      messageView.setVisibility(View.VISIBLE);
    }
  }

  public void setShowLoading(boolean showLoading) {
    this.showLoading = showLoading;
  }

  public void setNoLimitsLayout(boolean limits) {
    noLimitsLayout = limits;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.beem_contact_kit_common_dialog_message, container,
        false);
    contentLayout = view.findViewById(R.id.layout_content);
    messageView = view.findViewById(R.id.common_dialog_tv_information);
    loadingView = view.findViewById(R.id.loading_view);
    if (showLoading) {
      loadingView.setVisibility(View.VISIBLE);
      CenterInside state = new CenterInside();
      // Each view gets a fresh CenterInside for its WebpDrawableTransformation.
      Glide.with(loadingView).load(R.drawable.rotate_loading).optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(state)).into(loadingView);
    } else {
      loadingView.setVisibility(View.GONE);
    }
    // The message view is hidden when the message is empty at creation time, and a later
    // setMessage makes it visible again.
    if (TextUtils.isEmpty(message)) {
      messageView.setVisibility(View.GONE);
    } else {
      messageView.setText(message);
    }
    if (backgroundResId != -1) {
      Drawable background =
          getActivity().getDrawable(backgroundResId);
      contentLayout.setBackground(background);
    }
    if (messageTextColor != -1) {
      messageView.setTextColor(ContextCompat.getColor(getContext(), messageTextColor));
    }
    // Back presses and outside taps do not dismiss it, so the caller must dismiss it from code.
    setCancelable(false);
    Dialog dialog = getDialog();
    if (dialog != null) {
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    final Window window = getDialog().getWindow();
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    final WindowManager.LayoutParams layoutParams = window.getAttributes();
    layoutParams.dimAmount = 0F;
    window.setAttributes(layoutParams);
    if (noLimitsLayout) {
      // Let touches outside the dialog reach the windows behind it
      window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
          WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
      // Outside touches also arrive at this window as ACTION_OUTSIDE events.
      window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
          WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }
  }

  @SensorsDataInstrumented
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (getArguments() != null) {
      // Read through getColorOrDefault, unlike messageTextColor, which goes through
      // ContextCompat.getColor.
      argTextColorResId = getArguments().getInt("textColorResId", -1);
      if (argTextColorResId != -1) {
        messageView.setTextColor(ResourceUtils.getColorOrDefault(messageView.getContext(),
            argTextColorResId));
      }
    }
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
  }

  public void setBackgroundResId(int backgroundResId) {
    this.backgroundResId = backgroundResId;
  }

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
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
  }
}
