/*
 * Confirmation dialog driven by a ControllerParams object, handed over by Builder.build or
 * setParams and applied in onCreateView to the content text or a content view, button labels,
 * icon, single-button mode and cancelability. A button click dismisses first, then either stops
 * when the matching is*Handled hook returns true or passes the view and subclass extras to the
 * params listener. Subclasses can supply the whole view, a content view or a window width through
 * overridable hooks. Params are saved as a Parcelable, but the listener is not written, so a
 * restored dialog has none.
 */
package com.qualatec.baselib.widgets.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.baselib.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import util.ResourceUtils;

public class PermissionDialog extends BaseDialogFragment {

    /**
     * Null until setParams or a saved-state restore; onCreateView substitutes a default object if
     * it is still null, so every field then reads false, 0 or null.
     */
    public ControllerParams params;

    public PermissionDialog() {
    }

    public final void setParams(ControllerParams params) {
        this.params = params;
    }

    /**
     * Each callback gets the clicked button and the Bundle from getPositiveExtras or
     * getNegativeExtras, which is null unless a subclass overrides them.
     */
    public interface ActionListener {
        void onPositiveClick(View view,Bundle extras);
        void onNegativeClick(View view,Bundle extras);
    }

    /**
     * Subclass hook: returning true makes the negative button only dismiss and track, skipping the
     * listener; isPositiveHandled does the same for the positive button.
     */
    public boolean isNegativeHandled() {
        return false;
    }

    public boolean isPositiveHandled(){
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A non-null custom view replaces the stock layout, and the lookups below then call
        // methods on each found view without null checks, so it must contain every one of those
        // ids.
        View view = getCustomView();
        if (view == null){
            view = View.inflate(getContext(), R.layout.permission_dialog,null);
        }
        // Params restored from the Bundle replace whatever setParams supplied, so after recreation
        // the saved values win.
        if (savedInstanceState != null) {
            params = (ControllerParams) savedInstanceState.getParcelable("params");
        }
        if (null == params) {
            params = new ControllerParams();
        }
        TextView negativeButton = view.findViewById(R.id.dialog_btn_negative);
        TextView positiveButton = view.findViewById(R.id.dialog_btn_positive);
        View separateView = view.findViewById(R.id.dialog_v_btn_separate);
        ViewGroup contentViewContainer = (RelativeLayout) view.findViewById(R.id.dialog_content_container);
        TextView contentTv = view.findViewById(R.id.dialog_tv_content);
        ImageView iconIv = view.findViewById(R.id.dialog_iv_title);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Dismissal comes before the handled check, so the dialog closes whichever way the
                // click is handled, and the click is tracked on both paths.
                dismiss();
                if (isNegativeHandled()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (params.listener != null) {
                    params.listener.onNegativeClick(v,getNegativeExtras());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                if (isPositiveHandled()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (params.listener != null) {
                    params.listener.onPositiveClick(v,getPositiveExtras());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //contentview
        View contentView = createContentView(contentViewContainer);
        // A non-null view from createContentView replaces all children of the content container,
        // so contentTv disappears and both content fields are ignored.
        if (contentView != null) {
            contentViewContainer.removeAllViews();
            contentViewContainer.addView(contentView);
        } else {
            // Both may be set; the string is applied second, so a non-empty contentText overrides
            // contentResId.
            if (params.contentResId > 0) {
                contentTv.setText(params.contentResId);
            }
            if (!TextUtils.isEmpty(params.contentText)) {
                contentTv.setText(params.contentText);
            }
        }
        // An id of 0 or below keeps the layout's own label; the icon likewise only changes and
        // becomes visible when iconResId is positive.
        if (params.positiveTextResId > 0) {
            positiveButton.setText(params.positiveTextResId);
        }
        if (params.negativeTextResId > 0) {
            negativeButton.setText(params.negativeTextResId);
        }
        if (params.iconResId > 0) {
            iconIv.setImageResource(params.iconResId);
            iconIv.setVisibility(View.VISIBLE);
        }
        // Single-button mode hides the negative button and the separator and gives the positive
        // button a background of its own.
        if (params.singleButton) {
            negativeButton.setVisibility(View.GONE);
            separateView.setVisibility(View.GONE);
            positiveButton.setBackgroundResource(R.drawable.baselib_dialog_single_positive_seletor);
        }
        // A default ControllerParams has cancelable false, so the dialog cannot be cancelled
        // unless that field is set directly, as Builder has no setter for it.
        setCancelable(this.params.cancelable);
        Dialog dialog = getDialog();
        if (null != dialog) {
            // Window features have to be requested before content is set, and DialogFragment puts
            // this view into the dialog only after onCreateView returns.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the parcelled fields survive recreation; the listener is left out by writeToParcel.
        outState.putParcelable("params",params);
    }



    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The integer resource is read as tenths, so a value of n gives a dim amount of n/10.
            layoutParams.dimAmount = ResourceUtils.getIntegerValue(getContext(), R.integer.baseLib_bg_alpha_40_night_60)/10f;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // onStart applies only a positive width; onResume runs afterwards and sets
            // MATCH_PARENT when the hook returns 0, so the dialog ends up full width by default.
            int width = getCustomWidth();
            if (width > 0){
                dialog.getWindow().setLayout(width,ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }


    /**
     * Subclass hook for the window width in pixels; 0 or less keeps the full-width layout.
     */
    public int getCustomWidth(){
        return 0;
    }

    @Nullable
    public Bundle getPositiveExtras(){
        return null;
    }

    @Nullable
    public Bundle getNegativeExtras(){
        return null;
    }

    @Nullable
    public View createContentView(ViewGroup parent){
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window dialogWindow = getDialog().getWindow();
        if (null != dialogWindow) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = getCustomWidth();
            // The last layout applied: a positive custom width, otherwise MATCH_PARENT, with the
            // height always wrapping the content.
            dialogWindow.setLayout(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    public View getCustomView(){
        return null;
    }

    /**
     * Exposes setters only for content text, listener and icon; other settings must be written
     * into the public params field before build.
     */
    public static class Builder {
        public ControllerParams params;

        public Builder() {
            params = new ControllerParams();
        }

        public PermissionDialog build() {
            // createDialog is the factory step, so a Builder subclass can return a
            // PermissionDialog subclass; that dialog gets this same params object, not a copy.
            PermissionDialog dialogFragment = createDialog();

            PermissionDialog.bindParams(dialogFragment,params);
            return dialogFragment;
        }

        public PermissionDialog createDialog(){
            return new PermissionDialog();
        }

        public Builder setContentText(String contentText){
            params.contentText = contentText;
            return this;
        }

        public Builder setListener(ActionListener listener){
            params.listener = listener;
            return this;
        }

        public Builder setIconResId(int iconResId){
            params.iconResId = iconResId;
            return this;
        }


    }
    /**
     * Configuration carried from Builder to dialog and across saved state; all numeric ids are
     * treated as unset when 0 or less.
     */
    public static class ControllerParams implements Parcelable {
        public boolean cancelable;
        public int contentResId;
        public int positiveTextResId;
        public int negativeTextResId;
        public int iconResId;
        public boolean singleButton;
        public String contentText;
        public Bundle extras;
        public ActionListener listener;


        /**
         * Standard Parcelable creator that rebuilds params through the Parcel constructor.
         */
        public static final Parcelable.Creator<ControllerParams> CREATOR = new Parcelable.Creator<ControllerParams>() {
            @Override
            public ControllerParams createFromParcel(Parcel source) {
                return new ControllerParams(source);
            }

            @Override
            public ControllerParams[] newArray(int size) {
                return new ControllerParams[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.cancelable ? (byte) 1 : (byte) 0);
            dest.writeInt(this.contentResId);
            dest.writeString(this.contentText);
            dest.writeBundle(extras);
            dest.writeInt(this.positiveTextResId);
            dest.writeInt(this.negativeTextResId);
            dest.writeInt(this.iconResId);
            dest.writeByte(this.singleButton ? (byte) 1 : (byte) 0);
        }

        public ControllerParams() {
        }

        public ControllerParams(Parcel in) {
            this.cancelable = in.readByte() != 0;
            this.contentResId = in.readInt();
            this.contentText = in.readString();
            this.extras = in.readBundle();
            this.positiveTextResId = in.readInt();
            this.negativeTextResId = in.readInt();
            this.iconResId = in.readInt();
            this.singleButton = in.readByte() != 0;
        }
    }

    /**
     * Static form of setParams, used by Builder.build to attach the params.
     */
    public static void bindParams(PermissionDialog dialog, ControllerParams params){
        dialog.setParams(params);
    }
}
