/*
 * Full-height bottom sheet that creates a calendar event or edits an existing one, collecting
 * times, the all-day flag, recurrence and its end, reminders, invitees, an optional invite meeting
 * with its organizing team, and file attachments. initViews binds the views and then fills the
 * form from defaults or from the event given to setEditingEvent, so setEditingEvent,
 * setOpenAsMeeting and setStartAndEndCalendars must be called before the view is built. Pickers
 * and calendar views write straight into the shared startDate and endDate calendars. Recurrence
 * state lives in recurrenceRule, localRecurrence and repeatData. saveSchedule assembles the event,
 * and saveEvent sends it either to the local store or to the remote calendar.
 */
package com.qualatec.ultracalendar.dialog;

import listener.DismissListener;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import attachment.AttachmentFileInfo;
import attachment.FileUtils2;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.common.business.common.CommonProvider;
import com.qualatec.common.business.db.dbentity.OrgInfoEntity;
import com.qualatec.common.business.model.OrgBusinessConfigInfo;
import com.qualatec.common.business.model.business.BusinessActionApiType;
import com.qualatec.common.business.org.OrgInfoProvider;
import com.qualatec.common.business.ultra.MeetingSelectTeamFrom;
import com.qualatec.common.business.user.UserInfoProvider;
import com.qualatec.common.business.user.interf.IUserDataCallBack;
import com.qualatec.common.business.user.model.KitUserInfo;
import com.qualatec.common.business.widget.WidgetProvider;
import com.qualatec.common.business.widget.model.AttachmentMedia;
import com.qualatec.contact.kit.selectcontact.callback.CallbackData;
import com.qualatec.contact.kit.selectcontact.callback.SelectContactsResult;
import com.qualatec.contact.kit.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.contact.kit.widget.SwitchButton;
import com.qualatec.im.db.model.BusinessConfigResponse;
import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.bean.RepeatDataBean;
import com.qualatec.ultracalendar.dialog.adapter.AddPeopleAdapter;
import com.qualatec.ultracommon.calendarview.CalendarView;
import com.qualatec.ultracommon.dialog.BaseBottomDialogFragment;
import com.qualatec.ultracommon.dialog.LoadingDialog;
import com.qualatec.ultracommon.dialog.SelectFileBottomDialogFragment;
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
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import contact.ContactSelectHelper;
import contact.ContactSelectParams;

import contactpicker.ContactPicker;

import datetime.DateTimeWrapper;

import helper.LanguageUtils;
import helper.PermissionUtils;
import helper.TaskExecutor;

import sync.CalendarManager;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import selection.ContactSelectCallback;

import kotlin.Unit;

import bus.LiveEventBus;

import local.EventManager;
import local.RecurrenceFormatter;

import track.ButtonType;
import track.ScheduleTracker;

import setting.ScheduleSetting;

import team.SelectTeamDialog;

import format.EventTimeFormatter;

import collection.CollectionUtils;

import alert.AlertDialogBuilder;

import repeat.RepeatUnitResolver;

import calendarmodel.CalendarDay;

import utils.AvatarGenerator;
import utils.LocaleHelper;
import utils.TimeZoneUtils;
import utils.PermissionInfoProvider;

/**
 * Implements OnClickListener so that most tappable views in the form reach the single onClick
 * dispatch, which tells them apart by view id.
 */
public class CreateScheduleBottomDialogFragment extends BaseBottomDialogFragment implements View.OnClickListener  {
    public final float disabledAlpha = 0.3f;
    public TextView startTimeText;
    public TextView startDayText;
    public TextView endTimeText;
    public TextView endDayText;
    /**
     * Start of the event. Pickers and calendar views change this instance in place.
     * setStartAndEndCalendars stores the caller's own object here, so later picks change that
     * object too.
     */
    public Calendar startDate;
    /**
     * End of the event. onStartDayPicked replaces it with a fresh calendar, and the other handlers
     * change it in place.
     */
    public Calendar endDate;

    public EditText titleEdit;
    public EditText descriptionEdit;
    public TextView saveButton;
    public SwitchButton allDaySwitch;
    public CalendarView startCalendarView;
    public CalendarView endCalendarView;

    public SingleDateAndTimePicker startPicker;
    public SingleDateAndTimePicker endPicker;
    /**
     * Rule for the remote calendar. It starts as not repeating and is rebuilt from repeatData
     * whenever the repeat choice or the repeat end changes.
     */
    public BMRecurrenceRule recurrenceRule = new BMRecurrenceRule(1, BMCalendarConst.BMPeriodType.UNREPEATED);
    public TextView repeatText;

    /**
     * Chosen reminder types. A new event starts with the single default from ScheduleSetting, and
     * the reminder dialog replaces the whole list.
     */
    public ArrayList<BMCalendarConst.BMNotificationType> notificationTypes = new ArrayList<>();
    /**
     * Locale used for the time labels when an edited event is loaded.
     */
    public Locale locale = LocaleHelper.INSTANCE.getLocale();
    /**
     * Set by every date or time pick. While it stays false, an edited event keeps
     * originalDateRange instead of the dates shown in the form.
     */
    public boolean dateChanged;

    public TextView notificationText;

    public InputMethodManager inputMethodManager;
    /**
     * Scrolls the whole form and also supplies the window token used to hide the keyboard.
     */
    public NestedScrollView scrollView;

    /**
     * Notified from onDismiss, before the base class handles the dismissal.
     */
    public DismissListener dismissListener;

    /**
     * Tappable meeting section that holds both the has-meeting and the no-meeting states.
     */
    public View addMeetingLayout;

    public View hasMeetingLayout;
    public View noMeetingLayout;
    public ImageView cancelMeetingButton;
    public ImageView hasMeetingIcon;
    public TextView hasMeetingText;

    public LinearLayout organizeLayout;
    public CircleImageView organizeIcon;

    public TextView organizeNameText;
    public TextView supportCountText;
    public ImageView organizeArrow;

    public View addPeopleItem;
    public TextView addPeopleText;
    public View addPeopleArrow;
    public TextView remainingCountText;
    public RecyclerView addPeopleRecycler;
    public AddPeopleAdapter peopleAdapter;
    /**
     * Invitees shown in the avatar row. Lookups fill it as their answers arrive, and saveSchedule
     * builds the invitee list from it.
     */
    public List<CalendarUserInfo> selectedUsers = new ArrayList<>();
    /**
     * Member count of the chosen meeting team, read from that team's business config. In meeting
     * mode the add-people check holds back one place below it.
     */
    public long memberLimit;
    // Throttles repeated taps on "add people" while the contact picker is opening
    public static final AtomicBoolean canRequestMembers = new AtomicBoolean(true);

    /**
     * Whether the event carries an invite meeting. It selects memberLimit over memberThreshold for
     * adding people, picks which meeting state is shown, and makes saving fetch the team's join
     * limit.
     */
    public boolean inviteMeeting = false;
    /**
     * Team that organizes the meeting. getOrgCodeOrDefault prefers it when setting the event's org
     * code.
     */
    public String meetingOrgCode;
    public String meetingNum;
    /**
     * Receives the saved event. It is cleared in onDestroyView.
     */
    public EventResultListener resultListener;
    /**
     * Passed as is to CalendarManager.saveEvent.
     */
    public String sourceId;

    public ImageView addAttachmentButton;
    public LinearLayout attachmentContainer;
    /**
     * Number of attachment rows shown, including rows still uploading or failed. When it reaches
     * maxAttachments the add button is greyed out and made unclickable.
     */
    public int attachmentCount;
    /**
     * Upper bound on attachment rows. updateAddPeopleView also uses it as the number of invitees
     * counted as shown before the +N label.
     */
    public final int maxAttachments = 5;
    /**
     * Contact picker limit used when no meeting team is set.
     */
    public final int memberThreshold = 500;
    public LinearLayout repeatEndLayout;
    public TextView repeatEndTimeText;
    /**
     * End of the recurrence in epoch millis. A value of 0 or less means it never ends, and a value
     * before endDate blocks saving.
     */
    public long repeatEndMillis;
    /**
     * Shown while the repeat end lies before the event end.
     */
    public TextView repeatEndWarningText;

    /**
     * 24-hour pattern for the time labels of new events and after each time pick. An edited event
     * is first labelled with EventTimeFormatter's pattern instead.
     */
    @SuppressLint("SimpleDateFormat")
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Initial state of the all-day switch for a new event.
     */
    public boolean allDayDefault = false;
    /**
     * For a new event, turns meeting mode on and starts the event at the next half hour.
     */
    public boolean useCurrentTime = false;
    /**
     * Event being edited, or null when creating one. saveSchedule writes the form's values into
     * this same object.
     */
    public EventInstance editingEvent;

    /**
     * Date range an edited event keeps when no date or time was picked.
     */
    public BMDateRange originalDateRange;
    /**
     * Passed as is to EventManager.saveLocalEvent.
     */
    public int sourceType;
    /**
     * Recurrence used for events that come from the local store.
     */
    public BMLocalEventRecurrence localRecurrence;
    /**
     * Detailed repeat choice from the repeat dialog. When present, its description becomes the
     * repeat label and both kinds of rule are rebuilt from it.
     */
    public RepeatDataBean repeatData;
    /**
     * True for an edited event from the local store, so repeat changes build localRecurrence
     * instead of recurrenceRule.
     */
    public boolean fromLocalEvent;
    /**
     * When set, initViews ends by switching meeting mode on.
     */
    public boolean openAsMeeting = false;
    /**
     * Uploads that have started but not yet reported. onFileUploadDone and onGalleryUploadDone
     * re-enable Save when it returns to zero.
     */
    public int pendingUploads;
    /**
     * Attachments that will be saved: files already on the edited event, plus uploads that
     * finished with a URL.
     */
    public ArrayList<BUCAttachment> attachments = new ArrayList<>();
    /**
     * Uploads that failed and are still shown. While it is not empty, Save asks for confirmation
     * first.
     */
    public ArrayList<BUCAttachment> failedAttachments = new ArrayList<>();
    /**
     * False for an edited event that already had a meeting. This makes updateMeetingLockState lock
     * the meeting controls.
     */
    public boolean meetingEditable = true;

    /**
     * Registered in onCreate, because activity result launchers must be registered before the
     * fragment is started.
     */
    public ActivityResultLauncher<Intent> filePickerLauncher;
    /**
     * Checked before either the document picker or the gallery picker opens.
     */
    public String[] storagePermissions =
            {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Result callback of the contact picker. It forwards the picker activity and the chosen
     * contacts to addSelectedContacts.
     */
    public ContactSelectCallback permissionCallback = (activity, data) -> addSelectedContacts(activity, data);
    public LinkedHashMap<Integer, View> attachmentViews;

    /**
     * Set together with a length filter on the title and description fields.
     */
    public static class SpaceInputFilter implements InputFilter {
        // Rejects a space typed at the very start of the text
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only a source that is exactly one space is matched. A paste such as "  abc" at the
            // start therefore passes, and so does a space typed anywhere later.
            if (" ".contentEquals(source) && dstart == 0) {
                // An empty result drops the typed text, while null keeps the input unchanged, as
                // InputFilter defines.
                return "";
            }
            return null;
        }
    }

    /**
     * Invoked from onUploadResult each time an upload's result LiveData emits, so the caller can
     * lower pendingUploads.
     */
    public interface UploadCallback {
        void onComplete();
    }

    /**
     * Copies the meeting-members count from a team's business config into memberLimit. A config
     * without that view leaves memberLimit unchanged.
     */
    private void loadMemberLimit(OrgBusinessConfigInfo org) {
        BusinessConfigResponse.ViewsDTO dto = (BusinessConfigResponse.ViewsDTO) org.getViews()
                .get(BusinessActionApiType.BUSINESS_ACTION_TYPE_MEETING_MEMBERS.getValue());
        if (dto == null) return;
        memberLimit = dto.getCount();
    }

    /**
     * Opens the contact picker after checking limits. In meeting mode one place is held back: with
     * memberLimit 10 and 9 people chosen, a tip is shown instead. When a team code is set, the
     * team's config is fetched so checkMemberLimit can apply its current count. Otherwise the
     * picker gets memberThreshold.
     */
    public final void onAddPeopleClicked() {
        if (!canRequestMembers.get()) return;
        if (inviteMeeting && selectedUsers.size() >= memberLimit - 1) {
            showMemberLimitTip(memberLimit);
            return;
        }
        // The flag blocks further taps for one second. It is static, so every instance of this
        // sheet shares it.
        canRequestMembers.set(false);
        TaskExecutor.getInstance().postDelayed(() -> canRequestMembers.set(true), 1000);
        ScheduleTracker.INSTANCE.trackAddPeople();
        if (!TextUtils.isEmpty(meetingOrgCode)) {
            OrgInfoProvider.getInstance().getBusinessConfig(meetingOrgCode,
                    this::onOrgConfigLoaded);
        } else {
            showContactPicker(memberThreshold);
        }
    }

    /**
     * Percent is derived from bytes sent: 1,500 of 6,000 gives 25. With a contentLength of 0 the
     * double division gives infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
     */
    public static void updateUploadProgress(long currentLength, long contentLength, ProgressBar pb) {
        int progress = (int) ((double) currentLength / contentLength * 100.0);
        pb.setVisibility(View.VISIBLE);
        pb.setProgress(progress);
    }

    /**
     * Handles each emission of an upload's result. Success stores the returned URL and moves the
     * attachment from the failed list to the saved list. Error shows the retry icon and records
     * the attachment as failed. Any other status changes neither list. The callback runs and the
     * progress bar hides on every emission.
     */
    private void onUploadResult(BUCAttachment attachment, ImageView warning,
                                UploadCallback callback, ProgressBar pb, Resource r) {
        // A row removed while uploading is no longer attached and is left out of both lists.
        boolean rowShown = pb.isAttachedToWindow();
        if (rowShown && r.status == Status.SUCCESS) {
            // A success that carries no data keeps an empty URL.
            attachment.setUrl(r.data != null ? (String) r.data : "");
            failedAttachments.remove(attachment);
            attachments.add(attachment);
        } else if (rowShown && r.status == Status.ERROR) {
            warning.setVisibility(View.VISIBLE);
            failedAttachments.add(attachment);
        }
        if (callback != null) callback.onComplete();
        pb.setVisibility(View.GONE);
    }

    /**
     * Delete handler for a newly added row. It removes the row and the attachment from both lists,
     * and re-enables the add button once fewer than maxAttachments rows remain.
     */
    @SensorsDataInstrumented
    private void removeAttachmentView(View root, BUCAttachment attachment, View v) {
        attachmentContainer.removeView(root);
        attachments.remove(attachment);
        failedAttachments.remove(attachment);
        attachmentCount--;
        if (attachmentCount < maxAttachments) {
            addAttachmentButton.setImageResource(R.mipmap.bm_cl_schedule_add_attachments);
            addAttachmentButton.setClickable(true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Retry handler on the warning icon. It hides the icon, disables Save and counts one more
     * pending upload, then restarts the upload into the same row. The attachment stays in
     * failedAttachments until a later success removes it.
     */
    @SensorsDataInstrumented
    private void retryUpload(ImageView warning, Context ctx, AttachmentFileInfo info,
                             BUCAttachment attachment, ProgressBar pb, UploadCallback callback, View v) {
        warning.setVisibility(View.GONE);
        setSaveEnabled(false);
        pendingUploads++;
        startUpload(ctx, info, attachment, pb, warning, callback);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Delete handler for a file that came with the edited event, so it touches only attachments.
     * Whether the add button comes back depends on the size of attachments, not on
     * attachmentCount.
     */
    @SensorsDataInstrumented
    private void removeFileAttachment(View fileView, BUCAttachment attachment, View v) {
        attachmentContainer.removeView(fileView);
        attachments.remove(attachment);
        attachmentCount--;
        if (attachments.size() < maxAttachments) {
            addAttachmentButton.setImageResource(R.mipmap.bm_cl_schedule_add_attachments);
            addAttachmentButton.setClickable(true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Runs on the UI thread once the team config arrives. It compares against the full count: with
     * a count of 10, choosing 10 shows the tip and choosing 9 opens the picker with that count. A
     * null config, or one without the meeting-members view, does nothing.
     */
    private void checkMemberLimit(OrgBusinessConfigInfo org) {
        if (org == null) return;
        BusinessConfigResponse.ViewsDTO dto = (BusinessConfigResponse.ViewsDTO) org.getViews()
                .get(BusinessActionApiType.BUSINESS_ACTION_TYPE_MEETING_MEMBERS.getValue());
        if (dto == null) return;
        long limit = dto.getCount();
        if (selectedUsers.size() >= limit) {
            showMemberLimitTip(limit);
            return;
        }
        showContactPicker(limit);
    }

    /**
     * Applies the picked hour and minute to startDate, then resets endDate to exactly thirty
     * minutes later. This can move the end to the next day: a 23:45 start gives a 00:15 end, and
     * the end day label follows. The repeat description is then regenerated from the new start.
     */
    private void onStartTimePicked(String displayedDate, Date date) {
        DateTimeWrapper dateTime = new DateTimeWrapper(date);
        startDate.set(Calendar.HOUR_OF_DAY, dateTime.getHourOfDay());
        startDate.set(Calendar.MINUTE, dateTime.getMinuteOfHour());
        startTimeText.setText(timeFormat.format(startDate.getTime()));
        endDate.setTimeInMillis(startDate.getTimeInMillis() + 30 * 60 * 1000L);
        String[] range = EventTimeFormatter.formatDayRange(startDate, endDate);
        endTimeText.setText(timeFormat.format(endDate.getTime()));
        endDayText.setText(range[1]);
        dateChanged = true;
        if (repeatData != null) {
            repeatData.updateDescription(requireContext(), startDate);
            updateRepeatText();
        }
    }

    /**
     * Sets only the hour and minute of endDate and leaves its day as it was. The repeat
     * description is still recomputed from startDate.
     */
    private void onEndTimePicked(String displayedDate, Date date) {
        DateTimeWrapper dateTime = new DateTimeWrapper(date);
        endDate.set(Calendar.HOUR_OF_DAY, dateTime.getHourOfDay());
        endDate.set(Calendar.MINUTE, dateTime.getMinuteOfHour());
        endTimeText.setText(timeFormat.format(endDate.getTime()));
        dateChanged = true;
        if (repeatData != null) {
            repeatData.updateDescription(requireContext(), startDate);
            updateRepeatText();
        }
    }

    /**
     * Fades the two time labels out when all-day turns on, and back in when it turns off. Both
     * time pickers are hidden only when it turns on. The stored hours stay as they are until
     * setAllDayTimeRange runs on save.
     */
    @SensorsDataInstrumented
    private void onAllDayToggled(CompoundButton b, boolean checked) {
        fadeView(startTimeText, !checked);
        fadeView(endTimeText, !checked);
        if (checked) {
            endPicker.setVisibility(View.GONE);
            startPicker.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(b);
    }

    /**
     * Hides the soft keyboard using the scroll view's window token. initViews registers this as
     * the touch-outside action.
     */
    private void hideKeyboard() {
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(scrollView.getWindowToken(), 0x2);
        }
    }

    /**
     * total is set before any lookup returns, and the row is refreshed only when selectedUsers
     * reaches it. For example, 2 already selected plus 3 picked gives 5. A failed lookup lowers
     * total by one; a null lookup keeps the size below total, so no refresh happens. The picker
     * activity is finished in every
     * case, including null or empty data.
     */
    private void addSelectedContacts(AppCompatActivity activity, CallbackData data) {
        if (data != null && !data.getContacts().isEmpty()) {
            // The count sits in a one-element array so the anonymous callbacks can lower it,
            // because they may only capture effectively final locals.
            int[] total = {data.getContacts().size() + selectedUsers.size()};
            for (BaseSelectContactInfo contact : data.getContacts()) {
                UserInfoProvider.getInstance().getUserInfo(contact.getUserId(),
                        contact.getOrgCode(), new IUserDataCallBack<KitUserInfo>() {
                            @Override
                            public void onSuccess(KitUserInfo kitUserInfo, DataFrom dataFrom) {
                                if (kitUserInfo != null) {
                                    CalendarUserInfo user = new CalendarUserInfo(kitUserInfo,
                                            OrgInfoProvider.getInstance().getOrgShortName(contact.getOrgCode()), 3);
                                    selectedUsers.add(user);
                                    if (selectedUsers.size() == total[0]) {
                                        refreshUsersUi(selectedUsers);
                                    }
                                }
                            }

                            @Override
                            public void onError() {
                                total[0]--;
                                if (selectedUsers.size() == total[0]) {
                                    refreshUsersUi(selectedUsers);
                                }
                            }
                        }, IUserDataCallBack.CallBackThread.CALL_BACK_THREAD_MAIN);
            }
        }
        activity.finish();
    }

    /**
     * Takes the reminder dialog's whole selection as the new list and rewrites the reminder label
     * from it.
     */
    private void setNotificationTypes2(ArrayList types) {
        notificationTypes = types;
        String text = EventTimeFormatter.formatNotificationTypes(getContext(), false, types);
        notificationText.setText(text);
    }

    /**
     * Completion hook of a document upload. Save returns only when the last pending upload
     * reports: with two uploads running, the first result brings the counter to 1 and Save stays
     * off.
     */
    private void onFileUploadDone() {
        pendingUploads--;
        if (pendingUploads == 0) setSaveEnabled(true);
    }

    /**
     * Result of the document picker. A cancel, or a fragment no longer attached to a context, does
     * nothing. Files over 5 MiB are refused with a toast before any upload starts. Otherwise Save
     * is disabled and one pending upload is counted before the row is added.
     */
    private void onFilePicked(ActivityResult result) {
        Intent data = result.getData();
        int resultCode = result.getResultCode();
        if (resultCode != Activity.RESULT_OK) return;
        Context context = getContext();
        if (context == null) return;
        AttachmentFileInfo fileInfo = AttachmentFileInfo.fromUri(context, data.getData());
        if (fileInfo.getSize() > 5 * 1024 * 1024) {
            Toast.makeText(getContext(), getString(R.string.bu_common_attachments_size_limit_tips), Toast.LENGTH_SHORT).show();
            return;
        }
        setSaveEnabled(false);
        pendingUploads++;
        addAttachmentView(fileInfo, () -> onFileUploadDone());
    }

    /**
     * Stamps the team's member count on the new event as its join limit, or 0 when the config
     * lacks that view, and then saves. With a null config the join limit is left as it was.
     */
    private void saveNewMeetingEvent(EventInstance event, OrgBusinessConfigInfo org) {
        if (org != null) {
            BusinessConfigResponse.ViewsDTO dto = (BusinessConfigResponse.ViewsDTO) org.getViews()
                    .get(BusinessActionApiType.BUSINESS_ACTION_TYPE_MEETING_MEMBERS.getValue());
            long limit = dto != null ? dto.getCount() : 0L;
            event.setJoinLimit(limit);
        }
        saveEvent(null, event);
    }

    /**
     * Same as saveNewMeetingEvent but for editingEvent. It passes no original event to saveEvent.
     */
    private void saveEditedMeetingEvent(OrgBusinessConfigInfo org) {
        if (org != null) {
            BusinessConfigResponse.ViewsDTO dto = (BusinessConfigResponse.ViewsDTO) org.getViews()
                    .get(BusinessActionApiType.BUSINESS_ACTION_TYPE_MEETING_MEMBERS.getValue());
            long limit = dto != null ? dto.getCount() : 0L;
            editingEvent.setJoinLimit(limit);
        }
        saveEvent(null, editingEvent);
    }

    /**
     * Swaps the add-people prompt for the avatar row when there are users. At most maxAttachments
     * users count as shown: with 8 users the extra label reads +3, and with 5 or fewer the label
     * is invisible but still takes space. Outside meeting mode, more than 500 users dims the
     * avatars to 0.3 alpha and passes false to setItemState.
     */
    private void updateAddPeopleView(List<CalendarUserInfo> users) {
        boolean listVisible = users != null && !users.isEmpty();
        if (listVisible) {
            addPeopleText.setVisibility(View.GONE);
            addPeopleRecycler.setVisibility(View.VISIBLE);
            addPeopleArrow.setVisibility(View.VISIBLE);
            if (users.size() > maxAttachments) {
                remainingCountText.setVisibility(View.VISIBLE);
                remainingCountText.setText("+" + (users.size() - maxAttachments));
            } else {
                remainingCountText.setVisibility(View.INVISIBLE);
            }
            boolean over500 = !inviteMeeting && users.size() > 500;
            peopleAdapter.setItemState(over500 ? 0.3f : 1.0f, !over500);
            peopleAdapter.notifyDataSetChanged();
        } else {
            addPeopleText.setVisibility(View.VISIBLE);
            addPeopleRecycler.setVisibility(View.GONE);
            addPeopleArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Bound to the end calendar's day selection. It replaces endDate with a new calendar for the
     * chosen day and refreshes both day labels. If the day falls in the month endDate already had
     * and all-day is off, the calendar closes and the end time picker opens. Hours and minutes of
     * both dates are then reloaded from the two pickers, and the repeat-end warning is checked
     * against the new end.
     */
    public final void onStartDayPicked(CalendarDay selectedDate) {
        int oldMonth = endDate.get(Calendar.MONTH);
        Calendar newStart = EventTimeFormatter.toCalendar(selectedDate);
        endDate = newStart;
        String[] range = EventTimeFormatter.formatDayRange(startDate, newStart);
        startDayText.setText(range[0]);
        endDayText.setText(range[1]);
        // CalendarDay counts months from 1 while Calendar.MONTH counts from 0, so 3 for March
        // becomes 2.
        int newMonth = selectedDate.getMonth() - 1;
        if (newMonth == oldMonth && !allDaySwitch.isChecked()) {
            endCalendarView.setVisibility(View.GONE);
            endPicker.setVisibility(View.VISIBLE);
        }
        DateTimeWrapper startTime = new DateTimeWrapper(startPicker.getDate());
        startDate.set(Calendar.HOUR_OF_DAY, startTime.getHourOfDay());
        startDate.set(Calendar.MINUTE, startTime.getMinuteOfHour());
        DateTimeWrapper endTime = new DateTimeWrapper(endPicker.getDate());
        endDate.set(Calendar.HOUR_OF_DAY, endTime.getHourOfDay());
        endDate.set(Calendar.MINUTE, endTime.getMinuteOfHour());
        updateRepeatEndText();
    }

    /**
     * Paging the end calendar moves endDate into the month now shown. It lands on today's day
     * number when that month index matches the current month, and on the 1st otherwise. For
     * example, with today 12 March, paging to June gives 1 June and paging back to March gives 12
     * March. Times are then reloaded from both pickers.
     */
    public final void onEndMonthChanged(int newYear, int newMonth) {
        Calendar now = Calendar.getInstance();
        int currentMonth = now.get(Calendar.MONTH);
        int targetMonth = newMonth - 1;
        if (targetMonth == currentMonth) {
            endDate.set(newYear, targetMonth, now.get(Calendar.DATE));
        } else {
            endDate.set(newYear, targetMonth, 1);
        }
        String[] range = EventTimeFormatter.formatDayRange(startDate, endDate);
        endDayText.setText(range[1]);
        DateTimeWrapper startTime = new DateTimeWrapper(startPicker.getDate());
        startDate.set(Calendar.HOUR_OF_DAY, startTime.getHourOfDay());
        startDate.set(Calendar.MINUTE, startTime.getMinuteOfHour());
        DateTimeWrapper endTime = new DateTimeWrapper(endPicker.getDate());
        endDate.set(Calendar.HOUR_OF_DAY, endTime.getHourOfDay());
        endDate.set(Calendar.MINUTE, endTime.getMinuteOfHour());
    }

    /**
     * Handler of the start calendar. It moves both start and end to the chosen day. If the day is
     * in the same month as before and all-day is off, the calendar closes and the start time
     * picker opens. Times of both dates are then reloaded from the pickers, and a weekly repeat is
     * moved to the new weekday.
     */
    public final void onStartCalendarDayPicked(CalendarDay selectedDate) {
        // The copy is taken before startDate changes, because updateWeeklyRepeat needs the old
        // weekday.
        Calendar prevStart = Calendar.getInstance();
        prevStart.setTimeInMillis(startDate.getTimeInMillis());
        int newYear = selectedDate.getYear();
        int newMonth = selectedDate.getMonth() - 1;
        int newDay = selectedDate.getDay();
        int oldMonth = startDate.get(Calendar.MONTH);
        startDate.set(newYear, newMonth, newDay);
        endDate.set(newYear, newMonth, newDay);
        String[] range = EventTimeFormatter.formatDayRange(startDate, endDate);
        startDayText.setText(range[0]);
        endDayText.setText(range[1]);
        if (oldMonth == newMonth && !allDaySwitch.isChecked()) {
            startCalendarView.setVisibility(View.GONE);
            startPicker.setVisibility(View.VISIBLE);
        }
        DateTimeWrapper startTime = new DateTimeWrapper(startPicker.getDate());
        startDate.set(Calendar.HOUR_OF_DAY, startTime.getHourOfDay());
        startDate.set(Calendar.MINUTE, startTime.getMinuteOfHour());
        DateTimeWrapper endTime = new DateTimeWrapper(endPicker.getDate());
        endDate.set(Calendar.HOUR_OF_DAY, endTime.getHourOfDay());
        endDate.set(Calendar.MINUTE, endTime.getMinuteOfHour());
        updateWeeklyRepeat(prevStart);
    }

    /**
     * Paging the start calendar moves both dates into the month now shown. They land on today's
     * day number when the month index equals the current one, and on the 1st otherwise. Times are
     * not reloaded from the pickers here, and dateChanged is not set.
     */
    public final void onStartMonthChanged(int newYear, int newMonth) {
        Calendar now = Calendar.getInstance();
        int currentMonth = now.get(Calendar.MONTH);
        int targetMonth = newMonth - 1;
        if (targetMonth == currentMonth) {
            startDate.set(newYear, targetMonth, now.get(Calendar.DATE));
            endDate.set(newYear, targetMonth, now.get(Calendar.DATE));
        } else {
            startDate.set(newYear, targetMonth, 1);
            endDate.set(newYear, targetMonth, 1);
        }
        String[] range = EventTimeFormatter.formatDayRange(startDate, endDate);
        startDayText.setText(range[0]);
        endDayText.setText(range[1]);
    }

    /**
     * Opens the system document picker for any openable file. The result arrives in onFilePicked.
     */
    public final void openDocumentPicker() {
        Intent docIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        docIntent.addCategory(Intent.CATEGORY_OPENABLE);
        docIntent.setType("*/*");
        filePickerLauncher.launch(docIntent);
    }

    /**
     * Result of the repeat dialog. Period 0 clears the repeat end and the local rule. With
     * detailed data, the rule is rebuilt from startDate and the current repeat end:
     * localRecurrence for local events, recurrenceRule otherwise. Without data, a plain remote
     * rule for that period value is made. The label is refreshed last.
     */
    public final void onRepeatRuleChanged(int period, RepeatDataBean data) {
        if (period == 0) {
            repeatEndMillis = 0L;
            localRecurrence = null;
        }
        repeatData = data;
        if (data != null) {
            if (fromLocalEvent) {
                localRecurrence = data.toLocalRecurrenceRule(startDate, repeatEndMillis, allDaySwitch.isChecked());
            } else {
                recurrenceRule = data.toBMRecurrenceRule(startDate, repeatEndMillis);
            }
        } else {
            recurrenceRule = new BMRecurrenceRule(1, BMCalendarConst.BMPeriodType.valueOf(period));
        }
        updateRepeatText();
    }

    /**
     * Builds a row for a newly picked file and starts its upload. The attachment has an empty URL
     * until the upload succeeds. Each row is 52 dp high, with 16 dp side margins and a 12 dp
     * bottom margin. The row's delete icon removes it, and its warning icon retries the upload.
     */
    public final void addAttachmentView(AttachmentFileInfo fileInfo, UploadCallback callback) {
        if (fileInfo == null) return;
        if (attachmentViews == null) attachmentViews = new LinkedHashMap<>();
        Context context = getContext();
        if (context == null) return;
        View fileView = View.inflate(context, R.layout.dialog_add_attachments_item, null);
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(context, 52));
        lp.setMargins(dpToPx(context, 16), 0, dpToPx(context, 16), dpToPx(context, 12));
        fileView.setLayoutParams(lp);
        ProgressBar pb = fileView.findViewById(R.id.pb_upload);
        ImageView thumb = fileView.findViewById(R.id.iv_thumb);
        TextView name = fileView.findViewById(R.id.tv_name);
        TextView size = fileView.findViewById(R.id.tv_size);
        ImageView warning = fileView.findViewById(R.id.iv_warn);
        ImageView delete = fileView.findViewById(R.id.iv_delete);
        name.setText(fileInfo.getName());
        size.setText(fileInfo.getSizeText());
        thumb.setImageResource(FileUtils2.getFileIconRes(context, fileInfo.getName()));
        BUCAttachment attachment = new BUCAttachment(fileInfo.getName(), fileInfo.getType(), "",
                fileInfo.getSize());
        attachmentContainer.addView(fileView);
        // After the next layout pass the sheet scrolls to the bottom, so the new row is in view.
        attachmentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so that later layout passes do not keep
                // scrolling the sheet.
                attachmentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollToBottom();
            }
        });
        attachmentCount++;
        if (attachmentCount >= maxAttachments) {
            addAttachmentButton.setImageResource(R.mipmap.bm_cl_schedule_add_attachments_unclick);
            addAttachmentButton.setClickable(false);
        }
        delete.setOnClickListener(v -> removeAttachmentView(fileView, attachment, v));
        warning.setOnClickListener(v -> retryUpload(warning, context, fileInfo, attachment, pb, callback, v));
        startUpload(context, fileInfo, attachment, pb, warning, callback);
    }

    /**
     * Row for a file already on the edited event. There is no upload, progress bar or retry, and
     * the attachment goes straight into attachments as it is.
     */
    public final void addExistingAttachmentView(BUCAttachment attachment) {
        if (attachmentViews == null) attachmentViews = new LinkedHashMap<>();
        Context context = getContext();
        if (context == null) return;
        View fileView = View.inflate(context, R.layout.dialog_add_attachments_item, null);
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(context, 52));
        lp.setMargins(dpToPx(context, 16), 0, dpToPx(context, 16), dpToPx(context, 12));
        fileView.setLayoutParams(lp);
        ImageView thumb = fileView.findViewById(R.id.iv_thumb);
        TextView name = fileView.findViewById(R.id.tv_name);
        TextView size = fileView.findViewById(R.id.tv_size);
        ImageView delete = fileView.findViewById(R.id.iv_delete);
        name.setText(attachment.getName());
        size.setText(FileUtils2.formatSize(attachment.getSize()));
        thumb.setImageResource(FileUtils2.getFileIconRes(context, attachment.getName()));
        attachments.add(attachment);
        attachmentCount++;
        if (attachmentCount >= maxAttachments) {
            addAttachmentButton.setImageResource(R.mipmap.bm_cl_schedule_add_attachments_unclick);
            addAttachmentButton.setClickable(false);
        }
        attachmentContainer.addView(fileView);
        delete.setOnClickListener(v -> removeFileAttachment(fileView, attachment, v));
    }

    /**
     * Flips a view between VISIBLE and GONE. An INVISIBLE view is left unchanged.
     */
    public final void toggleVisibility(View v) {
        if (v.getVisibility() == View.VISIBLE) {
            v.setVisibility(View.GONE);
        } else if (v.getVisibility() == View.GONE) {
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lets the user choose between a document and gallery media. Each choice starts its picker and
     * then closes the chooser.
     */
    public final void showAttachmentSourceDialog() {
        final SelectFileBottomDialogFragment dialog = new SelectFileBottomDialogFragment();
        dialog.setOnSelectListener(new SelectFileBottomDialogFragment.OnSelectListener() {
            @Override
            public void onFileClick() {
                selectFileAttachment();
                dialog.dismiss();
            }

            @Override
            public void onPhotoClick() {
                openGalleryPicker();
                dialog.dismiss();
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
        });
        dialog.showDialog(getChildFragmentManager());
    }

    /**
     * Receives the event after a successful save: the same instance for remote saves, and a
     * reloaded instance for local ones.
     */
    public interface EventResultListener {
        void onResult(EventInstance event);
    }

    /**
     * Shows a cancelable loading dialog when attached to an activity, then sends local events to
     * saveEditedLocalEvent. Any other event must pass validateEvent. On success the remote save
     * reports to resultListener and closes the sheet. On failure an alert shows the message for
     * the error code. The loading dialog is dismissed on every remote path, including a failed
     * validation.
     */
    public final void saveEvent(EventInstance originalEvent, EventInstance targetEvent) {
        LoadingDialog loadingDialog = null;
        if (getActivity() != null) {
            loadingDialog = new LoadingDialog();
            loadingDialog.setCancelable(true);
            loadingDialog.showLoading(getActivity().getSupportFragmentManager());
        }
        if (targetEvent.isFromLocal()) {
            saveEditedLocalEvent(originalEvent, targetEvent, loadingDialog);
            return;
        }
        if (validateEvent(targetEvent)) {
            ScheduleTracker.INSTANCE.trackSave();
            // Effectively final copy of the loading dialog, so the anonymous callback can capture
            // it.
            LoadingDialog loading = loadingDialog;
            CalendarManager.getInstance().saveEvent(targetEvent, sourceId, new IBMCallback.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    if (resultListener != null) {
                        resultListener.onResult(targetEvent);
                    }
                    if (loading != null) loading.dismiss();
                    dismiss();
                }

                @Override
                public void onError(BMCalendarConst.BMCalendarErrorCode errorCode) {
                    if (loading != null) loading.dismiss();
                    if (getContext() != null) {
                        new AlertDialogBuilder(getContext())
                                .setTitle(getString(R.string.bu_common_dialog_tip_title))
                                .setMessage(getErrorMessage(errorCode))
                                .setSingleButton()
                                .show();
                    }
                }
            });
        } else {
            if (loadingDialog != null) loadingDialog.dismiss();
        }
    }

    /**
     * Saves through EventManager. A result of -1 or less skips the schedule-change broadcast. With
     * a result listener, the event is reloaded by id and range so the listener gets the stored
     * version. The loading dialog and the sheet are dismissed only in that reload callback.
     */
    public void saveEditedLocalEvent(EventInstance originalEvent, EventInstance editedEvent,
                                     LoadingDialog loading) {
        EventManager.getInstance().saveLocalEvent(sourceType, originalEvent, editedEvent,
                new IBMCallback.ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        if (result > -1) {
                            // Broadcasts on the LiveEventBus channel for schedule changes, with no
                            // payload.
                            LiveEventBus.get().with("ultra_common/schedule/change").postValue(null);
                        }
                        if (resultListener != null) {
                            EventManager.getInstance().loadEvent(getContext(), editedEvent.getEventId(),
                                    editedEvent.getDateRange(), true,
                                    new IBMCallback.ResultCallback<EventInstance>() {
                                        @Override
                                        public void onSuccess(EventInstance event) {
                                            resultListener.onResult(event);
                                            if (loading != null) loading.dismiss();
                                            dismiss();
                                        }

                                        @Override
                                        public void onError(BMCalendarConst.BMCalendarErrorCode errorCode) {
                                            showLocalSaveError(loading, errorCode);
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(BMCalendarConst.BMCalendarErrorCode errorCode) {
                        showLocalSaveError(loading, errorCode);
                    }
                });
    }

    /**
     * Error path shared by both local callbacks. The alert is skipped when the fragment has no
     * context.
     */
    private void showLocalSaveError(LoadingDialog loading, BMCalendarConst.BMCalendarErrorCode errorCode) {
        if (loading != null) loading.dismiss();
        if (getContext() != null) {
            new AlertDialogBuilder(getContext())
                    .setTitle(getString(R.string.bu_common_dialog_tip_title))
                    .setMessage(getErrorMessage(errorCode))
                    .setSingleButton()
                    .show();
        }
    }

    /**
     * Posts the add-people view update to the main thread, so lookup callbacks can call it from
     * any thread.
     */
    public final void refreshUsersUi(List<CalendarUserInfo> users) {
        TaskExecutor.getInstance().runOnMain(() -> updateAddPeopleView(users));
    }

    /**
     * Redraws the avatars and the prompt around them after the guest dialog changes the guest
     * list.
     */
    private void refreshSelectedUsers() {
        peopleAdapter.notifyDataSetChanged();
        refreshUsersUi(selectedUsers);
    }

    /**
     * Result of the team picker. An empty code is ignored. Otherwise the team and its limit are
     * stored, and the team's name, logo and count are loaded. It returns null to satisfy the
     * Kotlin Unit function type.
     */
    private Unit onMeetingOrgSelected(String orgCode, Long limit) {
        if (!TextUtils.isEmpty(orgCode)) {
            meetingOrgCode = orgCode;
            memberLimit = limit;
            loadOrgInfo(orgCode);
        }
        return null;
    }

    /**
     * Marks a team as disabled when the current invitee count already reaches its member count.
     * With 12 chosen, teams allowing 10 or 12 are disabled. Teams without that view stay enabled,
     * and a null list opens nothing.
     */
    private void showMeetingOrgPicker(List<OrgBusinessConfigInfo> orgList) {
        ArrayList<String> disabledOrgs = new ArrayList<>();
        if (orgList == null) return;
        for (OrgBusinessConfigInfo org : orgList) {
            BusinessConfigResponse.ViewsDTO dto = (BusinessConfigResponse.ViewsDTO) org.getViews()
                    .get(BusinessActionApiType.BUSINESS_ACTION_TYPE_MEETING_MEMBERS.getValue());
            if (dto == null) continue;
            long limit = dto.getCount();
            if (selectedUsers.size() >= limit) disabledOrgs.add(org.getOrgCode());
        }
        SelectTeamDialog.INSTANCE.show(getChildFragmentManager(), MeetingSelectTeamFrom.SCHEDULE,
                (org, limit2) -> onMeetingOrgSelected(org, limit2), disabledOrgs, meetingOrgCode);
    }

    private void onGalleryResult(List<AttachmentMedia> medias) {
        addGalleryMedia(medias);
    }

    /**
     * Uses the same pendingUploads counter as document uploads, so Save waits for both kinds.
     */
    private void onGalleryUploadDone() {
        pendingUploads--;
        if (pendingUploads == 0) setSaveEnabled(true);
    }

    /**
     * Shows the team's member count in the organize row. A null config, or one without the
     * meeting-members view, is ignored.
     */
    private void showSupportCount(OrgBusinessConfigInfo org) {
        if (org == null) return;
        BusinessConfigResponse.ViewsDTO dto = (BusinessConfigResponse.ViewsDTO) org.getViews()
                .get(BusinessActionApiType.BUSINESS_ACTION_TYPE_MEETING_MEMBERS.getValue());
        if (dto == null) return;
        long limit = dto.getCount();
        String text = getContext().getString(R.string.bm_meeting_organize_number, limit);
        supportCountText.setText(text);
    }

    private void postSupportCount(OrgBusinessConfigInfo org) {
        // Posted to the label's message queue, so the text is set on the UI thread.
        supportCountText.post(() -> showSupportCount(org));
    }

    /**
     * Same lookup as loadMemberLimit. loadOrgInfo uses it when the user has one team.
     */
    private void loadMemberLimitForOrg(OrgBusinessConfigInfo org) {
        BusinessConfigResponse.ViewsDTO dto = (BusinessConfigResponse.ViewsDTO) org.getViews()
                .get(BusinessActionApiType.BUSINESS_ACTION_TYPE_MEETING_MEMBERS.getValue());
        if (dto == null) return;
        memberLimit = dto.getCount();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_creat_event;
    }

    @Override
    public boolean isFullHeight() {
        return true;
    }

    /**
     * Binds views and wires listeners, then fills the form. Both fill paths write into the bound
     * views, so filling must come after every findViewById here.
     */
    @Override
    public void initViews(View root) {
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        addAttachmentButton = root.findViewById(R.id.iv_attachments_add);
        attachmentContainer = root.findViewById(R.id.ll_attachment_content);
        TextView tvZone = root.findViewById(R.id.tv_time_zone);
        tvZone.setText(TimeZoneUtils.getTimeZoneText());
        saveButton = root.findViewById(R.id.tv_save);
        ImageButton closeButton = root.findViewById(R.id.btn_close);
        titleEdit = root.findViewById(R.id.title);
        allDaySwitch = root.findViewById(R.id.switch_all_day);
        descriptionEdit = root.findViewById(R.id.et_description);
        startTimeText = root.findViewById(R.id.tv_start_time);
        startDayText = root.findViewById(R.id.tv_start_day);
        endTimeText = root.findViewById(R.id.tv_end_time);
        endDayText = root.findViewById(R.id.tv_end_day);
        repeatText = root.findViewById(R.id.tv_repeat);
        repeatEndLayout = root.findViewById(R.id.ll_repeat_end);
        repeatEndTimeText = root.findViewById(R.id.tv_repeat_end_time);
        repeatEndWarningText = root.findViewById(R.id.tv_repeat_end_warn);
        scrollView = root.findViewById(R.id.scr_view);
        notificationText = root.findViewById(R.id.tv_notification);
        startCalendarView = root.findViewById(R.id.start_create_event_calendar);
        endCalendarView = root.findViewById(R.id.end_create_event_calendar);
        startPicker = root.findViewById(R.id.start_timePicker);
        endPicker = root.findViewById(R.id.end_timePicker);
        startPicker.setSelectedTextColor(getResources().getColor(R.color.bm_cl_time_picker_text_select));
        startPicker.setTextColor(getResources().getColor(R.color.bm_cl_time_picker_text));
        startPicker.setIsAmPm(false);
        endPicker.setSelectedTextColor(getResources().getColor(R.color.bm_cl_time_picker_text_select));
        endPicker.setTextColor(getResources().getColor(R.color.bm_cl_time_picker_text));
        endPicker.setIsAmPm(false);
        addMeetingLayout = root.findViewById(R.id.layout_add_meeting);
        noMeetingLayout = addMeetingLayout.findViewById(R.id.layout_no_meeting);
        hasMeetingLayout = addMeetingLayout.findViewById(R.id.layout_has_meeting);
        cancelMeetingButton = hasMeetingLayout.findViewById(R.id.cancel_meeting);
        hasMeetingIcon = root.findViewById(R.id.iv_has_meeting);
        hasMeetingText = root.findViewById(R.id.tv_has_meeting);
        organizeLayout = root.findViewById(R.id.ll_organize);
        organizeIcon = root.findViewById(R.id.organize_icon);
        organizeNameText = root.findViewById(R.id.organize_name);
        supportCountText = root.findViewById(R.id.support_count);
        organizeArrow = root.findViewById(R.id.organize_go);
        addPeopleItem = root.findViewById(R.id.item_add_people);
        addPeopleText = addPeopleItem.findViewById(R.id.tv_add_people);
        addPeopleArrow = root.findViewById(R.id.add_people_arrow);
        remainingCountText = root.findViewById(R.id.remainder_count);
        addPeopleRecycler = addPeopleItem.findViewById(R.id.add_people_recycler_view);
        // The avatars scroll horizontally in a single row.
        addPeopleRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        peopleAdapter = new AddPeopleAdapter();
        peopleAdapter.setDataList(selectedUsers);
        addPeopleRecycler.setAdapter(peopleAdapter);
        peopleAdapter.setOnActionListener(new AddPeopleAdapter.OnActionListener() {
            @Override
            public void onShowGuests() {
                showDeleteGuestDialog();
            }

            @Override
            public void onAddPeople() {
                onAddPeopleClicked();
            }
        });
        addPeopleRecycler.setOnClickListener(this);
        // The title is limited to 128 characters and the description to 512, and both refuse a
        // leading space.
        titleEdit.setFilters(new InputFilter[]{new SpaceInputFilter(), new InputFilter.LengthFilter(128)});
        descriptionEdit.setFilters(new InputFilter[]{new SpaceInputFilter(), new InputFilter.LengthFilter(512)});
        RelativeLayout repeatLayout = root.findViewById(R.id.rl_repeat);
        View notificationLayout = root.findViewById(R.id.sch_notification_layout);
        // A null editingEvent means create mode with defaults. Otherwise the form is filled from
        // the event.
        if (editingEvent == null) {
            initNewEventDefaults();
            ScheduleTracker.INSTANCE.trackButton("", ButtonType.CREATE_BUTTON);
        } else {
            fillFormFromEvent();
            ScheduleTracker.INSTANCE.trackButton(editingEvent.getEventId(), ButtonType.EDIT_BUTTON);
        }
        startCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(CalendarDay calendar, boolean isClick) {
                onStartCalendarDayPicked(calendar);
                // Set after the handler so a day pick counts as a date change when an edited event
                // is saved.
                dateChanged = true;
                if (repeatData != null) {
                    repeatData.updateDescription(requireContext(), startDate);
                    updateRepeatText();
                }
            }

            @Override
            public void onCalendarOutOfRange(CalendarDay calendar) {
            }
        });
        startCalendarView.setOnMonthChangeListener((year, month) -> onStartMonthChanged(year, month));
        startPicker.addOnDateChangedListener((date, dateObj) -> onStartTimePicked(date, dateObj));
        // The end calendar's day picks go to onStartDayPicked.
        endCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(CalendarDay calendar, boolean isClick) {
                onStartDayPicked(calendar);
                dateChanged = true;
                if (repeatData != null) {
                    repeatData.updateDescription(requireContext(), startDate);
                    updateRepeatText();
                }
            }

            @Override
            public void onCalendarOutOfRange(CalendarDay calendar) {
            }
        });
        endCalendarView.setOnMonthChangeListener((year, month) -> onEndMonthChanged(year, month));
        endPicker.addOnDateChangedListener((date, dateObj) -> onEndTimePicked(date, dateObj));
        allDaySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onAllDayToggled(buttonView, isChecked));
        // Follows the week-start setting in both calendar views.
        applyWeekStart();
        saveButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        startDayText.setOnClickListener(this);
        endDayText.setOnClickListener(this);
        repeatLayout.setOnClickListener(this);
        notificationLayout.setOnClickListener(this);
        addMeetingLayout.setOnClickListener(this);
        cancelMeetingButton.setOnClickListener(this);
        addPeopleItem.setOnClickListener(this);
        addPeopleArrow.setOnClickListener(this);
        addAttachmentButton.setOnClickListener(this);
        repeatEndLayout.setOnClickListener(this);
        // An edited event may already hold five files, so the add button's state is set after the
        // form is filled.
        if (attachmentCount >= maxAttachments) {
            addAttachmentButton.setImageResource(R.mipmap.bm_cl_schedule_add_attachments_unclick);
            addAttachmentButton.setClickable(false);
        }
        setTouchOutsideAction(() -> hideKeyboard());
        // Adjusts the scroll view's bottom margin for the activity's bottom inset.
        adjustBottomMargin();
        // Meeting mode is switched on last, after the fill and listeners, when the opener asked
        // for it.
        if (openAsMeeting) enableMeetingMode();
    }

    /**
     * Refuses when five attachments are already saved; the toast text receives 5 as a literal.
     * Without storage permission it only requests the permission, and the user must tap again
     * after granting it.
     */
    public final void selectFileAttachment() {
        if (attachments.size() == maxAttachments) {
            Toast.makeText(getContext(),
                    getString(R.string.bm_cl_detail_attachments_length_limit_tips, Integer.valueOf(5)),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (PermissionUtils.hasPermissions(getContext(), storagePermissions)) {
            openDocumentPicker();
        } else {
            PermissionUtils.requestPermissions(this, storagePermissions);
        }
    }

    /**
     * Opens the shared gallery dialog with as many items as there are free rows: with 2 rows
     * shown, 3 more may be picked. File sizes are limited to 0 to 5 MiB, and picked media go to
     * addGalleryMedia. Without storage permission it only requests it.
     */
    public final void openGalleryPicker() {
        if (!PermissionUtils.hasPermissions(getContext(), storagePermissions)) {
            PermissionUtils.requestPermissions(this, storagePermissions);
        } else {
            Bundle args = new Bundle();
            args.putString("CALL_FORM", "select_calendar_media_attachments");
            args.putInt("MAX_SELECT_COUNT", maxAttachments - attachmentContainer.getChildCount());
            args.putInt("MIN_SELECT_COUNT", 0);
            args.putLong("MIN_FILE_SIZE_LIMIT", 0L);
            args.putLong("MAX_FILE_SIZE_LIMIT", 5 * 1024 * 1024);
            args.putString("incompatibleSizeLimitTips", getResources().getString(R.string.bu_common_attachments_size_limit_tips));
            WidgetProvider.getInstance().showGallerySelectListDialog(
                    (AppCompatActivity) getActivity(), args, (medias) -> onGalleryResult(medias));
        }
    }

    public final void addGalleryMedia(List<AttachmentMedia> medias) {
        // An empty or null selection does nothing.
        if (CollectionUtils.isEmpty(medias)) return;
        setSaveEnabled(false);
        // All picked media are counted as pending before any row is added. This keeps an early
        // finish of the first upload from re-enabling Save while others are still running.
        pendingUploads += medias.size();
        for (AttachmentMedia media : medias) {
            Context ctx = getContext();
            AttachmentFileInfo info = AttachmentFileInfo.fromMedia(ctx, media);
            addAttachmentView(info, () -> onGalleryUploadDone());
        }
    }

    /**
     * Shows exactly one of the two meeting states, based on inviteMeeting.
     */
    public final void updateMeetingViews() {
        if (inviteMeeting) {
            hasMeetingLayout.setVisibility(View.VISIBLE);
            noMeetingLayout.setVisibility(View.GONE);
        } else {
            hasMeetingLayout.setVisibility(View.GONE);
            noMeetingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The organize row is resolved first, because it may clear inviteMeeting when picking afresh
     * among several teams. The meeting toggle and the lock state then reflect the result.
     */
    public final void refreshMeetingUi(boolean initial) {
        updateOrganizeVisibility(initial);
        updateMeetingViews();
        updateMeetingLockState();
    }

    /**
     * Turns meeting mode on for the given team and shows the organize row. With one team or none,
     * the row is not clickable and memberLimit comes from the first team. With several teams, the
     * row opens the team picker and memberLimit comes from the given team. An empty code does
     * nothing.
     */
    public final void loadOrgInfo(String orgCode) {
        if (TextUtils.isEmpty(orgCode)) return;
        inviteMeeting = true;
        updateMeetingViews();
        organizeLayout.setVisibility(View.VISIBLE);
        ArrayList<OrgInfoEntity> myOrgList = OrgInfoProvider.getInstance().getMyOrgList();
        if (myOrgList.size() <= 1) {
            organizeArrow.setVisibility(View.GONE);
            organizeLayout.setOnClickListener(null);
            if (!myOrgList.isEmpty()) {
                OrgInfoProvider.getInstance().getBusinessConfig(myOrgList.get(0).getOrgCode(),
                        (org) -> loadMemberLimitForOrg(org));
            }
        } else {
            organizeArrow.setVisibility(View.VISIBLE);
            organizeLayout.setOnClickListener(this);
            OrgInfoProvider.getInstance().getBusinessConfig(orgCode, (org) -> loadMemberLimit(org));
        }
        // If the team is in the user's list, its short name and logo fill the row and its member
        // count is fetched. The loop stops at the first match.
        for (OrgInfoEntity org : myOrgList) {
            if (!orgCode.equals(org.getOrgCode())) continue;
            String roleName = getString(R.string.bm_meeting_organize_name, org.getShortName());
            organizeNameText.setText(roleName);
            if (getContext() != null) {
                if (TextUtils.isEmpty(org.getLogoUrl())) {
                    // Without a logo URL, an avatar bitmap is generated from the team code and
                    // short name.
                    Bitmap bitmap = AvatarGenerator.INSTANCE.create(org.getOrgCode(), org.getShortName());
                    Glide.with(getContext()).load(bitmap)
                            .placeholder(com.qualatec.ultracommon.R.drawable.bu_common_default_header_place_holder)
                            .into(organizeIcon);
                } else {
                    Glide.with(getContext()).load(org.getLogoUrl())
                            .placeholder(com.qualatec.ultracommon.R.drawable.bu_common_default_header_place_holder)
                            .into(organizeIcon);
                }
            }
            OrgInfoProvider.getInstance().getBusinessConfig(orgCode, org2 -> postSupportCount(org2));
            break;
        }
    }

    /**
     * Central click dispatch by view id. Every branch ends with manual click tracking, including
     * the early returns on the Save path.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.ll_organize) {
            loadMeetingOrgList();
        } else if (v.getId() == R.id.tv_save) {
            // Save with failed uploads asks first. Confirming saves without those files, since
            // failed uploads never reach attachments.
            if (failedAttachments.size() > 0) {
                if (getContext() == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                new AlertDialogBuilder(getContext())
                        .setTitle(getString(R.string.bu_common_dialog_tip_title))
                        .setMessage(getString(R.string.bm_cl_detail_attachments_fail_tip))
                        .setOnConfirmListener(view -> onFailedAttachmentsConfirmed(view))
                        .show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            saveSchedule();
        } else if (v.getId() == R.id.btn_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_start_day) {
            // Each day or time label toggles its own panel and closes the other three, so at most
            // one panel is open after a tap.
            toggleVisibility(startCalendarView);
            startPicker.setVisibility(View.GONE);
            endCalendarView.setVisibility(View.GONE);
            endPicker.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_start_time) {
            toggleVisibility(startPicker);
            startCalendarView.setVisibility(View.GONE);
            endPicker.setVisibility(View.GONE);
            endCalendarView.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_end_day) {
            toggleVisibility(endCalendarView);
            endPicker.setVisibility(View.GONE);
            startCalendarView.setVisibility(View.GONE);
            startPicker.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_end_time) {
            toggleVisibility(endPicker);
            endCalendarView.setVisibility(View.GONE);
            startCalendarView.setVisibility(View.GONE);
            startPicker.setVisibility(View.GONE);
        } else if (v.getId() == R.id.rl_repeat) {
            // Opened with the start time and the current repeat data. The period is preselected
            // from the current rule's ordinal.
            RepeatBottomDialogFragment repeatDialog =
                    new RepeatBottomDialogFragment(startDate.getTimeInMillis(), repeatData);
            repeatDialog.showDialog(getChildFragmentManager());
            repeatDialog.setSelectedPeriod(recurrenceRule.getType().ordinal());
            repeatDialog.setOnRepeatSelectedListener((period, data) -> onRepeatRuleChanged(period, data));
        } else if (v.getId() == R.id.sch_notification_layout) {
            ScheduleNotificationBottomDialogFragment notifDialog =
                    new ScheduleNotificationBottomDialogFragment();
            // Preselects the current list, or the edited event's types when the list is empty.
            if (CollectionUtils.isNotEmpty(notificationTypes)) {
                notifDialog.setSelectedTypes(notificationTypes);
            } else if (editingEvent != null) {
                notifDialog.setSelectedTypes((ArrayList) editingEvent.getNotificationTypes());
            }
            notifDialog.showDialog(getChildFragmentManager());
            notifDialog.setOnTypesSelectedListener(list -> setNotificationTypes2(list));
        } else if (v.getId() == R.id.layout_add_meeting) {
            if (!inviteMeeting) {
                inviteMeeting = true;
                refreshMeetingUi(false);
            }
        } else if (v.getId() == R.id.cancel_meeting) {
            if (inviteMeeting) {
                inviteMeeting = false;
                // Cancelling also drops the chosen team, so a later save falls back to the default
                // org code.
                meetingOrgCode = null;
                refreshMeetingUi(false);
            }
        } else if (v.getId() == R.id.item_add_people) {
            // With no avatars shown, the row opens the picker; otherwise it opens the guest list.
            if (addPeopleRecycler.getVisibility() == View.GONE) {
                onAddPeopleClicked();
            } else {
                showDeleteGuestDialog();
            }
        } else if (v.getId() == R.id.add_people_arrow) {
            showDeleteGuestDialog();
        } else if (v.getId() == R.id.iv_attachments_add) {
            showAttachmentSourceDialog();
        } else if (v.getId() == R.id.ll_repeat_end) {
            // The dialog receives the current repeat end together with the event end.
            RepeatEndTimeDialog endDialog =
                    new RepeatEndTimeDialog(repeatEndMillis, endDate.getTimeInMillis());
            endDialog.setOnEndTimeSelectedListener(ts -> onRepeatEndChanged(ts));
            endDialog.showDialog(getChildFragmentManager());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerActivityLaunchers();
    }

    /**
     * Document picker results are delivered to onFilePicked.
     */
    public final void registerActivityLaunchers() {
        filePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onFilePicked);
    }

    /**
     * Releases the edited event and the result listener when the view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        editingEvent = null;
        resultListener = null;
        SelectContactsResult.getInstance().onDestroy(getViewLifecycleOwner());
    }

    /**
     * The listener hears of the dismissal before the base class processes it.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (dismissListener != null) dismissListener.onDismiss();
        super.onDismiss(dialog);
    }

    /**
     * Only shows a denial tip. A grant does not resume the picker that asked for it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!PermissionUtils.hasPermissions(getContext(), permissions)) {
            PermissionUtils.showPermissionDeniedTip(getContext(), permissions, grantResults,
                    LanguageUtils.getString(R.string.bu_common_permission_storage_required_toast,
                            PermissionInfoProvider.getAppName()));
        }
    }

    /**
     * With several teams: on a fresh toggle, meeting mode is switched off and the team picker
     * opens, and choosing a team turns it back on through loadOrgInfo. On the initial fill, the
     * saved team is shown. With one team, that team becomes the default when none is set, and its
     * config goes to updateMemberLimitView. With no teams nothing is loaded.
     */
    public final void handleMultiOrg(boolean initial) {
        ArrayList<OrgInfoEntity> myOrgList = OrgInfoProvider.getInstance().getMyOrgList();
        if (myOrgList.size() > 1) {
            if (!initial) {
                inviteMeeting = false;
                loadMeetingOrgList();
            } else {
                loadOrgInfo(meetingOrgCode);
            }
            organizeArrow.setVisibility(View.VISIBLE);
            organizeLayout.setOnClickListener(this);
        } else {
            organizeArrow.setVisibility(View.GONE);
            organizeLayout.setOnClickListener(null);
            if (myOrgList.isEmpty()) return;
            if (TextUtils.isEmpty(meetingOrgCode)) meetingOrgCode = myOrgList.get(0).getOrgCode();
            OrgInfoProvider.getInstance().getBusinessConfig(meetingOrgCode,
                    (org) -> postMemberLimit(initial, org));
        }
    }

    /**
     * The organize row is hidden whenever meeting mode is off.
     */
    public final void updateOrganizeVisibility(boolean initial) {
        if (inviteMeeting) handleMultiOrg(initial);
        else organizeLayout.setVisibility(View.GONE);
    }

    /**
     * Stores the new end and rebuilds the rule from repeatData, so the rule carries that end.
     * Without repeatData, a positive end is set on the existing remote rule, and 0 leaves its end
     * as it was. The end label and warning are refreshed first.
     */
    public final void onRepeatEndChanged(long endTimeMillis) {
        repeatEndMillis = endTimeMillis;
        updateRepeatEndText();
        if (repeatData != null) {
            if (fromLocalEvent) {
                localRecurrence = repeatData.toLocalRecurrenceRule(startDate, repeatEndMillis, allDaySwitch.isChecked());
            } else {
                recurrenceRule = repeatData.toBMRecurrenceRule(startDate, repeatEndMillis);
            }
        } else if (recurrenceRule != null && repeatEndMillis > 0L) {
            recurrenceRule.setEndDate(repeatEndMillis);
        }
    }

    /**
     * Rounds to the nearest pixel: at density 1.5, 15 dp is 22.5 and becomes 23, and 16 dp becomes
     * 24.
     */
    public static int dpToPx(Context ctx, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Takes the label from repeatData's description if present, otherwise from the local rule,
     * otherwise from the remote rule. Any label other than the not-repeating text reveals the
     * repeat-end row and reapplies the current end, so a rebuilt rule keeps its end.
     */
    public final void updateRepeatText() {
        Context context = getContext();
        if (context == null) return;
        String text;
        if (repeatData != null) {
            text = repeatData.repeatDescription;
        } else if (localRecurrence != null) {
            text = RecurrenceFormatter.format(context, localRecurrence);
        } else {
            text = EventTimeFormatter.formatRecurrenceRule(context, recurrenceRule);
        }
        repeatText.setText(text);
        if (!TextUtils.isEmpty(text) && !text.equals(context.getString(R.string.calendar_create_event_repeat_not))) {
            onRepeatEndChanged(repeatEndMillis);
            repeatEndLayout.setVisibility(View.VISIBLE);
        } else {
            repeatEndLayout.setVisibility(View.GONE);
        }
    }

    /**
     * After a start-day change, a weekly repeat has the old weekday swapped for the new one. With
     * Calendar weekdays {2, 6}, moving the start from Monday (2) to Wednesday (4) gives {6, 4}.
     * Only week units, singular or plural, are changed. The label is then rewritten and the
     * repeat-end warning rechecked.
     */
    public final void updateWeeklyRepeat(Calendar oldStart) {
        if (repeatData != null && repeatData.unit != null) {
            int newDay = oldStart.get(Calendar.DAY_OF_WEEK);
            int startDay = startDate.get(Calendar.DAY_OF_WEEK);
            if (!TextUtils.isEmpty(repeatData.unit) && repeatData.unit.equals(RepeatUnitResolver.getInstance().getUnitText(getContext(), RepeatUnitResolver.UnitType.SINGULAR_WEEK))
                    || repeatData.unit.equals(RepeatUnitResolver.getInstance().getUnitText(getContext(), RepeatUnitResolver.UnitType.COMPLEX_WEEKS))) {
                if (repeatData.data != null) {
                    List<Integer> weeks = (List<Integer>) repeatData.data;
                    // The cast to Integer makes List.remove drop that value, not the element at
                    // that index.
                    weeks.remove((Integer) newDay);
                    if (!weeks.contains(startDay)) weeks.add(startDay);
                    repeatData.updateDescription(getContext(), startDate);
                    onRepeatEndChanged(repeatEndMillis);
                }
            }
            repeatText.setText(repeatData.repeatDescription);
        }
        updateRepeatEndText();
    }

    /**
     * Enables Save or greys it out through clickability and text color. Both the upload counter
     * and the repeat-end check call it, and the most recent call decides the state.
     */
    public final void setSaveEnabled(boolean enabled) {
        if (getContext() == null) return;
        if (enabled) {
            saveButton.setClickable(true);
            saveButton.setTextColor(getResources().getColor(R.color.bm_cl_event_create_save));
        } else {
            saveButton.setClickable(false);
            saveButton.setTextColor(getResources().getColor(R.color.bm_cl_schedule_event_week_text));
        }
    }

    /**
     * A non-positive end reads as never ending and enables Save. A set end before endDate shows
     * the warning, colors the text and disables Save; an end on or after endDate clears the
     * warning. For example, an event ending at 18:00 with a repeat end at 00:00 the same day is
     * blocked.
     */
    public final void updateRepeatEndText() {
        if (repeatEndMillis <= 0L) {
            repeatEndTimeText.setText(getContext().getString(R.string.bm_cl_never_ends));
            repeatEndTimeText.setTextColor(getResources().getColor(R.color.bm_cl_event_text));
            repeatEndWarningText.setVisibility(View.GONE);
            setSaveEnabled(true);
        } else {
            repeatEndTimeText.setText(EventTimeFormatter.formatEndDate(repeatEndMillis));
            if (repeatEndMillis < endDate.getTimeInMillis()) {
                repeatEndWarningText.setVisibility(View.VISIBLE);
                setSaveEnabled(false);
                repeatEndTimeText.setTextColor(getResources().getColor(R.color.bm_cl_color_current_time));
            } else {
                repeatEndWarningText.setVisibility(View.GONE);
                setSaveEnabled(true);
                repeatEndTimeText.setTextColor(getResources().getColor(R.color.bm_cl_event_text));
            }
        }
    }

    /**
     * Starts the upload and sends every result emission to onUploadResult for this row.
     */
    public final void startUpload(Context context, AttachmentFileInfo fileInfo,
                                  BUCAttachment attachment, ProgressBar pb, ImageView warning,
                                  UploadCallback callback) {
        FileUploader uploader = FileUploader.getInstance(context);
        // A file without a URI falls back to parsing its path.
        Uri uri = fileInfo.getUri() == null ? Uri.parse(fileInfo.getPath()) : fileInfo.getUri();
        // Progress is posted to the progress bar so the view is updated from its own thread. The
        // result LiveData follows the lifecycle of the fragment's view.
        uploader.upload(uri,
                        (currentLength, contentLength) ->
                                pb.post(() -> updateUploadProgress(currentLength, contentLength, pb)),
                        CommonProvider.getInstance().isOss())
                .observe(getViewLifecycleOwner(),
                        r -> onUploadResult(attachment, warning, callback, pb, r));
    }

    /**
     * Loads the edited event into the form: dates with their labels, pickers and calendars; title
     * and description; the all-day flag; recurrence; reminders; meeting state; invitees; and
     * files. Returns early without a context.
     */
    public final void fillFormFromEvent() {
        Context context = getContext();
        if (context == null) return;
        startDate = editingEvent.getDateRange().getStartDate();
        endDate = editingEvent.getDateRange().getEndDate();
        String[] range = EventTimeFormatter.formatDayRange(startDate, endDate);
        startDayText.setText(range[0]);
        endDayText.setText(range[1]);
        DateTimeWrapper startTime = new DateTimeWrapper(startDate);
        startTimeText.setText(startTime.toString(EventTimeFormatter.getTimePattern(context), locale));
        DateTimeWrapper endTime = new DateTimeWrapper(endDate);
        endTimeText.setText(endTime.toString(EventTimeFormatter.getTimePattern(context), locale));
        startPicker.setDefaultDate(startDate.getTime());
        endPicker.setDefaultDate(endDate.getTime());
        startCalendarView.scrollToCalendar(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH) + 1,
                startDate.get(Calendar.DATE), false);
        endCalendarView.scrollToCalendar(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH) + 1,
                endDate.get(Calendar.DATE), false);
        titleEdit.setText(editingEvent.getTitle());
        if (!TextUtils.isEmpty(editingEvent.getDescription())) {
            descriptionEdit.setText(editingEvent.getDescription());
        }
        allDaySwitch.setChecked(editingEvent.isAllDay());
        if (editingEvent.isAllDay()) {
            startTimeText.setVisibility(View.GONE);
            endTimeText.setVisibility(View.GONE);
        }
        // Both kinds of rule are taken from the event, and the repeatData built from the base rule
        // then supplies the label.
        localRecurrence = editingEvent.getLocalRecurrenceRule();
        if (editingEvent.getBmRecurrenceRule() != null) {
            recurrenceRule = editingEvent.getBmRecurrenceRule();
        }
        fromLocalEvent = editingEvent.isFromLocal();
        String repeatDesc = "";
        if (editingEvent.getBaseRecurrenceRule() != null) {
            repeatData = new RepeatDataBean<>(editingEvent.getBaseRecurrenceRule());
            repeatDesc = repeatData.repeatDescription;
        }
        repeatText.setText(repeatDesc);
        if (!TextUtils.isEmpty(repeatDesc)
                && !repeatDesc.equals(context.getString(R.string.calendar_create_event_repeat_not))) {
            repeatEndLayout.setVisibility(View.VISIBLE);
            // Applies the stored end, which also sets the end text and rebuilds the rule.
            onRepeatEndChanged(repeatData.endTime);
        } else {
            repeatEndLayout.setVisibility(View.GONE);
        }
        notificationText.setText(EventTimeFormatter.formatNotificationTypes(getContext(), false, editingEvent.getNotificationTypes()));
        inviteMeeting = editingEvent.hasInviteMeeting();
        meetingNum = editingEvent.getMeetingNum();
        // An event that already has a meeting gets its meeting controls locked by
        // updateMeetingLockState.
        meetingEditable = !inviteMeeting;
        if (inviteMeeting) meetingOrgCode = editingEvent.getMeetingOrgCode();
        // Passing true keeps handleMultiOrg from switching the meeting off and opening the team
        // picker.
        refreshMeetingUi(true);
        if (editingEvent.getInvitees() != null && !editingEvent.getInvitees().isEmpty()) {
            // Cleared before the lookups, so each invitee that arrives counts toward the event's
            // invitee total.
            selectedUsers.clear();
            for (BMInvitee invitee : editingEvent.getInvitees()) {
                int total = editingEvent.getInvitees().size();
                UserInfoProvider.getInstance().getUserInfo(invitee.getUid(), invitee.getOcode(),
                        new IUserDataCallBack<KitUserInfo>() {
                            // Refreshes the avatar row when the list length reaches the number of
                            // invitees on the event.
                            private void addInvitee(KitUserInfo kitUserInfo, BMInvitee invitee, int total) {
                                if (kitUserInfo != null) {
                                    CalendarUserInfo user = new CalendarUserInfo(kitUserInfo,
                                            OrgInfoProvider.getInstance().getOrgShortName(kitUserInfo.getChannelId()),
                                            invitee.getStatus());
                                    selectedUsers.add(user);
                                    if (selectedUsers.size() == total) {
                                        refreshUsersUi(selectedUsers);
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(KitUserInfo kitUserInfo, DataFrom dataFrom) {
                                // The user is added on the main thread this callback runs on, and
                                // refreshUsersUi posts the view update to the main thread.
                                addInvitee(kitUserInfo, invitee, total);
                            }

                            @Override
                            public void onError() {
                            }
                        }, IUserDataCallBack.CallBackThread.CALL_BACK_THREAD_MAIN);
            }
        }
        if (CollectionUtils.isNotEmpty(editingEvent.getFiles())) {
            for (BUCAttachment file : editingEvent.getFiles()) {
                addExistingAttachmentView(file);
            }
        }
    }

    /**
     * Spans 00:00:00 on the start day to 23:59:00 on the end day. Milliseconds are not cleared.
     */
    public final void setAllDayTimeRange() {
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        endDate.set(Calendar.SECOND, 0);
    }

    /**
     * Uses the caller's calendars if setStartAndEndCalendars ran, and otherwise the default range
     * for the day selected in CalendarManager. With useCurrentTime, meeting mode is on and the
     * event starts at the next half hour and lasts thirty minutes. The labels, pickers and
     * calendars are then filled.
     */
    public final void initNewEventDefaults() {
        if (startDate == null || endDate == null) {
            BMDateRange range = EventTimeFormatter.getDefaultRange(CalendarManager.getInstance().getSelectedDay());
            startDate = range.getStartDate();
            endDate = range.getEndDate();
        }
        if (useCurrentTime) {
            inviteMeeting = true;
            refreshMeetingUi(true);
            // Round the start up to the next half hour
            long currentMillis = System.currentTimeMillis();
            // Minute of the hour in the default time zone.
            int minutes = new Time(currentMillis).getMinutes();
            int offset = minutes % 30;
            // For example, 10:17 gives an offset of 17 and adds 13 minutes to reach 10:30, while
            // 10:30 stays as it is.
            long roundedMillis = currentMillis + (offset != 0 ? (30 - offset) * 60 * 1000L : 0L);
            startDate.setTimeInMillis(roundedMillis);
            endDate.setTimeInMillis(roundedMillis + 30 * 60 * 1000L);
        }
        String[] range = EventTimeFormatter.formatDayRange(startDate, endDate);
        startDayText.setText(range[0]);
        endDayText.setText(range[1]);
        startPicker.setDefaultDate(startDate.getTime());
        endPicker.setDefaultDate(endDate.getTime());
        startTimeText.setText(timeFormat.format(startDate.getTime()));
        endTimeText.setText(timeFormat.format(endDate.getTime()));
        startCalendarView.scrollToCalendar(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH) + 1,
                startDate.get(Calendar.DATE), false);
        endCalendarView.scrollToCalendar(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH) + 1,
                endDate.get(Calendar.DATE), false);
        // A new event starts with the single default reminder.
        notificationTypes.add(ScheduleSetting.INSTANCE.getDefaultNotificationType());
        notificationText.setText(EventTimeFormatter.formatNotificationTypes(getContext(), false, notificationTypes));
        refreshMeetingUi(true);
        allDaySwitch.setChecked(allDayDefault);
        if (allDayDefault) {
            startTimeText.setVisibility(View.GONE);
            endTimeText.setVisibility(View.GONE);
        }
    }

    public final void applyWeekStart() {
        // A setting of 2 starts weeks on Monday in both calendars; any other value starts them on
        // Sunday.
        if (ScheduleSetting.INSTANCE.getWeekStart() == 2) {
            startCalendarView.setWeekStartWithMonday();
            endCalendarView.setWeekStartWithMonday();
        } else {
            startCalendarView.setWeekStartWithSunday();
            endCalendarView.setWeekStartWithSunday();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void enableMeetingMode() {
        inviteMeeting = true;
        refreshMeetingUi(false);
    }

    /**
     * Stores the given calendars themselves, so later picks change the caller's objects. They are
     * used only if set before the view is built.
     */
    public void setStartAndEndCalendars(Calendar start, Calendar end) {
        startDate = start;
        endDate = end;
    }

    /**
     * Builds invitees from selectedUsers, then either builds a new event or snapshots and updates
     * editingEvent. A missing calendar id only shows a sync toast; the save still goes ahead, and
     * validateEvent tries to fill the id again. All-day events are stretched to whole days first.
     * Meeting events fetch their team config to set the join limit before saving.
     */
    public final void saveSchedule() {
        ArrayList<BMInvitee> inviteeList = new ArrayList<>();
        if (selectedUsers != null && !selectedUsers.isEmpty()) {
            for (CalendarUserInfo user : selectedUsers) {
                BMInvitee bmInvitee = new BMInvitee();
                bmInvitee.setOcode(user.getKitUserInfo().getChannelId());
                bmInvitee.setUid(user.getKitUserInfo().getUserId());
                // Anonymous subclass with an instance initializer, which gives each invitee a
                // one-element permits list.
                bmInvitee.setPermits(new ArrayList<String>() {
                    private static final long serialVersionUID = 6405737892909513007L;
                    {
                        add("1");
                    }
                });
                inviteeList.add(bmInvitee);
            }
        }
        if (editingEvent == null) {
            if (TextUtils.isEmpty(CalendarManager.getInstance().getCalendarId())) {
                Toast.makeText(getContext(), getString(R.string.bm_cl_calendar_sync_failed), Toast.LENGTH_SHORT).show();
            }
            String title = titleEdit.getText().toString();
            if (allDaySwitch.isChecked()) setAllDayTimeRange();
            EventInstance newEvent =
                    new EventInstance.Builder(new BMDateRange(startDate, endDate))
                            .setTitle(title)
                            .setDescription(descriptionEdit.getText().toString())
                            .setAllDay(allDaySwitch.isChecked())
                            .setCalendarId(CalendarManager.getInstance().getCalendarId())
                            .setRecurrenceRule(recurrenceRule)
                            .setNotificationTypes(notificationTypes)
                            .setInviteMeeting(inviteMeeting)
                            .setInvitees(inviteeList)
                            .setParentCreator(UserInfoProvider.getInstance().getCurrentUserId())
                            .setCreator(UserInfoProvider.getInstance().getCurrentUserId())
                            .setOrgCode(getOrgCodeOrDefault())
                            .setFiles(attachments)
                            .setTimeZoneOffset(TimeZone.getDefault().getRawOffset() / 1000)
                            .build();
            if (inviteMeeting) {
                newEvent.setMeetingOrgCode(meetingOrgCode);
                OrgInfoProvider.getInstance().getBusinessConfig(meetingOrgCode, org -> saveNewMeetingEvent(newEvent, org));
            } else {
                saveEvent(null, newEvent);
            }
        } else {
            String title = titleEdit.getText().toString();
            if (allDaySwitch.isChecked()) setAllDayTimeRange();
            BMDateRange newDateRange = new BMDateRange(startDate, endDate);
            // Without a date pick, the event keeps the range set through setOriginalDateRange.
            BMDateRange actualDateRange = !dateChanged ? originalDateRange : newDateRange;
            // Snapshot taken before the setters below change editingEvent. It is passed as the
            // original event for saves without a meeting.
            EventInstance originalCopy = new EventInstance.Builder(editingEvent.getDateRange())
                    .setLocalRecurrenceRule(editingEvent.getLocalRecurrenceRule())
                    .setEventId(String.valueOf(editingEvent.getEventId()))
                    .setIsFromLocal(editingEvent.isFromLocal())
                    .setTitle(editingEvent.getTitle())
                    .setCalendarId(editingEvent.getCalendarId())
                    .setDescription(editingEvent.getDescription())
                    .setAllDay(editingEvent.isAllDay())
                    .setCreator(editingEvent.getCreator())
                    .setLocalSyncId(editingEvent.getLocalSyncId())
                    .setTimeZone(editingEvent.getTimeZone())
                    .setLocalSyncId(editingEvent.getLocalSyncId())
                    .build();
            editingEvent.setTitle(title);
            editingEvent.setDescription(descriptionEdit.getText().toString());
            editingEvent.setAllDay(allDaySwitch.isChecked());
            editingEvent.setDateRange(actualDateRange);
            editingEvent.setBmRecurrenceRule(recurrenceRule);
            editingEvent.setHasMeeting(inviteMeeting);
            editingEvent.setInvitees(inviteeList);
            editingEvent.setParentCreator(UserInfoProvider.getInstance().getCurrentUserId());
            editingEvent.setCreator(UserInfoProvider.getInstance().getCurrentUserId());
            editingEvent.setOrgCode(getOrgCodeOrDefault());
            editingEvent.setFiles(attachments);
            editingEvent.setLocalRecurrenceRule(localRecurrence);
            if (inviteMeeting) {
                editingEvent.setMeetingOrgCode(meetingOrgCode);
                OrgInfoProvider.getInstance().getBusinessConfig(meetingOrgCode, org -> saveEditedMeetingEvent(org));
            } else {
                saveEvent(originalCopy, editingEvent);
            }
        }
    }

    /**
     * Returns the meeting team if set, then the user's first team, then the user's default org
     * code.
     */
    public final String getOrgCodeOrDefault() {
        if (!TextUtils.isEmpty(meetingOrgCode)) return meetingOrgCode;
        if (OrgInfoProvider.getInstance().getMyOrgList().size() > 0) {
            return ((OrgInfoEntity) OrgInfoProvider.getInstance().getMyOrgList().get(0)).getOrgCode();
        }
        return UserInfoProvider.getInstance().getDefaultOrgCode();
    }

    /**
     * Only an edited event that already had a meeting is locked, by dimming to 0.3 alpha and
     * disabling the controls. Nothing in this class re-enables these views.
     */
    public final void updateMeetingLockState() {
        if (!inviteMeeting || meetingEditable) return;
        addMeetingLayout.setAlpha(0.3f);
        organizeLayout.setAlpha(0.3f);
        addMeetingLayout.setEnabled(false);
        cancelMeetingButton.setEnabled(false);
        organizeLayout.setEnabled(false);
    }

    /**
     * Confirm action of the failed-attachment prompt. It saves with only the files that uploaded.
     */
    @SensorsDataInstrumented
    private void onFailedAttachmentsConfirmed(View view) {
        saveSchedule();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Fades over 300 ms. The update listener keeps the view VISIBLE while alpha is above 0 and
     * sets it GONE at 0, so a fading-out view leaves the layout at the end.
     */
    public final void fadeView(View v, boolean show) {
        ObjectAnimator anim;
        if (show) anim = ObjectAnimator.ofFloat(v, "alpha", 0.0f, 1.0f);
        else anim = ObjectAnimator.ofFloat(v, "alpha", 1.0f, 0.0f);
        anim.setDuration(300);
        anim.addUpdateListener(valueAnimator -> updateVisibilityByAlpha(v, valueAnimator));
        anim.start();
    }

    public static void updateVisibilityByAlpha(View v, ValueAnimator animation) {
        float alpha = (float) animation.getAnimatedValue();
        if (alpha == 0) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
        }
    }

    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    /**
     * initViews chooses edit mode from this value, so it must be set before the view is created.
     */
    public void setEditingEvent(EventInstance event) {
        editingEvent = event;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setResultListener(EventResultListener listener) {
        resultListener = listener;
    }

    public void setOriginalDateRange(BMDateRange dateRange) {
        originalDateRange = dateRange;
    }

    public void setOpenAsMeeting(boolean openAsMeeting) {
        this.openAsMeeting = openAsMeeting;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Scrolls to the bottom of the content, and only when the content is taller than the
     * viewport.
     */
    public final void scrollToBottom() {
        int contentHeight = scrollView.getChildAt(0).getHeight();
        int visibleHeight = scrollView.getHeight();
        if (contentHeight > visibleHeight) {
            scrollView.smoothScrollTo(0, contentHeight - visibleHeight);
        }
    }

    /**
     * Fills a missing calendar id, refuses any invitee without a user id, and gives an invitee
     * with no org code a fixed code. For a repeating event, the length rounded up to whole days
     * may not exceed the period: a 25-hour daily event counts as 2 days and is refused, while a
     * 6-day weekly one passes.
     */
    public final boolean validateEvent(EventInstance event) {
        if (TextUtils.isEmpty(event.getCalendarId())) {
            event.setCalendarId(CalendarManager.getInstance().getCalendarId());
        }
        if (event.getInvitees() != null && event.getInvitees().size() > 0) {
            for (BMInvitee invitee : event.getInvitees()) {
                if (TextUtils.isEmpty(invitee.getUid())) {
                    Toast.makeText(getContext(), getString(R.string.bm_cl_invite_people_error), Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (TextUtils.isEmpty(invitee.getOcode())) {
                    invitee.setOcode("RAUC9MVR");
                }
            }
        }
        if (event.hasRecurrenceRule()) {
            long duration = event.getDateRange().getEndDate().getTimeInMillis() - event.getDateRange().getStartDate().getTimeInMillis();
            long dayInMillis = 24 * 60 * 60 * 1000L;
            int periodDays = (int) Math.ceil(duration / (double) dayInMillis);
            if (periodDays > getMaxDaysForPeriod(event.getBmRecurrenceRule().getType())) {
                Toast.makeText(getContext(), getString(R.string.bm_cl_schedule_save_time_error), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Maximum event length in days for each period: day 1, week 7, month 30, year 365. Any other
     * type gives 0, so an event of any positive length fails.
     */
    public final int getMaxDaysForPeriod(BMCalendarConst.BMPeriodType type) {
        if (type.equals(BMCalendarConst.BMPeriodType.DAY)) return 1;
        if (type.equals(BMCalendarConst.BMPeriodType.WEEK)) return 7;
        if (type.equals(BMCalendarConst.BMPeriodType.MONTH)) return 30;
        if (type.equals(BMCalendarConst.BMPeriodType.YEAR)) return 365;
        return 0;
    }

    /**
     * Four known error codes get their own text; every other code gets the generic save error.
     */
    public final String getErrorMessage(BMCalendarConst.BMCalendarErrorCode errorCode) {
        if (errorCode.equals(BMCalendarConst.BMCalendarErrorCode.CALENDAR_EVENT_NOT_EXIST)) {
            return getString(R.string.bm_cl_schedule_save_not_exist);
        } else if (errorCode.equals(BMCalendarConst.BMCalendarErrorCode.CALENDAR_TIME_UNAVAILABLE)) {
            return getString(R.string.bm_cl_schedule_save_time_error);
        } else if (errorCode.equals(BMCalendarConst.BMCalendarErrorCode.CALENDAR_INVITE_NOT_EXIST)) {
            return getString(R.string.bm_cl_schedule_save_invitee_not_exist);
        } else if (errorCode.equals(BMCalendarConst.BMCalendarErrorCode.CALENDAR_MEETING_HOLDING)) {
            return getString(R.string.bm_cl_schedule_save_error_meeting_holding);
        } else {
            return getString(R.string.bm_cl_schedule_save_error);
        }
    }

    /**
     * Subtracts the activity's bottom inset from the scroll view's current margin. Each call
     * subtracts it again. Does nothing when the fragment is not added.
     */
    public final void adjustBottomMargin() {
        if (isAdded()) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
            int margin = TimeZoneUtils.getBottomInset(requireActivity());
            lp.bottomMargin -= margin;
            scrollView.setLayoutParams(lp);
        }
    }

    /**
     * Nothing opens when no guests are selected. Changes made in the dialog lead to
     * refreshSelectedUsers.
     */
    public final void showDeleteGuestDialog() {
        final DeleteGuestBottomDialogFragment deleteDialog = DeleteGuestBottomDialogFragment.newInstance();
        if (deleteDialog == null || selectedUsers == null || selectedUsers.isEmpty()) return;
        deleteDialog.setGuests(selectedUsers);
        deleteDialog.showDialog(getChildFragmentManager());
        deleteDialog.setOnGuestsChangedListener(() -> refreshSelectedUsers());
    }

    /**
     * Hands limit minus one to the select params together with the current users. Chosen contacts
     * come back through permissionCallback.
     */
    public final void showContactPicker(long limit) {
        ContactSelectParams pageInfo = ContactSelectHelper.INSTANCE.buildSelectParams(selectedUsers, limit - 1L);
        ContactPicker.start(getActivity(), pageInfo.getSelected(), permissionCallback, pageInfo.getConfig());
    }

    /**
     * Centered, title-less alert with the limit in its message. Skipped when there is no context.
     */
    @SuppressLint("StringFormatInvalid")
    public final void showMemberLimitTip(long limit) {
        Context context = getContext();
        if (context == null) return;
        new AlertDialogBuilder(context)
                .hideTitle()
                .setSingleButton()
                .setMessageGravity(Gravity.CENTER)
                .setMessage(getString(R.string.bm_meeting_number_tip, limit))
                .show();
    }

    /**
     * Fetches every team's config and opens the team picker with them.
     */
    public final void loadMeetingOrgList() {
        OrgInfoProvider.getInstance().getBusinessConfigList(org -> showMeetingOrgPicker(org));
    }

    /**
     * Posted so the view changes run on the UI thread.
     */
    private void postMemberLimit(boolean initial, OrgBusinessConfigInfo org) {
        organizeLayout.post(() -> updateMemberLimitView(org, initial));
    }

    /**
     * Check for the single-team case. If the invitees already reach the count, the organize row is
     * hidden, and on a fresh toggle meeting mode is also switched off with a tip. Otherwise the
     * row is shown and loadOrgInfo fills it. For example, a count of 50 with 50 invitees hides the
     * row.
     */
    private void updateMemberLimitView(OrgBusinessConfigInfo org, boolean initial) {
        BusinessConfigResponse.ViewsDTO dto = (BusinessConfigResponse.ViewsDTO) org.getViews()
                .get(BusinessActionApiType.BUSINESS_ACTION_TYPE_MEETING_MEMBERS.getValue());
        if (dto == null) return;
        long limit = dto.getCount();
        memberLimit = limit;
        if (selectedUsers.size() >= limit) {
            if (!initial) {
                inviteMeeting = false;
                showMemberLimitTip(limit);
            }
            organizeLayout.setVisibility(View.GONE);
        } else {
            organizeLayout.setVisibility(View.VISIBLE);
            loadOrgInfo(meetingOrgCode);
        }
    }

    /**
     * Posted so the limit check and any dialog it opens run on the UI thread.
     */
    private void onOrgConfigLoaded(OrgBusinessConfigInfo org) {
        supportCountText.post(() -> checkMemberLimit(org));
    }
}
