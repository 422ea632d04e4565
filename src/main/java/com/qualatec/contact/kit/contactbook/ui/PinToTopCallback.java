/*
 * Receives the provider's pin result after a toggle and sets the fragment's pin switch to it.
 * Errors are ignored, leaving the switch as toggled.
 */
package com.qualatec.contact.kit.contactbook.ui;

import com.qualatec.protocol.userinfo.interf.IProviderCallBack;

public class PinToTopCallback implements IProviderCallBack<Boolean> {

    public final BusinessCardFragment fragment;

    public PinToTopCallback(BusinessCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callBack(Boolean aBoolean) {
        BusinessCardFragment.getTopItem(fragment).setCheckedImmediatelyWithOutEvent(aBoolean);
    }

    @Override
    public void error(int i) {
    }
}
