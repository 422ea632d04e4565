/*
 * A bottom sheet that lists an event's guests with a per-row remove action and shows a localized
 * guest count. Callers get an instance from obtainInstance, which returns null for one second
 * after each successful call. They then set the guest list and delete listener before the views
 * are bound. The listener fires at most once: from the close button, or otherwise when the view is
 * destroyed.
 */
package com.qualatec.ultracalendar.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.dialog.adapter.DeleteGuestAdapter;
import com.qualatec.ultracommon.dialog.BaseBottomDialogFragment;
import com.qualatec.ultralib.model.CalendarUserInfo;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util5.TaskExecutor;

public class DeleteGuestBottomDialogFragment extends BaseBottomDialogFragment {

    /**
     * Shared by all instances. It is false during the one-second window after obtainInstance hands
     * out an instance.
     */
    public static AtomicBoolean canShow = new AtomicBoolean(true);

    public OnDeleteListener deleteListener;
    public RecyclerView guestRecyclerView;
    public DeleteGuestAdapter guestAdapter;
    public TextView guestCountText;
    public List<CalendarUserInfo> guests = new ArrayList<>();

    public interface OnDeleteListener {
        void onDelete();
    }

    public DeleteGuestBottomDialogFragment() {

    }

    public static void resetCanShow() {
        canShow.set(true);
    }

    /**
     * Callers must handle null, because a second call within 1000 ms of a successful one returns
     * null.
     */
    public static DeleteGuestBottomDialogFragment obtainInstance() {
        if (!canShow.get()) {
            return null;
        } else {
            canShow.set(false);
            TaskExecutor.getMainThreadExecutor().postDelayed(DeleteGuestBottomDialogFragment::resetCanShow, 1000);
            return new DeleteGuestBottomDialogFragment();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_delete_people;
    }

    @Override
    public void bindViews(View rootView) {
        guestCountText = rootView.findViewById(R.id.tv_guest_num);
        guestRecyclerView = rootView.findViewById(R.id.recycler_view);
        guestRecyclerView.setLayoutManager(new LinearLayoutManagerWrapper(
                getContext(), RecyclerView.VERTICAL, false));
        guestAdapter = new DeleteGuestAdapter();
        // setGuests must be called before the views are bound, since the adapter and the count
        // both read guests here.
        guestAdapter.setDataList(guests);
        guestRecyclerView.setAdapter(guestAdapter);
        guestAdapter.setListener(this::onGuestRemoved);
        rootView.findViewById(R.id.btn_close).setOnClickListener(this::onDeleteClick);

        updateGuestCount();
    }

    /**
     * The size argument is not used; the count is recomputed from guests.
     */
    public final void onGuestRemoved(int guestSize) {
        updateGuestCount();
    }

    @SensorsDataInstrumented
    public final void onDeleteClick(View v) {
        if (null != deleteListener) {
            deleteListener.onDelete();
            // Cleared after the call so the later onDestroyView does not call it again.
            deleteListener = null;
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setGuests(List<CalendarUserInfo> guests) {
        this.guests = guests;
    }

    public final void updateGuestCount() {
        int guestCount = guests.size();
        // The plural form is chosen by guestCount, and the same number is passed as the format
        // argument.
        String guestCountTxt = getResources().getQuantityString(R.plurals.bm_cl_schedule_detail_guest_num,
                guestCount, String.valueOf(guestCount));
        guestCountText.setText(guestCountTxt);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // When the sheet closes without the close button, the listener is still called here, once.
        if (null != deleteListener) {
            deleteListener.onDelete();
        }
        deleteListener = null;
    }
}
