/*
 * Receives item additions, removals and check-state changes for selectable contacts. Instances are
 * stored in SelectCallbackRegistry under an int id.
 */
package app.permission3;

import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

/**
 * @description select监听回调
 */
public interface SelectItemListener {
    void onAdded(BaseSelectContactInfo item);

    void onRemoved(BaseSelectContactInfo item);

    void onCheckChanged(boolean isChecked, BaseSelectContactInfo itemInfo);
}
