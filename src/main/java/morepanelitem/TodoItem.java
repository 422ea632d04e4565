package morepanelitem;

import com.qualatec.im.main.R;

import morepanel.MoreItem;

/** To-do entry of the main "more" panel. */
public class TodoItem extends MoreItem {

    @Override
    public int getTitleResId() {
        return R.string.main_more_tab_todo;
    }

    @Override
    public int getIconResId() {
        return R.drawable.common_business_ic_title_edit_todo;
    }
}
