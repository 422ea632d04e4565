/*
 * Shows every guest of a schedule entry in a vertical list, with the guest count as the action bar
 * title. The guests come from the launching Intent as a parcelable list under "user_list".
 * initData reads that list, formats the count with a plural string, and hands the same list to an
 * AllGuestAdapter before attaching it to the RecyclerView. The back control closes the screen.
 */
package com.qualatec.ultracalendar.schedule.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.databinding.BmClActivityAllGuestBinding;
import com.qualatec.ultracalendar.schedule.detail.adapter.AllGuestAdapter;
import com.qualatec.ultracommon.base.UltraBaseActivity;
import com.qualatec.ultralib.model.CalendarUserInfo;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;

import java.util.List;

public class AllGuestActivity extends UltraBaseActivity<BmClActivityAllGuestBinding> {

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        List<CalendarUserInfo> list = getIntent().getParcelableArrayListExtra("user_list");

        // A missing or empty extra returns before anything is set, so the title keeps its layout
        // default and the RecyclerView gets no layout manager or adapter.
        if(list == null || list.isEmpty()){
            return;
        }

        int guestNum = list.size();

        // The count is both the plural quantity and the format argument; in English, for example,
        // 1 picks the singular form and 3 picks the "other" form filled with "3".
        String guestNumStr = getResources().getQuantityString(R.plurals.bm_cl_schedule_detail_guest_num, guestNum, String.valueOf(guestNum));

        TextView controlTitleNormal = (TextView) mBinding.includedScheduleNormolActionbar.findChildView(R.id.schedule_detail_bar_title);
        controlTitleNormal.setText(guestNumStr);

        mBinding.allGuestRecycleview.setLayoutManager(new LinearLayoutManagerWrapper(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        AllGuestAdapter adapter = new AllGuestAdapter();
        // The list is set before setAdapter, so the first layout already sees the full data and no
        // change notification is needed.
        adapter.setDataList(list);
        mBinding.allGuestRecycleview.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bm_cl_activity_all_guest;
    }

    @Override
    public int padViewColor() {
        return R.color.base_lib_meeting_fragment_meeting_detail_background_color;
    }

    /**
     * Public, void and taking one View, which is the signature an XML onClick handler needs.
     */
    public void onClickBack(View view) {
        finish();
    }
}
