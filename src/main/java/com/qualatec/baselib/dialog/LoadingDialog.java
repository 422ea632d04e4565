/*
 * A DialogFragment that shows a loading indicator with an optional message. newInstance stores the
 * background value and the chooseNew flag as arguments. onCreateView inflates the layout and wires
 * the back key. onViewCreated reads the arguments and, when chooseNew is set, replaces the
 * ProgressWheel with a looping asset video in AnimView. onStart makes the window transparent and,
 * for chooseNew, an undimmed 100dp square, while show commits with state loss allowed.
 */
package com.qualatec.baselib.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.qualatec.baselib.R;
import com.qualatec.baselib.widgets.dialog.BaseDialogFragment;
import com.qualatec.baselib.widgets.progress.ProgressWheel;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.AnimConfig;

import com.tencent.qgame.animplayer.inter.IAnimListener;

import com.tencent.qgame.animplayer.util.ScaleType;

import app.util5.DensityUtils;

/**
 * 加载框
 *
 */
public class LoadingDialog extends BaseDialogFragment {

    /**
     * Looked up in onCreateView and null before that, which is why setInformation checks it before
     * use.
     */
    public TextView informationView;

    public AnimView animView;

    public ProgressWheel progressWheel;

    public ConstraintLayout rootLayout;

    /**
     * Defaults to false when the arguments lack the key, and is applied through setCancelable at
     * the end of onViewCreated.
     */
    public boolean cancelable = false;

    /**
     * -1 means no background; any other value is applied to rootLayout in onViewCreated.
     */
    public int backgroundResId;

    public String information;

    /**
     * Chooses the video animation and the fixed 100dp window over the ProgressWheel; read in
     * onViewCreated and used again in onStart.
     */
    public boolean chooseNew;

    public LoadingDialog() {

    }

    public static LoadingDialog newInstance(int backgroundResId,boolean chooseNew) {
        LoadingDialog loadingDialog = new LoadingDialog();
        Bundle b = new Bundle();
        b.putInt("backgroundResId", backgroundResId);
        b.putBoolean("chooseNew", chooseNew);
        loadingDialog.setArguments(b);
        return loadingDialog;
    }


    /**
     * Stores the text so onCreateView can apply it later. If the view already exists and the text
     * is non-empty, it is shown at once, while an empty text leaves the current view unchanged.
     */
    public void setInformation(String information) {
        this.information = information;
        if (!TextUtils.isEmpty(information) && informationView != null) {
            informationView.setText(information);
            informationView.setVisibility(View.VISIBLE);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.baselib_common_dialog_loading, container, false);
        informationView = view.findViewById(R.id.common_dialog_tv_information);
        animView = view.findViewById(R.id.iv_new_progress);
        progressWheel = view.findViewById(R.id.dialog_progress_wheel);
        rootLayout = view.findViewById(R.id.dialog_root);
        // A null or empty message hides the text view with GONE, so it takes no space in the
        // layout.
        if (TextUtils.isEmpty(information)) {
            informationView.setVisibility(View.GONE);
        } else {
            informationView.setText(information);
        }
        // Only the key code is checked, so both the down and the up event of the back key dismiss
        // the dialog and finish the hosting activity. Returning false lets the dialog's default
        // key handling still run.
        getDialog().setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK){
                    dismiss();
                    getActivity().finish();
                }
                return false;
            }
        });
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(true);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (animView != null) {
            animView.setAnimListener(null);
        }

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
       super.onDismiss(dialog);
       // The video loops until it is stopped, so it is stopped on dismissal if it is still
       // playing.
       if(animView.isRunning()) {
           animView.stopPlay();
       }

    }

    @Override
    public void onStart() {
        super.onStart();
        //自定义dialog大小
        Window window = getDialog().getWindow();
        // A transparent window background removes the default dialog frame, so only the layout's
        // own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // onViewCreated runs before onStart and has already read chooseNew from the arguments, so
        // the flag is set here. The window is then centered, fixed at 100dp by 100dp, and the
        // screen behind it is not dimmed.
        if(chooseNew) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0f;  // dim amount ranges from 0.0f to 1.0f
            params.height = DensityUtils.dpToPx(getContext(),100);
            params.width = DensityUtils.dpToPx(getContext(),100);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            cancelable = arguments.getBoolean("cancelable", false);
            backgroundResId = arguments.getInt("backgroundResId", -1);
            chooseNew = arguments.getBoolean("chooseNew", false);

            // The listener callbacks do nothing, and onVideoConfigReady returns true to accept the
            // parsed config.
            if(chooseNew) {
                animView.setVisibility(View.VISIBLE);
                progressWheel.setVisibility(View.GONE);

                animView.setAnimListener(new IAnimListener() {
                    @Override
                    public void onFailed(int errorType, String errorMsg) {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoDestroy() {
                    }

                    @Override
                    public void onVideoRender(int frameIndex, AnimConfig config) {
                    }

                    @Override
                    public void onVideoStart() {
                    }

                    @Override
                    public boolean onVideoConfigReady(AnimConfig config) {
                        return true;
                    }
                });
                animView.setScaleType(ScaleType.FIT_XY);
                //循环播放次数上限
                animView.setLoop(1000);
                // Plays loadingvideo.mp4 from the app's assets, so that file must be packaged
                // there.
                animView.startPlay(getContext().getAssets(), "loadingvideo.mp4");
            }

            if (backgroundResId != -1) {
                rootLayout.setBackgroundColor(backgroundResId);
            }

        }
        // This also runs when there are no arguments, in which case cancelable keeps its field
        // value.
        setCancelable(cancelable);
    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        // Adds the fragment with commitAllowingStateLoss, so showing after onSaveInstanceState
        // does not throw. Any other exception is swallowed, and the dialog then simply does not
        // appear.
        try {
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            beginTransaction.add(this, tag);
            beginTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }
}
