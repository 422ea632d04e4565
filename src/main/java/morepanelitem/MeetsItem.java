package morepanelitem;

import com.qualatec.im.main.R;

import morepanel.MoreItem;

/** Meetings entry of the main "more" panel. */
public class MeetsItem extends MoreItem {

    @Override
    public int getTitleResId() {
        return R.string.main_tab_meets;
    }

    @Override
    public int getIconResId() {
        return R.drawable.main_tab_ic_meeting_normal;
    }
}
