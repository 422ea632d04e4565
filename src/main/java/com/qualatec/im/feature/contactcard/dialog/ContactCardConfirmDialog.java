/*
 * Shows a confirmation dialog for sending a contact card into a conversation. It displays the
 * target conversation's avatar and name, the card owner's avatar and name, and a text field whose
 * text, or its hint when the text is empty, is handed to the listener under "pushContent". Builder
 * gathers the options and the display data, and build creates the fragment and passes everything
 * through applyArguments to setConfig. setConfig must run before the dialog is shown. These fields
 * are not saved in instance state, so an instance the system recreates closes itself. The extras
 * Bundle is created lazily and reused, while the negative button hands its listener null.
 */
package com.qualatec.im.feature.contactcard.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;
import com.qualatec.im.dialog.CommonDialog;
import com.qualatec.protocol.userinfo.model.KitUserInfo;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;

import io.rong.imlib.model.Conversation;

import java.util.Objects;

import app.util5.DensityUtils;
import util.ResourceUtils;

/**
 * 联系人卡片确认对话框
 */
public class ContactCardConfirmDialog extends DialogFragment {

    /**
     * Display data; it is set only through setConfig and is lost when the fragment is recreated.
     */
    public String targetName;
    public String userId;
    public Uri photoUri;
    public int conversationType;
    /**
     * A null value marks an instance that was never configured, and onCreateDialog checks for it.
     */
    public DialogOptions options;
    public KitUserInfo userInfo;

    /**
     * Must be called before the dialog is shown. An instance that the system recreates never gets
     * it, and onCreateDialog closes that one.
     */
    public final void setConfig(DialogOptions options, KitUserInfo userInfo, Uri photoUri,
                                 String targetName, String userId, int conversationType){
        this.options = options;
        this.targetName = targetName;
        this.photoUri = photoUri;
        this.userId = userId;
        this.conversationType = conversationType;
        this.userInfo = userInfo;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Recreated by the system (e.g. on rotation): setConfig was never called and the listener
        // cannot be restored, so the dialog closes instead of crashing.
        if (options == null) {
            dismissAllowingStateLoss();
            // A Dialog must still be returned even though the fragment is already being dismissed,
            // so the default one is used.
            return super.onCreateDialog(savedInstanceState);
        }
        // The AlertDialog has no title or buttons of its own; its whole content and both buttons
        // come from the inflated custom layout.
        AlertDialog dialog = new AlertDialog.Builder(getContext()).create();

        final View finalView = View.inflate(getContext(), R.layout.contact_card_confirm_dialog, null);
        dialog.setView(finalView);
        final TextView mBtnNegative = finalView.findViewById(R.id.dialog_btn_negative);
        TextView mBtnPositive = finalView.findViewById(R.id.dialog_btn_positive);

        // In right-to-left layouts both buttons switch to the RTL variants of their selector
        // backgrounds.
        if (ResourceUtils.isRtlLayout()) {
            mBtnPositive.setBackgroundResource(R.drawable.common_dialog_positive_rtl_seletor);
            mBtnNegative.setBackgroundResource(R.drawable.common_dialog_negative_rtl_seletor);
        }

        final CircleImageView mTargetPhoto = finalView.findViewById(R.id.target_photo);
        TextView mTargetName = finalView.findViewById(R.id.target_name);
        final CircleImageView mCardPhoto =finalView.findViewById(R.id.card_photo);
        TextView mCardName = finalView.findViewById(R.id.card_name);
        final TextView contactCard = finalView.findViewById(R.id.contact_card);

        // An empty or null name leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(targetName)) {
            mTargetName.setText(targetName);
        }

        if (conversationType == Conversation.ConversationType.PRIVATE.getValue()
                ||conversationType == Conversation.ConversationType.ENCRYPTED.getValue()){
            if(photoUri!=null&&photoUri.toString().startsWith("http")){
                Glide.with(getContext()).asBitmap().dontAnimate().load(photoUri).into(mTargetPhoto);
            }else {
                mTargetPhoto.setImageBitmap(AvatarUtils.createDefaultAvatar(userId, targetName));
            }

        }else {
            // All other conversation types always go through Glide with the group placeholder. A
            // null URI becomes an empty string, so the error image is shown instead.
            Glide.with(getContext()).asBitmap().dontAnimate().load(photoUri==null ? "" : photoUri.toString())
                    .placeholder(R.mipmap.ic_detault_group_header_place_holder)
                    .error(R.mipmap.ic_detault_group_header_place_holder)
                    .into(mTargetPhoto);
        }


        if(userInfo!=null){
            // A non-empty local name wins over the user's own name.
            mCardName.setText(TextUtils.isEmpty(userInfo.getLocalName()) ? userInfo.getName() : userInfo.getLocalName());
            // The same http rule applies to the card's portrait. Without a remote URI, a user with
            // no id gets the static default image, and any other user gets an avatar generated
            // from id and name.
            if(userInfo.getPortraitUri() != null && !TextUtils.isEmpty(userInfo.getPortraitUri().toString())
                    && userInfo.getPortraitUri().toString().startsWith("http")) {
                Glide.with(getContext()).asBitmap().dontAnimate().load(userInfo.getPortraitUri()).into(mCardPhoto);

            } else {
                if (TextUtils.isEmpty(userInfo.getUserId())) {
                    mCardPhoto.setImageResource(R.drawable.new_contact_default_image);

                } else {

                    mCardPhoto.setImageBitmap(AvatarUtils.createDefaultAvatar(userInfo.getUserId(), userInfo.getName()));
                }
            }
        }

        mBtnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the callback works with a
                // dialog that is already closing.
                dismiss();
                if (options.listener != null) {
                    // The negative callback always receives null extras, because
                    // getPlaceholderExtras returns null.
                    options.listener.onNegativeClick(v,
                            getPlaceholderExtrasOf(ContactCardConfirmDialog.this));
                }
            }
        });
        mBtnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (options.listener != null) {
                    // If the user typed nothing, the field's hint text is sent in its place.
                    String pushContent = contactCard.getText().toString();
                    if(pushContent.isEmpty()){
                        pushContent = contactCard.getHint().toString();
                    }
                    // getExtrasOf creates the Bundle on first use and returns the same one
                    // afterwards, so the listener receives the Bundle that now holds pushContent.
                    getExtrasOf(ContactCardConfirmDialog.this).putString("pushContent",pushContent);
                    options.listener.onPositiveClick(v,
                            getExtrasOf(ContactCardConfirmDialog.this));
                }
            }
        });


        // A value of 0 (the DialogOptions default) leaves the button text from the layout; only
        // positive resource ids replace it.
        if (options.positiveTextRes > 0) mBtnPositive.setText(options.positiveTextRes);
        if (options.negativeTextRes > 0) mBtnNegative.setText(options.negativeTextRes);

        // The Builder's cancelable flag defaults to false, so back and outside taps close the
        // dialog only after setCancelable(true).
        setCancelable(options.cancelable);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs after onCreateDialog has built the window. The transparent background lets the
        // layout's own background show. Width is fixed at 294dp converted to pixels, and height
        // wraps the content.
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DensityUtils.dpToPx(294.0F);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Stays null until the positive button asks for extras, then holds the pushContent value.
     */
    public Bundle extras;

    private Bundle getPlaceholderExtras() {
        return null;
    }

    private Bundle obtainExtras() {
        if (extras == null) {
            extras = new Bundle();
        }
        return extras;
    }

    /**
     * Button settings shared between Builder and dialog; unset fields stay 0, null or false.
     */
    public static class DialogOptions {
        public int positiveTextRes;
        public int negativeTextRes;
        public CommonDialog.ButtonListener listener;
        public boolean cancelable ;


    }

    /**
     * The constructor takes the display data, the setters fill the shared DialogOptions and return
     * the Builder for chaining, and build hands it all to a new dialog.
     */
    public static class Builder {
        public DialogOptions options;
        public KitUserInfo userInfo;
        public String targetName;
        public String userId;
        public Uri photoUri;
        public int conversationType;

        public Builder(KitUserInfo userInfo, Uri photoUri, String targetName, String userId, int conversationType) {
            options = new DialogOptions();
            this.targetName = targetName;
            this.userId = userId;
            this.photoUri = photoUri;
            this.conversationType = conversationType;
            this.userInfo = userInfo;
        }

        public ContactCardConfirmDialog build() {
            ContactCardConfirmDialog dialog = newDialog();
            applyArguments(
                    dialog,
                    options,
                    userInfo,
                    photoUri,
                    targetName,
                    userId,
                    conversationType
            );
            return dialog;
        }

        /**
         * build gets its instance from here before configuring it.
         */
        public ContactCardConfirmDialog newDialog() {
            return new ContactCardConfirmDialog();
        }

        public Builder setCancelable(boolean cancelable) {
            this.options.cancelable = cancelable;
            return this;
        }

        public Builder setButtonTextRes(int positiveId, int negativeId) {
            this.options.positiveTextRes = positiveId;
            this.options.negativeTextRes = negativeId;
            return this;
        }


        public Builder setListener(CommonDialog.ButtonListener listener) {
            this.options.listener = listener;
            return this;
        }
    }

    public static Bundle getExtrasOf(ContactCardConfirmDialog dialog) {
        return dialog.obtainExtras();
    }

    public static Bundle getPlaceholderExtrasOf(ContactCardConfirmDialog dialog) {
        return dialog.getPlaceholderExtras();
    }

    /**
     * This is the only path from Builder to setConfig, so every dialog made by build is configured
     * before it can be shown.
     */
    public static void applyArguments(ContactCardConfirmDialog dialog, DialogOptions options, KitUserInfo userInfo, Uri photoUri,
                                      String targetName, String userId, int conversationType) {
        dialog.setConfig(options,userInfo, photoUri, targetName, userId, conversationType);
    }
}
