package app.call2;

import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

import java.util.List;

/**
 * The call that the contact picker asks for: the picked members, audio or video, and whether it
 * is a one-to-one call. It travels as the value of a CallResult.
 */
public class CallData {

    private boolean audio;

    private boolean singleCall;

    private List<BaseSelectContactInfo> selectedMembers;

    public boolean isAudio() {
        return audio;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public boolean isSingleCall() {
        return singleCall;
    }

    public void setSingleCall(boolean singleCall) {
        this.singleCall = singleCall;
    }

    public List<BaseSelectContactInfo> getSelectedMembers() {
        return selectedMembers;
    }

    public void setSelectedMembers(List<BaseSelectContactInfo> selectedMembers) {
        this.selectedMembers = selectedMembers;
    }

    @Override
    public String toString() {
        return "CallData{audio=" + audio + ", singleCall=" + singleCall + ", selectedMembers=" + selectedMembers + '}';
    }
}
