/*
 * Adds a public boolean cardFlag to BaseFragment, set through setCardFlag.
 */
package com.qualatec.contact.kit.contactbook.ui;

public abstract class BaseProfileCardFragment extends BaseFragment {

    public boolean cardFlag;

    public void setCardFlag(boolean cardFlag) {
        this.cardFlag = cardFlag;
    }

}
