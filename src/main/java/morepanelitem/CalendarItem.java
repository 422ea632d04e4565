package morepanelitem;

import com.qualatec.im.main.R;

import morepanel.MoreItem;

/** Calendar entry of the main "more" panel. */
public class CalendarItem extends MoreItem {

    @Override
    public int getTitleResId() {
        return R.string.main_tab_calendar;
    }

    @Override
    public int getIconResId() {
        return R.drawable.common_business_ic_title_calendar;
    }
}
