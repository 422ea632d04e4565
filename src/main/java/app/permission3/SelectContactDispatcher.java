package app.permission3;

import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

public final class SelectContactDispatcher {
    public static void dispatchAdded(SelectItemListener listener, BaseSelectContactInfo item) {
    }

    public static void dispatchChecked(SelectItemListener listener, boolean isOnAdded, BaseSelectContactInfo item) {
    }
}
