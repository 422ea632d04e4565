/*
 * Renders a text-type custom field as a title and a value. The value shows in an EditText only
 * when the owning adapter is in multi-select editable mode and the field allows edits; otherwise
 * it shows in a TextView. Each holder owns a FieldTextWatcher that is attached while the view is
 * on screen and removed when it leaves. convert points the watcher at the bound field so edits
 * reach the adapter's FieldActionListener. Encrypted mobile values pass through the UI provider
 * for display and are kept for long-press copying, and team fields split their first two values
 * into text and mark.
 */
package com.qualatec.contact.kit.contactbook.adapter.provider;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.qualatec.contact.core.model.response.FieldValueResponse;
import com.qualatec.contact.core.model.type.BusinessCustomFiledType;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.contactbook.adapter.AbstractBusinessProviderMultiAdapterImpl;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.contact.ui.ContactManagerServiceImpl;
import app.util5.ClipboardUtil;
import app.hook.SafeInvoker;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import listener.FieldActionListener;

import java.util.ArrayList;

/**
 * 文本类型
 */
public class TextProvider extends BaseItemProvider<FieldValueResponse> {
    /**
     * Display form of the most recently bound encrypted mobile value; one field shared by all rows
     * of this provider, written in convert and read by onChildLongClick.
     */
    public String mobileValue;
    public TextProvider(Bundle bundle) {
    }

    @Override
    public int getItemViewType() {
        return BusinessCustomFiledType.BUSINESS_CUSTOM_FILED_TYPE_TEXT.getValue();
    }


    @Override
    public int getLayoutId() {
        return R.layout.beem_contact_kit_item_setting_text;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the same layout as getLayoutId but returns this file's ViewHolder subclass with
        // its own watcher, so convert and the attach callbacks can cast to it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.beem_contact_kit_item_setting_text, parent, false);
        return new ViewHolder(itemView, new FieldTextWatcher());
    }


    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The cast relies on every holder coming from onCreateViewHolder above.
        ViewHolder viewHolder = (ViewHolder) holder;
        // attachWatcher removes before adding, so repeated attaches never register the watcher
        // twice.
        viewHolder.attachWatcher();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ViewHolder viewHolder = (ViewHolder) holder;
        // While off-window the holder stops reporting edits.
        viewHolder.detachWatcher();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FieldValueResponse data) {
        String fieldName = data.getFieldName();
        String fieldKey = data.getFieldKey();
        ArrayList<String> fieldValue = data.getFieldValue();
        // Treating null as empty keeps the concatenation loop and the team check safe.
        if (null == fieldValue) {
            fieldValue = new ArrayList<>();
        }
        holder.setText(R.id.tv_content, fieldName);
        // All three must hold: the adapter is an AbstractBusinessProviderMultiAdapterImpl, it is
        // in multi-select, and it is editable. Any other adapter gives read-only rows.
        boolean isEditMode = getAdapter() instanceof AbstractBusinessProviderMultiAdapterImpl && ((AbstractBusinessProviderMultiAdapterImpl) getAdapter()).isMultiSelect() && ((AbstractBusinessProviderMultiAdapterImpl) getAdapter()).isEditable();
        if (isEditMode) {
            holder.setTextColorRes(R.id.tv_content, data.isCanEdit() ? R.color.beem_contact_kit_business_card_item_content_enable_text_color : R.color.beem_contact_kit_business_card_item_content_unable_text_color);
        } else {
            holder.setTextColorRes(R.id.tv_content, R.color.beem_contact_kit_business_card_item_content_enable_text_color);
        }
        EditText valueEdit = holder.getView(R.id.et_value);
        TextView valueText = holder.getView(R.id.tv_value);
        TextView valueTextMark = holder.getView(R.id.tv_value_mark);
        valueTextMark.setVisibility(View.GONE);
        // Example: edit mode on but isCanEdit false shows the TextView; the EditText appears only
        // when both are true.
        if (!isEditMode || !data.isCanEdit()) {
            valueText.setVisibility(View.VISIBLE);
            valueEdit.setVisibility(View.GONE);
        } else {
            valueText.setVisibility(View.GONE);
            valueEdit.setVisibility(View.VISIBLE);
        }
        // Values are joined with no separator, so ["a","b"] becomes "ab".
        StringBuffer value = new StringBuffer();
        for (String s : fieldValue) {
            value.append(s);
        }

        FieldTextWatcher viewHolderWatcher = ((ViewHolder) holder).watcher;
        // Must run before the setText below. The watcher stays registered, so that setText fires
        // afterTextChanged, and the report must carry this row's response rather than the one from
        // the previous bind.
        viewHolderWatcher.setResponse(data);
        String valueStr = value.toString();
        // Only encrypted mobile values go through the UI provider; mobileValue is not updated for
        // an unencrypted mobile row.
        if (TextUtils.equals("mobile", fieldKey) && data.isMobileEncrypted()) {
            valueStr =  ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().getDisplayName(valueStr);
            mobileValue = valueStr;
        }
        valueEdit.setText(valueStr);
        valueText.setText(valueStr);
        // The team split applies only to the read-only view; the EditText keeps the joined string.
        // Example: ["Sales","Lead"] shows "Sales" with mark "Lead", and a single value hides the
        // mark.
        if (valueText.getVisibility() == View.VISIBLE) {
            if (TextUtils.equals("team", fieldKey) && !fieldValue.isEmpty()) {
                valueText.setText(fieldValue.get(0));
                if (fieldValue.size() > 1) {
                    valueTextMark.setVisibility(View.VISIBLE);
                    valueTextMark.setText(fieldValue.get(1));
                } else {
                    valueTextMark.setVisibility(View.GONE);
                }
            }
        }

        // In edit mode, the enabled state and color follow isCanEdit; otherwise all three views
        // are disabled but keep the enabled color.
        if (isEditMode) {
            holder.setEnabled(R.id.et_value, data.isCanEdit());
            holder.setTextColorRes(R.id.et_value, data.isCanEdit() ? R.color.beem_contact_kit_business_card_item_value_enable_text_color : R.color.beem_contact_kit_business_card_item_value_unable_text_color);
            holder.setEnabled(R.id.tv_value, data.isCanEdit());
            holder.setTextColorRes(R.id.tv_value, data.isCanEdit() ? R.color.beem_contact_kit_business_card_item_value_enable_text_color : R.color.beem_contact_kit_business_card_item_value_unable_text_color);
            holder.setEnabled(R.id.tv_value_mark, data.isCanEdit());
            holder.setTextColorRes(R.id.tv_value_mark, data.isCanEdit() ? R.color.beem_contact_kit_business_card_item_value_enable_text_color : R.color.beem_contact_kit_business_card_item_value_unable_text_color);
        } else {
            holder.setEnabled(R.id.et_value, false);
            holder.setTextColorRes(R.id.et_value, R.color.beem_contact_kit_business_card_item_value_enable_text_color);
            holder.setEnabled(R.id.tv_value, false);
            holder.setTextColorRes(R.id.tv_value, R.color.beem_contact_kit_business_card_item_value_enable_text_color);
            holder.setEnabled(R.id.tv_value_mark, false);
            holder.setTextColorRes(R.id.tv_value_mark, R.color.beem_contact_kit_business_card_item_value_enable_text_color);
        }
        // The mobile click background appears only when the displayed value is non-empty and
        // contains no '*'; every other row hides it.
        if (TextUtils.equals("mobile", fieldKey) && !isEmptyOrMasked(valueStr)) {
            holder.setVisible(R.id.item_setting_text_click_bg, true);
            holder.setBackgroundResource(R.id.item_setting_text_click_bg, R.drawable.beem_contact_card_mobile_click_bg_shape);
        } else {
            holder.setGone(R.id.item_setting_text_click_bg, true);
        }

    }

    /**
     * Any asterisk counts as masked, so "138****0000" returns true, as do null and "".
     */
    public final boolean isEmptyOrMasked(String value) {
        return TextUtils.isEmpty(value) || value.contains("*");
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, FieldValueResponse data, int position) {
        super.onChildClick(helper, view, data, position);
    }

    @Override
    public boolean onChildLongClick(@NonNull BaseViewHolder helper, @NonNull View view, FieldValueResponse data, int position) {
        // A long press on an empty or masked mobile value returns false without copying. Otherwise
        // the number is copied, a toast is shown, and the base result is returned.
        if (TextUtils.equals("mobile", data.getFieldKey())) {
            if (isEmptyOrMasked(mobileValue)) {
                return false;
            } else {
                // 复制手机号
                ClipboardUtil.copyToClipboard(getContext(), this.mobileValue);
                SafeInvoker.safeShowToast(Toast.makeText(getContext(), R.string.copy_string, Toast.LENGTH_SHORT));
            }
        }
        return super.onChildLongClick(helper, view, data, position);
    }

    /**
     * A non-static inner class, so it can reach getAdapter() at the moment text changes.
     */
    public class FieldTextWatcher implements TextWatcher {

        public FieldValueResponse response;

        public void setResponse(FieldValueResponse response) {
            this.response = response;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // ignore

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // ignore
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The listener is read on every change, so a listener swapped on the adapter takes
            // effect without a rebind; with none set, the change is dropped.
            final FieldActionListener clickListener = ((AbstractBusinessProviderMultiAdapterImpl) getAdapter()).getClickListener();
            if (null != clickListener) {
                clickListener.onTextChanged(response, s.toString());
            }
        }
    }

    /**
     * Carries the watcher so convert can re-point it and the attach and detach callbacks can
     * toggle it.
     */
    public static class ViewHolder extends BaseViewHolder {

        public TextView contentView;

        public TextView valueText;

        public EditText valueEdit;

        public FieldTextWatcher watcher;


        public ViewHolder(View view, FieldTextWatcher watcher) {
            super(view);
            contentView = view.findViewById(R.id.tv_content);
            valueEdit = view.findViewById(R.id.et_value);
            valueText = view.findViewById(R.id.tv_value);
            this.watcher = watcher;
            // Registered at construction, so edits are reported before the first attach callback
            // runs.
            valueEdit.addTextChangedListener(watcher);
        }

        public void detachWatcher() {
            valueEdit.removeTextChangedListener(this.watcher);
        }

        public void attachWatcher() {
            valueEdit.removeTextChangedListener(this.watcher);
            valueEdit.addTextChangedListener(this.watcher);
        }
    }

}
