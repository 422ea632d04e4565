/*
 * Click handler for the card title bar's right button. It holds the fragment and the nick name and
 * formatted phone captured at bind time. On a click it asks the fragment's view model for the
 * target's contact-book entry and hands the answer to ContactLookupCallback, which reads those
 * fields. It then records the click.
 */
package com.qualatec.contact.kit.contactbook.ui;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LocalNameClickListener implements View.OnClickListener {

    public final BusinessCardFragment fragment;
    public final String name;
    public final String phone;

    public LocalNameClickListener(BusinessCardFragment fragment, String name, String phone) {
        this.fragment = fragment;
        this.name = name;
        this.phone = phone;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        BusinessCardFragment.getViewModel(fragment).getContactInfo(BusinessCardFragment.getTargetId(fragment),
            new ContactLookupCallback(this));

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
