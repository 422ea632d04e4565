/*
 * Lets the user pick a color for one calendar from a three-column grid and, on save, sends the
 * choice to the backend and the local cache. onCreate reads uid and cal_id from the intent,
 * loadSavedColor looks up the cached color index for cal_id, and initColorList builds the checked
 * items and the adapter from that index. Taps go through selectColor, which moves the single check
 * mark and records selectedIndex. The save button calls onSaveClick, which writes only if the
 * index differs from the one loaded at start. The color index is a position in ColorRepository's
 * list, and the same number is used for the grid, the cache and both server calls.
 */
package com.qualatec.ultracalendar.setting;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.ultracalendar.R;
import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.IBMCallback;
import com.qualatec.widget.base.BaseActivity;

import app.calendar.CalendarApi;

import app.calendar.setting.ColorItem;

import app.calendar2.CalendarCache;
import app.calendar2.ColorOption;
import app.calendar2.ColorRepository;

import calendar.data.CalendarDataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BUCColorActivity extends BaseActivity {
    private final String tag = getClass().getSimpleName();
    private String uid;
    private String calId;
    private BUCSelectColorAdapter colorAdapter;
    private ColorItem selectedColorItem;
    /**
     * Stays 0 until loadSavedColor overwrites it from the cache.
     */
    private int savedColorIndex = 0;
    private int selectedIndex;
    /**
     * Index shown when the screen opened; onSaveClick compares selectedIndex against it to decide
     * whether anything must be written.
     */
    private int originalIndex;


    private void initColorList() {
        RecyclerView recyclerView = findViewById(R.id.check_color_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Both indices start at the cached value, so pressing save without a tap writes nothing.
        selectedIndex = savedColorIndex;
        originalIndex = selectedIndex;
        List<ColorItem> colors = new ArrayList<>();
        List<ColorOption> colorOptions = ColorRepository.getInstance().getColors();
        // The last color option is not offered.
        for (int i = 0; i < colorOptions.size() - 1; i++) {
            // An item starts checked only when its position equals the saved index, so a saved
            // index at or past the excluded last option leaves no item checked. With 10 options,
            // items 0 to 8 are shown.
            colors.add(new ColorItem(ContextCompat.getColor(this, colorOptions.get(i).getColorRes()), savedColorIndex == i));
        }
        colorAdapter = new BUCSelectColorAdapter(colors);
        recyclerView.setAdapter(colorAdapter);
        // The lambda holds the same list the adapter draws from, so selectColor's changes show on
        // the next refresh.
        colorAdapter.setOnItemClickListener(position -> selectColor(colors, position));

    }

    private void saveSelectedColor() {
        Map<String, String> params = new HashMap<>(1);
        // Maps the calendar uid to the index as text, for example uid to "4".
        params.put(uid, String.valueOf(selectedIndex));
        CalendarApi.getInstance().updateCalendarColors(params, new IBMCallback.ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                CalendarDataManager.getInstance().loadCalendars();
            }

            @Override
            public void onError(BMCalendarConst.BMCalendarErrorCode error) {
                Log.e(tag, "updateCalendarColors onError: " + error);
            }
        });
        // This request is independent of the first; they are not chained, so one can succeed while
        // the other fails, and each failure is only logged.
        CalendarApi.getInstance().updateEventColor(uid, calId, selectedIndex, new IBMCallback.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // The cache changes only on success, and loadSavedColor reads it the next time
                // this screen opens.
                CalendarCache.getInstance().saveEventColor(calId, selectedIndex);
            }

            @Override
            public void onError(BMCalendarConst.BMCalendarErrorCode error) {
                Log.e(tag, "updateEventColorToDb onError: " + error);
            }
        });
        // Posted at once, before either request finishes, so observers see the new index even if
        // both requests fail.
        CalendarDataManager.getInstance().getIntLiveData().postValue(selectedIndex);
    }

    private void loadSavedColor(String calId) {
        savedColorIndex = CalendarCache.getInstance().getColorIndex(calId);
        initColorList();
    }

    public void onClickBack(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        if (originalIndex != selectedIndex) {
            saveSelectedColor();
        }

        // Closes whether or not a save started; the callbacks may arrive after the activity has
        // finished.
        finish();
    }

    private void selectColor(List<ColorItem> colorItems, int position) {
        selectedColorItem = colorItems.get(position);
        // Clearing every item before checking one keeps exactly one item checked.
        for (ColorItem item : colorItems) {
            item.setChecked(false);
        }
        selectedColorItem.setChecked(true);
        selectedIndex = position;
        // A full refresh redraws both the previously checked cell and the new one.
        colorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bm_cl_activity_calendar_color);
        uid = getIntent().getStringExtra("uid");
        calId = getIntent().getStringExtra("cal_id");
        ((TextView) findViewById(R.id.schedule_detail_bar_title)).setText(getString(R.string.bm_cl_calendar_color));

        findViewById(R.id.schedule_detail_bar_save).setVisibility(View.VISIBLE);
        findViewById(R.id.schedule_detail_bar_save).setOnClickListener(this::onSaveClick);

        loadSavedColor(calId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button acts like back and closes without saving.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onStop() {
        super.onStop();
    }
}
