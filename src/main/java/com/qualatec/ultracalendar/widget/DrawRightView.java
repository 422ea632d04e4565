/*
 * Builds the calendar screen's right-hand drawer. It holds four mode rows (schedule, day, week,
 * month), the owner's calendar row, a subscribe list of other calendars and a default calendar
 * list, and each calendar has a colored visibility check box. The constructors inflate the layout
 * in initViews. When the view is hosted by an Activity, observeData then listens to
 * CalendarDataManager live data and LiveDataBus channels, and those callbacks refill
 * subscribeItems and defaultItems in place and notify the two CalendarAdapter instances that share
 * those lists. Tapping a mode row repaints the selection through setSelectType, posts the matching
 * fragment class on calendar/calendar_fragment_change and posts false on open_end_drawer. Check
 * box changes write visibility back through CalendarDataManager. The subscribe row opens a contact
 * picker, and assignRandomColors saves a random color index for each picked user, with
 * SaveColorCallback handling the result.
 */
package com.qualatec.ultracalendar.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics4.CalendarTracker;
import app.analytics4.EntryPoint;
import app.analytics4.OperationAction;
import app.util5.AppContext;
import bus.LiveDataBus;
import calendar.data.CalendarDataManager;
import calendar.CalendarModes.CalendarViewType;
import app.calendar.CalendarApi;
import app.calendar2.CalendarCache;
import app.calendar2.ColorOption;
import app.calendar2.ColorRepository;
import app.calendar2.TrackEventHelper;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.protocol.userinfo.interf.IUserDataCallBack;
import com.qualatec.protocol.userinfo.model.KitUserInfo;
import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.day.DayFragment;
import com.qualatec.ultracalendar.month.MonthFragment;
import com.qualatec.ultracalendar.schedule.ScheduleFragment;
import com.qualatec.ultracalendar.setting.BUCSettingsMainActivity;
import com.qualatec.ultracalendar.setting.BUCSubscribedSettingsActivity;
import com.qualatec.ultracalendar.week.WeekFragment;
import com.qualatec.ultralib.db.model.BMCalendarEntity;
import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.IBMCallback;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.selectcontact.callback.CallbackData;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import ui.contactpick.DrawRightCallback;
import app.contact.select.ContactSelectStrategyFactory;
import app.contact.select.SelectStrategy;
import app.hook.SafeInvoker;
import app.sdk.CalendarSource;
import app.sdk.SdkState;
import contactselect.SelectContactsLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.collections.CollectionUtils;

public class DrawRightView extends FrameLayout implements View.OnClickListener {

    /**
     * Root view inflated from bm_cl_right_draw; setSelectType checks it for null, so a call made
     * before inflation only records the type.
     */
    public View frameLayout;

    public ImageView scheduleIcon;
    public TextView scheduleText;
    public ImageView dayIcon;
    public TextView dayText;
    public ImageView weekIcon;
    public TextView weekText;
    public ImageView monthIcon;
    public TextView monthText;
    public Context context;
    public TextView ownerText;
    public TextView defaultText;
    public View scheduleLayout;
    public View dayLayout;
    public View weekLayout;
    public View monthLayout;
    /**
     * The mode currently painted as selected; setSelectType un-highlights only this one row, so
     * the field must always match what is on screen.
     */
    public CalendarViewType selectType = CalendarViewType.SCHEDULE;
    public CheckBox subscribeOwnerCheckBox;
    public CalendarAdapter subscribeAdapter;
    /**
     * Shared by reference with subscribeAdapter; it is cleared and refilled in place and never
     * replaced, so the adapter sees new content after notifyDataSetChanged.
     */
    public final List<BMCalendarEntity> subscribeItems = new ArrayList<>();
    /**
     * Shared by reference with defaultAdapter, under the same in-place refill rule as
     * subscribeItems.
     */
    public final List<BMCalendarEntity> defaultItems = new ArrayList<>();
    public CalendarAdapter defaultAdapter;
    /**
     * Latest primary calendar from setOwnerData; while it is still null, toggling the owner check
     * box only changes its look and tracking, not stored visibility.
     */
    public BMCalendarEntity ownerEntity;
    /**
     * Source of the color indexes drawn in assignRandomColors.
     */
    public Random random = new Random();

    public DrawRightView(@NonNull Context context) {
        super(context);
        initViews(context);
        observeData();
    }

    public DrawRightView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        observeData();
    }

    public DrawRightView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        observeData();
    }

    public final void initViews(Context context) {
        this.context = context;
        // Inflated without attaching (false); the tree is only added with addView at the end of
        // initViews, after every lookup and listener is set up.
        frameLayout = LayoutInflater.from(context).inflate(R.layout.bm_cl_right_draw, this, false);
        defaultText = frameLayout.findViewById(R.id.tv_default_calendar);
        frameLayout.findViewById(R.id.rl_setting).setOnClickListener(this);
        scheduleIcon = frameLayout.findViewById(R.id.iv_schedule);
        scheduleText = frameLayout.findViewById(R.id.tv_schedule);
        dayIcon = frameLayout.findViewById(R.id.iv_day);
        dayText = frameLayout.findViewById(R.id.tv_day);
        weekIcon = frameLayout.findViewById(R.id.iv_week);
        weekText = frameLayout.findViewById(R.id.tv_week);
        monthIcon = frameLayout.findViewById(R.id.iv_month);
        monthText = frameLayout.findViewById(R.id.tv_month);
        View ownerLayout = frameLayout.findViewById(R.id.si_mine);
        // The owner row reuses the item layout but hides the settings arrow that non-local
        // subscribe rows show.
        ownerLayout.findViewById(R.id.iv_more).setVisibility(GONE);
        ownerText = ownerLayout.findViewById(R.id.tv_name);
        frameLayout.findViewById(R.id.rl_subscribe_layout).setOnClickListener(this);
        scheduleLayout = frameLayout.findViewById(R.id.ll_schedule);
        scheduleLayout.setOnClickListener(this);
        monthLayout = frameLayout.findViewById(R.id.ll_month);
        monthLayout.setOnClickListener(this);
        weekLayout = frameLayout.findViewById(R.id.ll_week);
        weekLayout.setOnClickListener(this);
        dayLayout = frameLayout.findViewById(R.id.ll_day);
        dayLayout.setOnClickListener(this);
        subscribeOwnerCheckBox = ownerLayout.findViewById(R.id.iv_subscribe_select);
        // The owner check box is tinted with color option 7, the same index setCalendarColor
        // stores for calendars owned by the signed-in user.
        setCheckBox(subscribeOwnerCheckBox, ContextCompat.getColor(getContext(), ColorRepository.getInstance().getColorOption(7).getColorRes()));
        // A toggle stores the primary calendar's visibility, redraws the round background (the
        // selector only covers the button icon) and records a show or hide tracking event.
        subscribeOwnerCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (ownerEntity != null) {
                CalendarDataManager.getInstance().setCalendarVisibility(ownerEntity.calendarId, isChecked);
            }
            setCheckBoxBc(subscribeOwnerCheckBox);
            CalendarTracker.INSTANCE.trackSubscribeCalendarOperationClick(isChecked
                    ? OperationAction.DISPLAY_CAL
                    : OperationAction.HIDE_CAL);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });

        RecyclerView subscribeList = frameLayout.findViewById(R.id.subscribe_content);
        subscribeAdapter = new CalendarAdapter(subscribeItems);
        subscribeList.setLayoutManager(new LinearLayoutManagerWrapper(context));
        subscribeList.setAdapter(subscribeAdapter);
        // Item animations are turned off, so the full notifyDataSetChanged refreshes redraw rows
        // without change animations.
        subscribeList.setItemAnimator(null);

        RecyclerView defaultList = frameLayout.findViewById(R.id.default_content);
        defaultAdapter = new CalendarAdapter(defaultItems);
        defaultList.setLayoutManager(new LinearLayoutManagerWrapper(context));
        defaultList.setAdapter(defaultAdapter);
        defaultList.setItemAnimator(null);
        addView(frameLayout);

        // selectType already starts as SCHEDULE, so this call only paints the schedule row
        // selected and no other row needs clearing.
        setSelectType(CalendarViewType.SCHEDULE);
    }

    public final void observeData() {
        // Observers are registered only when the context is an Activity, and the casts below also
        // require that activity to be a LifecycleOwner; that lifecycle then scopes each observer.
        if (getContext() instanceof Activity) {
            CalendarDataManager.getInstance().getLoadingLiveDataValue().observe(((LifecycleOwner) getContext()), this::onCalendarDataChanged);
            CalendarDataManager.getInstance().getIntLiveData().observe(((LifecycleOwner) getContext()), this::onSubscribeCountChanged);
            LiveDataBus.getInstance().with("ultra_common/database_opened").observe((LifecycleOwner) getContext(), this::onDatabaseOpened);
            LiveDataBus.getInstance().with("calendar/calendar_fragment_change").observe((LifecycleOwner) getContext(), this::onFragmentChanged);
        }
    }

    /**
     * The loading flag is not read; every emission refills the subscribe list, the owner row and
     * the default list from the manager's current state.
     */
    private void onCalendarDataChanged(Boolean loading) {
        setSubscribeData(CalendarDataManager.getInstance().getOtherCalendars());
        setOwnerData(CalendarDataManager.getInstance().getPrimaryCalendar());
        setDefaultCalendarData(CalendarDataManager.getInstance().getCalendarList());
    }

    /**
     * A null count is ignored; otherwise the rows are only rebound, because the list content
     * itself is not touched here.
     */
    private void onSubscribeCountChanged(Integer count) {
        if (count != null) {
            subscribeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The flag value is unused; the database opening only serves as the trigger for a fresh sync
     * and fetch.
     */
    private void onDatabaseOpened(Object flag) {
        getSubscribeCalendars();
    }

    /**
     * Only a switch to ScheduleFragment is mirrored here, compared by class identity. This view's
     * own posts from onClick also arrive here, and the guard skips repainting when schedule is
     * already selected.
     */
    private void onFragmentChanged(Object currentFragment) {
        if (ScheduleFragment.class == currentFragment) {
            if (selectType != CalendarViewType.SCHEDULE) {
                setSelectType(CalendarViewType.SCHEDULE);
            }
        }
    }

    /**
     * A null calendar is ignored and the previous owner stays. The name is filled in later on the
     * main thread; an error or null user info leaves the old text.
     */
    public void setOwnerData(BMCalendarEntity calendarEntity) {
        if (calendarEntity != null) {
            ownerEntity = calendarEntity;
            UserInfoProvider.getInstance().getUserInfo(ownerEntity.ownerId, ownerEntity.orgCode, new IUserDataCallBack<KitUserInfo>() {

                @Override
                public void onSuccess(KitUserInfo kitUserInfo, DataFrom from) {
                    if (kitUserInfo != null) {
                        ownerText.setText(kitUserInfo.getName());
                    }
                }

                @Override
                public void onError() {

                }
            }, IUserDataCallBack.CallBackThread.CALL_BACK_THREAD_MAIN);
            boolean visible = ownerEntity.isHidden == 0;
            // setChecked runs the listener from initViews only when the state actually changes;
            // that listener then stores the same visibility and refreshes the background.
            subscribeOwnerCheckBox.setChecked(visible);
        }
    }

    /**
     * Each of the four mode rows repaints itself as selected, posts its fragment class and posts
     * false on open_end_drawer. Every click, whatever the row, is also passed to both click
     * trackers at the end.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.ll_day) {
            setSelectType(CalendarViewType.DAY);
            LiveDataBus.getInstance().with("calendar/calendar_fragment_change")
                    .postValue(DayFragment.class);
            LiveDataBus.get().with("open_end_drawer").post(false);
        } else if (view.getId() == R.id.ll_schedule) {
            setSelectType(CalendarViewType.SCHEDULE);
            LiveDataBus.getInstance().with("calendar/calendar_fragment_change")
                    .postValue(ScheduleFragment.class);
            LiveDataBus.get().with("open_end_drawer").post(false);
        } else if (view.getId() == R.id.ll_month) {
            setSelectType(CalendarViewType.MONTH);
            LiveDataBus.getInstance().with("calendar/calendar_fragment_change")
                    .postValue(MonthFragment.class);
            LiveDataBus.get().with("open_end_drawer").post(false);
        } else if (view.getId() == R.id.ll_week) {
            setSelectType(CalendarViewType.WEEK);
            LiveDataBus.getInstance().with("calendar/calendar_fragment_change")
                    .postValue(WeekFragment.class);
            LiveDataBus.get().with("open_end_drawer").post(false);
        } else if (view.getId() == R.id.rl_subscribe_layout) {
            openSubscribeFlow();
        } else if (view.getId() == R.id.rl_setting) {
            Intent intent = new Intent(context,
                    BUCSettingsMainActivity.class);
            // The settings screen is started through SafeInvoker using the context captured in
            // initViews.
            SafeInvoker.safeStartActivity(context, intent);
            CalendarTracker.INSTANCE.trackCalendarSettingClick(EntryPoint.FROM_CALENDAR_SETTING);
        }
        TrackEventHelper.INSTANCE.trackClick(view.getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Launches the contact picker on the application context. Its arguments and its second
     * callback come from the same strategy, and the DrawRightCallback it receives holds this view.
     */
    public final void openSubscribeFlow() {
        CalendarTracker.INSTANCE.trackCalendarSearchContactClick();

        final SelectStrategy selectStrategy = ContactSelectStrategyFactory.INSTANCE.createExcludeCurrentUserStrategy();

        SelectContactsLauncher.launch(AppContext.getInstance().getApplication(),
                selectStrategy.buildArguments(),
                new DrawRightCallback(DrawRightView.this),
                selectStrategy.getCallback());
    }

    /**
     * Inner (non-static) class, so rows can use the outer view's context, setCheckBox and
     * setCheckBoxBc. It reads the list it is given directly and shows whatever the outer view
     * writes into subscribeItems or defaultItems once notified.
     */
    public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder> {
        @NonNull
        public final List<BMCalendarEntity> data;

        public CalendarAdapter(@NonNull List<BMCalendarEntity> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public CalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CalendarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bm_cl_right_draw_subscribe_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CalendarViewHolder holder, int position) {
            BMCalendarEntity item = data.get(position);

            // The tag records which entity the holder currently shows; the async name callback
            // below compares against it because a recycled holder may be rebound before the reply
            // arrives.
            holder.itemView.setTag(item);
            // source 1 shows the calendar title instead of the owner's name
            if (item.source == 1) {
                holder.nameText.setText(item.title);
                holder.moreIcon.setVisibility(GONE);
            } else {
                UserInfoProvider.getInstance().getUserInfo(item.ownerId, item.orgCode, new IUserDataCallBack<KitUserInfo>() {

                    @Override
                    public void onSuccess(KitUserInfo kitUserInfo, DataFrom from) {
                        // Example: a holder is bound to calendar A, then scrolled and rebound to B
                        // before A's user info returns; the tag is now B, so A's name is dropped
                        // instead of overwriting B's.
                        if (holder.itemView.getTag() != item) {
                            return;
                        }
                        if (kitUserInfo != null) {
                            holder.nameText.setText(kitUserInfo.getName());
                        } else {
                            // Without user info, the raw owner id is shown as the name.
                            holder.nameText.setText(item.ownerId);
                        }

                    }

                    @Override
                    public void onError() {

                    }
                }, IUserDataCallBack.CallBackThread.CALL_BACK_THREAD_MAIN);
                holder.moreIcon.setVisibility(VISIBLE);
                // The arrow opens the subscribed calendar's settings screen, passing the owner id
                // as uid and the calendar id as cal_id.
                holder.moreIcon.setOnClickListener(
                        v -> {
                        Intent intent = new Intent(context,
                                BUCSubscribedSettingsActivity.class);
                        intent.putExtra("uid", item.ownerId);
                        intent.putExtra("cal_id", item.calendarId);
                        SafeInvoker.safeStartActivity(context, intent);
                        CalendarTracker.INSTANCE.trackSubscribeCalendarOperationClick(OperationAction.SETTINGS);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
            }
            // Clearing the listener first matters: otherwise setChecked on a recycled holder would
            // fire the previous item's listener and write that calendar's visibility using this
            // item's state.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(item.isHidden == 0);
            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                CalendarDataManager.getInstance().setCalendarVisibility(item.calendarId, isChecked);
                setCheckBoxBc(holder.checkBox);
                CalendarTracker.INSTANCE.trackSubscribeCalendarOperationClick(isChecked
                        ? OperationAction.DISPLAY_CAL
                        : OperationAction.HIDE_CAL);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            });

            // tint the check box with the calendar's color
            if (item.source == CalendarSource.LOCAL_CALENDAR.ordinal()) {
                int colorIndex = CalendarDataManager.getInstance().getCalendarColor(item.calendarId);
                if (colorIndex != -1) {
                    setCheckBox(holder.checkBox, colorIndex);
                }
            } else {
                int colorIndex = CalendarCache.getInstance().getColorIndex(item.calendarId);
                ColorOption option = ColorRepository.getInstance().getColorOption(colorIndex);
                setCheckBox(holder.checkBox, ContextCompat.getColor(context, option.getColorRes()));
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public class CalendarViewHolder extends RecyclerView.ViewHolder {

            public final CheckBox checkBox;
            public final TextView nameText;
            public final ImageView moreIcon;

            public CalendarViewHolder(@NonNull View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.iv_subscribe_select);
                nameText = itemView.findViewById(R.id.tv_name);
                moreIcon = itemView.findViewById(R.id.iv_more);
            }
        }
    }

    /**
     * Starts two independent async requests with no ordering between them; errors are ignored, and
     * the lists keep their current contents.
     */
    private void getSubscribeCalendars() {
        CalendarDataManager.getInstance().syncCalendars(new IBMCallback.ResultCallback<List<BMCalendarEntity>>() {
            @Override
            public void onSuccess(List<BMCalendarEntity> bmCalendarEntities) {
                // The sync result only refreshes the default list.
                setDefaultCalendarData(bmCalendarEntities);
            }

            @Override
            public void onError(BMCalendarConst.BMCalendarErrorCode bmCalendarErrorCode) {

            }
        });

        CalendarApi.getInstance().fetchCalendars(new IBMCallback.ResultCallback<List<BMCalendarEntity>>() {
            @Override
            public void onSuccess(List<BMCalendarEntity> bmCalendarEntities) {
                // Colors go into CalendarCache before the subscribe list is refreshed, so
                // onBindViewHolder can already read each calendar's index.
                setCalendarColor(bmCalendarEntities);

                CalendarDataManager.getInstance().updateCalendars(bmCalendarEntities);
                setSubscribeData(CalendarDataManager.getInstance().getOtherCalendars());

                BMCalendarEntity primaryCalendar = CalendarDataManager.getInstance().getPrimaryCalendar();
                setOwnerData(primaryCalendar);
            }

            @Override
            public void onError(BMCalendarConst.BMCalendarErrorCode bmCalendarErrorCode) {

            }
        });
    }


    /**
     * Stores one color index per calendar in CalendarCache. Calendars owned by the signed-in user
     * always get 7. Others use their color string parsed as an integer, falling back to 1 when
     * parsing fails or the value lies outside 0 to 6. Example: "3" gives 3, "9" gives 1, "blue"
     * gives 1.
     */
    private void setCalendarColor(List<BMCalendarEntity> calendarList) {
        for (BMCalendarEntity calendar : calendarList) {
            int colorIndex = 1;

            if (calendar.ownerId.equals(SdkState.INSTANCE.getAuthInfo().getUserId())) {
                colorIndex = 7;
            } else {
                try {
                    colorIndex = Integer.parseInt(calendar.color);
                } catch (Exception ignored) {
                }

                if (colorIndex <0 || colorIndex > 6) {
                    colorIndex = 1;
                }
            }

            CalendarCache.getInstance().setColorIndex(calendar.calendarId, colorIndex);
        }

    }

    /**
     * A null list hides the header and keeps the old rows; an empty list clears the rows and hides
     * the header; a non-empty list shows the header. Entries are copied so the adapter's shared
     * list stays the same object.
     */
    private void setDefaultCalendarData(List<BMCalendarEntity> bmCalendarEntities) {
        if (bmCalendarEntities != null) {
            defaultText.setVisibility(CollectionUtils.isNotEmpty(bmCalendarEntities) ? VISIBLE : GONE);
            defaultItems.clear();
            defaultItems.addAll(bmCalendarEntities);
            defaultAdapter.notifyDataSetChanged();
        } else {
            defaultText.setVisibility(GONE);
        }
    }

    /**
     * A null list is ignored, leaving the previous rows in place.
     */
    private void setSubscribeData(List<BMCalendarEntity> entities) {
        if (entities != null) {
            subscribeItems.clear();
            subscribeItems.addAll(entities);
            subscribeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Paints the requested row as selected (selected text color, select icon,
     * bm_cl_schedule_mode_bg background) and resets only the row recorded in selectType. If type
     * equals selectType, no reset branch matches and the row is simply repainted. Example: going
     * from WEEK to DAY, the DAY branch selects the day row and its WEEK case clears the week row.
     */
    public void setSelectType(CalendarViewType type) {
        if (frameLayout != null) {
            if (type == CalendarViewType.SCHEDULE) {
                scheduleText.setTextColor(ContextCompat.getColor(getContext(), R.color.bm_cl_draw_right_text_select));
                scheduleIcon.setImageResource(R.mipmap.bm_cl_right_draw_schedule_select);
                scheduleLayout.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bm_cl_schedule_mode_bg));
                if (selectType == CalendarViewType.DAY) {
                    dayText.setTextColor(ContextCompat.getColor(getContext(), R.color.bm_cl_draw_right_text));
                    dayIcon.setImageResource(R.mipmap.bm_cl_right_draw_day);
                    dayLayout.setBackground(null);
                } else if (selectType == CalendarViewType.MONTH) {
                    monthText.setTextColor(ContextCompat.getColor(getContext(), R.color.bm_cl_draw_right_text));
                    monthIcon.setImageResource(R.mipmap.bm_cl_main_right_draw_moth);
                    monthLayout.setBackground(null);
                } else if (selectType == CalendarViewType.WEEK) {
                    weekText.setTextColor(ContextCompat.getColor(getContext(), R.color.bm_cl_draw_right_text));
                    weekIcon.setImageResource(R.mipmap.bm_cl_main_right_draw_week);
                    weekLayout.setBackground(null);
                }
            } else if (type == CalendarViewType.DAY) {
                dayText.setTextColor(ContextCompat.getColor(getContext(), R.color.bm_cl_draw_right_text_select));
                dayIcon.setImageResource(R.mipmap.bm_cl_right_draw_day_select);
                dayLayout.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bm_cl_schedule_mode_bg));
                if (selectType == CalendarViewType.SCHEDULE) {
                    scheduleText.setTextColor(ContextCompat.getColor(getContext(), R.color.bm_cl_draw_right_text));
                    scheduleIcon.setImageResource(R.mipmap.bm_cl_right_draw_schedule);
                    scheduleLayout.setBackground(null);
                } else if (selectType == CalendarViewType.MONTH) {
                    monthText.setTextColor(ContextCompat.getColor(getContext(), R.color.bm_cl_draw_right_text));
                    monthIcon.setImageResource(R.mipmap.bm_cl_main_right_draw_moth);
                    monthLayout.setBackground(null);
                } else if (selectType == CalendarViewType.WEEK) {
                    weekText.setTextColor(ContextCompat.getColor(getContext(), R.color.bm_cl_draw_right_text));
                    weekIcon.setImageResource(R.mipmap.bm_cl_main_right_draw_week);
                    weekLayout.setBackground(null);
                }
            } else if (type == CalendarViewType.WEEK) {
                weekText.setTextColor(ContextCompat.getColor(getContext(), R.color.bm_cl_draw_right_text_select));
                weekIcon.setImageResource(R.mipmap.bm_cl_main_right_draw_week_select);
                weekLayout.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bm_cl_schedule_mode_bg));
                if (selectType == CalendarViewType.DAY) {
                    dayText.setTextColor(ContextCompat.getColor(getContext(), R.color.bm_cl_draw_right_text));
                    dayIcon.setImageResource(R.mipmap.bm_cl_right_draw_day);
                    dayLayout.setBackground(null);
                } else if (selectType == CalendarViewType.SCHEDULE) {
                    scheduleText.setTextColor(ContextCompat.getColor(getContext(), R.color.bm_cl_draw_right_text));
                    scheduleIcon.setImageResource(R.mipmap.bm_cl_right_draw_schedule);
                    scheduleLayout.setBackground(null);
                } else if (selectType == CalendarViewType.MONTH) {
                    monthText.setTextColor(ContextCompat.getColor(getContext(), R.color.bm_cl_draw_right_text));
                    monthIcon.setImageResource(R.mipmap.bm_cl_main_right_draw_moth);
                    monthLayout.setBackground(null);
                }
            } else if (type == CalendarViewType.MONTH) {
                monthText.setTextColor(ContextCompat.getColor(getContext(), R.color.bm_cl_draw_right_text_select));
                monthIcon.setImageResource(R.mipmap.bm_cl_main_right_draw_moth_select);
                monthLayout.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bm_cl_schedule_mode_bg));
                if (selectType == CalendarViewType.DAY) {
                    dayText.setTextColor(ContextCompat.getColor(getContext(), R.color.bm_cl_draw_right_text));
                    dayIcon.setImageResource(R.mipmap.bm_cl_right_draw_day);
                    dayLayout.setBackground(null);
                } else if (selectType == CalendarViewType.SCHEDULE) {
                    scheduleText.setTextColor(ContextCompat.getColor(getContext(), R.color.bm_cl_draw_right_text));
                    scheduleIcon.setImageResource(R.mipmap.bm_cl_right_draw_schedule);
                    scheduleLayout.setBackground(null);
                } else if (selectType == CalendarViewType.WEEK) {
                    weekText.setTextColor(ContextCompat.getColor(getContext(), R.color.bm_cl_draw_right_text));
                    weekIcon.setImageResource(R.mipmap.bm_cl_main_right_draw_week);
                    weekLayout.setBackground(null);
                }
            }
        }
        // The type is recorded even when frameLayout is null, so the next call resets based on
        // this value.
        selectType = type;
    }

    /**
     * separatorColor is a resolved color int, not a resource id. The checked state shows
     * checked_circle recolored with SRC_IN, which keeps the icon's alpha shape and replaces its
     * color; the unchecked state shows the plain unselect icon.
     */
    public final void setCheckBox(CheckBox checkBox, int separatorColor) {
        StateListDrawable selector = new StateListDrawable();

        Drawable checkedDrawable = AppCompatResources.getDrawable(getContext(), R.mipmap.checked_circle);
        if (checkedDrawable != null) {
            checkedDrawable.setColorFilter(new PorterDuffColorFilter(separatorColor, PorterDuff.Mode.SRC_IN));
        }
        selector.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);

        Drawable unCheckedDrawable = AppCompatResources.getDrawable(getContext(), R.mipmap.bm_cl_main_right_draw_subscribe_un_select);
        selector.addState(new int[]{-android.R.attr.state_checked}, unCheckedDrawable);
        checkBox.setButtonDrawable(selector);

        setCheckBoxBc(checkBox);
    }

    /**
     * The background circle is not state-driven, so it must be refreshed after every check change:
     * white behind a checked box and the bm_cl_main_month_bg color behind an unchecked one. A
     * missing drawable leaves the background unchanged.
     */
    private void setCheckBoxBc(CheckBox checkBox) {
        Drawable drawable = AppCompatResources.getDrawable(getContext(), R.mipmap.circle);
        if (drawable != null) {
            if (checkBox.isChecked()) {
                drawable.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
            } else {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.bm_cl_main_month_bg), PorterDuff.Mode.SRC_IN));
            }
            checkBox.setBackground(drawable);
        }
    }

    /**
     * Gives each picked contact a random color index from 0 to 6 (nextInt(7) never yields 7, the
     * index setCalendarColor uses for the user's own calendars), keyed by user id, so a repeated
     * id keeps only its last index. Saving runs asynchronously through SaveColorCallback, while
     * the caller activity is finished right away without waiting for the result.
     */
    public final void assignRandomColors(final AppCompatActivity caller, final CallbackData data) {
        // Null data does nothing and leaves the caller activity open.
        if (data == null) {
            return;
        }

        Map<String, String> randomColors = new HashMap<>(16);

        final List<BaseSelectContactInfo> selectContactList = data.getContacts();
        int maxColors = 7;
        for (BaseSelectContactInfo entity : selectContactList) {
            int colorIndex = random.nextInt(maxColors);
            randomColors.put(entity.getUserId(), String.valueOf(colorIndex));
        }

        CalendarApi.getInstance().saveColors(randomColors, new SaveColorCallback(this, randomColors));

        caller.finish();
    }

}
