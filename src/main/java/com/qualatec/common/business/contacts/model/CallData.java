/*
 * Mutable holder of call settings: whether the call is single, whether it is audio, and the
 * selected ISelectContact members. getSelectedMembers returns the stored list itself, so changes
 * made to it show up here.
 */
package com.qualatec.common.business.contacts.model;

import java.util.ArrayList;

public class CallData {

    public boolean isSingleCall;

    public ArrayList<ISelectContact> getSelectedMembers() {
        return selectedMembers;
    }

    public ArrayList<ISelectContact> selectedMembers;

    public boolean isAudio;

    public boolean isSingleCall() {
        return isSingleCall;
    }

    public void setSingleCall(boolean singleCall) {
        isSingleCall = singleCall;
    }

    public void setSelectedMembers(ArrayList<ISelectContact> selectedMembers) {
        this.selectedMembers = selectedMembers;
    }

    public boolean isAudio() {
        return isAudio;
    }

    public void setAudio(boolean audio) {
        isAudio = audio;
    }


}
