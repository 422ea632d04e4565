package morepanelitem;

import com.qualatec.im.main.R;

import morepanel.MoreItem;

/** Settings (manage) entry of the main "more" panel. */
public class ManageItem extends MoreItem {

    @Override
    public int getTitleResId() {
        return R.string.bud_settings_;
    }

    @Override
    public int getIconResId() {
        return R.drawable.main_tab_more_icon_settings;
    }
}
