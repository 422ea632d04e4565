/*
 * Drives the screen for creating or editing a calendar event, optionally with an online meeting,
 * guests, co-hosts, attachments, recurrence and reminders. initData calls initView, which reads
 * the launch extras and then fills the form either from defaults (create) or from the passed
 * EventInstance (edit) before attaching listeners. Most controls route to onClick by view id, and
 * date, time, repeat and meeting handlers mutate the shared startCalendar, endCalendar and rule
 * fields in place. Guests live in the MemberHolder singleton, shared with the contact picker and
 * co-host screen and cleared in onDestroy. The view model carries the meeting and saving flags.
 * onSave builds or updates the event and hands it to saveEvent or saveLocalEvent, whose success
 * callbacks notify ScheduleEditNotifier and finish the activity.
 */
package com.qualatec.ultracalendar.schedule;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.db.model.BusinessConfigResponse;
import com.qualatec.protocol.common.CommonProvider;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.protocol.model.OrgBusinessConfigInfo;
import com.qualatec.protocol.model.business.BusinessActionApiType;
import com.qualatec.protocol.org.OrgInfoProvider;
import com.qualatec.protocol.router.RouterUtils;
import navigation.CalendarNavigator;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.protocol.userinfo.interf.IUserDataCallBack;
import com.qualatec.protocol.userinfo.model.KitUserInfo;
import com.qualatec.protocol.widget.WidgetProvider;
import com.qualatec.protocol.widget.model.AttachmentMedia;
import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.bean.RepeatDataBean;
import com.qualatec.ultracalendar.databinding.BmClActivityCreateEventBinding;
import com.qualatec.ultracalendar.dialog.DeleteGuestBottomDialogFragment;
import com.qualatec.ultracalendar.dialog.MeetingSettingsBottomDialogFragment;
import com.qualatec.ultracalendar.dialog.RepeatBottomDialogFragment;
import com.qualatec.ultracalendar.dialog.RepeatEndTimeDialog;
import com.qualatec.ultracalendar.dialog.ScheduleNotificationBottomDialogFragment;
import com.qualatec.ultracalendar.dialog.adapter.AddPeopleAdapter;
import com.qualatec.ultracalendar.schedule.detail.BUCCreateScheduleViewModel;
import com.qualatec.ultracalendar.schedule.detail.SelectCoHostActivity;
import com.qualatec.ultracommon.base.UltraBaseActivity;
import com.qualatec.ultracommon.calendarview.CalendarView;
import com.qualatec.ultracommon.dialog.LoadingDialog;
import com.qualatec.ultracommon.timepicker.SingleDateAndTimePicker;
import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.BMDateRange;
import com.qualatec.ultralib.model.BMInvitee;
import com.qualatec.ultralib.model.BMLocalEventRecurrence;
import com.qualatec.ultralib.model.BMRecurrenceRule;
import com.qualatec.ultralib.model.BUCAttachment;
import com.qualatec.ultralib.model.CalendarUserInfo;
import com.qualatec.ultralib.model.EventInstance;
import com.qualatec.ultralib.model.IBMCallback;
import com.qualatec.widget.SwitchButton;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.model.MaterialDialogItem;
import com.qualatec.widget.selectcontact.callback.CallbackData;
import com.qualatec.widget.selectcontact.callback.SelectContactsResult;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics4.CalendarTracker;
import app.analytics4.EditEntry;

import chat.attachment.AttachmentInfo;
import app.chat.util2.FileSuffixUtils;

import dialogs.DialogBuilder;

import app.calendar.recurrence.CalendarManager;
import app.calendar.recurrence.RecurrenceFormatter;

import calendar.data.CalendarDataManager;

import calendarmodel.CalendarDay;

import app.calendar.setting.CalendarSettings;

import app.calendar2.CalendarUtils;
import app.analytics4.EventLogger;
import calendarutil.IdGenerator;

import dialog.AlertDialogBuilder;

import bus.LiveDataBus;


import meeting.member.MemberHolder;

import app.hook.SafeInvoker;

import meeting.schedule.ScheduleEditNotifier;

import app.contact.select.SelectStrategy;

import contactselect.SelectContactsLauncher;


import app.contact.select.ContactSelectStrategyFactory;

import com.qualatec.protocol.ultra.IMeetingSelectTeamProvider;
import router.RouteNavigator;
import app.call2.CallActionListener;
import selectteam.SelectTeamSource;

import chat.media.AvatarCache;
import chat.media.CommonUtils;
import chat.media.LocaleHelper;

import upload.FileUploader;

import app.util5.ClickThrottle;
import app.util5.KeyValueStore;
import app.util5.PermissionUtils;
import app.util5.TaskExecutor;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.apache.commons.collections.CollectionUtils;
import org.joda.time.LocalTime;

/**
 * Activity registered under the router path in the annotation and bound to the create-event
 * layout. It acts as the click listener for most of its controls. Attachment rows, guest lists,
 * org and meeting sections are all refreshed from the fields declared below, so those fields must
 * stay consistent with what is on screen.
 */
@Route(path = "/ultra/calendar/create_schedule")
public final class BUCCreateScheduleActivity extends UltraBaseActivity<BmClActivityCreateEventBinding> implements View.OnClickListener {
    private static final String TAG = "BUCCreateScheduleActivity";
    /**
     * 点击频率限制flag
     */
    public static final AtomicBoolean sCanRunAction = new AtomicBoolean(true);
    /**
     * Looked up through SafeInvoker in initView; onDestroy checks it for null before hiding the
     * soft keyboard.
     */
    public InputMethodManager inputMethodManager;
    /**
     * Start and end of the event being edited. Date pickers, time pickers, month swipes and
     * setAllDayTimes all change these objects in place, and onSave wraps them in a new
     * BMDateRange. They stay null when the start or end extra is 0 until initDefaults fills them
     * from the selected calendar date.
     */
    public Calendar startCalendar;
    public Calendar endCalendar;

    // views
    public CalendarView startCalendarView;
    public CalendarView endCalendarView;
    public SingleDateAndTimePicker startTimePicker;
    public SingleDateAndTimePicker endTimePicker;
    public SwitchButton allDaySwitch;
    public EditText descriptionEdit;
    public EditText titleEdit;
    public TextView startDayText;
    public TextView startTimeText;
    public TextView endDayText;
    public TextView endTimeText;
    public TextView repeatText;
    public TextView notificationText;
    /**
     * Clickability and colour are switched only through setSaveEnabled; it is turned off while any
     * upload runs or while the repeat end lies before the event end.
     */
    public TextView saveButton;
    public NestedScrollView scrollView;
    public LinearLayout coHostLayout;
    public TextView coHostCountText;
    /**
     * Holds one inflated row per attachment. Its child count caps how many more items the gallery
     * may return, for example 2 rows leave room for 3.
     */
    public LinearLayout attachmentContainer;

    // 组织（企业）相关UI控件
    public View addMeetingLayout;
    public View hasMeetingLayout;
    public View noMeetingLayout;
    public ImageView cancelMeetingView;
    public LinearLayout organizeLayout;
    public View addPeopleItem;
    public TextView addPeopleText;
    public RecyclerView addPeopleRecyclerView;
    public View addPeopleArrow;
    /**
     * Shows "+N" for guests beyond the first five, so 8 guests read "+3".
     */
    public TextView remainderCountText;

    public CircleImageView organizeIcon;
    public TextView organizeNameText;
    /**
     * Shows the org's meeting member limit; its post queue is also used to run business-config
     * callbacks on the UI thread.
     */
    public TextView supportCountText;
    public ImageView organizeGoArrow;

    /**
     * Greyed out and made unclickable once attachmentCount reaches 5, and restored when a removal
     * drops it below 5.
     */
    public ImageView attachmentAddButton;
    public LinearLayout repeatEndLayout;
    public TextView repeatEndTimeText;
    /**
     * Visible only while a repeat end time earlier than the event end is set; save stays disabled
     * while it shows.
     */
    public TextView repeatEndWarnText;
    /**
     * Opens the meeting password and waiting-room dialog; updateMeetingEnabled dims and disables
     * it once the meeting has started.
     */
    public View waitRoomSettingView;
    /**
     * Given MemberHolder's member list in initView; callers call notifyDataSetChanged after the
     * guest list changes.
     */
    public AddPeopleAdapter addPeopleAdapter;
    /**
     * Recurrence picked in the repeat dialog or built from the edited event. When set, its
     * description wins in updateRepeatText and it is used to rebuild the local or BM rule whenever
     * the start or repeat end changes.
     */
    public RepeatDataBean repeatData;
    /**
     * Repeat end in epoch milliseconds; zero or less means the series never ends.
     */
    public long repeatEndMillis;
    /**
     * Holds the meeting flag, which this screen observes to redraw co-hosts, and the saving flag,
     * which drives the loading dialog and blocks a second save.
     */
    public BUCCreateScheduleViewModel viewModel;
    public LoadingDialog loadingDialog = null;
    /**
     * Org chosen for the meeting. It is cleared when the meeting is cancelled and is the first
     * choice in getOrgCodeForSave.
     */
    public String selectedOrgCode;
    /**
     * Number of attachment rows currently shown, raised by both add paths and lowered by
     * removeAttachment; at 5 the add button is disabled.
     */
    public int attachmentCount;
    /**
     * Compared with attachmentCount at the end of initView, after edit mode may already have added
     * existing files.
     */
    public final int maxAttachments = 5;
    /**
     * Guest cap used when no org is selected, and the size above which a non-meeting guest list
     * dims the adapter's footer.
     */
    public final int largeGuestListSize = 500;
    /**
     * Edit mode handed to CalendarManager.editEventByMode when saving an event that came from the
     * local calendar.
     */
    public int editRepeatType;
    /**
     * Entry type passed to createEvent and updateEvent; defaults to "create_button" when the extra
     * is absent.
     */
    public String initialType;
    /**
     * Non-null means edit mode. onSave writes the form values into this object and saves it, so it
     * is changed in place.
     */
    public EventInstance editingEvent;
    /**
     * Set from the edited event's local origin; picks whether recurrence changes build
     * localRecurrence or recurrenceRule.
     */
    public boolean localRecurrenceMode;
    /**
     * Starts as a non-repeating rule so onClick can always read its type ordinal to preselect the
     * repeat dialog.
     */
    public BMRecurrenceRule recurrenceRule = new BMRecurrenceRule(1, BMCalendarConst.BMPeriodType.UNREPEATED);
    public BMLocalEventRecurrence localRecurrence;
    /**
     * Member cap of the chosen org, taken from its business config or from the team picker;
     * startMeetingCreation compares guest count against it.
     */
    public long joinLimit;
    public int enablePassword;
    public int enableWaiting;
    public String publicPassword;
    /**
     * Date range the edit screen was opened for; onSave keeps it instead of the on-screen dates
     * when dateChanged is false.
     */
    public BMDateRange originalDateRange;
    /**
     * Set by any date or time change; only the edit path of onSave reads it.
     */
    public boolean dateChanged;

    /**
     * Reminder types shown in the notification row; initDefaults seeds it with the configured
     * default and the notification dialog replaces it.
     */
    public ArrayList<BMCalendarConst.BMNotificationType> notificationTypes = new ArrayList<>();

    public LinkedHashMap<Integer, View> attachmentViews;
    /**
     * Locale for the time labels built in fillFromEvent.
     */
    public Locale locale = LocaleHelper.INSTANCE.getAppLocale();
    /**
     * From the edited event; false dims and disables the waiting-room setting.
     */
    public boolean meetingNotStarted = true;

    /**
     * 24-hour hour:minute labels for the start and end time texts.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Initial state of the all-day switch in create mode; when true the time labels start hidden.
     */
    public boolean allDayDefault = false;
    /**
     * Read from the extras; when true, initView turns meeting mode on after the form is filled.
     */
    public boolean fromAppointment = false;

    /**
     * Attachments that will be saved with the event: existing files from the edited event plus
     * uploads that succeeded.
     */
    public final ArrayList<BUCAttachment> selectedAttachments = new ArrayList<>();

    /**
     * Uploads that ended with an error; while non-empty, tapping save first asks for confirmation.
     */
    public final ArrayList<BUCAttachment> failedAttachments = new ArrayList<>();
    /**
     * Attachments removed by the user; onAttachmentUploaded drops the late result of any
     * attachment found here.
     */
    public final ArrayList<BUCAttachment> canceledAttachments = new ArrayList<>();
    /**
     * Attachments whose upload is in flight; save is re-enabled only when this list is empty.
     */
    public final ArrayList<BUCAttachment> uploadingAttachments = new ArrayList<>();
    /**
     * Registered in onCreate; the document picker result arrives in onFilePicked.
     */
    public ActivityResultLauncher<Intent> documentPickerLauncher;
    public String[] permissions = PermissionUtils.getPermissions();
    /**
     * Handed to SelectContactsLauncher in showMeetingInvite along with the strategy's callback.
     */
    public CallActionListener contactsCallback = new CreateScheduleContactSelectListener(this);

    /**
     * A host flag of 1 marks a co-host; used as the stream filter in reportCoHostEvent.
     */
    public static boolean isHost2(CalendarUserInfo info) {
        return info.isHost() == 1;
    }

    /**
     * Maps a member to the user id reported in the co-host analytics event.
     */
    public static String getUserId2(CalendarUserInfo info) {
        return info.getKitUserInfo().getUserId();
    }

    /**
     * Skips when the activity is going away and does not stack a second dialog over a visible one;
     * otherwise a fresh cancelable dialog replaces the stored reference.
     */
    private void showLoading() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        Fragment fragment = loadingDialog;
        if (fragment != null && fragment.isVisible()) {
            return;
        }

        loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(true);
        loadingDialog.show(getSupportFragmentManager());
    }

    /**
     * Dismisses only the most recently created dialog, which is the one showLoading stored.
     */
    private void hideLoading() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        LoadingDialog dialog = loadingDialog;
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
    }

    /**
     * Opens this screen through the calendar navigator; parseExtras reads the bundle keys on
     * arrival.
     */
    public static void start(Bundle bundle) {
        CalendarNavigator.getInstance().openCreateSchedule(bundle);
    }

    /**
     * Save is disabled before the rows are added so nothing can be saved before their uploads
     * register in uploadingAttachments; each media item becomes one row that starts uploading at
     * once.
     */
    private void addMediaAttachments(List<AttachmentMedia> medias) {
        if (CollectionUtils.isEmpty(medias)) {
            return;
        }
        setSaveEnabled(false);
        for (AttachmentMedia media : medias) {
            addNewAttachmentView(AttachmentInfo.fromMedia(this, media));
        }
    }

    /**
     * New member with the same user, org and invite status but host flag 0, used to strip co-host
     * rights.
     */
    public static CalendarUserInfo copyAsNonHost(CalendarUserInfo info) {
        return new CalendarUserInfo(info.getKitUserInfo(), info.getOrgId(), info.getOrgName(), info.getInviteStatus(), 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bm_cl_activity_create_event;
    }

    /**
     * Left empty; all view setup runs from initData through initView.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        initView();
    }

    /**
     * The static methods from here on let anonymous listeners, lambdas and other classes reach
     * fields and instance methods through an activity reference.
     */
    public static BUCCreateScheduleViewModel getViewModel(BUCCreateScheduleActivity activity) {
        return activity.viewModel;
    }

    public static LinearLayout getAttachmentContent(BUCCreateScheduleActivity activity) {
        return activity.attachmentContainer;
    }

    /**
     * Alpha exactly 0 makes the view GONE so it frees its layout space; any other value shows it.
     * On a fade-in the first frame at 0 keeps it GONE and the next frame makes it visible.
     */
    public static void updateVisibilityByAlpha(View view, ValueAnimator valueAnimator) {
        float alpha = (float) valueAnimator.getAnimatedValue();
        if (alpha == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setTimeChanged(BUCCreateScheduleActivity activity, boolean changed) {
        activity.dateChanged = changed;
    }

    public static void openAddPeople(BUCCreateScheduleActivity activity) {
        activity.startMeetingCreation();
    }

    public static String getErrorMessageOf(BUCCreateScheduleActivity activity, BMCalendarConst.BMCalendarErrorCode code) {
        return activity.getErrorMessage(code);
    }

    public static void reportCoHost(BUCCreateScheduleActivity activity, String eventId) {
        activity.reportCoHostEvent(eventId);
    }

    public static void onEndCalendarPicked(BUCCreateScheduleActivity activity, CalendarDay date) {
        activity.onEndDateSelected(date);
    }

    public static void openGallery(BUCCreateScheduleActivity activity) {
        activity.openGalleryPicker();
    }

    public static void onStartCalendarPicked(BUCCreateScheduleActivity activity, CalendarDay date) {
        activity.onStartDateSelected(date);
    }

    public static void openDocumentPicker(BUCCreateScheduleActivity activity) {
        activity.launchDocumentPicker();
    }

    public static void scrollToBottom(BUCCreateScheduleActivity activity) {
        activity.scrollToBottomOfContent();
    }

    public static void refreshCoHosts(BUCCreateScheduleActivity activity, List list) {
        activity.refreshCoHostList(list);
    }

    /**
     * Percent is current divided by total times 100, truncated: 1,310,720 of 5,242,880 bytes gives
     * 25. The bar is made visible on every update.
     */
    public static void updateProgress(long currentLength, long contentLength, ProgressBar pb_upload) {
        StringBuilder progressLog = new StringBuilder().append("currentLength=").append(currentLength)
                .append("***contentLength=").append(contentLength).append("***");
        int progress = (int) ((double) currentLength / contentLength * 100.0);
        progressLog.append(progress);
        pb_upload.setVisibility(View.VISIBLE);
        pb_upload.setProgress(progress);
    }

    public static void showDeleteGuest(BUCCreateScheduleActivity activity) {
        activity.showDeleteGuestDialog();
    }

    /**
     * Posting through the bar's own queue runs the update on the UI thread whatever thread reports
     * upload progress.
     */
    public static void postProgress(ProgressBar pb_upload, long currentLength, long contentLength) {
        pb_upload.post(() -> updateProgress(currentLength, contentLength, pb_upload));
    }

    public static void openFileChooser(BUCCreateScheduleActivity activity) {
        activity.checkDocumentPermission();
    }

    public static void openAlbumPicker(BUCCreateScheduleActivity activity) {
        activity.checkGalleryPermission();
    }

    public static void dispatchContactsSelected(BUCCreateScheduleActivity activity, AppCompatActivity selectActivity,
                                                CallbackData data) {
        activity.onContactsSelected(selectActivity, data);
    }

    public static void resetMeetingRequestFlag() {
        sCanRunAction.set(true);
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 12dp at density 2.625 is 31.5
     * and becomes 32.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5F);
    }

    /**
     * Gallery selection is capped at 5 minus the rows already shown, and each file at 5,242,880
     * bytes, the same 5 MiB limit onFilePicked applies. Chosen items arrive in
     * onAttachmentMediaSelected.
     */
    private void openGalleryPicker() {
        Bundle bundle = new Bundle();
        bundle.putString("CALL_FORM", "select_calendar_media_attachments");
        bundle.putInt("MAX_SELECT_COUNT", 5 - attachmentContainer.getChildCount());
        bundle.putInt("MIN_SELECT_COUNT", 0);
        bundle.putLong("MIN_FILE_SIZE_LIMIT", 0L);
        bundle.putLong("MAX_FILE_SIZE_LIMIT", 5242880L);
        bundle.putString("incompatibleSizeLimitTips",
                getResources().getString(R.string.bu_common_attachments_size_limit_tips));
        WidgetProvider.getInstance().showGallerySelectListDialog(this, bundle, list -> onAttachmentMediaSelected(list));
    }

    /**
     * Observer of the meeting flag; redraws the co-host row from MemberHolder, and when the flag
     * is false updateCoHostsView also clears every host flag.
     */
    private void onMeetingStateChanged(Boolean meeting) {
        if (meeting != null) {
            updateCoHostsView(MemberHolder.INSTANCE.getMembers(), meeting);
        }
    }

    /**
     * Centered alert telling the user the guest count has hit the given member limit.
     */
    public final void showMeetingNumberTip(long count) {
        new AlertDialogBuilder(this)
                .setMessageGravity(Gravity.CENTER)
                .setMessage(getString(R.string.bm_meeting_number_tip, Long.valueOf(count)))
                .show();
    }

    /**
     * Applies the picked hour and minute to the start, then always moves the end to start plus 30
     * minutes (1,800,000 ms). From 23:50 the end becomes 00:20 the next day, which is why the end
     * day label is refreshed too.
     */
    public final void onStartTimeChanged(String displayed, Date date) {
        LocalTime localTime = new LocalTime(date);
        startCalendar.set(Calendar.HOUR_OF_DAY, localTime.getHourOfDay());
        startCalendar.set(Calendar.MINUTE, localTime.getMinuteOfHour());
        startTimeText.setText(timeFormat.format(startCalendar.getTime()));
        endCalendar.setTimeInMillis(startCalendar.getTimeInMillis() + 1800000L);
        String[] formatted = CalendarUtils.formatDateRange(startCalendar, endCalendar);
        endTimeText.setText(timeFormat.format(endCalendar.getTime()));
        endDayText.setText(formatted[1]);
        dateChanged = true;
    }

    /**
     * 300 ms alpha animation between 0 and 1; the update listener toggles visibility so a
     * faded-out view stops taking space.
     */
    public final void fadeView(View target, boolean show) {
        ObjectAnimator animator = show ? ObjectAnimator.ofFloat(target, "alpha", 0, 1) :
                ObjectAnimator.ofFloat(target, "alpha", 1, 0);
        animator.setDuration(300);
        animator.addUpdateListener((anim) -> updateVisibilityByAlpha(target, anim));
        animator.start();
    }

    /**
     * Changes only the end hour and minute; the end date stays as it is.
     */
    public final void onEndTimeChanged(String displayed, Date date) {
        LocalTime localTime = new LocalTime(date);
        endCalendar.set(Calendar.HOUR_OF_DAY, localTime.getHourOfDay());
        endCalendar.set(Calendar.MINUTE, localTime.getMinuteOfHour());
        endTimeText.setText(timeFormat.format(endCalendar.getTime()));
        dateChanged = true;
    }

    /**
     * Fades the two time labels out when all-day is on and in when off. Pickers are closed when
     * switching on but are not reopened when switching off. The click is reported to the
     * auto-track helper.
     */
    @SensorsDataInstrumented
    private void onAllDayChanged(CompoundButton buttonView, boolean isChecked) {
        fadeView(startTimeText, !isChecked);
        fadeView(endTimeText, !isChecked);
        if (isChecked) {
            endTimePicker.setVisibility(View.GONE);
            startTimePicker.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * Does nothing if the dialog instance is unavailable or there are no guests. After a deletion
     * it redraws using the same list reference it was given.
     */
    public final void showDeleteGuestDialog() {
        List<CalendarUserInfo> guests = MemberHolder.INSTANCE.getMembers();
        DeleteGuestBottomDialogFragment deleteGuestBottomDialogFragment = DeleteGuestBottomDialogFragment.obtainInstance();
        if (deleteGuestBottomDialogFragment == null || guests == null || guests.isEmpty()) {
            return;
        }
        deleteGuestBottomDialogFragment.setGuests(guests);
        deleteGuestBottomDialogFragment.show(getSupportFragmentManager());
        deleteGuestBottomDialogFragment.setDeleteListener(() -> onCoHostsUpdated(guests));
    }

    /**
     * The picker cap is limit minus 1, so a member limit of 100 allows 99 selected guests.
     */
    public final void showMeetingInvite(long limit) {
        SelectStrategy strategy =
                ContactSelectStrategyFactory.INSTANCE.createCalendarStrategy(MemberHolder.INSTANCE.getMembers(), limit - 1L);
        SelectContactsLauncher.launch(this, strategy.buildArguments(), contactsCallback, strategy.getCallback());
    }

    /**
     * The expected final count, selected plus current members, is computed once and shared through
     * a one-element array so every async user-info callback checks the same target, e.g. 3 picked
     * with 2 existing gives 5. The picker activity is finished whether or not anything was chosen.
     */
    public final void onContactsSelected(AppCompatActivity activity, CallbackData data) {
        if (data != null && !data.getContacts().isEmpty()) {
            MemberHolder memberHolder = MemberHolder.INSTANCE;
            int[] total = {data.getContacts().size() + memberHolder.getMemberCount()};
            for (BaseSelectContactInfo info : data.getContacts()) {
                UserInfoProvider.getInstance().getUserInfo(info.getUserId(), info.getOrgCode(),
                        new UserInfoCallback(this, memberHolder, info, total),
                        IUserDataCallBack.CallBackThread.CALL_BACK_THREAD_MAIN);
            }
        }
        activity.finish();
    }

    /**
     * Observer of the saving flag: true shows the loading dialog, false hides it.
     */
    public final void onLoadingChanged(Boolean loading) {
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * The limit of 5 counts selectedAttachments, which holds only uploaded and existing files.
     * When permissions are missing, the picker opens through the static bridge once all are
     * granted.
     */
    public final void checkDocumentPermission() {
        if (selectedAttachments.size() == 5) {
            SafeInvoker.safeShowToast(Toast.makeText(this, getString(R.string.bm_cl_detail_attachments_length_limit_tips, 5), Toast.LENGTH_SHORT));
            return;
        }
        if (PermissionUtils.hasPermissions(this, permissions)) {
            launchDocumentPicker();
        } else {
            PermissionUtils.requestPermissions(this,
                    permissions,
                    new PermissionUtils.PermissionCallback.AllGrantedCallback() {
                        @Override
                        public void onAllGranted() {
                            openDocumentPicker(BUCCreateScheduleActivity.this);
                        }
                    });
        }

    }

    /**
     * Fetches configs for all of the user's orgs; onBusinessConfigsLoaded then picks one directly
     * or shows the team picker.
     */
    public final void loadBusinessConfigs() {
        OrgInfoProvider.getInstance().getBusinessConfigList(list -> onBusinessConfigsLoaded(list));
    }

    /**
     * Replaces the list reference with the dialog's selection and redraws the reminder label.
     */
    public final void setNotificationTypes2(ArrayList<BMCalendarConst.BMNotificationType> types) {
        notificationTypes = types;
        notificationText.setText(CalendarUtils.formatNotificationTypesWithNone(
                BUCCreateScheduleActivity.this, false, types));
    }

    /**
     * Opens the gallery picker directly when permissions are held, otherwise after all requested
     * permissions are granted.
     */
    public final void checkGalleryPermission() {
        if (!PermissionUtils.hasPermissions(this, permissions)) {
            PermissionUtils.requestPermissions(this,
                    permissions,
                    new PermissionUtils.PermissionCallback.AllGrantedCallback() {
                        @Override
                        public void onAllGranted() {
                            openGallery(BUCCreateScheduleActivity.this);
                        }
                    });
        } else {
            openGalleryPicker();
        }
    }

    public final void onAttachmentMediaSelected(List<AttachmentMedia> medias) {
        addMediaAttachments(medias);
    }

    /**
     * Only a RESULT_OK pick is handled. A file above 5 * 1024 * 1024 = 5,242,880 bytes is rejected
     * with a toast; otherwise save is disabled and a new row starts its upload.
     */
    public final void onFilePicked(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK) {
            AttachmentInfo fileAttachment = AttachmentInfo.fromUri(this, data.getData());
            if (fileAttachment.getSize() > 5 * 1024 * 1024) {
                SafeInvoker.safeShowToast(Toast.makeText(this, getString(R.string.bu_common_attachments_size_limit_tips), Toast.LENGTH_SHORT));
                return;
            }
            setSaveEnabled(false);
            addNewAttachmentView(fileAttachment);
        }

    }

    /**
     * A null meeting flag counts as no meeting.
     */
    public final void updateMeetingViews() {
        Boolean meeting = viewModel.getMeetingFlag().getValue();
        if (meeting != null && meeting) {
            hasMeetingLayout.setVisibility(View.VISIBLE);
            noMeetingLayout.setVisibility(View.GONE);
        } else {
            hasMeetingLayout.setVisibility(View.GONE);
            noMeetingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Order matters: the org section and limit checks may change the meeting flag, so the layouts
     * and the enabled state are read afterwards.
     */
    public final void refreshMeetingState(boolean checkLimit) {
        refreshMeetingVisibility(checkLimit);
        updateMeetingViews();
        updateMeetingEnabled();
    }

    /**
     * The member limit is the count of the MEETING_MEMBERS view, or 0 when that view is missing; a
     * null config leaves the event's limit as built. The event is then created.
     */
    public final void applyJoinLimitAndSave(EventInstance event, OrgBusinessConfigInfo config) {
        if (config != null) {
            BusinessConfigResponse.ViewsDTO limitInfo =
                    config.getViews().get(BusinessActionApiType.BUSINESS_ACTION_TYPE_MEETING_MEMBERS.getValue());
            event.setJoinLimit(limitInfo != null ? limitInfo.getCount() : 0L);
        }
        saveEvent(null, event, true);
    }

    /**
     * An empty code is a no-op. Otherwise meeting mode is turned on and a newly generated
     * publicPassword replaces the old one each time. With one org or none, the arrow and click are
     * removed and the limit comes from the first org's config; with several, the row stays
     * clickable and the limit comes from the given code. The matching org then supplies the name,
     * the logo or a generated avatar, and the member count.
     */
    public final void showOrgSection(String orgCode) {
        if (TextUtils.isEmpty(orgCode)) {
            return;
        }
        viewModel.setMeetingFlag(true);
        publicPassword = IdGenerator.INSTANCE.generate();
        updateMeetingViews();
        organizeLayout.setVisibility(View.VISIBLE);
        waitRoomSettingView.setVisibility(View.VISIBLE);
        List<OrgInfoEntity> orgInfoEntities = OrgInfoProvider.getInstance().getMyOrgList();
        if (orgInfoEntities.size() <= 1) {
            organizeGoArrow.setVisibility(View.GONE);
            organizeLayout.setOnClickListener(null);

            // 如果只有一个组织, 默认选定以后，隐藏 other 箭头，同时设置不可点击
            if (!orgInfoEntities.isEmpty()) {
                OrgInfoEntity orgInfoEntity = orgInfoEntities.get(0);
                OrgInfoProvider.getInstance().getBusinessConfig(orgInfoEntity.getOrgCode(), orgBusinessConfigInfo -> updateJoinLimit(orgBusinessConfigInfo));
            }
        } else {
            organizeGoArrow.setVisibility(View.VISIBLE);
            organizeLayout.setOnClickListener(this);
            OrgInfoProvider.getInstance().getBusinessConfig(orgCode, orgBusinessConfigInfo -> updateJoinLimitFromConfig(orgBusinessConfigInfo));
        }
        for (OrgInfoEntity entity : orgInfoEntities) {
            if (orgCode.equals(entity.getOrgCode())) {
                organizeNameText.setText(getString(R.string.bm_meeting_organize_name, entity.getShortName()));
                if (TextUtils.isEmpty(entity.getLogoUrl())) {
                    Bitmap avatar = AvatarCache.INSTANCE.getAvatar(entity.getOrgCode(), entity.getShortName());
                    Glide.with(this).load(avatar).placeholder(com.qualatec.ultracommon.R.drawable.bu_common_default_header_place_holder).into(organizeIcon);
                } else {
                    Glide.with(this).load(entity.getLogoUrl()).placeholder(com.qualatec.ultracommon.R.drawable.bu_common_default_header_place_holder).into(organizeIcon);
                }
                OrgInfoProvider.getInstance().getBusinessConfig(orgCode, orgBusinessConfigInfo -> postOrgCount(orgBusinessConfigInfo));
                break;
            }
        }
    }

    /**
     * Same limit lookup as applyJoinLimitAndSave, written into editingEvent before saving it as an
     * update with no original snapshot.
     */
    public final void applyJoinLimitAndEdit(OrgBusinessConfigInfo config) {
        if (config != null) {
            BusinessConfigResponse.ViewsDTO limitInfo =
                    config.getViews().get(BusinessActionApiType.BUSINESS_ACTION_TYPE_MEETING_MEMBERS.getValue());
            long limit = limitInfo != null ? limitInfo.getCount() : 0L;
            editingEvent.setJoinLimit(limit);
        }
        saveEvent(null, editingEvent, false);
    }

    /**
     * With checkLimit false and at least one org, meeting mode is first turned off and only comes
     * back if an org passes its checks. With several orgs, the configs are loaded and may open the
     * team picker. With exactly one, selectedOrgCode falls back to that org and its config is
     * checked on the UI thread: member limit 100 with 3 guests reopens the org section, 100 guests
     * shows the limit tip.
     */
    public final void loadOrgSection(boolean checkLimit) {
        ArrayList<OrgInfoEntity> orgInfoEntities = OrgInfoProvider.getInstance().getMyOrgList();
        if (!orgInfoEntities.isEmpty()) {
            if (!checkLimit) {
                viewModel.setMeetingFlag(false);
            } else {
                showOrgSection(selectedOrgCode);
            }
        }

        if (orgInfoEntities.size() > 1) {
            if (!checkLimit) {
                loadBusinessConfigs();
            }
            organizeGoArrow.setVisibility(View.VISIBLE);
            organizeLayout.setOnClickListener(this);
        } else {
            organizeGoArrow.setVisibility(View.GONE);
            organizeLayout.setOnClickListener(null);
            if (orgInfoEntities.isEmpty()) {
                return;
            }
            if (TextUtils.isEmpty(selectedOrgCode)) {
                // 这里要重新获取一次 selectedOrgCode, 默认只有一个有效
                selectedOrgCode = orgInfoEntities.get(0).getOrgCode();
            }

            OrgInfoProvider.getInstance().getBusinessConfig(selectedOrgCode, orgBusinessConfigInfo -> postBusinessConfigLoaded(checkLimit, orgBusinessConfigInfo));
        }
    }

    /**
     * A null meeting flag counts as false. Non-meeting lists above 500 guests get a footer at
     * alpha 0.3 that cannot be pressed; in meeting mode the footer stays enabled at any size. An
     * empty or null list shows the add-people prompt instead.
     */
    public final void updateAddPeopleList(List<CalendarUserInfo> dataList) {
        Boolean meeting = viewModel.getMeetingFlag().getValue();
        if (meeting == null) {
            meeting = false;
        }
        updateCoHostsView(dataList, meeting);
        if (dataList != null && !dataList.isEmpty()) {
            addPeopleText.setVisibility(View.GONE);
            addPeopleRecyclerView.setVisibility(View.VISIBLE);
            addPeopleArrow.setVisibility(View.VISIBLE);
            if (dataList.size() > 5) {
                remainderCountText.setVisibility(View.VISIBLE);
                remainderCountText.setText("+" + (dataList.size() - 5));
            } else {
                remainderCountText.setVisibility(View.INVISIBLE);
            }

            boolean buttonEnable;
            float alpha;
            if (!meeting && dataList.size() > largeGuestListSize) {
                buttonEnable = false;
                alpha = 0.3f;
            } else {
                buttonEnable = true;
                alpha = 1.0f;
            }
            addPeopleAdapter.setFooterState(alpha, buttonEnable);
            addPeopleAdapter.notifyDataSetChanged();
        } else {
            addPeopleText.setVisibility(View.VISIBLE);
            addPeopleRecyclerView.setVisibility(View.GONE);
            addPeopleArrow.setVisibility(View.GONE);
        }
    }

    /**
     * The argument is passed on as loadOrgSection's checkLimit; with no meeting the org row and
     * waiting-room setting are simply hidden.
     */
    public final void refreshMeetingVisibility(boolean animation) {
        Boolean meeting = viewModel.getMeetingFlag().getValue();
        if (meeting != null && meeting) {
            loadOrgSection(animation);
        } else {
            organizeLayout.setVisibility(View.GONE);
            waitRoomSettingView.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the end, refreshes its label and warning, then rebuilds the rule from repeatData and
     * the current start. Without repeatData, a positive end is only written into the existing
     * rule.
     */
    public final void setRepeatEndTime(long datetimeInMillis) {
        repeatEndMillis = datetimeInMillis;
        updateRepeatEndText();
        if (repeatData != null) {
            if (localRecurrenceMode) {
                localRecurrence = repeatData.toLocalRecurrenceRule(startCalendar,
                        repeatEndMillis, allDaySwitch.isChecked());
            } else {
                recurrenceRule = repeatData.toBMRecurrenceRule(startCalendar, repeatEndMillis);
            }
        } else if (recurrenceRule != null && repeatEndMillis > 0) {
            recurrenceRule.setEndDate(repeatEndMillis);
        }
    }

    /**
     * The adapter is notified first, then the list and co-host row are redrawn.
     */
    public final void onCoHostsUpdated(List<CalendarUserInfo> userInfos) {
        addPeopleAdapter.notifyDataSetChanged();
        refreshCoHostList(userInfos);
    }

    /**
     * The label comes from repeatData's description first, then the local rule, then the BM rule;
     * empty text falls back to the "does not repeat" string. The end row is shown only for a
     * repeating rule, and setRepeatEndTime is re-run so the rule and warning follow the current
     * start.
     */
    public final void updateRepeatText() {
        String repeats;
        if (repeatData != null) {
            repeats = repeatData.repeatDescription;
        } else if (localRecurrence != null) {
            repeats = RecurrenceFormatter.getRepeatText(BUCCreateScheduleActivity.this, localRecurrence);
        } else {
            repeats = CalendarUtils.describeRecurrence(BUCCreateScheduleActivity.this,
                    recurrenceRule);
        }
        if (!TextUtils.isEmpty(repeats)) {
            repeatText.setText(repeats);
        } else {
            repeatText.setText(getString(R.string.calendar_create_event_repeat_not));
        }
        if (TextUtils.isEmpty(repeats) || repeats.equals(getString(R.string.calendar_create_event_repeat_not))) {
            repeatEndLayout.setVisibility(View.GONE);
        } else {
            setRepeatEndTime(repeatEndMillis);
            repeatEndLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Callback target for the team picker; an empty code leaves the selection and limit unchanged.
     * The Kotlin Unit return is satisfied by the wrapper lambda that calls this method.
     */
    public final Unit onOrgSelected(String orgCode, Long memberCount) {
        if (!TextUtils.isEmpty(orgCode)) {
            this.selectedOrgCode = orgCode;
            this.joinLimit = memberCount;
            showOrgSection(orgCode);
        }
        return null;
    }

    /**
     * Only clickability and text colour change; the click listener stays attached.
     */
    public final void setSaveEnabled(boolean enable) {
        if (enable) {
            saveButton.setClickable(true);
            saveButton.setTextColor(getResources().getColor(R.color.bm_cl_event_create_save));
        } else {
            saveButton.setClickable(false);
            saveButton.setTextColor(getResources().getColor(R.color.bm_cl_grey_616A73));
        }
    }

    /**
     * activeOrgCodes keeps orgs with status 1. validOrgCodes keeps orgs whose member limit is at
     * most the current guest count. With no active org nothing happens; with exactly one it is
     * selected and shown directly; with more, the team picker gets the valid codes and the current
     * selection, and its result goes to onOrgSelected.
     */
    public final void onBusinessConfigsLoaded(List<OrgBusinessConfigInfo> configs) {
        ArrayList<String> validOrgCodes = new ArrayList<>();
        ArrayList<String> activeOrgCodes = new ArrayList<>();
        if (configs == null) {
            return;
        }
        for (OrgBusinessConfigInfo config : configs) {
            if (config.getStatus() == 1) {
                activeOrgCodes.add(config.getOrgCode());
            }
            BusinessConfigResponse.ViewsDTO limitInfo =
                    config.getViews().get(BusinessActionApiType.BUSINESS_ACTION_TYPE_MEETING_MEMBERS.getValue());
            if (limitInfo != null) {
                long count = limitInfo.getCount();
                if (MemberHolder.INSTANCE.getMemberCount() >= count) {
                    validOrgCodes.add(config.getOrgCode());
                }
            }
        }

        if (activeOrgCodes.isEmpty()) {
            return;
        }

        if (activeOrgCodes.size() == 1) {
            selectedOrgCode = activeOrgCodes.get(0);
            showOrgSection(selectedOrgCode);
            return;
        }

        ((IMeetingSelectTeamProvider) RouteNavigator.getInstance().build("/cal_meeting/select_team").navigation())
                .selectTeam(getSupportFragmentManager(),
                SelectTeamSource.SCHEDULE,
                (orgCode, memberCount) -> { onOrgSelected(orgCode, memberCount); return kotlin.Unit.INSTANCE; },
                validOrgCodes, selectedOrgCode);
    }

    /**
     * In edit mode the values are also copied into editingEvent, because the update path saves
     * that object rather than these fields.
     */
    public final void setMeetingSettings(int enableMeetingPassword, int enableWaitingRoom, String password) {
        enablePassword = enableMeetingPassword;
        enableWaiting = enableWaitingRoom;
        publicPassword = password;
        if (editingEvent != null) {
            editingEvent.setEnablePassword(enableMeetingPassword);
            editingEvent.setEnableWaiting(enableWaitingRoom);
            editingEvent.setPublicPassword(password);
        }
    }

    public final void updateJoinLimit(OrgBusinessConfigInfo config) {
        if (config == null) {
            return;
        }
        BusinessConfigResponse.ViewsDTO limitInfo =
                config.getViews().get(BusinessActionApiType.BUSINESS_ACTION_TYPE_MEETING_MEMBERS.getValue());
        // Status 0 or a null config keeps the previous limit.
        if (limitInfo != null && config.getStatus() != 0) {
            joinLimit = limitInfo.getCount();
        }
    }

    /**
     * Zero or less shows "never ends". A positive end earlier than the event end shows the
     * warning, blocks save and highlights the date; otherwise save is allowed only when no upload
     * is running.
     */
    public final void updateRepeatEndText() {
        if (repeatEndMillis <= 0) {
            repeatEndTimeText.setText(getString(R.string.bm_cl_never_ends));
            repeatEndTimeText.setTextColor(getResources().getColor(R.color.bm_cl_event_text));
            repeatEndWarnText.setVisibility(View.GONE);
            setSaveEnabled(uploadingAttachments.isEmpty());
        } else {
            repeatEndTimeText.setText(CalendarUtils.formatDate(repeatEndMillis));
            if (repeatEndMillis < endCalendar.getTimeInMillis()) {
                repeatEndWarnText.setVisibility(View.VISIBLE);
                setSaveEnabled(false);
                repeatEndTimeText.setTextColor(getResources().getColor(R.color.bm_cl_color_current_time));
            } else {
                repeatEndWarnText.setVisibility(View.GONE);
                setSaveEnabled(uploadingAttachments.isEmpty());
                repeatEndTimeText.setTextColor(getResources().getColor(R.color.bm_cl_event_text));
            }
        }
    }

    /**
     * Status 0 or a missing member view leaves joinLimit unchanged.
     */
    public final void updateJoinLimitFromConfig(OrgBusinessConfigInfo config) {
        if (config != null && config.getStatus() != 0) {
            BusinessConfigResponse.ViewsDTO limitInfo =
                    config.getViews().get(BusinessActionApiType.BUSINESS_ACTION_TYPE_MEETING_MEMBERS.getValue());
            if (limitInfo == null) {
                return;
            }
            joinLimit = limitInfo.getCount();
        }
    }

    /**
     * The attachment joins uploadingAttachments before the upload starts so save stays blocked. A
     * stored file path is preferred over the content URI. The result is observed with this
     * activity as lifecycle owner and handled in onAttachmentUploaded.
     */
    public final void uploadAttachment(AttachmentInfo attachmentInfo, BUCAttachment attachment, ProgressBar pb_upload, ImageView iv_warn) {
        uploadingAttachments.add(attachment);
        FileUploader uploader = FileUploader.getInstance();
        Uri uri = attachmentInfo.getPath() != null ?
                Uri.parse(attachmentInfo.getPath()) : attachmentInfo.getUri();
        uploader.uploadFile(uri,
                (currentLength, contentLength) -> postProgress(pb_upload, currentLength, contentLength),
                CommonProvider.getInstance().isOss()).observe(this,
                result -> onAttachmentUploaded(attachment, iv_warn, pb_upload, result));
    }

    /**
     * A null config or missing member view leaves the text unchanged.
     */
    public final void showOrgCount(OrgBusinessConfigInfo info) {
        if (info != null) {
            BusinessConfigResponse.ViewsDTO limitInfo =
                    info.getViews().get(BusinessActionApiType.BUSINESS_ACTION_TYPE_MEETING_MEMBERS.getValue());
            if (limitInfo == null) {
                return;
            }
            long count = limitInfo.getCount();
            supportCountText.setText(getString(R.string.bm_meeting_organize_number, Long.valueOf(count)));
        }
    }

    /**
     * Posts to the view's queue so the text is set on the UI thread.
     */
    public final void postOrgCount(OrgBusinessConfigInfo config) {
        supportCountText.post(() -> showOrgCount(config));
    }

    /**
     * joinLimit always takes the config count. If guests already reach it, the org row and
     * waiting-room setting are hidden, and when animate is false meeting mode is also turned off
     * and the tip shown. Below the limit the section is shown again through showOrgSection.
     */
    public final void onBusinessConfigLoaded(OrgBusinessConfigInfo config, boolean animate) {
        if (config == null) {
            return;
        }
        BusinessConfigResponse.ViewsDTO limitInfo =
                config.getViews().get(BusinessActionApiType.BUSINESS_ACTION_TYPE_MEETING_MEMBERS.getValue());
        if (limitInfo == null) {
            return;
        }
        long count = limitInfo.getCount();
        joinLimit = count;
        if (MemberHolder.INSTANCE.getMemberCount() >= count) {
            if (!animate) {
                viewModel.setMeetingFlag(false);
                // 此时在显示提示
                showMeetingNumberTip(count);
            }
            organizeLayout.setVisibility(View.GONE);
            waitRoomSettingView.setVisibility(View.GONE);
        } else {
            organizeLayout.setVisibility(View.VISIBLE);
            waitRoomSettingView.setVisibility(View.VISIBLE);
            showOrgSection(selectedOrgCode);
        }
    }

    /**
     * Runs on the UI thread via the org row's queue; checkLimit arrives as the animate argument.
     */
    public final void postBusinessConfigLoaded(boolean checkLimit, OrgBusinessConfigInfo config) {
        organizeLayout.post(() -> onBusinessConfigLoaded(config, checkLimit));
    }

    /**
     * A result for a removed attachment is dropped and the attachment leaves canceledAttachments.
     * Success stores the returned URL, or an empty string, and moves it to the selected list;
     * ERROR shows the retry icon and records it as failed. Every result that gets past the cancel
     * check removes it from the uploading list, and the last one re-enables save.
     */
    public final void onAttachmentUploaded(BUCAttachment attachment, ImageView iv_warn, ProgressBar pb_upload, Resource resource) {
        new StringBuilder().append("success...").append(resource.status);
        if (canceledAttachments.contains(attachment)) {
            canceledAttachments.remove(attachment);
            app.log.Logger.info("uploadFile", "has been canceled. Ignore this event.");
            return;
        }
        Status status = resource.status;
        if (status == Status.SUCCESS) {
            Object data = resource.data;
            attachment.setUrl(data != null ? (String) data : "");
            failedAttachments.remove(attachment);
            selectedAttachments.add(attachment);
        } else if (status == Status.ERROR) {
            iv_warn.setVisibility(View.VISIBLE);
            failedAttachments.add(attachment);
        }
        uploadingAttachments.remove(attachment);
        new StringBuilder().append("upload file result, uploadingAttachments size:").append(uploadingAttachments.size());
        if (uploadingAttachments.size() == 0) {
            setSaveEnabled(true);
        }
        pb_upload.setVisibility(View.GONE);
    }

    /**
     * Logs a "coHost" event with the meeting id and the user ids of members whose host flag is 1;
     * an empty meeting id sends nothing.
     */
    public final void reportCoHostEvent(String meetingId) {
        if (TextUtils.isEmpty(meetingId)) {
            return;
        }
        List<String> hostIds = MemberHolder.INSTANCE.getMembers().stream()
                .filter(info -> isHost2(info)).map(info -> getUserId2(info)).collect(Collectors.toList());
        Map<String, Object> params = new HashMap<>(2);
        params.put("meet_id", meetingId);
        params.put("hostid", hostIds);
        EventLogger.INSTANCE.log("coHost", params);
    }

    /**
     * Used for files already on the edited event: no upload runs and the attachment goes straight
     * into selectedAttachments. The row has 16dp side margins and a 12dp bottom margin and counts
     * toward the limit of 5.
     */
    public final void addExistingAttachment(BUCAttachment attachment) {
        if (attachmentViews == null) {
            attachmentViews = new LinkedHashMap<>();
        }
        View itemView = View.inflate(this, R.layout.dialog_add_attachments_item, null);
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(dpToPx(this, 16.0F), 0, dpToPx(this, 16.0F), dpToPx(this, 12.0F));
        itemView.setLayoutParams(params);
        ImageView thumbView = (ImageView) itemView.findViewById(R.id.iv_thumb);
        TextView nameText = (TextView) itemView.findViewById(R.id.tv_name);
        TextView sizeText = (TextView) itemView.findViewById(R.id.tv_size);
        View deleteView = (ImageView) itemView.findViewById(R.id.iv_delete);
        nameText.setText(attachment.getName());
        sizeText.setText(FileSuffixUtils.formatFileSize(attachment.getSize()));
        thumbView.setImageResource(FileSuffixUtils.getFileIconRes(this, attachment.getName()));
        selectedAttachments.add(attachment);
        if (++attachmentCount >= 5) {
            attachmentAddButton.setImageResource(R.mipmap.bm_cl_schedule_add_attachments_unclick);
            attachmentAddButton.setClickable(false);
        }
        attachmentContainer.addView(itemView);
        deleteView.setOnClickListener(v -> onRemoveAttachmentFromList(attachment, itemView, v));
    }

    /**
     * Connects the view model's saving flag to the loading dialog for this activity's lifecycle.
     */
    public final void observeLoading() {
        viewModel.getSavingFlag().observe(this, saving -> onLoadingChanged(saving));
    }

    /**
     * A null info is ignored. The new BUCAttachment starts with an empty URL that a successful
     * upload fills in. The layout listener removes itself on its first call so the scroll to the
     * bottom happens once, after the new row has been measured. The warning icon retries the same
     * attachment object.
     */
    public final void addNewAttachmentView(AttachmentInfo attachmentInfo) {
        if (attachmentInfo == null) {
            return;
        }
        if (attachmentViews == null) {
            attachmentViews = new LinkedHashMap<>();
        }
        View itemView = View.inflate(this, R.layout.dialog_add_attachments_item, null);
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(dpToPx(this, 16.0F), 0, dpToPx(this, 16.0F), dpToPx(this, 12.0F));
        itemView.setLayoutParams(params);
        ProgressBar pb_upload = (ProgressBar) itemView.findViewById(R.id.pb_upload);
        ImageView thumbView = (ImageView) itemView.findViewById(R.id.iv_thumb);
        TextView nameText = (TextView) itemView.findViewById(R.id.tv_name);
        TextView sizeText = (TextView) itemView.findViewById(R.id.tv_size);
        ImageView iv_warn = (ImageView) itemView.findViewById(R.id.iv_warn);
        View deleteView = (ImageView) itemView.findViewById(R.id.iv_delete);
        nameText.setText(attachmentInfo.getFileName());
        sizeText.setText(attachmentInfo.getSizeText());
        thumbView.setImageResource(FileSuffixUtils.getFileIconRes(this, attachmentInfo.getFileName()));
        BUCAttachment attachment = new BUCAttachment(attachmentInfo.getFileName(), attachmentInfo.getMimeType(), "",
                attachmentInfo.getSize());
        attachmentContainer.addView(itemView);
        attachmentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getAttachmentContent(BUCCreateScheduleActivity.this).getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
                scrollToBottom(BUCCreateScheduleActivity.this);
            }
        });
        if (++attachmentCount >= 5) {
            attachmentAddButton.setImageResource(R.mipmap.bm_cl_schedule_add_attachments_unclick);
            attachmentAddButton.setClickable(false);
        }
        deleteView.setOnClickListener(v -> onRemoveAttachmentWithView(attachment, itemView, v));
        iv_warn.setOnClickListener(v -> retryUpload(iv_warn, attachmentInfo, attachment, pb_upload, v));
        uploadAttachment(attachmentInfo, attachment, pb_upload, iv_warn);
    }

    /**
     * Removes the attachment from every list, then marks it canceled so an upload result that
     * arrives later is ignored. Dropping below 5 rows re-enables the add button.
     */
    public final void removeAttachment(BUCAttachment attachment, View view) {
        uploadingAttachments.remove(attachment);
        new StringBuilder().append("remove attachment, uploadingAttachments size:").append(uploadingAttachments.size());
        if (uploadingAttachments.size() == 0) {
            setSaveEnabled(true);
        }
        attachmentContainer.removeView(view);
        selectedAttachments.remove(attachment);
        failedAttachments.remove(attachment);
        canceledAttachments.add(attachment);
        if (--attachmentCount < 5) {
            attachmentAddButton.setImageResource(R.mipmap.bm_cl_schedule_add_attachments);
            attachmentAddButton.setClickable(true);
        }
    }

    /**
     * Two-item sheet, album or file. Each item starts the matching permission check and then
     * dismisses the sheet.
     */
    public final void showAttachmentTypePicker() {
        ArrayList<MaterialDialogItem> items = new ArrayList<>();
        MaterialDialogItem albumItem = new MaterialDialogItem(getString(R.string.bu_common_dialog_select_album));
        int takePhotoIcon = R.drawable.beem_ultr_take_photo;
        items.add(albumItem.setLeftDrawableResSelected(takePhotoIcon).setLeftDrawableResUnselected(takePhotoIcon)
                .setOnItemClick(new Function3<DialogFragment, Boolean, Object, Unit>() {
                    @Override
                    public Unit invoke(DialogFragment fragment, Boolean checked, Object extra) {
                        openAlbumPicker(BUCCreateScheduleActivity.this);
                        fragment.dismiss();
                        return null;
                    }
                }));
        MaterialDialogItem fileItem = new MaterialDialogItem(getString(R.string.bu_common_dialog_select_file));
        int selectFileIcon = R.drawable.beem_ultr_select_file;
        items.add(fileItem.setLeftDrawableResSelected(selectFileIcon).setLeftDrawableResUnselected(selectFileIcon)
                .setOnItemClick(new Function3<DialogFragment, Boolean, Object, Unit>() {
                    @Override
                    public Unit invoke(DialogFragment fragment, Boolean checked, Object extra) {
                        openFileChooser(BUCCreateScheduleActivity.this);
                        fragment.dismiss();
                        return null;
                    }
                }));
        DialogBuilder.Companion.create(1).setItems(items).build().show(getSupportFragmentManager(), "addAttachmentClick");
    }

    /**
     * The system document picker is opened for any openable file of any MIME type, and the result
     * comes back in onFilePicked.
     */
    public final void launchDocumentPicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        documentPickerLauncher.launch(intent);
    }

    /**
     * Type 0 also clears the repeat end and the local rule. With a bean, the local or BM rule is
     * rebuilt from the current start; without one, a plain rule is made from the type's enum
     * value. The label is refreshed last.
     */
    public final void onRepeatSelected(int type, RepeatDataBean repeatDataBean) {
        if (type == 0) {
            repeatEndMillis = 0;
            localRecurrence = null;
        }

        repeatData = repeatDataBean;
        if (repeatDataBean != null) {
            if (localRecurrenceMode) {
                localRecurrence = repeatDataBean.toLocalRecurrenceRule(startCalendar, repeatEndMillis, allDaySwitch.isChecked());
            } else {
                recurrenceRule = repeatDataBean.toBMRecurrenceRule(startCalendar, repeatEndMillis);
            }
        } else {
            recurrenceRule = new BMRecurrenceRule(1, BMCalendarConst.BMPeriodType.valueOf(type));
        }
        updateRepeatText();
    }

    /**
     * Maps the four known error codes to their messages; any other code gets the generic
     * save-failed text.
     */
    public final String getErrorMessage(BMCalendarConst.BMCalendarErrorCode errorCode) {
        if (errorCode.equals(BMCalendarConst.BMCalendarErrorCode.CALENDAR_EVENT_NOT_EXIST)) {
            return getString(R.string.bm_cl_schedule_save_not_exist);
        }
        if (errorCode.equals(BMCalendarConst.BMCalendarErrorCode.CALENDAR_TIME_UNAVAILABLE)) {
            return getString(R.string.bm_cl_schedule_save_time_error);
        }
        if (errorCode.equals(BMCalendarConst.BMCalendarErrorCode.CALENDAR_INVITE_NOT_EXIST)) {
            return getString(R.string.bm_cl_schedule_save_invitee_not_exist);
        }
        if (errorCode.equals(BMCalendarConst.BMCalendarErrorCode.CALENDAR_MEETING_HOLDING)) {
            return getString(R.string.bm_cl_schedule_save_error_meeting_holding);
        }
        return getString(R.string.bm_cl_schedule_save_error);
    }

    /**
     * Called from onCreate so the launcher exists before the document picker can be opened.
     */
    public final void registerActivityResult() {
        documentPickerLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onFilePicked(result));
    }

    /**
     * Longest span in days an event may cover for its repeat period: day 1, week 7, month 30, year
     * 365, anything else 0. validateEvent compares the rounded-up span against it.
     */
    public final int getMaxDaysFor(BMCalendarConst.BMPeriodType periodType) {
        if (periodType.equals(BMCalendarConst.BMPeriodType.DAY)) {
            return 1;
        }
        if (periodType.equals(BMCalendarConst.BMPeriodType.WEEK)) {
            return 7;
        }
        if (periodType.equals(BMCalendarConst.BMPeriodType.MONTH)) {
            return 30;
        }
        if (periodType.equals(BMCalendarConst.BMPeriodType.YEAR)) {
            return 365;
        }
        return 0;
    }

    /**
     * Every member is replaced by a copy with host flag 0, so no guest stays a co-host once
     * meeting mode is off.
     */
    public final void syncCoHosts(List<CalendarUserInfo> members) {
        List<CalendarUserInfo> cloned =
                members.stream().map(info -> copyAsNonHost(info)).collect(Collectors.toList());
        MemberHolder.INSTANCE.replaceMembers(cloned);
    }

    /**
     * Confirm action of the failed-attachments dialog. Failed files are not in
     * selectedAttachments, so they are left out of the save.
     */
    @SensorsDataInstrumented
    private void onSaveClick(View v) {
        onSave();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A click within 300 ms of the previous one is only reported. Every path through this
        // method reports the click exactly once.
        boolean fastClick = ClickThrottle.isFastClickWithin(300L);
        if (fastClick) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Re-reads the org configs, which may reopen the team picker.
        if (v.getId() == R.id.ll_organize) {
            loadBusinessConfigs();
        } else if (v.getId() == R.id.tv_save) {
            // Failed uploads first need confirmation; the dialog's confirm runs onSaveClick.
            if (failedAttachments.size() > 0) {
                new AlertDialogBuilder(this)
                        .setTitle(getString(R.string.bu_common_dialog_tip_title))
                        .setMessage(getString(R.string.bm_cl_detail_attachments_fail_tip))
                        .setConfirmListener(view1 -> onSaveClick(view1)).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            onSave();
        } else if (v.getId() == R.id.btn_close) {
            finish();
        } else if (v.getId() == R.id.tv_start_day) {
            toggleVisibility(startCalendarView);
            startTimePicker.setVisibility(View.GONE);
            endCalendarView.setVisibility(View.GONE);
            endTimePicker.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_start_time) {
            toggleVisibility(startTimePicker);
            startCalendarView.setVisibility(View.GONE);
            endTimePicker.setVisibility(View.GONE);
            endCalendarView.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_end_day) {
            toggleVisibility(endCalendarView);
            endTimePicker.setVisibility(View.GONE);
            startCalendarView.setVisibility(View.GONE);
            startTimePicker.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_end_time) {
            toggleVisibility(endTimePicker);
            endCalendarView.setVisibility(View.GONE);
            startCalendarView.setVisibility(View.GONE);
            startTimePicker.setVisibility(View.GONE);
        } else if (v.getId() == R.id.rl_repeat) {
            // The dialog gets the start time and current repeatData, and the current rule type's
            // ordinal preselects its row.
            final RepeatBottomDialogFragment repeatBottomDialogFragment =
                    new RepeatBottomDialogFragment(startCalendar.getTimeInMillis(), repeatData);
            repeatBottomDialogFragment.show(getSupportFragmentManager());
            repeatBottomDialogFragment.setSelectedIndex(recurrenceRule.getType().ordinal());
            repeatBottomDialogFragment.setListener((repeatType, repeat) -> onRepeatSelected(repeatType, repeat));
        } else if (v.getId() == R.id.sch_notification_layout) {
            // Preselects the current reminder list, or in edit mode with an empty list, the edited
            // event's types.
            ScheduleNotificationBottomDialogFragment dialog = new ScheduleNotificationBottomDialogFragment();
            if (CollectionUtils.isNotEmpty(notificationTypes)) {
                dialog.setSelectedTypes(notificationTypes);
            } else if (editingEvent != null) {
                dialog.setSelectedTypes((ArrayList<BMCalendarConst.BMNotificationType>) editingEvent.getNotificationTypes());
            }
            dialog.show(getSupportFragmentManager());
            dialog.setOnSelectionChangedListener(types -> setNotificationTypes2(types));
        } else if (v.getId() == R.id.layout_add_meeting) {
            // Only switches meeting mode on when it is off, with a new password;
            // refreshMeetingState(false) then runs the org and member-limit checks.
            Boolean meeting = viewModel.getMeetingFlag().getValue();
            if (meeting == null || !meeting) {
                viewModel.setMeetingFlag(true);
                publicPassword = IdGenerator.INSTANCE.generate();
                refreshMeetingState(false);
            }
        } else if (v.getId() == R.id.cancel_meeting) {
            // Turning the meeting off also forgets the chosen org.
            Boolean meeting = viewModel.getMeetingFlag().getValue();
            if (meeting != null && meeting) {
                viewModel.setMeetingFlag(false);
                selectedOrgCode = null;
                refreshMeetingState(false);
            }
        } else if (v.getId() == R.id.item_add_people) {
            // A GONE guest list means nobody is invited yet, so the tap opens the picker;
            // otherwise it opens guest management.
            if (addPeopleRecyclerView.getVisibility() == View.GONE) {
                startMeetingCreation();
            } else {
                showDeleteGuestDialog();
            }
        } else if (v.getId() == R.id.add_people_arrow) {
            showDeleteGuestDialog();
        } else if (v.getId() == R.id.iv_attachments_add) {
            showAttachmentTypePicker();
        } else if (v.getId() == R.id.ll_repeat_end) {
            // The dialog gets the current repeat end and the event end; the chosen value goes to
            // setRepeatEndTime.
            RepeatEndTimeDialog dialog = new RepeatEndTimeDialog(repeatEndMillis, endCalendar.getTimeInMillis());
            dialog.setOnEndTimeSelectedListener(endTime -> setRepeatEndTime(endTime));
            dialog.show(getSupportFragmentManager());
        } else if (v.getId() == R.id.meeting_wait_room_setting) {
            MeetingSettingsBottomDialogFragment dialogFragment = new MeetingSettingsBottomDialogFragment(publicPassword, enablePassword, enableWaiting);
            dialogFragment.setSaveListener((enableMeetingPwd, enableWaitingRoom, password) -> setMeetingSettings(enableMeetingPwd, enableWaitingRoom, password));
            dialogFragment.show(getSupportFragmentManager());
        } else if (v.getId() == R.id.ll_co_host) {
            // The co-host screen opens only when there is at least one guest.
            List<CalendarUserInfo> guests = MemberHolder.INSTANCE.getMembers();
            if (guests.isEmpty()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Intent intent = new Intent(this, SelectCoHostActivity.class);
            SafeInvoker.safeStartActivity(this, intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered during onCreate, since activity result launchers must be registered before
        // the activity is started.
        registerActivityResult();
    }

    @Override
    public void onDestroy() {
        // Clears the edit target, the notifier listener and the contact selection result, hides
        // the keyboard, and empties MemberHolder so the next visit starts with no guests.
        super.onDestroy();
        editingEvent = null;
        ScheduleEditNotifier.INSTANCE.clearListener();
        SelectContactsResult selectContactsResult = SelectContactsResult.getInstance();
        selectContactsResult.onDestroy();
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(scrollView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        MemberHolder.INSTANCE.clearMembers();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        // Redraws from MemberHolder on every resume so changes made while another screen was in
        // front, such as the co-host screen opened from onClick, appear on return. A null meeting
        // flag counts as false.
        super.onResume();
        Boolean showCoHosts = viewModel.getMeetingFlag().getValue();
        if (showCoHosts == null) {
            showCoHosts = false;
        }
        List<CalendarUserInfo> guests = MemberHolder.INSTANCE.getMembers();
        refreshCoHostList(guests);
        updateCoHostsView(guests, showCoHosts);
    }

    /**
     * Drops a single space typed at the start of the field: typing " " into an empty title inserts
     * nothing, while pasting "  a" at position 0 is kept because the source is not exactly one
     * space.
     */
    public static class LeadingSpaceFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (" ".contentEquals(source) && dstart == 0)
                return "";
            return null;
        }
    }

    /**
     * Switches only between VISIBLE and GONE; an INVISIBLE view is left unchanged.
     */
    public final void toggleVisibility(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        } else if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * If the extras gave no range, the default comes from the selected calendar date rounded by
     * CalendarUtils. In meeting mode the start is pushed to the next half hour: 10:07:40 gives 7
     * minutes past, adds 23 and becomes 10:30:40 with the end at 11:00:40, while an exact :00 or
     * :30 stays. Calendar months are 0-based, so one is added for scrollToCalendar.
     */
    public final void initDefaults() {
        Intent intent = getIntent();
        boolean meetingEnabled = intent.getBooleanExtra("is_make_schedule_meeting", false);
        if (startCalendar == null || endCalendar == null) {
            BMDateRange defaultRange = CalendarUtils.roundToHalfHourRange(CalendarDataManager.getInstance().getSelectedDate());
            startCalendar = defaultRange.getStartDate();
            endCalendar = defaultRange.getEndDate();
        }
        if (meetingEnabled) {
            viewModel.setMeetingFlag(true);
            refreshMeetingState(true);
            long currentTimeMillis = System.currentTimeMillis();
            int minutes = new Time(currentTimeMillis).getMinutes() % 30;
            int roundedMinutes = minutes != 0 ? (30 - minutes) : 0;
            long roundedTimeMillis = currentTimeMillis + roundedMinutes * 60000L;
            startCalendar.setTimeInMillis(roundedTimeMillis);
            endCalendar.setTimeInMillis(roundedTimeMillis + 1800000L);
        }
        String[] formatted = CalendarUtils.formatDateRange(startCalendar, endCalendar);
        startDayText.setText(formatted[0]);
        endDayText.setText(formatted[1]);
        startTimePicker.setDefaultDate(startCalendar.getTime());
        endTimePicker.setDefaultDate(endCalendar.getTime());
        startTimeText.setText(timeFormat.format(startCalendar.getTime()));
        endTimeText.setText(timeFormat.format(endCalendar.getTime()));
        startCalendarView.scrollToCalendar(startCalendar.get(Calendar.YEAR),
                startCalendar.get(Calendar.MONTH) + 1, startCalendar.get(Calendar.DAY_OF_MONTH), false);
        endCalendarView.scrollToCalendar(endCalendar.get(Calendar.YEAR),
                endCalendar.get(Calendar.MONTH) + 1, endCalendar.get(Calendar.DAY_OF_MONTH), false);
        // Seeds the reminder list with the user's configured default type.
        notificationTypes.add(CalendarSettings.INSTANCE.getNoticeType());
        notificationText.setText(CalendarUtils.formatNotificationTypesWithNone(BUCCreateScheduleActivity.this,
                false, notificationTypes));
        // Called again so the org section reflects the final meeting flag and dates.
        refreshMeetingState(true);
        allDaySwitch.setChecked(allDayDefault);
        if (allDayDefault) {
            startTimeText.setVisibility(View.GONE);
            endTimeText.setVisibility(View.GONE);
        }
    }

    /**
     * Edit mode takes the saved event's settings. Create mode reads both switches from the cached
     * privacy config and generates a new password. Runs near the end of initView, so it overrides
     * a password generated earlier during setup.
     */
    public final void loadPasswordConfig() {
        if (editingEvent != null) {
            enablePassword = editingEvent.getEnablePassword();
            enableWaiting = editingEvent.getEnableWaiting();
            publicPassword = editingEvent.getPublicPassword();
        } else {
            enablePassword = KeyValueStore.getInstance("privacy_config_cache").getInt("meeting_pwd");
            enableWaiting = KeyValueStore.getInstance("privacy_config_cache").getInt("waiting_room");
            publicPassword = IdGenerator.INSTANCE.generate();
        }
    }

    /**
     * Path for events from the local calendar. A result above -1 broadcasts a change on the
     * schedule channel. If a listener is registered, the saved instance is fetched again, handed
     * to the listener and the screen finishes; with no listener, only the saving flag is cleared
     * and the screen stays open.
     */
    public void saveLocalEvent(EventInstance originalEvent, EventInstance event) {
        viewModel.setSavingFlag(true);
        CalendarManager.getInstance().editEventByMode(editRepeatType, originalEvent, event, new IBMCallback.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                if (result.intValue() > -1) {
                    LiveDataBus.getInstance().channel("ultra_common/schedule/change").postValue(null);
                }
                final ScheduleEditNotifier notifier = ScheduleEditNotifier.INSTANCE;
                if (notifier.hasListener()) {
                    CalendarManager.getInstance().fetchEventInstance(BUCCreateScheduleActivity.this,
                            event.getEventId(), event.getDateRange(),
                            true, new IBMCallback.ResultCallback<EventInstance>() {
                                @Override
                                public void onSuccess(EventInstance bmEventInstance) {
                                    BUCCreateScheduleActivity.getViewModel(BUCCreateScheduleActivity.this).setSavingFlag(false);
                                    notifier.notifyEventEdited(bmEventInstance);
                                    Boolean meeting = BUCCreateScheduleActivity.getViewModel(BUCCreateScheduleActivity.this)
                                            .getMeetingFlag().getValue();
                                    if (meeting != null && meeting) {
                                        notifier.notifyMeetingInfoEdited();
                                    }
                                    BUCCreateScheduleActivity.this.finish();
                                }

                                @Override
                                public void onError(BMCalendarConst.BMCalendarErrorCode errorCode) {
                                    BUCCreateScheduleActivity.getViewModel(BUCCreateScheduleActivity.this).setSavingFlag(false);
                                    Logger.get().d(TAG, "get local event onError: " + errorCode.toString());
                                }
                            });
                } else {
                    BUCCreateScheduleActivity.getViewModel(BUCCreateScheduleActivity.this).setSavingFlag(false);
                }
            }

            @Override
            public void onError(BMCalendarConst.BMCalendarErrorCode errorCode) {
                BUCCreateScheduleActivity.getViewModel(BUCCreateScheduleActivity.this).setSavingFlag(false);
            }
        });
    }

    /**
     * A first-day setting of 2, the value of Calendar.MONDAY, starts both calendars on Monday; any
     * other value starts them on Sunday.
     */
    public final void setupCalendarMode() {
        if (CalendarSettings.INSTANCE.getFirstDayOfWeek() == 2) {
            startCalendarView.setWeekStartWithMonday();
            endCalendarView.setWeekStartWithMonday();
        } else {
            startCalendarView.setWeekStartWithSunday();
            endCalendarView.setWeekStartWithSunday();
        }
    }

    /**
     * Guests without user info are skipped. Create mode warns if the own calendar id is missing
     * but still continues, applies all-day times, and stores the zone offset in seconds from the
     * raw offset, so UTC+8 gives 28,800,000 / 1000 = 28800. Meeting events fetch the org config
     * for the member limit before saving.
     */
    public final void onSave() {
        Boolean meeting = viewModel.getMeetingFlag().getValue();
        if (meeting == null) {
            meeting = false;
        }
        ArrayList<BMInvitee> invitees = new ArrayList<>();
        List<CalendarUserInfo> inviteeEntities = MemberHolder.INSTANCE.getMembers();
        if (!inviteeEntities.isEmpty()) {
            for (CalendarUserInfo entity : inviteeEntities) {
                if (entity.getKitUserInfo() == null) {
                    continue;
                }
                BMInvitee invitee = new BMInvitee();
                invitee.setOcode(entity.getKitUserInfo().getChannelId());
                invitee.setUid(entity.getKitUserInfo().getUserId());
                invitee.setCoHostState(entity.isHost());
                // Anonymous ArrayList subclass with an instance initializer holding one permit
                // entry; it declares serialVersionUID because ArrayList is Serializable.
                invitee.setPermits(new ArrayList<String>() {
                    private static final long serialVersionUID = 6405737892909513007L;

                    {
                        this.add("1");
                    }
                });
                invitees.add(invitee);
            }
        }
        if (editingEvent == null) { // create and save
            if (TextUtils.isEmpty(CalendarDataManager.getInstance().getOwnCalendarId())) {
                SafeInvoker.safeShowToast(Toast.makeText(this, getString(R.string.bm_cl_calendar_sync_failed), Toast.LENGTH_SHORT));
            }
            String title = titleEdit.getText().toString();
            if (allDaySwitch.isChecked()) {
                setAllDayTimes();
            }
            EventInstance event = new EventInstance.Builder(new BMDateRange(startCalendar, endCalendar))
                    .setTitle(title)
                    .setDescription(descriptionEdit.getText().toString())
                    .setAllDay(allDaySwitch.isChecked())
                    .setCalendarId(CalendarDataManager.getInstance().getOwnCalendarId())
                    .setRecurrenceRule(recurrenceRule)
                    .setNotificationTypes(notificationTypes)
                    .setInviteMeeting(meeting)
                    .setInvitees(invitees)
                    .setParentCreator(UserInfoProvider.getInstance().getCurrentUserId())
                    .setCreator(UserInfoProvider.getInstance().getCurrentUserId())
                    .setOrgCode(getOrgCodeForSave())
                    .setFiles(selectedAttachments)
                    .setTimeZoneOffset(TimeZone.getDefault().getRawOffset() / 1000)
                    .setEnablePassword(enablePassword)
                    .setEnableWaiting(enableWaiting)
                    .setPublicPassword(publicPassword)
                    .build();
            if (meeting) {
                event.setMeetingOrgCode(selectedOrgCode);
                OrgInfoProvider.getInstance().getBusinessConfig(selectedOrgCode, orgBusinessConfigInfo -> applyJoinLimitAndSave(event, orgBusinessConfigInfo));
            } else {
                saveEvent(null, event, true);
            }
        } else { // edit and save
            // Edit mode snapshots the unedited fields into originalEvent before editingEvent is
            // overwritten, since the local-calendar path needs both versions. Unchanged dates keep
            // the original range.
            String title = titleEdit.getText().toString();
            if (allDaySwitch.isChecked()) {
                setAllDayTimes();
            }
            BMDateRange dateRange = new BMDateRange(startCalendar, endCalendar);
            if (!dateChanged) {
                dateRange = originalDateRange;
            }

            final EventInstance originalEvent = new EventInstance.Builder(editingEvent.getDateRange())
                    .setLocalRecurrenceRule(editingEvent.getLocalRecurrenceRule())
                    .setEventId(String.valueOf(editingEvent.getEventId()))
                    .setIsFromLocal(editingEvent.isFromLocal())
                    .setTitle(editingEvent.getTitle())
                    .setCalendarId(editingEvent.getCalendarId())
                    .setDescription(editingEvent.getDescription())
                    .setAllDay(editingEvent.isAllDay())
                    .setCreator(editingEvent.getCreator())
                    .setTimeZone(editingEvent.getTimeZone())
                    .setLocalSyncId(editingEvent.getLocalSyncId())
                    .setEnablePassword(editingEvent.getEnablePassword())
                    .setEnableWaiting(editingEvent.getEnableWaiting())
                    .setPublicPassword(editingEvent.getPublicPassword())
                    .build();
            editingEvent.setTitle(title);
            editingEvent.setDescription(descriptionEdit.getText().toString());
            editingEvent.setAllDay(allDaySwitch.isChecked());
            editingEvent.setDateRange(dateRange);
            editingEvent.setBmRecurrenceRule(recurrenceRule);
            editingEvent.setHasMeeting(meeting);
            editingEvent.setInvitees(invitees);
            editingEvent.setParentCreator(UserInfoProvider.getInstance().getCurrentUserId());
            editingEvent.setCreator(UserInfoProvider.getInstance().getCurrentUserId());
            editingEvent.setOrgCode(getOrgCodeForSave());
            editingEvent.setFiles(selectedAttachments);
            editingEvent.setLocalRecurrenceRule(localRecurrence);

            // For meetings the meeting org follows the event's save org, and the limit is fetched
            // before the update.
            if (meeting) {
                editingEvent.setMeetingOrgCode(editingEvent.getOrgCode());
                OrgInfoProvider.getInstance().getBusinessConfig(editingEvent.getOrgCode(), orgBusinessConfigInfo -> applyJoinLimitAndEdit(orgBusinessConfigInfo));
            } else {
                saveEvent(originalEvent, editingEvent, false);
            }
        }
    }

    /**
     * Order of preference: the chosen org, then the first of the user's orgs, then the user's
     * default org code.
     */
    private String getOrgCodeForSave() {
        if (!TextUtils.isEmpty(selectedOrgCode)) {
            return selectedOrgCode;
        }
        if (OrgInfoProvider.getInstance().getMyOrgList().size() > 0) {
            return OrgInfoProvider.getInstance().getMyOrgList().get(0).getOrgCode();
        }
        return UserInfoProvider.getInstance().getDefaultOrgCode();
    }

    @SensorsDataInstrumented
    public final void onRemoveAttachmentWithView(BUCAttachment attachment, View view, View v) {
        removeAttachment(attachment, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void scrollToBottomOfContent() {
        // Scrolls to the bottom of the content, and only when the content is taller than
        // the viewport. NestedScrollView clamps the target to the largest scroll offset.
        int lastOffsetY = scrollView.getChildAt(0).getHeight();
        int scrollHeight = scrollView.getHeight();
        // Content 2000px tall in a 1200px viewport scrolls to 800; content no taller than the
        // viewport does not scroll.
        if (lastOffsetY > scrollHeight) {
            scrollView.smoothScrollTo(0, lastOffsetY - scrollHeight);
        }
    }

    @SensorsDataInstrumented
    public final void retryUpload(ImageView iv_warn, AttachmentInfo attachmentInfo, BUCAttachment attachment, ProgressBar pb_upload, View v) {
        iv_warn.setVisibility(View.GONE);
        setSaveEnabled(false);
        uploadAttachment(attachmentInfo, attachment, pb_upload, iv_warn);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The redraw is deferred through the default task executor rather than run inline.
     */
    public final void refreshCoHostList(List<CalendarUserInfo> userInfos) {
        TaskExecutor.getDefault().post(() -> updateAddPeopleList(userInfos));
    }

    @SensorsDataInstrumented
    public final void onRemoveAttachmentFromList(BUCAttachment attachment, View view, View v) {
        removeAttachment(attachment, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sets start to 00:00:00 and end to 23:59:00; milliseconds are left untouched.
     */
    public final void setAllDayTimes() {
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.SECOND, 0);
    }

    /**
     * Shrinks the scroll view's bottom margin by the navigation bar height, e.g. 56px minus 48px
     * leaves 8px. Each call subtracts again, so it runs once from initView.
     */
    public final void adjustScrollMargin() {
        // 底部导航栏占位逻辑
        RelativeLayout.LayoutParams pm = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        int padding = pm.bottomMargin;
        padding -= CommonUtils.getNavigationBarHeight(this);
        pm.bottomMargin = padding;
        scrollView.setLayoutParams(pm);
    }

    /**
     * With guests already at or above the org limit the tip is shown; otherwise the contact picker
     * opens with that limit.
     */
    public final void checkCoHostLimit(OrgBusinessConfigInfo config, List<CalendarUserInfo> guests) {
        if (config == null) {
            return;
        }
        BusinessConfigResponse.ViewsDTO limitInfo =
                config.getViews().get(BusinessActionApiType.BUSINESS_ACTION_TYPE_MEETING_MEMBERS.getValue());
        if (limitInfo == null) {
            return;
        }
        long limit = limitInfo.getCount();
        if (guests.size() >= limit) {
            showMeetingNumberTip(limit);
            return;
        }
        showMeetingInvite(limit);
    }

    /**
     * The boolean is the meeting flag. Outside meeting mode, every guest's host flag is cleared
     * and the row hidden; in meeting mode the row shows the number of guests flagged as host, or
     * no count when there are none.
     */
    public final void updateCoHostsView(List<CalendarUserInfo> userInfos, boolean isHost) {
        if (userInfos == null || userInfos.isEmpty()) {
            coHostLayout.setVisibility(View.GONE);
            return;
        }
        if (!isHost) {
            syncCoHosts(userInfos);
            coHostLayout.setVisibility(View.GONE);
        } else {
            coHostLayout.setVisibility(View.VISIBLE);
            int coHostCount = 0;
            // 要刷新主持人UI
            for (int i = 0; i < userInfos.size(); i++) {
                if (userInfos.get(i).isHost() == 1) {
                    coHostCount++;
                }
            }
            if (coHostCount > 0) {
                coHostCountText.setVisibility(View.VISIBLE);
                coHostCountText.setText(String.valueOf(coHostCount));
            } else {
                coHostCountText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs the limit check on the UI thread via the count text's queue.
     */
    public final void postCoHostLimit(List<CalendarUserInfo> guests, OrgBusinessConfigInfo config) {
        supportCountText.post(() -> checkCoHostLimit(config, guests));
    }

    /**
     * Loads the edited event into the form: dates, locale-aware times, text, all-day state, rules,
     * repeat label, reminders and meeting org. Guests are resolved one by one into a freshly
     * cleared MemberHolder and redrawn once its count equals the invitee total. Existing files
     * become rows without uploading.
     */
    public final void fillFromEvent() {
        startCalendar = editingEvent.getDateRange().getStartDate();
        endCalendar = editingEvent.getDateRange().getEndDate();
        String[] formatted = CalendarUtils.formatDateRange(startCalendar, endCalendar);
        startDayText.setText(formatted[0]);
        endDayText.setText(formatted[1]);
        LocalTime startTime = new LocalTime(startCalendar);
        startTimeText.setText(startTime.toString(CalendarUtils.getTimeFormatPattern(this), locale));
        LocalTime endTime = new LocalTime(endCalendar);
        endTimeText.setText(endTime.toString(CalendarUtils.getTimeFormatPattern(this), locale));
        startTimePicker.setDefaultDate(startCalendar.getTime());
        endTimePicker.setDefaultDate(endCalendar.getTime());
        startCalendarView.scrollToCalendar(startCalendar.get(Calendar.YEAR),
                startCalendar.get(Calendar.MONTH) + 1, startCalendar.get(Calendar.DAY_OF_MONTH), false);
        endCalendarView.scrollToCalendar(endCalendar.get(Calendar.YEAR),
                endCalendar.get(Calendar.MONTH) + 1, endCalendar.get(Calendar.DAY_OF_MONTH), false);
        titleEdit.setText(editingEvent.getTitle());
        if (!TextUtils.isEmpty(editingEvent.getDescription())) {
            descriptionEdit.setText(editingEvent.getDescription());
        }
        allDaySwitch.setChecked(editingEvent.isAllDay());
        if (editingEvent.isAllDay()) {
            startTimeText.setVisibility(View.GONE);
            endTimeText.setVisibility(View.GONE);
        }
        localRecurrence = editingEvent.getLocalRecurrenceRule();
        if (editingEvent.getBmRecurrenceRule() != null) {
            recurrenceRule = editingEvent.getBmRecurrenceRule();
        }
        // Local origin decides which rule type later recurrence changes rebuild.
        localRecurrenceMode = editingEvent.isFromLocal();
        String repeats;
        if (editingEvent.getBaseRecurrenceRule() != null) {
            repeatData = new RepeatDataBean<>(editingEvent.getBaseRecurrenceRule());
            repeats = repeatData.repeatDescription;
        } else {
            repeats = "";
        }
        if (!TextUtils.isEmpty(repeats)) {
            repeatText.setText(repeats);
        } else {
            repeatText.setText(getString(R.string.calendar_create_event_repeat_not));
        }
        if (TextUtils.isEmpty(repeats) || repeats.equals(getString(R.string.calendar_create_event_repeat_not))) {
            repeatEndLayout.setVisibility(View.GONE);
        } else {
            repeatEndLayout.setVisibility(View.VISIBLE);
            setRepeatEndTime(repeatData.endTime);
        }
        notificationText.setText(CalendarUtils.formatNotificationTypesWithNone(BUCCreateScheduleActivity.this, false, editingEvent.getNotificationTypes()));
        Boolean hasMeeting = editingEvent.hasInviteMeeting();
        viewModel.setMeetingFlag(hasMeeting);
        meetingNotStarted = editingEvent.isMeetingNotStart();
        if (hasMeeting) {
            selectedOrgCode = editingEvent.getMeetingOrgCode();
        }
        refreshMeetingState(true);

        if (editingEvent.getInvitees() != null && !editingEvent.getInvitees().isEmpty()) {
            MemberHolder.INSTANCE.clearMembers();
            for (final BMInvitee invitee : editingEvent.getInvitees()) {
                final int inviteeCount = editingEvent.getInvitees().size();
                UserInfoProvider.getInstance().getUserInfo(invitee.getUid(), invitee.getOcode(), new IUserDataCallBack<KitUserInfo>() {
                    // Builds a member with the invitee's org, status and co-host state, naming the
                    // org from the user's channel id.
                    public final void addInvitee(KitUserInfo userInfo, BMInvitee bmInvitee, int total) {
                        if (userInfo != null) {
                            CalendarUserInfo entity =
                                    new CalendarUserInfo(userInfo,
                                            bmInvitee.getOcode(),
                                            OrgInfoProvider.getInstance().getOrgShortName(userInfo.getChannelId()),
                                            bmInvitee.getStatus(), bmInvitee.getCoHostState());
                            MemberHolder memberHolder = MemberHolder.INSTANCE;
                            memberHolder.addMember(entity);
                            if (memberHolder.getMemberCount() == total) {
                                BUCCreateScheduleActivity.refreshCoHosts(BUCCreateScheduleActivity.this, memberHolder.getMembers());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(KitUserInfo userInfo, IUserDataCallBack.DataFrom from) {
                        // Moves to the main thread before touching MemberHolder and the views.
                        TaskExecutor.getDefault().postToMain(() -> addInvitee(userInfo, invitee, inviteeCount));
                    }

                    @Override
                    public void onError() {
                    }
                }, IUserDataCallBack.CallBackThread.CALL_BACK_THREAD_MAIN);

            }
        }

        if (CollectionUtils.isNotEmpty(editingEvent.getFiles())) {
            for (BUCAttachment attachment : editingEvent.getFiles()) {
                addExistingAttachment(attachment);
            }
        }
    }

    /**
     * A zero value, which is also what a missing long extra returns, leaves that end null so
     * initDefaults computes a default.
     */
    public final void setDateRangeFromMillis(Long startMillis, Long endMillis) {
        startCalendar = startMillis.longValue() == 0L ? null : CalendarUtils.toCalendarFromMillis(startMillis);
        endCalendar = endMillis.longValue() != 0L ? CalendarUtils.toCalendarFromMillis(endMillis) : null;
    }

    /**
     * Null extras leave every field at its default. The edited event and original range come from
     * the intent's serializable extras.
     */
    public final void parseExtras(Bundle extras) {
        if (extras == null) {
            return;
        }
        fromAppointment = extras.getBoolean("is_from_appointment_schedule_meeting", false);
        initialType = extras.getString("initial_type_schedule_meeting", "create_button");
        setDateRangeFromMillis(
                extras.getLong("start_day_schedule_meeting"),
                extras.getLong("end_day_schedule_meeting")
        );
        editRepeatType = extras.getInt("edit_repeat_type_schedule_meeting");
        editingEvent = (EventInstance) getIntent().getSerializableExtra("edit_event_schedule_meeting");
        originalDateRange = (BMDateRange) getIntent().getSerializableExtra("event_original_date_range_meeting");
    }

    /**
     * Used for entries from an appointment; refreshMeetingState(false) runs the org and
     * member-limit checks.
     */
    public final void enableMeeting() {
        viewModel.setMeetingFlag(true);
        refreshMeetingState(false);
    }

    /**
     * parseExtras runs before any view work so editingEvent decides create versus edit. The form
     * is filled before the switch listener is attached, so setting the all-day switch from data
     * does not trigger onAllDayChanged.
     */
    public void initView() {
        viewModel = new ViewModelProvider(this).get(BUCCreateScheduleViewModel.class);
        viewModel.getMeetingFlag().observe(this, meeting -> onMeetingStateChanged(meeting));
        parseExtras(getIntent().getExtras());
        inputMethodManager = (InputMethodManager) SafeInvoker.safeGetSystemService(BUCCreateScheduleActivity.this, Context.INPUT_METHOD_SERVICE);
        coHostLayout = (LinearLayout) findViewById(R.id.ll_co_host);
        attachmentAddButton = (ImageView) findViewById(R.id.iv_attachments_add);
        attachmentContainer = (LinearLayout) findViewById(R.id.ll_attachment_content);
        TextView timeZoneText = (TextView) findViewById(R.id.tv_time_zone);
        timeZoneText.setText(CommonUtils.getGmtOffset());
        saveButton = (TextView) findViewById(R.id.tv_save);
        ImageView closeButton = (ImageView) findViewById(R.id.btn_close);
        titleEdit = (EditText) findViewById(R.id.title);
        allDaySwitch = (SwitchButton) findViewById(R.id.switch_all_day);
        descriptionEdit = (EditText) findViewById(R.id.et_description);
        startTimeText = (TextView) findViewById(R.id.tv_start_time);
        startDayText = (TextView) findViewById(R.id.tv_start_day);
        endTimeText = (TextView) findViewById(R.id.tv_end_time);
        endDayText = (TextView) findViewById(R.id.tv_end_day);
        repeatText = (TextView) findViewById(R.id.tv_repeat);
        repeatEndLayout = (LinearLayout) findViewById(R.id.ll_repeat_end);
        repeatEndTimeText = (TextView) findViewById(R.id.tv_repeat_end_time);
        repeatEndWarnText = (TextView) findViewById(R.id.tv_repeat_end_warn);
        scrollView = findViewById(R.id.scr_view);
        notificationText = (TextView) findViewById(R.id.tv_notification);
        startCalendarView = (CalendarView) findViewById(R.id.start_create_event_calendar);
        endCalendarView = (CalendarView) findViewById(R.id.end_create_event_calendar);
        startTimePicker = (SingleDateAndTimePicker) findViewById(R.id.start_timePicker);
        endTimePicker = (SingleDateAndTimePicker) findViewById(R.id.end_timePicker);
        coHostCountText = findViewById(R.id.co_host_count);
        startTimePicker.setSelectedTextColor(getResources().getColor(R.color.bm_cl_time_picker_text_select));
        startTimePicker.setTextColor(getResources().getColor(R.color.bm_cl_time_picker_text));
        startTimePicker.setIsAmPm(false);
        endTimePicker.setSelectedTextColor(getResources().getColor(R.color.bm_cl_time_picker_text_select));
        endTimePicker.setTextColor(getResources().getColor(R.color.bm_cl_time_picker_text));
        endTimePicker.setIsAmPm(false);
        addMeetingLayout = findViewById(R.id.layout_add_meeting);
        noMeetingLayout = addMeetingLayout.findViewById(R.id.layout_no_meeting);
        hasMeetingLayout = addMeetingLayout.findViewById(R.id.layout_has_meeting);
        cancelMeetingView = hasMeetingLayout.findViewById(R.id.cancel_meeting);
        organizeLayout = findViewById(R.id.ll_organize);
        waitRoomSettingView = findViewById(R.id.meeting_wait_room_setting);
        organizeIcon = findViewById(R.id.organize_icon);
        organizeNameText = findViewById(R.id.organize_name);
        supportCountText = findViewById(R.id.support_count);
        organizeGoArrow = findViewById(R.id.organize_go);
        addPeopleItem = findViewById(R.id.item_add_people);
        addPeopleText = addPeopleItem.findViewById(R.id.tv_add_people);
        addPeopleArrow = findViewById(R.id.add_people_arrow);
        remainderCountText = findViewById(R.id.remainder_count);

        addPeopleRecyclerView = addPeopleItem.findViewById(R.id.add_people_recycler_view);

        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(this, RecyclerView.HORIZONTAL, false);
        addPeopleRecyclerView.setLayoutManager(layoutManager);
        addPeopleAdapter = new AddPeopleAdapter();
        addPeopleAdapter.setDataList(MemberHolder.INSTANCE.getMembers());
        addPeopleRecyclerView.setAdapter(addPeopleAdapter);
        addPeopleAdapter.setListener(new AddPeopleAdapter.OnGuestActionListener() {
            @Override
            public void onHeadClick() {
                showDeleteGuest(BUCCreateScheduleActivity.this);
            }

            @Override
            public void onAddClick() {
                openAddPeople(BUCCreateScheduleActivity.this);
            }


        });
        addPeopleRecyclerView.setOnClickListener(this);
        // Titles are capped at 64 characters and descriptions at 512, and neither may start with a
        // typed space.
        titleEdit.setFilters(new InputFilter[]{new LeadingSpaceFilter(), new InputFilter.LengthFilter(64)});
        descriptionEdit.setFilters(new InputFilter[]{new LeadingSpaceFilter(), new InputFilter.LengthFilter(512)});
        RelativeLayout repeatLayout = (RelativeLayout) findViewById(R.id.rl_repeat);
        View notification_layout = findViewById(R.id.sch_notification_layout);

        if (editingEvent == null) {
            initDefaults();
            CalendarTracker.INSTANCE.trackScheduleEditViewExposure("", EditEntry.CREATE_BUTTON);
        } else {
            fillFromEvent();
            CalendarTracker.INSTANCE.trackScheduleEditViewExposure(editingEvent.getEventId(), EditEntry.EDIT_BUTTON);
        }

        startCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                    @Override
                    public void onCalendarOutOfRange(CalendarDay day) {

                    }

                    @Override
                    public void onCalendarSelect(CalendarDay day, boolean isLongClick) {
                        onStartCalendarPicked(BUCCreateScheduleActivity.this, day);
                        setTimeChanged(BUCCreateScheduleActivity.this, true);
                    }
                }
        );

        startCalendarView.setOnMonthChangeListener(((year, month) -> onStartMonthChanged(year, month)));

        startTimePicker.addOnDateChangedListener(((displayed, date) -> onStartTimeChanged(displayed, date)));

        endCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                                                        @Override
                                                        public void onCalendarOutOfRange(CalendarDay day) {

                                                        }

                                                        @Override
                                                        public void onCalendarSelect(CalendarDay day, boolean isLongClick) {
                                                            onEndCalendarPicked(BUCCreateScheduleActivity.this, day);
                                                            setTimeChanged(BUCCreateScheduleActivity.this, true);
                                                        }

                                                    }
        );

        endCalendarView.setOnMonthChangeListener((year, month) -> onEndMonthChanged(year, month));

        endTimePicker.addOnDateChangedListener(((displayed, date) -> onEndTimeChanged(displayed, date)));

        allDaySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onAllDayChanged(buttonView, isChecked));
        setupCalendarMode();

        coHostLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        startDayText.setOnClickListener(this);
        endDayText.setOnClickListener(this);
        repeatLayout.setOnClickListener(this);
        notification_layout.setOnClickListener(this);
        addMeetingLayout.setOnClickListener(this);
        cancelMeetingView.setOnClickListener(this);
        addPeopleItem.setOnClickListener(this);
        addPeopleArrow.setOnClickListener(this);
        attachmentAddButton.setOnClickListener(this);
        repeatEndLayout.setOnClickListener(this);
        waitRoomSettingView.setOnClickListener(this);

        // Edit mode may already have added 5 existing files through fillFromEvent.
        if (attachmentCount >= maxAttachments) {
            attachmentAddButton.setImageResource(R.mipmap.bm_cl_schedule_add_attachments_unclick);
            attachmentAddButton.setClickable(false);
        }
        adjustScrollMargin();
        if (fromAppointment) {
            enableMeeting();
        }
        loadPasswordConfig();
        observeLoading();
    }


    /**
     * In meeting mode the add, cancel and org controls are dimmed to 0.3 and disabled. A started
     * meeting also locks the waiting-room setting.
     */
    public final void updateMeetingEnabled() {
        Boolean meeting = viewModel.getMeetingFlag().getValue();
        if (meeting != null && meeting) {
            addMeetingLayout.setAlpha(0.3f);
            organizeLayout.setAlpha(0.3f);
            addMeetingLayout.setEnabled(false);
            cancelMeetingView.setEnabled(false);
            organizeLayout.setEnabled(false);
        }
        if (!meetingNotStarted) {
            waitRoomSettingView.setAlpha(0.3f);
            waitRoomSettingView.setEnabled(false);
        }
    }

    /**
     * Months arrive 1-based. Swiping to the current calendar month picks today's day-of-month; any
     * other month picks the 1st, and both start and end move to that date. Only the month is
     * compared, not the year.
     */
    public final void onStartMonthChanged(int year, int month) {
        final Calendar now = Calendar.getInstance();
        if (month - 1 == now.get(Calendar.MONTH)) {
            startCalendar.set(year, month - 1, now.get(Calendar.DAY_OF_MONTH));
            endCalendar.set(year, month - 1, now.get(Calendar.DAY_OF_MONTH));
        } else {
            startCalendar.set(year, month - 1, 1);
            endCalendar.set(year, month - 1, 1);
        }
        String[] formatted = CalendarUtils.formatDateRange(startCalendar, endCalendar);
        startDayText.setText(formatted[0]);
        endDayText.setText(formatted[1]);
    }

    /**
     * Fills a missing calendar id. An invitee without a user id rejects the save; a blank org code
     * is set to a fixed default value. For repeating events the span is rounded up in days: 25
     * hours is ceil(1.04) = 2, over the daily limit of 1, so it is rejected, while exactly 24
     * hours passes.
     */
    public final boolean validateEvent(EventInstance event) {
        if (TextUtils.isEmpty(event.getCalendarId())) {
            event.setCalendarId(CalendarDataManager.getInstance().getOwnCalendarId());
        }
        if (event.getInvitees() != null && event.getInvitees().size() > 0) {
            for (BMInvitee attendee : event.getInvitees()) {
                if (TextUtils.isEmpty(attendee.getUid())) {
                    SafeInvoker.safeShowToast(Toast.makeText(this, getString(R.string.bm_cl_invite_people_error), Toast.LENGTH_SHORT));
                    return false;
                } else if (TextUtils.isEmpty(attendee.getOcode())) {
                    attendee.setOcode("RAUC9MVR");
                }

            }
        }
        if (event.hasRecurrenceRule()) {
            int days = (int) Math.ceil((event.getDateRange().getEndDate().getTimeInMillis()
                    - event.getDateRange().getStartDate().getTimeInMillis()) / 8.64E07);
            if (days > getMaxDaysFor(event.getBmRecurrenceRule().getType())) {
                SafeInvoker.safeShowToast(Toast.makeText(this, getString(R.string.bm_cl_schedule_save_time_error), Toast.LENGTH_LONG));
                return false;
            }
        }
        return true;
    }

    /**
     * Skips when the activity is closing or a save is already running. Local events bypass
     * validation. Otherwise the saving flag is set and the event is created or updated. On success
     * the flag clears, co-hosts are reported, listeners are told, and the screen finishes; a new
     * meeting also logs whether it repeats. Failures show the mapped error message.
     */
    public final void saveEvent(final EventInstance origin, final EventInstance event, final boolean createMode) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (Boolean.TRUE.equals(viewModel.getSavingFlag().getValue())) {
            return;
        }
        if (event.isFromLocal()) {
            saveLocalEvent(origin, event);
        } else if (validateEvent(event)) {
            CalendarTracker.INSTANCE.trackScheduleEditSaveClick();
            viewModel.setSavingFlag(true);
            if (createMode) {
                CalendarDataManager.getInstance().createEvent(event, initialType, new IBMCallback.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        BUCCreateScheduleActivity.getViewModel(BUCCreateScheduleActivity.this).setSavingFlag(false);
                        BUCCreateScheduleActivity.reportCoHost(BUCCreateScheduleActivity.this, event.getMeetingId());
                        ScheduleEditNotifier notifier = ScheduleEditNotifier.INSTANCE;
                        notifier.notifyEventEdited(event);
                        Boolean meeting = BUCCreateScheduleActivity.getViewModel(BUCCreateScheduleActivity.this)
                                .getMeetingFlag().getValue();
                        if (meeting != null && meeting) {
                            notifier.notifyMeetingInfoEdited();
                        }
                        BUCCreateScheduleActivity.this.finish();
                        if (event != null && event.hasInviteMeeting()) {
                            boolean repeating = event.getBmRecurrenceRule().getType()
                                    != BMCalendarConst.BMPeriodType.UNREPEATED;
                            CalendarTracker.INSTANCE.trackCreateMeets(event.getMeetingNum(), event.getMeetingId(),
                                    event.getTitle(), repeating, true, event.getOrgCode());
                        }
                    }

                    @Override
                    public void onError(BMCalendarConst.BMCalendarErrorCode errorCode) {
                        Logger.get().d(TAG, "createEvent onError: " + errorCode.toString());
                        BUCCreateScheduleActivity.getViewModel(BUCCreateScheduleActivity.this).setSavingFlag(false);
                        new AlertDialogBuilder(BUCCreateScheduleActivity.this)
                                .setTitle(BUCCreateScheduleActivity.this.getString(R.string.bu_common_dialog_tip_title))
                                .setMessage(BUCCreateScheduleActivity.getErrorMessageOf(BUCCreateScheduleActivity.this, errorCode))
                                .show();
                    }
                });
            } else {
                CalendarDataManager.getInstance().updateEvent(event, initialType, new IBMCallback.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        BUCCreateScheduleActivity.getViewModel(BUCCreateScheduleActivity.this).setSavingFlag(false);
                        BUCCreateScheduleActivity.reportCoHost(BUCCreateScheduleActivity.this, event.getMeetingId());
                        ScheduleEditNotifier notifier = ScheduleEditNotifier.INSTANCE;
                        notifier.notifyEventEdited(event);
                        Boolean meeting = BUCCreateScheduleActivity.getViewModel(BUCCreateScheduleActivity.this)
                                .getMeetingFlag().getValue();
                        if (meeting != null && meeting) {
                            notifier.notifyMeetingInfoEdited();
                        }
                        BUCCreateScheduleActivity.this.finish();
                    }

                    @Override
                    public void onError(BMCalendarConst.BMCalendarErrorCode errorCode) {
                        Logger.get().d(TAG, "updateEvent onError: " + errorCode.toString());
                        BUCCreateScheduleActivity.getViewModel(BUCCreateScheduleActivity.this).setSavingFlag(false);
                        Activity activity = BUCCreateScheduleActivity.this;
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            new AlertDialogBuilder(BUCCreateScheduleActivity.this)
                                    .setTitle(BUCCreateScheduleActivity.this.getString(R.string.bu_common_dialog_tip_title))
                                    .setMessage(BUCCreateScheduleActivity.getErrorMessageOf(BUCCreateScheduleActivity.this, errorCode))
                                    .show();
                        }
                    }
                });
            }
        }
    }

    /**
     * endCalendar is replaced by a new object for the picked day, so both pickers' times are
     * applied again afterwards. Picking a day in the end's previous month, when not all-day,
     * switches to the time picker. The repeat-end warning is rechecked because the end moved.
     */
    public final void onEndDateSelected(CalendarDay date) {
        int originMonth = endCalendar.get(Calendar.MONTH);
        endCalendar = CalendarUtils.toCalendarFromDay(date);
        String[] formatted = CalendarUtils.formatDateRange(startCalendar, endCalendar);
        startDayText.setText(formatted[0]);
        endDayText.setText(formatted[1]);
        if ((date.getMonth() - 1) == originMonth && !allDaySwitch.isChecked()) {
            endCalendarView.setVisibility(View.GONE);
            endTimePicker.setVisibility(View.VISIBLE);
        }
        LocalTime start = new LocalTime(startTimePicker.getDate());
        startCalendar.set(Calendar.HOUR_OF_DAY, start.getHourOfDay());
        startCalendar.set(Calendar.MINUTE, start.getMinuteOfHour());
        LocalTime end = new LocalTime(endTimePicker.getDate());
        endCalendar.set(Calendar.HOUR_OF_DAY, end.getHourOfDay());
        endCalendar.set(Calendar.MINUTE, end.getMinuteOfHour());
        updateRepeatEndText();
    }

    /**
     * Both start and end move to the picked day, then the times from both pickers are applied
     * again. Picking within the start's previous month, when not all-day, switches from the
     * calendar to the time picker.
     */
    public final void onStartDateSelected(CalendarDay date) {
        Calendar.getInstance().setTimeInMillis(startCalendar.getTimeInMillis());
        int year = date.getYear();
        int month = date.getMonth() - 1;
        int day = date.getDay();
        int originMonth = startCalendar.get(Calendar.MONTH);
        startCalendar.set(year, month, day);
        endCalendar.set(year, month, day);
        String[] formatted = CalendarUtils.formatDateRange(startCalendar, endCalendar);
        startDayText.setText(formatted[0]);
        endDayText.setText(formatted[1]);
        if (originMonth == month && !allDaySwitch.isChecked()) {
            startCalendarView.setVisibility(View.GONE);
            startTimePicker.setVisibility(View.VISIBLE);
        }
        LocalTime start = new LocalTime(startTimePicker.getDate());
        startCalendar.set(Calendar.HOUR_OF_DAY, start.getHourOfDay());
        startCalendar.set(Calendar.MINUTE, start.getMinuteOfHour());
        LocalTime end = new LocalTime(endTimePicker.getDate());
        endCalendar.set(Calendar.HOUR_OF_DAY, end.getHourOfDay());
        endCalendar.set(Calendar.MINUTE, end.getMinuteOfHour());
    }

    /**
     * Ignored while the one-second throttle flag is down. In meeting mode, guests at joinLimit
     * minus 1 or more get the tip: with a limit of 100, 99 guests are enough. With an org the
     * limit is checked from its config; without one the picker opens with the 500 cap.
     */
    public final void startMeetingCreation() {
        Boolean meeting = viewModel.getMeetingFlag().getValue();
        if (meeting == null) {
            meeting = false;
        }
        List<CalendarUserInfo> guests = MemberHolder.INSTANCE.getMembers();
        //防快速点击
        if (!sCanRunAction.get()) {
            return;
        }
        if (meeting && guests.size() >= joinLimit - 1) {
            showMeetingNumberTip(joinLimit);
            return;
        }
        sCanRunAction.set(false);
        TaskExecutor.getDefault().postDelayed(() -> resetMeetingRequestFlag(), 1000);
        CalendarTracker.INSTANCE.trackCalendarSearchContactClick();

        if (!TextUtils.isEmpty(selectedOrgCode)) {
            OrgInfoProvider.getInstance().getBusinessConfig(selectedOrgCode, orgBusinessConfigInfo -> postCoHostLimit(guests, orgBusinessConfigInfo));
        } else {
            showMeetingInvite(largeGuestListSize);
        }
    }

    /**
     * Same day rule as onStartMonthChanged, but only the end date moves; both pickers' times are
     * then applied again.
     */
    public final void onEndMonthChanged(int year, int month) {
        final Calendar now = Calendar.getInstance();
        if (month - 1 == now.get(Calendar.MONTH)) {
            endCalendar.set(year, month - 1, now.get(Calendar.DAY_OF_MONTH));
        } else {
            endCalendar.set(year, month - 1, 1);
        }
        String[] formatted = CalendarUtils.formatDateRange(startCalendar, endCalendar);
        endDayText.setText(formatted[1]);
        LocalTime start = new LocalTime(startTimePicker.getDate());
        startCalendar.set(Calendar.HOUR_OF_DAY, start.getHourOfDay());
        startCalendar.set(Calendar.MINUTE, start.getMinuteOfHour());
        LocalTime end = new LocalTime(endTimePicker.getDate());
        endCalendar.set(Calendar.HOUR_OF_DAY, end.getHourOfDay());
        endCalendar.set(Calendar.MINUTE, end.getMinuteOfHour());
    }

    /**
     * Colour of the title padding view supplied to the base activity.
     */
    @Override
    public int padViewColor() {
        return R.color.base_lib_activity_title_pad_view_color;
    }
}
