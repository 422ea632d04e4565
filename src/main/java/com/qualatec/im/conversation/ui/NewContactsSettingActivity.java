/*
 * Shows a user's name and phone number and offers two actions that pass them to the device's
 * contacts app: create a new contact, or add the number to an existing one. onCreate reads the
 * name, region code and number from the intent extras, binds the views, registers the result
 * launcher and formats the number shown on screen. Both click handlers build the same "+region"
 * plus number string and differ only in the intent they start. The create path goes through the
 * registered launcher after checking that an activity can handle it, and the add path goes through
 * SafeInvoker; each handler then reports the click to the analytics helper.
 */
package com.qualatec.im.conversation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.SettingItemView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.im2.CrashReporter;

import app.hook.SafeInvoker;

/**
 * Reached through ARouter by this path; callers pass the USER_NAME, USER_REGION and
 * USER_PHONE_NUMBER extras read in onCreate.
 */
@Route(path = "/beem_conversation/private_new_contacts_setting")
public class NewContactsSettingActivity extends BaseActivity {

    public TextView backView;
    public TextView userNameView;
    public TextView mobileNumberView;
    public SettingItemView createContactItem;
    public SettingItemView addToExistingItem;

    /**
     * Held without a leading plus, since every use here prefixes one.
     */
    public String userName;
    public String userRegion;
    /**
     * May be rewritten in onCreate with the "+region" prefix removed, so the click handlers see
     * the shortened number and add the region back themselves.
     */
    public String phoneNumber;
    public ActivityResultLauncher<Intent> contactResultLauncher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_contacts_setting);
        // Returning here skips all view binding, so no listener is set and the screen shows only
        // the bare layout.
        if (getIntent() == null) {
            return;
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userName = bundle.getString("USER_NAME");
            userRegion = bundle.getString("USER_REGION");
            phoneNumber = bundle.getString("USER_PHONE_NUMBER");
        }

        backView = findViewById(R.id.tv_back);
        userNameView = findViewById(R.id.iv_user_name);
        mobileNumberView = findViewById(R.id.tv_mobile_number);
        createContactItem = findViewById(R.id.siv_create_new_contacts);

        // Must be registered during onCreate, before the activity starts, as AndroidX requires.
        // The callback is static and ignores the result.
        contactResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), NewContactsSettingActivity::onContactResult);
        createContactItem.setOnClickListener(this::onCreateContactClick);

        addToExistingItem = findViewById(R.id.siv_add_to_existing_contacts);
        addToExistingItem.setOnClickListener(this::onAddToExistingClick);

        userNameView.setText(userName);
        // Region present and number already carrying it: for region "44" and number
        // "+447700900123", phoneNumber becomes "7700900123" and the screen shows "+44 7700900123".
        String regionWithPlus = String.format("+%s", userRegion);
        if (!TextUtils.isEmpty(userRegion) && phoneNumber.startsWith("+") && phoneNumber.startsWith(regionWithPlus)) {
            phoneNumber = phoneNumber.replace(regionWithPlus, "");
            mobileNumberView.setText(String.format("+%s %s", userRegion, phoneNumber));
        } else if (TextUtils.isEmpty(userRegion)) {
            if (phoneNumber.startsWith("+")) {
                mobileNumberView.setText(phoneNumber);
            } else {
                mobileNumberView.setText(String.format("+%s", phoneNumber));
            }
        } else {
            // Region present but the number does not start with "+region": region "44" and number
            // "7700900123" show as "+44 7700900123".
            mobileNumberView.setText(String.format("+%s %s", userRegion, phoneNumber));
        }

        backView.setOnClickListener(this::onBackClick);
    }

    public static void onContactResult(ActivityResult result) {
    }

    @SensorsDataInstrumented
    public final void onCreateContactClick(View v) {
        // Creates a new Intent to insert a contact
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        // Sets the MIME type to match the Contacts Provider
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        // Sets the contact name
        intent
                .putExtra(ContactsContract.Intents.Insert.NAME, userName);
        // Builds the dialable form by joining "+region" and the number with no space, e.g. "44"
        // and "7700900123" give "+447700900123"; if both are empty the extra is an empty string.
        StringBuilder formatNum = new StringBuilder();
        if (!TextUtils.isEmpty(userRegion)) {
            formatNum.append("+").append(userRegion);
        }
        if (!TextUtils.isEmpty(phoneNumber)) {
            formatNum.append(phoneNumber);
        }
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, formatNum.toString());

        // Launches only when some activity resolves the insert intent and the launcher exists; a
        // launch failure is logged to CrashReporter rather than thrown.
        if (intent.resolveActivity(getPackageManager()) != null && contactResultLauncher != null) {
            try {
                contactResultLauncher.launch(intent);
            } catch (Exception e) {
                CrashReporter.log(Log.getStackTraceString(e));
            }
        } else {
            Logger.get().d("[isStranger] can not find activity to add contact");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onAddToExistingClick(View v) {
        // ACTION_INSERT_OR_EDIT lets the user choose an existing contact to receive the same name
        // and phone extras.
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, userName);
        StringBuilder formatNum = new StringBuilder();
        if (!TextUtils.isEmpty(userRegion)) {
            formatNum.append("+").append(userRegion);
        }
        if (!TextUtils.isEmpty(phoneNumber)) {
            formatNum.append(phoneNumber);
        }
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, formatNum.toString());
        // No resolution check is made here; any exception from the start is discarded, while the
        // create path logs its failures.
        try {
            SafeInvoker.safeStartActivity(this, intent);
        } catch (Exception e) {
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
