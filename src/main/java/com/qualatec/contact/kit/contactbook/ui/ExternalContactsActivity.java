/*
 * Hosts the external-contacts screen. start() puts the org code into the launching intent, and
 * onCreate reads it back, sets up the title bar and swaps in the list fragment built from that
 * code. The title bar's add button does no work itself. It posts the "event_add_external_contacts"
 * event on the LiveDataBus, and the fragment observes that event to open contact selection.
 */
package com.qualatec.contact.kit.contactbook.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.qualatec.contact.kit.R;
import com.qualatec.widget.title.common.CommonImageStyleTitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import bus.LiveDataBus;

import app.util5.InputMethodLeakFixer;

import app.hook.SafeInvoker;

public class ExternalContactsActivity extends BaseActivity implements View.OnClickListener {
    public CommonImageStyleTitleBar titleBar;
    public String orgCode;

    /**
     * The extra key "org_code" must match the key onCreate reads. The launch goes through
     * SafeInvoker.safeStartActivity instead of calling context.startActivity directly.
     */
    public static void start(Context context, String orgCode) {
        //开始启动界面
        Intent intent = new Intent(context, ExternalContactsActivity.class);
        intent.putExtra("org_code", orgCode);
        SafeInvoker.safeStartActivity(context, intent);
    }

    private void initView() {
        titleBar = findViewById(R.id.external_contacts_titlebar);
        // Gives the title bar's first image button an accessibility label, because the button
        // shows no text.
        titleBar.imageView1.setContentDescription(getString(R.string.add_contacts));
        titleBar.setRightBtn1ClickListener(new View.OnClickListener() {
            // Any observer of this bus key reacts to the tap, and the fragment is the one that
            // starts the add flow.
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                //埋点 外部联系人点击新增联系人

                LiveDataBus.get().with("event_add_external_contacts", String.class).post("event_add_external_contacts");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public final void loadFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Uses replace with a fixed tag so that a repeat call swaps the fragment instead of
        // stacking another one. commitAllowingStateLoss does not throw after the state has been
        // saved, but the change may then be lost.
        transaction.replace(R.id.fragment_container_view, ExternalContactsFragment.newInstance(orgCode), ExternalContactsFragment.class.getCanonicalName());
        transaction.commitAllowingStateLoss();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only reports the click to analytics and performs no other action.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beem_contact_kit_activity_external_contacts);
        // This must run before loadFragment, which passes orgCode on as a fragment argument. It is
        // null if the activity was started without the extra.
        orgCode = getIntent().getStringExtra("org_code");
        initView();
        loadFragment();
    }

    @Override
    public int padViewColor() {
        return R.color.base_lib_activity_external_contact_title_background_color;
    }

    @Override
    public void onDestroy() {
        // Clears the input method's view references before the base class teardown runs.
        InputMethodLeakFixer.clearInputViews(this);
        super.onDestroy();
    }
}
