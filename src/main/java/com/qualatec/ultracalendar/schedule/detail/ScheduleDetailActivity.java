/*
 * Shows one calendar schedule in detail by merging two sources that the view model delivers
 * through LiveData: a stored EventInstance, bound by bindEventInstance, and the server's
 * BMEventInfoBean, bound by bindServerEvent. Either may arrive first, and both write the same
 * views. Shared fields such as instanceLoaded, eventInstance, serverEvent, isCreator and
 * isOrganizer decide which source shows the title, time and edit button. Server meeting data fills
 * the fields that the start, copy and forward actions read later. Invitees are resolved through
 * asynchronous user lookups before the avatar row is built, and edit, delete and the bottom sheet
 * act on eventInstance.
 */
package com.qualatec.ultracalendar.schedule.detail;

import navigation.CalendarNavigator;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.text.LineBreaker;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AppFileUtils;
import app.util.GsonUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.im.db.model.BusinessConfigResponse;
import com.qualatec.protocol.common.CommonProvider;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.protocol.forward.model.ForwardMessageResultBean;
import com.qualatec.protocol.forward.model.ForwardParams;
import com.qualatec.protocol.im.message.MeetingInviteMessage;
import com.qualatec.protocol.model.OrgBusinessConfigInfo;
import com.qualatec.protocol.model.business.BusinessActionApiType;
import com.qualatec.protocol.org.OrgInfoProvider;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.protocol.rtc.RTCProvider;
import com.qualatec.protocol.rtc.model.JoinMeetingParam;
import com.qualatec.protocol.rtc.model.ShareBean;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.protocol.userinfo.interf.IUserDataCallBack;
import com.qualatec.protocol.userinfo.model.KitUserInfo;
import com.qualatec.protocol.widget.WidgetProvider;
import com.qualatec.protocol.widget.model.AttachmentMedia;
import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.databinding.BmClActivityScheduleDetailsBinding;
import com.qualatec.ultracalendar.dialog.SelectLocalEditDialog;
import com.qualatec.ultracalendar.schedule.detail.adapter.GuestListAdapter;
import com.qualatec.ultracommon.base.UltraBaseActivity;
import com.qualatec.ultracommon.dialog.LoadingDialog;
import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.BMDateRange;
import com.qualatec.ultralib.model.BMInvitee;
import com.qualatec.ultralib.model.BMRecurrenceRule;
import com.qualatec.ultralib.model.BUCAttachment;
import com.qualatec.ultralib.model.CalendarUserInfo;
import com.qualatec.ultralib.model.EventInstance;
import com.qualatec.ultralib.model.IBMCallback;
import com.qualatec.ultralib.net.model.BMEventInfoBean;
import com.qualatec.ultralib.net.model.BMEventInfoMeetingBean;
import com.qualatec.ultralib.net.model.EventInfoResult;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import chat.attachment.FileUtils2;
import app.chat.util2.FileSuffixUtils;
import chat.media.AvatarCache;
import chat.media.CommonUtils;
import chat.media.UserInfoUtils;

import concurrent.ApiRequestFactory;

import app.analytics4.CalendarTracker;
import app.analytics4.EntryPoint2;
import app.analytics4.ForwardPage;
import app.analytics4.MeetObject;
import app.analytics4.MeetPage;
import app.analytics4.ScheduleEntry;
import app.analytics4.AnalyticsUtils;

import bus.LiveDataBus;

import calendar.data.CalendarDataManager;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import meeting.schedule.ScheduleEditNotifier;
import meeting.schedule.ScheduleEventEditListener;

import dialog.AlertDialogBuilder;

import app.calendar.recurrence.CalendarManager;
import app.calendar.recurrence.RecurrenceFormatter;

import storage.AttachmentPathCache;

import app.calendar2.CalendarUtils;

import app.util5.TaskExecutor;

import app.hook.SafeInvoker;

/**
 * initData reads the view model that initViewModel creates, so initViewModel must run first. Most
 * fields are public and are written both by the bind methods and by asynchronous callbacks, so the
 * values a handler sees depend on which results have already arrived.
 */
@Route(path = "/calendar/schedule_detail/")
public class ScheduleDetailActivity extends UltraBaseActivity<BmClActivityScheduleDetailsBinding> {


    public final int maxGuestPreview = 10;
    public final int defaultIndex = 0;

    /**
     * Holds the sheet of extra actions. It starts hidden and cannot be dragged, so only the click
     * handlers open or close it. Each handler that collapses it shows interceptClickView, and each
     * handler that hides it hides that view again.
     */
    public BottomSheetBehavior<LinearLayout> sheetBehavior;
    /**
     * Created lazily by getForwardObserver, so the instance registered in initData is the same one
     * that onDestroy removes from the bus.
     */
    public Observer<ForwardMessageResultBean> forwardObserver; //转发结果

    /**
     * Route injection first sets this from the "eventId" extra. initData then overwrites it with
     * the "event_id" extra, which is null if that extra is absent, and bindServerEvent replaces it
     * with the server's id. It is used for tracking, server refreshes and local deletion.
     */
    @Autowired(name = "eventId")
    public String eventId;
    /**
     * Plain-text title used by forward and start-meeting. The server title is stripped of HTML,
     * and an empty title becomes the no-title string.
     */
    public String title;
    public String meetingId;
    /**
     * The meeting fields below are set only by bindMeetingInfo. Until a server meeting is bound
     * they stay null or 0, and the forward, copy and start actions use them as they are.
     */
    public String meetingCode;
    public int meetingVersion;
    public String meetingTicket;
    /**
     * Start time in milliseconds that goes into the forwarded invite. bindEventInstance sets it
     * for involved users, and bindServerEvent fills it only while it is still 0.
     */
    public long startTime;

    /**
     * Kept in encoded form. shareMeeting and openEditPage decode it with decodePhoneNumber only
     * when it is non-empty, and use "" otherwise.
     */
    public String publicPassword;
    public int enablePassword;
    public int enableWaiting;

    /**
     * The last non-null server result. bindEventInstance uses it to tell whether the server
     * answered first, and openEditPage copies its invitees and meeting onto eventInstance.
     */
    public BMEventInfoBean serverEvent;
    public BMEventInfoMeetingBean meeting;
    /**
     * The instance from local storage, null until the DB live data delivers one. onClickMore,
     * openEditPage and onClickEdit's local branch call methods on it, so those paths expect it to
     * be loaded.
     */
    public EventInstance eventInstance;
    public ScheduleDetailViewModel viewModel;
    /**
     * Passed to the edit page as the original range. The server's begin and end and the DB
     * instance's range both set it, and whichever arrives last wins.
     */
    public BMDateRange dateRange;
    public String fromPage;
    public LoadingDialog loadingDialog;
    /**
     * Both values come from the DB instance. When both are true and the screen was not opened from
     * a conversation, the details are hidden and the title shows the busy text with creatorName.
     */
    public boolean subscribed = false;
    public boolean onlyDigest = false;
    /**
     * Filled by the asynchronous creator lookup in bindEventInstance. bindServerEvent's busy title
     * uses whatever value is there at that moment, which may still be null.
     */
    public String creatorName;
    /**
     * True while a DB instance is bound. While it is true, bindServerEvent leaves the title and
     * time rows to the instance. A null instance sets it back to false.
     */
    public boolean instanceLoaded = false;
    /**
     * True for a device-local event. It shows the local marker, selects the local load path, skips
     * the server fetch and keeps the edit button hidden.
     */
    public boolean isLocal = false;
    public boolean fromRobot = false;
    /**
     * Both are set by comparing the current user id with the instance's creator and parent
     * creator. The edit button needs both to be true and isLocal to be false.
     */
    public boolean isCreator = false;
    public boolean isOrganizer = false;
    /**
     * Organization code from the server event, reported with forward and copy tracking. It stays
     * null until bindServerEvent runs.
     */
    public String orgCode;

    @Override
    public int getLayoutId() {
        return R.layout.bm_cl_activity_schedule_details;
    }

    /**
     * 更新组织ID
     *
     * @param creatorOrgCode org code
     */
    private void updateOrganization(String creatorOrgCode) {
        // Returns before rlOrganize is touched, so an empty code leaves the row as bindMeetingInfo
        // left it, which is visible.
        if (TextUtils.isEmpty(creatorOrgCode)) {
            return;
        }
        boolean organizationFounded = false;
        // Searches only the current user's own organizations. The first org whose code equals the
        // creator's org sets the name, the logo and a business-config request.
        List<OrgInfoEntity> myOrgList = OrgInfoProvider.getInstance().getMyOrgList();
        for (OrgInfoEntity orgInfo : myOrgList) {
            if (creatorOrgCode.equals(orgInfo.getOrgCode())) {
                organizationFounded = true;
                mBinding.includedContentScheduleDetail.organizeName.setText(getString(R.string.bm_meeting_organize_name, orgInfo.getShortName()));
                // With no logo URL, the avatar cache builds a bitmap from the org code and short
                // name. Both branches load through Glide with the same placeholder.
                if (TextUtils.isEmpty(orgInfo.getLogoUrl())) {
                    Bitmap orgDefaultIcon = AvatarCache.INSTANCE.getAvatar(orgInfo.getOrgCode(), orgInfo.getShortName());
                    Glide.with(this).load(orgDefaultIcon).placeholder(com.qualatec.ultracommon.R
                            .drawable.bu_common_default_header_place_holder).into(mBinding.includedContentScheduleDetail.organizeIcon);
                } else {
                    Glide.with(this).load(orgInfo.getLogoUrl())
                            .placeholder(com.qualatec.ultracommon.R.drawable
                                    .bu_common_default_header_place_holder)
                            .into(mBinding.includedContentScheduleDetail.organizeIcon);
                }

                //更新参会人
                OrgInfoProvider.getInstance().getBusinessConfig(creatorOrgCode, orgBusinessConfigInfo -> updateMemberCountLater(orgBusinessConfigInfo));
                // Stops at the first match, so at most one config request is made.
                break;
            }
        }
        // Runs after the loop, so an org code that is not in the user's list hides the row that
        // bindMeetingInfo had just made visible.
        mBinding.includedContentScheduleDetail.rlOrganize.setVisibility(organizationFounded ?
                View.VISIBLE : View.GONE);
    }

    /**
     * View.post runs updateMemberCount on the main thread, whatever thread the business-config
     * callback arrived on.
     */
    private void updateMemberCountLater(OrgBusinessConfigInfo config) {
        mBinding.includedContentScheduleDetail.supportCount.post(() -> {
            updateMemberCount(config);
        });
    }

    private void updateMemberCount(OrgBusinessConfigInfo config) {
        Map<String, BusinessConfigResponse.ViewsDTO> views = config.getViews();
        // Looks up the entry keyed by the meeting-members action type. If that entry is missing
        // the count text keeps its previous value.
        BusinessConfigResponse.ViewsDTO viewsDTO = views.get(BusinessActionApiType.BUSINESS_ACTION_TYPE_MEETING_MEMBERS.getValue());
        if (viewsDTO == null) {
            return;
        }
        long count = viewsDTO.getCount();
        mBinding.includedContentScheduleDetail.supportCount.setText(getString(R.string.bm_meeting_organize_number, count));
    }

    /**
     * 下载附件
     *
     * @param url      附件url
     * @param fileName 文件名
     */
    private void downloadAttachment(String url, String fileName) {
        // Tracks the click only when an event id is known. It then opens a previously cached copy
        // for this URL, or downloads the file into the media directory, caches its path and opens
        // it.
        if (!TextUtils.isEmpty(eventId))
            CalendarTracker.INSTANCE.trackCalendarOpenAttachmentsClick(eventId);

        // A cached path is opened at once, with no dialog and no download.
        String localPath = AttachmentPathCache.INSTANCE.getLocalPath(getApplicationContext(), url);
        if (!TextUtils.isEmpty(localPath)) {
            openFile(localPath);
            return;
        }
        // The loading dialog cannot be cancelled here. onSuccess and onError dismiss it.
        showLoading(false);
        // A random UUID followed by the current time in milliseconds gives each download its own
        // id.
        String downUploadUuid = UUID.randomUUID().toString() + System.currentTimeMillis();
        RongCoreClient.getInstance().downloadMediaFile(downUploadUuid, url, fileName, getMediaDownloadDir(),
                new IRongCoreCallback.IDownloadMediaFileCallback() {
                    @Override
                    public void onProgress(int progress) {
                        new StringBuilder().append("progress=").append(progress);
                    }

                    @Override
                    public void onSuccess(String uid, String localPath) {
                        loadingDialog.dismiss();
                        // The path is saved before the file is opened, so the next click on the
                        // same URL takes the cached branch.
                        AttachmentPathCache.INSTANCE.saveLocalPath(getApplicationContext(), url, localPath);
                        openFile(localPath);
                        new StringBuilder().append("onSuccess===uid:").append(uid).append("***localPath:").append(localPath);
                    }

                    @Override
                    public void onFileNameChanged(String newFileName) {
                        new StringBuilder().append("newFileName=").append(newFileName);
                    }

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                        // On a failed download only the dialog is dismissed. No message is shown
                        // and nothing is cached, so another click tries the download again.
                        loadingDialog.dismiss();
                        new StringBuilder().append("CoreErrorCode=").append(coreErrorCode);
                    }

                    @Override
                    public void onCanceled() {

                    }
                });
    }

    private void showLoading(boolean cancelable) {
        // One LoadingDialog instance is reused for downloads and deletion, and its cancelable flag
        // is set again on every call.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show(getSupportFragmentManager());
    }

    /**
     * Media files open in the in-app preview, other files in an external viewer.
     *
     * @param path local file path
     */
    public final void openFile(String path) {
        // The media check uses the type resolved from the file URI, while the preview item and the
        // external intent carry the type from getMimeType. The two can differ for the same file.
        ArrayList<AttachmentMedia> mediaList = new ArrayList<>();
        File file = new File(path);
        String mimeType = FileUtils2.getMimeType(file);
        if (FileUtils2.isMediaType(getApplicationContext(),
                FileUtils2.resolveType(getApplicationContext(), Uri.fromFile(file)))) {
            AttachmentMedia media = new AttachmentMedia();
            media.setLocalUri(Uri.fromFile(file));
            media.setMimeType(mimeType);
            mediaList.add(media);
            Bundle bundle = new Bundle();
            // A one-item list for the in-app media preview, tagged so the preview knows it came
            // from calendar attachments.
            bundle.putString("CALL_FORM", "preview_calendar_media_attachments");
            bundle.putParcelableArrayList("Attachment_Media_list", mediaList);
            WidgetProvider.getInstance().routeToMediaPreviewActivity(this, bundle, null);
        } else {
            String type = TextUtils.isEmpty(mimeType) ? "*/*" : mimeType;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Uses the URI that FileUtils2.getContentUri returns for the file, not the file URI
            // from the media branch.
            intent.setDataAndType(FileUtils2.getContentUri(getApplicationContext(), intent, file), type);
            // Failures are swallowed, so if no app can open the file the user sees nothing.
            try {
                SafeInvoker.safeStartActivity(this, intent);
            } catch (Exception e) {
                new StringBuilder().append("exception:").append(e);
            }
        }
    }

    /**
     * 执行view model初始化
     *
     * @param savedInstanceState bundle
     */
    @Override
    public void initViewModel(Bundle savedInstanceState) {
        // Calling the factory's create directly builds a new view model on every call instead of
        // taking one from the activity's ViewModelStore.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(ScheduleDetailViewModel.class);
        sheetBehavior = BottomSheetBehavior.from(findViewById(R.id.design_bottom_sheet));
        // Hidden and not draggable, so the sheet opens only through onClickMore and closes through
        // the back, cancel, edit and intercept handlers.
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        sheetBehavior.setDraggable(false);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Overwrites the injected value. If the intent has no "event_id" extra, eventId becomes
        // null, which stops the server fetch below.
        eventId = getIntent().getStringExtra("event_id");
        fromPage = getIntent().getStringExtra("from_page");
        isLocal = getIntent().getBooleanExtra("isLocal", false);
        fromRobot = getIntent().getBooleanExtra("is_from_robot", false);
        // The start and end default to 0 and are used only to build the range for a local event.
        long localStartTime = getIntent().getLongExtra("startTime", 0L);
        long localEndTime = getIntent().getLongExtra("endTime", 0L);
        mBinding.includedDetailActionbar.findChildView(R.id.iv_local_event).setVisibility(isLocal ? View.VISIBLE : View.GONE);

        reportFromPage();
        // The two results go to separate bind methods that may run in either order. Each bind
        // method checks the other's state before it writes shared views.
        viewModel.getDbEventLiveData().observe(this, this::bindEventInstance);
        viewModel.getServerEventLiveData().observe(this, this::bindServerEvent);
        bus.LiveDataBus.get().with("forward_result", ForwardMessageResultBean.class)
                .observe(this, getForwardObserver());

        // A local event is loaded by id and range. Any other event is loaded from the stored
        // instances by id.
        if (isLocal) {
            viewModel.getBMLocalEvent(eventId, new BMDateRange(localStartTime, localEndTime));
        } else {
            viewModel.getEventInstanceByEventIdFromDB(eventId);
        }

        // The progress bar shown here is hidden by bindServerEvent, and it is hidden even when the
        // server returns null.
        if (!TextUtils.isEmpty(eventId) && !isLocal) {
            viewModel.getBMEventFromServer(eventId);
            mBinding.loadingProgress.setVisibility(View.VISIBLE);
        }

    }

    public final Observer<ForwardMessageResultBean> getForwardObserver() {
        // The observer is built only once, so registration and removal use the same reference.
        if (forwardObserver == null) {
            forwardObserver = this::reportForwardResult;
        }
        return forwardObserver;
    }

    /**
     * 上报转发结果
     *
     * @param forwardMessageResultBean 转发结果
     */
    public final void reportForwardResult(ForwardMessageResultBean forwardMessageResultBean) {
        // Sends the forward outcome together with the current orgCode, which is still null if no
        // server event has been bound yet.
        CalendarTracker.INSTANCE.trackForwardMeetsInfoComplete(
                UserInfoProvider.getInstance().getCurrentUserId(),
                ForwardPage.SCHEDULE_DETAIL,
                forwardMessageResultBean.isForwardSuccess(),
                "",
                orgCode
        );
    }

    public final void shareMeeting() {
        // Does nothing until a server meeting is bound. When the meeting has eventInfo, its order
        // start and end times replace the meeting's own times.
        if (meeting != null) {
            long startTime = meeting.startTime;
            long endTime = meeting.endTime;
            EventInfoResult eventInfo = meeting.eventInfo;
            if (eventInfo != null) {
                startTime = eventInfo.orderStartTime;
                endTime = eventInfo.orderEndTime;
            }

            String password = "";
            // A stored password is decoded before it is shared, and an empty one becomes "".
            if (!TextUtils.isEmpty(publicPassword)) {
                password = UserInfoProvider.getInstance().decodePhoneNumber(publicPassword);
            }

            ShareBean shareBean = new ShareBean(password, endTime, meeting.crtUserId,
                    meeting.crtUserName, meeting.id, meeting.meetingCode, meeting.shareUrl,
                    startTime, meeting.meetingSubject, meeting.meetingType);

            RTCProvider rtcProvider = RTCProvider.INSTANCE;
            // The provider copies the share text built from the bean. The tracking event then
            // records whether a meeting is already running.
            rtcProvider.copyMeetingShareInfo(shareBean);
            boolean hasMeeting = rtcProvider.hasMeeting();
            CalendarTracker.INSTANCE.trackMeetingCopyInvitationClick(hasMeeting, "schedule_details");
        }
    }

    /**
     * 复制会议ID
     */
    public final void copyMeetingId() {
        // Copies meetingCode as plain text, then shows a toast and sends the copy-click tracking
        // event with the current orgCode.
        ClipboardManager cmb = (ClipboardManager) SafeInvoker.safeGetSystemService(getApplication(),
                Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text copy", meetingCode);
        cmb.setPrimaryClip(clip);
        Toast toast = Toast.makeText(this, getString(R.string.bm_cl_copy_meeting_id_toast), Toast.LENGTH_SHORT);
        SafeInvoker.safeShowToast(toast);
        //埋点
        MeetObject event = MeetObject.COPY_ICON_CLICK;
        CalendarTracker.INSTANCE.trackMeetDetailCopyMeetsIdClick(event, "schedule_details", orgCode);
    }

    /**
     * 绑定服务器event
     *
     * @param event 服务器event
     */
    public final void bindServerEvent(BMEventInfoBean event) {
        // These two steps run before the null check, so even a failed load hides the progress bar
        // and updates the edit button.
        mBinding.loadingProgress.setVisibility(View.GONE);
        // isCreator and isOrganizer are false until bindEventInstance runs. If the server answers
        // first, the button stays hidden until bindEventInstance applies this rule again.
        mBinding.includedDetailActionbar.findChildView(R.id.schedule_detail_bar_edit).setVisibility(isCreator
                && isOrganizer && !isLocal ? View.VISIBLE : View.GONE);
        // A null result shows the error page only when no DB instance is bound either. Otherwise
        // the stored instance keeps the screen filled.
        if (event == null) {
            if (eventInstance == null) {
                mBinding.loadErrorPage.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Stored only when the result is non-null, so a failed refresh keeps the previous server
        // copy for openEditPage.
        this.serverEvent = event;

        mBinding.loadErrorPage.setVisibility(View.GONE);
        eventId = event.eventId;
        // The stripped text is used for forward and start-meeting, while the title view below
        // shows the raw event.title.
        title = CalendarUtils.stripHtml(event.title);
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.bm_cl_schedule_no_title);
        }
        dateRange = new BMDateRange(event.begin, event.end);

        // For a robot entry, the stored instance is also loaded by the first instance's event id.
        // That result comes back through bindEventInstance.
        if (fromRobot && event.instances != null && !event.instances.isEmpty()) {
            viewModel.getEventInstanceByEventIdFromDB(event.instances.get(0).getEventId());
        }

        // Only when no DB instance is bound. Otherwise the instance's title, which may be the busy
        // text, stays in place.
        if (!instanceLoaded) {
            if (!TextUtils.isEmpty(event.title))
                mBinding.includedContentScheduleDetail.scheduleDetailTitle.setText(onlyDigest ? getString(R.string.bm_cl_busy, creatorName) : event.title);
            else
                mBinding.includedContentScheduleDetail.scheduleDetailTitle.setText(onlyDigest ?
                        getString(R.string.bm_cl_busy, creatorName) : getString(R.string.bm_cl_schedule_no_title));
        }

        orgCode = event.ocode;

        meeting = event.meeting;
        // The meeting section is shown only when the meeting has a code and isServerEventInvolved
        // accepts the user. The code and org are also copied onto a loaded instance so that
        // editing sees them.
        if (meeting != null && !TextUtils.isEmpty(meeting.meetingCode) && isServerEventInvolved(event)) {
            bindMeetingButton(meeting);
            bindMeetingInfo(meeting.orgId, meeting.id, meeting.meetingCode, meeting.meetingVer,
                    meeting.ticket, meeting.publicPassword, meeting.enablePassword, meeting.enableWaiting);
            if (eventInstance != null) {
                eventInstance.setMeetingNum(meeting.meetingCode);
                eventInstance.setMeetingOrgCode(meeting.orgId);
            }
        }

        if (!TextUtils.isEmpty(event.description)) {
            mBinding.includedContentScheduleDetail.scheduleDetailDesLayout.setVisibility(View.VISIBLE);
            // On API 24 and above the description is parsed with legacy HTML mode. Older versions
            // use the one-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mBinding.includedContentScheduleDetail.scheduleDetailDes.setText(Html.fromHtml(event.description, Html.FROM_HTML_MODE_LEGACY));
            } else {
                mBinding.includedContentScheduleDetail.scheduleDetailDes.setText(Html.fromHtml(event.description));
            }

        } else {
            mBinding.includedContentScheduleDetail.scheduleDetailDesLayout.setVisibility(View.GONE);
        }

        String files = event.files;
        // The files field holds a JSON list of attachments. If the parse gives null or an empty
        // list, the attachment row keeps whatever visibility it had before.
        if (files != null && !TextUtils.isEmpty(files)) {
            List<BUCAttachment> attachments = GsonUtils.fromJsonType(files, new TypeToken<List<BUCAttachment>>() {
            }.getType());
            if (attachments != null && attachments.size() > 0) {
                mBinding.includedContentScheduleDetail.llAttachments.setVisibility(View.VISIBLE);
                mBinding.includedContentScheduleDetail.tvAttachments.setText(getString(R.string.bm_cl_detail_attachments, attachments.size()));
                bindAttachments(attachments);
            }
        } else {
            mBinding.includedContentScheduleDetail.llAttachments.setVisibility(View.GONE);
        }

        // The time row is written here only when no instance is bound. The all-day flag is the
        // value 1.
        if (!instanceLoaded) {
            mBinding.includedContentScheduleDetail.timeLayout.setVisibility(View.VISIBLE);
            mBinding.includedContentScheduleDetail.timeLayout.setContent(CommonUtils.formatMessageTime(
                    event.begin, event.end, event.isAllDay == 1));
        }
        // Filled only while still 0, so an involved user's instance start takes precedence.
        if (startTime == 0) {
            startTime = event.begin;
        }
        // Any period type other than unrepeated shows the repeat row. A positive periodEnd becomes
        // the rule's end date, and rptExtra is added before the rule is described.
        if (event.periodType != BMCalendarConst.BMPeriodType.UNREPEATED.ordinal()) {
            mBinding.includedContentScheduleDetail.repeat.setVisibility(View.VISIBLE);
            BMRecurrenceRule bmRecurrenceRule = new BMRecurrenceRule(event.period, BMCalendarConst.BMPeriodType.valueOf(event.periodType));
            if (event.periodEnd > 0) {
                bmRecurrenceRule.setEndDate(event.periodEnd);
            }
            bmRecurrenceRule.setRepeatExtra(event.rptExtra);
            mBinding.includedContentScheduleDetail.repeat.setContent(CalendarUtils.describeRecurrence(getApplicationContext(), bmRecurrenceRule));
        } else {
            mBinding.includedContentScheduleDetail.repeat.setVisibility(View.GONE);
        }

        // Both NONE's value and 0 mean no reminder. Any other code is expanded by
        // ApiRequestFactory into a list of reminder types.
        if (event.noticeCode == BMCalendarConst.BMNotificationType.NONE.getValue() || event.noticeCode == 0) {
            mBinding.includedContentScheduleDetail.notification.setVisibility(View.GONE);
        } else {
            mBinding.includedContentScheduleDetail.notification.setVisibility(View.VISIBLE);
            List<BMCalendarConst.BMNotificationType> notificationTypes = ApiRequestFactory.toNotificationTypes(event.noticeCode);
            mBinding.includedContentScheduleDetail.notification.setContent(CalendarUtils.formatNotificationTypes(getApplicationContext(), notificationTypes));
        }

        List<BMInvitee> guests = event.inviteeList;
        bindInvitees(guests);

        // The host is looked up from the parent creator under the event's org code.
        loadHostInfo(event.parentCreator, event.ocode);
    }

    public final void loadHostInfo(String creator, String creatorOrgCode) {
        // An empty org code falls back to the fixed code used by the lookups in this class.
        String orgCode = TextUtils.isEmpty(creatorOrgCode) ? "RAUC9MVR" : creatorOrgCode;
        // Errors are ignored, so a failed lookup leaves the host row as it was.
        UserInfoProvider.getInstance().getUserInfo(creator, orgCode, new IUserDataCallBack<KitUserInfo>() {
            @Override
            public void onSuccess(KitUserInfo data, DataFrom from) {
                postHostInfo(data, 1);
            }

            @Override
            public void onError() {
            }
        }, IUserDataCallBack.CallBackThread.CALL_BACK_THREAD_MAIN);
    }

    public final void postHostInfo(final KitUserInfo data, final int coHostState) {
        // Goes through runOnMain even though the lookup already asked for main-thread callbacks.
        TaskExecutor.getInstance().runOnMain(() -> bindHostInfo(data, coHostState));
    }

    public final void bindHostInfo(KitUserInfo kitUserInfo, int coHostState) {
        // A null user leaves the host row unchanged, including its visibility.
        if (kitUserInfo != null) {
            mBinding.includedContentScheduleDetail.hostLayout.setVisibility(View.VISIBLE);
            mBinding.includedContentScheduleDetail.scheduleDetailHostName.setText(kitUserInfo.getName());

            CalendarUserInfo hostInfo = new CalendarUserInfo(kitUserInfo, kitUserInfo.getChannelId(),
                    OrgInfoProvider.getInstance().getOrgShortName(kitUserInfo.getChannelId()),
                    2, coHostState);

            CommonUtils.loadAvatar(getApplicationContext(), hostInfo.getKitUserInfo(),
                    mBinding.includedContentScheduleDetail.scheduleDetailHostHead);
            // Tapping the avatar opens private chat settings for the host's user id.
            mBinding.includedContentScheduleDetail.scheduleDetailHostHead.setOnClickListener(view ->
                    onHostHeadClick(hostInfo, view));
        }
    }

    /**
     * Opens the host's private chat settings, then records the click with the click-tracking
     * helper.
     */
    @SensorsDataInstrumented
    public final void onHostHeadClick(CalendarUserInfo hostInfo, View view) {
        UserInfoUtils.openPrivateChatSetting(this, hostInfo.getKitUserInfo().getUserId(), null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 绑定从数据库查询的EventInstance对象
     *
     * @param eventInstance eventInstance
     */
    public final void bindEventInstance(final EventInstance eventInstance) {
        // A null instance only clears instanceLoaded, so later server results draw the title and
        // time again. The previous eventInstance and the views are kept.
        if (eventInstance == null) {
            instanceLoaded = false;
            return;
        }
        this.dateRange = new BMDateRange(eventInstance.getDateRange().getStartDate(),
                eventInstance.getDateRange().getEndDate());
        instanceLoaded = true;
        this.eventInstance = eventInstance;
        // Both flags compare the current user id with the instance, the creator for isCreator and
        // the parent creator for isOrganizer.
        isCreator = UserInfoProvider.getInstance().getCurrentUserId()
                .equals(eventInstance.getCreator());
        isOrganizer = UserInfoProvider.getInstance().getCurrentUserId()
                .equals(eventInstance.getParentCreator());
        if (serverEvent != null) { // the server's copy came first: its edit button waited for these two
            mBinding.includedDetailActionbar.findChildView(R.id.schedule_detail_bar_edit).setVisibility(isCreator
                    && isOrganizer && !isLocal ? View.VISIBLE : View.GONE);
        }
        // The more button is shown only to the creator and never for a robot entry.
        mBinding.includedDetailActionbar.findChildView(R.id.schedule_detail_bar_more).setVisibility(isCreator
                && !fromRobot ? View.VISIBLE : View.GONE);
        subscribed = eventInstance.isSubscribe();
        onlyDigest = eventInstance.isOnlyDigest();
        // The busy-digest rule does not apply when the screen was opened from the
        // conversation-detail page, which is matched by its getArgb value.
        boolean fromChatDetail = !TextUtils.isEmpty(fromPage) &&
                EntryPoint2.CONVERSATION_DETAIL.getArgb().equals(fromPage);
        // The digest case hides the description, host and meeting rows and skips everything else
        // in the else branch: title, attachments, repeat, reminders, guests and the host lookup.
        if (this.subscribed && this.onlyDigest && !fromChatDetail) {
            mBinding.includedContentScheduleDetail.scheduleDetailDesLayout.setVisibility(View.GONE);
            mBinding.includedContentScheduleDetail.hostLayout.setVisibility(View.GONE);
            mBinding.includedContentScheduleDetail.scheduleDetailMeetingLayout.setVisibility(View.GONE);
        } else {
            // Only the creator or an invitee takes the title and start time from the instance.
            // Other users keep the values from the server.
            if (isUserInvolved(this.eventInstance)) {
                this.title = eventInstance.getTitle();
                if (TextUtils.isEmpty(this.title)) {
                    this.title = getString(R.string.bm_cl_schedule_no_title);
                }
                this.startTime = eventInstance.getDateRange().getStartDate().getTimeInMillis();
            }

            if (!TextUtils.isEmpty(eventInstance.getDescription())) {
                mBinding.includedContentScheduleDetail.scheduleDetailDesLayout.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mBinding.includedContentScheduleDetail.scheduleDetailDes.setText(
                            Html.fromHtml(eventInstance.getDescription(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    mBinding.includedContentScheduleDetail.scheduleDetailDes.setText(
                            Html.fromHtml(eventInstance.getDescription()));
                }
            } else {
                mBinding.includedContentScheduleDetail.scheduleDetailDesLayout.setVisibility(View.GONE);
            }

            // The instance's own attachment list replaces the one the server bound, and an empty
            // list hides the row.
            if (eventInstance.getFiles() != null && eventInstance.getFiles().size() > 0) {
                mBinding.includedContentScheduleDetail.llAttachments.setVisibility(View.VISIBLE);
                mBinding.includedContentScheduleDetail.tvAttachments.setText(
                        getString(R.string.bm_cl_detail_attachments, eventInstance.getFiles().size()));
                bindAttachments(eventInstance.getFiles());
            } else {
                mBinding.includedContentScheduleDetail.llAttachments.setVisibility(View.GONE);
            }

            // A non-unrepeated rule from the calendar comes first, then a local recurrence rule,
            // and with neither the repeat row is hidden.
            if (eventInstance.getBmRecurrenceRule() != null
                    && eventInstance.getBmRecurrenceRule().getType() != BMCalendarConst.BMPeriodType.UNREPEATED) {
                mBinding.includedContentScheduleDetail.repeat.setVisibility(View.VISIBLE);
                mBinding.includedContentScheduleDetail.repeat.setContent(
                        CalendarUtils.describeRecurrence(getApplicationContext(), eventInstance.getBmRecurrenceRule()));
            } else if (eventInstance.getLocalRecurrenceRule() != null) {
                mBinding.includedContentScheduleDetail.repeat.setVisibility(View.VISIBLE);
                mBinding.includedContentScheduleDetail.repeat.setContent(
                        RecurrenceFormatter.getRepeatSummary(getApplicationContext(), eventInstance.getLocalRecurrenceRule()));
            } else {
                mBinding.includedContentScheduleDetail.repeat.setVisibility(View.GONE);
            }

            // On API 29 and above the repeat text uses simple line breaking.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mBinding.includedContentScheduleDetail.repeat.setBreakStrategy(LineBreaker.BREAK_STRATEGY_SIMPLE);
            }

            // With no reminder types, or NONE as the first type, the local minute list is used if
            // it has entries. Otherwise the row is hidden.
            if (eventInstance.getNotificationTypes() == null || eventInstance.getNotificationTypes().size() <= 0
                    || eventInstance.getNotificationTypes().get(0) == BMCalendarConst.BMNotificationType.NONE) {
                if (eventInstance.getLocalNotificationList() != null && eventInstance.getLocalNotificationList().size() > 0) {
                    mBinding.includedContentScheduleDetail.notification.setVisibility(View.VISIBLE);
                    mBinding.includedContentScheduleDetail.notification.setContent(
                            CalendarUtils.formatNotificationMinutes(getApplicationContext(), eventInstance.getLocalNotificationList()));
                } else {
                    mBinding.includedContentScheduleDetail.notification.setVisibility(View.GONE);
                }
            } else {
                mBinding.includedContentScheduleDetail.notification.setVisibility(View.VISIBLE);
                mBinding.includedContentScheduleDetail.notification.setContent(
                        CalendarUtils.formatNotificationTypes(getApplicationContext(), eventInstance.getNotificationTypes()));
            }

            // bindInvitees copies this list back into eventInstance's invitees, which clears and
            // refills the same list it was read from.
            List<BMInvitee> guests = eventInstance.getInvitees();
            bindInvitees(guests);

            // The host lookup here uses the user's default org code, not the event's.
            loadHostInfo(this.eventInstance.getParentCreator(), UserInfoProvider.getInstance().getDefaultOrgCode());
        }

        // The time row is always written from the instance when a range exists, even in the digest
        // case.
        if (eventInstance.getDateRange() != null) {
            Calendar startTime = eventInstance.getDateRange().getStartDate();
            Calendar endTime = eventInstance.getDateRange().getEndDate();
            mBinding.includedContentScheduleDetail.timeLayout.setVisibility(View.VISIBLE);
            mBinding.includedContentScheduleDetail.timeLayout.setContent(
                    CommonUtils.formatTimeRange(startTime.getTimeInMillis(), endTime.getTimeInMillis()));
        }
        // Creator
        final String orgCode = eventInstance.getOrgCode();
        // A subscribed view names the creator, and any other view names the parent creator.
        final String creator = subscribed ? eventInstance.getCreator() : eventInstance.getParentCreator();
        // A device-local event gets its title at once and skips the creator lookup, so creatorName
        // is left unchanged.
        if (eventInstance.isFromLocal()) {
            if (!TextUtils.isEmpty(eventInstance.getTitle())) {
                mBinding.includedContentScheduleDetail.scheduleDetailTitle.setText(eventInstance.getTitle());
            } else {
                mBinding.includedContentScheduleDetail.scheduleDetailTitle.setText(getString(R.string.bm_cl_schedule_no_title));
            }
            return;
        }
        // The title is written only when the lookup succeeds. An error leaves whatever title is
        // already shown.
        UserInfoProvider.getInstance().getUserInfo(creator, orgCode, new IUserDataCallBack<KitUserInfo>() {
            @Override
            public void onSuccess(KitUserInfo data, DataFrom dataFrom) {
                if (data != null) {
                    creatorName = data.getName();
                }
                if (!TextUtils.isEmpty(eventInstance.getTitle())) {
                    mBinding.includedContentScheduleDetail.scheduleDetailTitle.setText(subscribed && onlyDigest ?
                            getString(R.string.bm_cl_busy, creatorName) : eventInstance.getTitle());
                } else {
                    mBinding.includedContentScheduleDetail.scheduleDetailTitle.setText(subscribed && onlyDigest ?
                            getString(R.string.bm_cl_busy, creatorName) :
                            getString(R.string.bm_cl_schedule_no_title));
                }
            }

            @Override
            public void onError() {

            }
        }, IUserDataCallBack.CallBackThread.CALL_BACK_THREAD_MAIN);


    }

    /**
     * 是否是当前用户相关的日程
     *
     * @param eventInstance event实例
     * @return 是否是当前日程
     */
    public final boolean isUserInvolved(EventInstance eventInstance) {
        // Returns true when the current user is the creator or appears as any invitee's uid. A
        // null invitee list means false.
        if (eventInstance.getCreator().equals(UserInfoProvider.getInstance().getCurrentUserId())) {
            return true;
        } else {
            List<BMInvitee> bmInviteeList = eventInstance.getInvitees();
            if (bmInviteeList == null) {
                return false;
            }
            for (BMInvitee invitee : bmInviteeList) {
                if (invitee.getUid().equals(UserInfoProvider.getInstance().getCurrentUserId())) {
                    return true;
                }
            }
            return false;
        }
    }


    /**
     * 是否需要显示会议信息
     *
     * @param serverEvent 服务器返回日程bean
     * @return 是否显示
     */
    public final boolean isServerEventInvolved(BMEventInfoBean serverEvent) {
        // The invitee check runs unless the current user is the parent creator and meeting is set.
        // For example, the parent creator with a meeting gets true at once, while another user
        // gets true only if listed as an invitee.
        if (!serverEvent.parentCreator.equals(UserInfoProvider.getInstance().getCurrentUserId())
                || meeting == null) {
            List<BMInvitee> bmInviteeList = serverEvent.inviteeList;
            if (bmInviteeList == null) {
                return false;
            }

            for (BMInvitee invitee : bmInviteeList) {
                if (invitee.getUid().equals(UserInfoProvider.getInstance().getCurrentUserId())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final void bindAttachments(List<BUCAttachment> attachments) {
        // All five rows are hidden first, so a shorter list leaves no stale rows from an earlier
        // bind.
        mBinding.includedContentScheduleDetail.rlAttachment1.setVisibility(View.GONE);
        mBinding.includedContentScheduleDetail.rlAttachment2.setVisibility(View.GONE);
        mBinding.includedContentScheduleDetail.rlAttachment3.setVisibility(View.GONE);
        mBinding.includedContentScheduleDetail.rlAttachment4.setVisibility(View.GONE);
        mBinding.includedContentScheduleDetail.rlAttachment5.setVisibility(View.GONE);
        // Only the first five attachments get a row, while the count text shows the full list
        // size. Each listener captures its own attachment, and the delete icons stay hidden
        // because this screen is read-only.
        for (int i = 0; i < attachments.size(); i++) {
            BUCAttachment attachment = attachments.get(i);
            int resId = FileSuffixUtils.getFileIconRes(getApplicationContext(), attachment.getName());
            if (i == 0) {
                mBinding.includedContentScheduleDetail.rlAttachment1.setVisibility(View.VISIBLE);
                mBinding.includedContentScheduleDetail.rlAttachment1.setOnClickListener(view -> onAttachmentOneClick(attachment, view));
                mBinding.includedContentScheduleDetail.ivThumb1.setImageResource(resId);
                mBinding.includedContentScheduleDetail.tvName1.setText(attachment.getName());
                mBinding.includedContentScheduleDetail.tvSize1.setText(FileSuffixUtils.formatFileSize(attachment.getSize()));
                mBinding.includedContentScheduleDetail.ivDelete1.setVisibility(View.GONE);
            } else if (i == 1) {
                mBinding.includedContentScheduleDetail.rlAttachment2.setVisibility(View.VISIBLE);
                mBinding.includedContentScheduleDetail.rlAttachment2.setOnClickListener(view -> onAttachmentTwoClick(attachment, view));
                mBinding.includedContentScheduleDetail.ivThumb2.setImageResource(resId);
                mBinding.includedContentScheduleDetail.tvName2.setText(attachment.getName());
                mBinding.includedContentScheduleDetail.tvSize2.setText(FileSuffixUtils.formatFileSize(attachment.getSize()));
                mBinding.includedContentScheduleDetail.ivDelete2.setVisibility(View.GONE);
            } else if (i == 2) {
                mBinding.includedContentScheduleDetail.rlAttachment3.setVisibility(View.VISIBLE);
                mBinding.includedContentScheduleDetail.rlAttachment3.setOnClickListener(view -> onAttachmentThreeClick(attachment, view));
                mBinding.includedContentScheduleDetail.ivThumb3.setImageResource(resId);
                mBinding.includedContentScheduleDetail.tvName3.setText(attachment.getName());
                mBinding.includedContentScheduleDetail.tvSize3.setText(FileSuffixUtils.formatFileSize(attachment.getSize()));
                mBinding.includedContentScheduleDetail.ivDelete3.setVisibility(View.GONE);
            } else if (i == 3) {
                mBinding.includedContentScheduleDetail.rlAttachment4.setVisibility(View.VISIBLE);
                mBinding.includedContentScheduleDetail.rlAttachment4.setOnClickListener(view -> onAttachmentFourClick(attachment, view));
                mBinding.includedContentScheduleDetail.ivThumb4.setImageResource(resId);
                mBinding.includedContentScheduleDetail.tvName4.setText(attachment.getName());
                mBinding.includedContentScheduleDetail.tvSize4.setText(FileSuffixUtils.formatFileSize(attachment.getSize()));
                mBinding.includedContentScheduleDetail.ivDelete4.setVisibility(View.GONE);
            } else if (i == 4) {
                mBinding.includedContentScheduleDetail.rlAttachment5.setVisibility(View.VISIBLE);
                mBinding.includedContentScheduleDetail.rlAttachment5.setOnClickListener(view -> onAttachmentFiveClick(attachment, view));
                mBinding.includedContentScheduleDetail.ivThumb5.setImageResource(resId);
                mBinding.includedContentScheduleDetail.tvName5.setText(attachment.getName());
                mBinding.includedContentScheduleDetail.tvSize5.setText(FileSuffixUtils.formatFileSize(attachment.getSize()));
                mBinding.includedContentScheduleDetail.ivDelete5.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This handler and the four below it each start the download for their captured attachment,
     * then record the click.
     */
    @SensorsDataInstrumented
    public final void onAttachmentOneClick(BUCAttachment attachment, View view) {
        downloadAttachment(attachment.getUrl(), attachment.getName());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onAttachmentTwoClick(BUCAttachment attachment, View view) {
        downloadAttachment(attachment.getUrl(), attachment.getName());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onAttachmentThreeClick(BUCAttachment attachment, View view) {
        downloadAttachment(attachment.getUrl(), attachment.getName());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onAttachmentFourClick(BUCAttachment attachment, View view) {
        downloadAttachment(attachment.getUrl(), attachment.getName());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onAttachmentFiveClick(BUCAttachment attachment, View view) {
        downloadAttachment(attachment.getUrl(), attachment.getName());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 绑定参会人
     *
     * @param guests guest list
     */
    public final void bindInvitees(List<BMInvitee> guests) {
        // A null list returns at once, so the guest row and the counts keep their earlier state.
        if (guests == null) {
            return;
        }
        List<BMInvitee> allInvitees = new ArrayList<>();
        allInvitees.addAll(guests);
        // The instance's invitee list is replaced, not merged, so the last bind decides the
        // invitees that editing sees.
        if (eventInstance != null) {
            if (eventInstance.getInvitees() == null) {
                eventInstance.setInvitees(new ArrayList<>());
            }
            eventInstance.getInvitees().clear();
            eventInstance.getInvitees().addAll(allInvitees);
        }
        int guestSize = allInvitees.size();
        // The plural string is chosen by guestSize, and the same count fills its placeholder.
        String guestsStr = getResources().getQuantityString(R.plurals.bm_cl_schedule_detail_guest_num,
                guestSize, String.valueOf(guestSize));
        mBinding.includedContentScheduleDetail.scheduleDetailGuestsNum.setText(guestsStr);

        // With no invitees the guest section is hidden. Otherwise each invitee is counted and
        // looked up once.
        if (guestSize < 1) {
            mBinding.includedContentScheduleDetail.scheduleDetailGuestsLayout.setVisibility(View.GONE);
        } else {
            mBinding.includedContentScheduleDetail.scheduleDetailGuestsLayout.setVisibility(View.VISIBLE);
            List<CalendarUserInfo> guestPreview = new ArrayList<>();
            // A one-element array lets the lookup callbacks change the failure count. Each
            // callback passes guestSize minus the failures so far as the target size.
            final int[] failedLookups = {0};
            int attending = 0;
            int accepted = 0;
            int invited = 0;
            for (BMInvitee invitee : allInvitees) {
                // Status 2 goes to the first figure, 4 to the second, and every other status to
                // the third.
                if (invitee.getStatus() == 2) {
                    attending++;
                } else if (invitee.getStatus() == 4) {
                    accepted++;
                } else {
                    invited++;
                }
                // An empty org code falls back to the same fixed code that loadHostInfo uses.
                final String ocode = TextUtils.isEmpty(invitee.getOcode()) ?
                        "RAUC9MVR" : invitee.getOcode();
                UserInfoProvider.getInstance().getUserInfo(invitee.getUid(), ocode,
                        new IUserDataCallBack<KitUserInfo>() {
                            @Override
                            public void onSuccess(KitUserInfo data, DataFrom dataFrom) {
                                // addGuest runs on the main thread. Each successful lookup
                                // adds at most one entry to the shared preview list.
                                TaskExecutor.getInstance().runOnMain(() -> {
                                    // For example, with 4 invitees and no failures, the header is
                                    // bound when the fourth preview is added.
                                    if (data == null) {
                                        failedLookups[0]++;
                                    }
                                    addGuest(data, invitee, guestPreview, guestSize - failedLookups[0], allInvitees);
                                });
                            }

                            @Override
                            public void onError() {
                                // Counted as a lookup that found no user.
                                onSuccess(null, null);
                            }
                        }, IUserDataCallBack.CallBackThread.CALL_BACK_THREAD_MAIN);

            }
            mBinding.includedContentScheduleDetail.scheduleDetailGuestsLayout.setVisibility(View.VISIBLE);
            mBinding.includedContentScheduleDetail.scheduleDetailGuestsStatus.setText(getString(R.string.bm_cl_guest_status, String.valueOf(attending),
                    String.valueOf(accepted), String.valueOf(invited)));
            // The list is shared and grows while lookups finish, so the page opens with whatever
            // previews exist at click time.
            mBinding.includedContentScheduleDetail.tvMemberMore.setOnClickListener(view -> openAllGuests(guestPreview, view));
        }
    }

    /**
     * The header is bound only when the preview size reaches guestSize. A null user or a failed
     * lookup adds nothing, so the caller lowers guestSize by the number of such lookups. For
     * example, with 3 invitees and one failure the header is bound once the size reaches 2.
     */
    public final void addGuest(KitUserInfo data, BMInvitee invitee,
                               List<CalendarUserInfo> guestPreview, int guestSize, List<BMInvitee> allInvitees) {
        // The CalendarUserInfo keeps the invitee's raw org code, which may be empty, while the
        // lookup used the fallback code.
        if (data != null) {
            CalendarUserInfo calendarUserInfo = new CalendarUserInfo(data, invitee.getOcode(),
                    OrgInfoProvider.getInstance().getOrgShortName(invitee.getOcode()),
                    invitee.getStatus(), invitee.getCoHostState());
            guestPreview.add(calendarUserInfo);
        }
        // The header list is shown once every invitee has been resolved
        if (guestSize == guestPreview.size()) {
            postGuestList(guestPreview, allInvitees);
        }
    }

    @SensorsDataInstrumented
    public final void openAllGuests(List<CalendarUserInfo> guestPreview, View view) {
        // The cast works because bindInvitees builds the preview as an ArrayList.
        Intent intent = new Intent(getApplicationContext(), AllGuestActivity.class);
        intent.putParcelableArrayListExtra("user_list", (ArrayList<CalendarUserInfo>) guestPreview);
        SafeInvoker.safeStartActivity(this, intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void postGuestList(final List<CalendarUserInfo> guestPreview, final List<BMInvitee> allInvitees) {
        // Binding goes through runOnMain so the RecyclerView is set on the main thread.
        TaskExecutor.getInstance().runOnMain(() -> bindGuestHeader(guestPreview, allInvitees));
    }

    public final void bindGuestHeader(List<CalendarUserInfo> guestPreview, List<BMInvitee> allInvitees) {
        // A new adapter and layout manager are made on every bind, so the row is rebuilt rather
        // than updated.
        GuestListAdapter adapter = new GuestListAdapter();
        adapter.setDataList(guestPreview);
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(
                getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        // More than 5 invitees shows a badge of the preview size minus 5. For example, 8 previews
        // give "+3", and 7 invitees with one failed lookup give 6 previews and "+1".
        if (allInvitees.size() <= 5) {
            mBinding.includedContentScheduleDetail.tvMemberCount.setVisibility(View.GONE);
        } else {
            mBinding.includedContentScheduleDetail.tvMemberCount.setVisibility(View.VISIBLE);
            String size = "+" + (guestPreview.size() - 5);
            mBinding.includedContentScheduleDetail.tvMemberCount.setText(size);
        }
        mBinding.includedContentScheduleDetail.scheduleDetailGuestsHeaderList.setLayoutManager(layoutManager);
        mBinding.includedContentScheduleDetail.scheduleDetailGuestsHeaderList.setAdapter(adapter);

        mBinding.includedContentScheduleDetail.scheduleDetailGuestsHeaderList.setVisibility(View.VISIBLE);
    }

    /**
     * 绑定meet相关view
     *
     * @param meeting meeting bean
     */
    public final void bindMeetingButton(BMEventInfoMeetingBean meeting) {
        // Status 10 is the ended state. For any other state, 0 shows the start label and other
        // values show the join label.
        if (meeting.state != 10) {//结束
            if (meeting.state == 0) {
                mBinding.includedContentScheduleDetail.scheduleDetailStartMeetBtn.setText(
                        getString(R.string.bm_cl_schedule_detail_start_meets));
            } else {
                mBinding.includedContentScheduleDetail.scheduleDetailStartMeetBtn.setText(
                        getString(R.string.bm_meeting_join_meets)
                );
            }
            mBinding.includedContentScheduleDetail.scheduleDetailStartMeetBtn.setTextColor(ContextCompat.getColor(this, R.color.bu_common_detail_btn_1));
            mBinding.includedContentScheduleDetail.scheduleDetailStartMeetBtn
                    .setBackground(AppCompatResources.getDrawable(this, R.drawable.bm_cl_shape_schedule_detail_start_meet_btn_bc));
            // The button is clickable with copy and forward visible. The ended branch below
            // reverses all three.
            mBinding.includedContentScheduleDetail.scheduleDetailStartMeetBtn.setClickable(true);
            mBinding.includedContentScheduleDetail.scheduleDetailMeetingCopy.setVisibility(View.VISIBLE);
            mBinding.includedContentScheduleDetail.scheduleDetailMeetingForward.setVisibility(View.VISIBLE);
        } else {
            mBinding.includedContentScheduleDetail.scheduleDetailStartMeetBtn.setText(this.getString(R.string.bm_cl_ended));
            mBinding.includedContentScheduleDetail.scheduleDetailStartMeetBtn.setTextColor(ContextCompat.getColor(this, R.color.bm_cl_schedule_detail_btn_ended));
            mBinding.includedContentScheduleDetail.scheduleDetailStartMeetBtn.setBackground(AppCompatResources
                    .getDrawable(this, R.drawable.bm_cl_shape_schedule_detail_ended_meet_btn_bc));
            mBinding.includedContentScheduleDetail.scheduleDetailStartMeetBtn.setClickable(false);
            mBinding.includedContentScheduleDetail.scheduleDetailMeetingCopy.setVisibility(View.GONE);
            mBinding.includedContentScheduleDetail.scheduleDetailMeetingForward.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定meeting信息
     *
     * @param meetingId meeting id
     * @param meetCode  meeting code
     * @param ticket    meeting ticket
     */
    public final void bindMeetingInfo(String fromOrgCode, String meetingId, String meetCode, int version,
                                      String ticket, String password, int enablePassword, int enableWaiting) {
        // Stores the meeting values that forward, copy, share, start and edit read later.
        this.meetingCode = meetCode;
        this.meetingId = meetingId;
        this.meetingVersion = version;
        this.meetingTicket = ticket;

        this.publicPassword = password;
        this.enablePassword = enablePassword;
        this.enableWaiting = enableWaiting;

        mBinding.includedContentScheduleDetail.scheduleDetailMeetingLayout.setVisibility(View.VISIBLE);
        // The meeting code is shown through CalendarUtils.groupText.
        mBinding.includedContentScheduleDetail.scheduleDetailMeetingId.setText(CalendarUtils.groupText(meetCode));

        // Shown first, then updateOrganization may hide it again when the org is not one of the
        // user's.
        mBinding.includedContentScheduleDetail.rlOrganize.setVisibility(View.VISIBLE);
        updateOrganization(fromOrgCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The edit listener is cleared and the three observers are removed, so no late result
        // reaches this destroyed screen.
        unregisterEventListener();
        viewModel.getDbEventLiveData().removeObservers(this);
        viewModel.getServerEventLiveData().removeObservers(this);
        bus.LiveDataBus.get().with("forward_result", ForwardMessageResultBean.class).removeObserver(forwardObserver);
    }

    public void onClickBack(View view) {
        //处理回退逻辑
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            finish();
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            mBinding.interceptClickView.setVisibility(View.GONE);
        }
    }

    public void onClickForward(View view) {
        // Nothing happens until the server result is available.
        if (viewModel.getServerEventLiveData().getValue() == null) {
            return;
        }
        // An empty title becomes the "who's meeting" text with the current user's name.
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.bm_cl_who_s_meeting, UserInfoProvider.getInstance().getUserInfo().getName());
        }
        // Builds one invite message from the meeting fields and passes it to the forward screen.
        // The result comes back on the "forward_result" bus observed in initData.
        MeetingInviteMessage msg = MeetingInviteMessage.obtain(meetingId, title, startTime, meetingCode,
                RongIMClient.getInstance().getCurrentUserId(), null, null, meetingTicket, 0L, meetingVersion);
        ArrayList<Message> messages = new ArrayList<>();
        messages.add(Message.obtain("", null, msg));
        Bundle bundle = new Bundle();
        ForwardParams forwardParams = new ForwardParams.Builder().setMessages(messages).setForwardType(2).build();
        bundle.putParcelable("params", forwardParams);
        RouterUtils.routerActivity(this, "/beem_conversation/forward/forward_new", bundle);
    }

    public void onClickAccept(View view) {
    }

    public void onClickDecline(View view) {
    }

    public void onClickStartMeet(View view) {
        RTCProvider rtcProvider = RTCProvider.INSTANCE;
        // Passes meetingTicket as the password, and the meeting version decides whether the new
        // meeting flow is used.
        rtcProvider.joinMeeting(this, new JoinMeetingParam.Builder()
                .meetingNum(meetingCode)
                .meetingTitle(title)
                .isStart(true)
                .password(meetingTicket)
                .isNewMeeting(rtcProvider.isNewMeeting(meetingVersion))
                .fromPage(MeetPage.MEETS_PAGE.name())
                .build()
        );
    }

    public void onClickCopyLink(View view) {
        // When web meetings are enabled the full share info is copied. Otherwise only the meeting
        // ID is copied.
        if (CommonProvider.getInstance().enableWebMeeting()) {
            shareMeeting();
        } else {
            copyMeetingId();
        }
    }

    public void onClickMore(View view) {
        // A recurring local event gets the scope dialog, type 3 without a sync id and type 1 with
        // one. Every other event toggles the sheet.
        if (eventInstance.isFromLocal() && eventInstance.getLocalRecurrenceRule() != null) {
            int type = TextUtils.isEmpty(eventInstance.getLocalSyncId()) ? 3 : 1;
            SelectLocalEditDialog dialog = new SelectLocalEditDialog(type);
            dialog.setOnEditActionListener(new SelectLocalEditDialog.OnEditActionListener() {
                @Override
                public void onCurrentSelected() {
                    // With the current-only option, eventInstance is inserted through
                    // CalendarManager. A result above -1 posts the schedule change and closes the
                    // screen, and errors are ignored.
                    CalendarManager.getInstance().insertEventAsync(getApplicationContext(), eventInstance, new IBMCallback.ResultCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer data) {
                            if (data > -1) {
                                LiveDataBus.getInstance().with("ultra_common/schedule/change").postValue(null);
                                finish();
                            }
                        }

                        @Override
                        public void onError(BMCalendarConst.BMCalendarErrorCode code) {

                        }
                    });
                }

                @Override
                public void onAllSelected() {
                    // With the all-events option, the event is deleted by eventId parsed as a
                    // long.
                    CalendarManager.getInstance().deleteEventAsync(getApplicationContext(), Long.valueOf(eventId), new IBMCallback.ResultCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer data) {
                            if (data > -1) {
                                LiveDataBus.getInstance().with("ultra_common/schedule/change").postValue(null);
                                finish();
                            }
                        }

                        @Override
                        public void onError(BMCalendarConst.BMCalendarErrorCode code) {

                        }
                    });
                }

                @Override
                public void onCurrentAndFollowSelected() {
                    // With the current-and-following option, the recurrence is cut at this
                    // instance's start time in milliseconds.
                    CalendarManager.getInstance().cutRecurrenceAsync(getApplicationContext(), eventId,
                            eventInstance.getDateRange().getStartDate().getTimeInMillis(), new IBMCallback.ResultCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer data) {
                            if (data > -1) {
                                LiveDataBus.getInstance().with("ultra_common/schedule/change").postValue(null);
                                finish();
                            }
                        }

                        @Override
                        public void onError(BMCalendarConst.BMCalendarErrorCode code) {

                        }
                    });
                }
            });
            dialog.show(getSupportFragmentManager());
        } else {
            // Collapsing opens the sheet and the intercept view, and hiding closes both. Other
            // sheet states are left alone.
            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                mBinding.interceptClickView.setVisibility(View.VISIBLE);
            } else if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                mBinding.interceptClickView.setVisibility(View.GONE);
            }
        }
    }

    public void onClickInterceptView(View view) {
        //处理回退逻辑
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            mBinding.interceptClickView.setVisibility(View.GONE);
        }
    }

    public void onClickDelete(View view) {
        // The dialog can be cancelled here, unlike during downloads. The result callbacks dismiss
        // it.
        showLoading(true);
        CalendarTracker.INSTANCE.trackDeleteScheduleClick(eventId, ScheduleEntry.DETAILS_DELETE_BUTTON);
        new StringBuilder().append("onClickDelete: eventInstance = ").append(eventInstance);
        // On success the deleted result is set, tracked and the screen finishes. On error an alert
        // is shown and the failure is tracked with the error message.
        CalendarDataManager.getInstance().deleteEvent(eventInstance, new IBMCallback.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                loadingDialog.dismiss();
                setDeletedResult();
                CalendarTracker.INSTANCE.trackDeleteScheduleComplete(eventId, ScheduleEntry.DETAILS_DELETE_BUTTON, true, "");

                finish();
            }

            @Override
            public void onError(BMCalendarConst.BMCalendarErrorCode code) {
                loadingDialog.dismiss();
                new AlertDialogBuilder(ScheduleDetailActivity.this)
                        .setTitle(getString(R.string.bu_common_dialog_tip_title))
                        .setSingleButton()
                        .setMessage(getString(R.string.bm_cl_schedule_delete_error))
                        .show();
                CalendarTracker.INSTANCE.trackDeleteScheduleComplete(eventId, ScheduleEntry.DETAILS_DELETE_BUTTON, false, code.getMsg());
            }
        });
    }

    public final void setDeletedResult() {
        // Tells the caller through the activity result that the schedule was deleted.
        Intent intent = new Intent();
        intent.putExtra("calendar_deleted", true);
        setResult(Activity.RESULT_OK, intent);
    }

    public void onClickEdit(View view) {
        // Edit acts only while the sheet is hidden. If the sheet is open the tap just closes it.
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            // A recurring local event gets the scope dialog, type 2 without a sync id and type 0
            // with one. The choices map to edit types 2 for this one, 1 for all and 3 for this and
            // following.
            if (isLocal && eventInstance.getLocalRecurrenceRule() != null) {
                int type = TextUtils.isEmpty(eventInstance.getLocalSyncId()) ? 2 : 0;
                SelectLocalEditDialog dialog = new SelectLocalEditDialog(type);
                dialog.setOnEditActionListener(new SelectLocalEditDialog.OnEditActionListener() {
                    @Override
                    public void onCurrentSelected() {
                        openEditPage(2);
                        dialog.dismiss();
                    }

                    @Override
                    public void onAllSelected() {
                        openEditPage(1);
                        dialog.dismiss();

                    }

                    @Override
                    public void onCurrentAndFollowSelected() {
                        openEditPage(3);
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager());
            } else {
                openEditPage(1);
            }
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            mBinding.interceptClickView.setVisibility(View.GONE);
        }
    }

    public final void openEditPage(int type) {
        // With a server copy, its invitees and meeting details overwrite the instance before
        // editing. A non-null meeting marks the instance as having a meeting, and state 0 means
        // not started.
        if (serverEvent != null) {
            eventInstance.setInvitees(serverEvent.inviteeList);
            if (serverEvent.meeting != null) {
                eventInstance.setHasMeeting(true);
                eventInstance.setMeetingOrgCode(serverEvent.ocode);
                eventInstance.setMeetingNotStart(serverEvent.meeting.state == 0);
                eventInstance.setMeetingId(serverEvent.meeting.id);
                eventInstance.setMeetingNum(serverEvent.meeting.meetingCode);
                String password = "";
                if (!TextUtils.isEmpty(publicPassword)) {
                    password = UserInfoProvider.getInstance().decodePhoneNumber(publicPassword);
                }

                eventInstance.setPublicPassword(password);
                eventInstance.setEnablePassword(enablePassword);
                eventInstance.setEnableWaiting(enableWaiting);
            }
        }
        Bundle bundle = buildEditBundle(type, eventInstance, dateRange);
        // The listener is registered before the edit page opens, so its edits come back to this
        // screen.
        registerEventListener();
        CalendarNavigator.getInstance().openCreateSchedule(bundle);
        CalendarTracker.INSTANCE.trackEditScheduleClick(eventInstance.getEventId());
    }

    public final void registerEventListener() {
        // A meeting-info edit refetches from the server, and an event edit rebinds the new
        // instance. A null instance only clears instanceLoaded.
        ScheduleEditNotifier.INSTANCE.setListener(new ScheduleEventEditListener() {
            @Override
            public void onMeetingInfoEdited() {
                refreshEventFromServer();
            }

            @Override
            public void onEventEdited(@Nullable EventInstance newEvent) {
                bindEventInstance(newEvent);
            }
        });
    }

    public final void refreshEventFromServer() {
        // The result arrives through the server live data and bindServerEvent.
        viewModel.getBMEventFromServer(eventId);
    }

    public final Bundle buildEditBundle(int repeatType, EventInstance eventInstance, BMDateRange originalDataRange) {
        // Packs the entry source, the repeat type, the instance and the original range under the
        // keys the create-schedule page reads.
        Bundle bundle = new Bundle();
        bundle.putString("initial_type_schedule_meeting", "edit_button");
        bundle.putInt("edit_repeat_type_schedule_meeting", repeatType);
        bundle.putSerializable("edit_event_schedule_meeting", eventInstance);
        bundle.putSerializable("event_original_date_range_meeting", originalDataRange);
        return bundle;
    }

    public void onClickCancel(View view) {
        // Cancel closes the sheet only when it is collapsed.
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            mBinding.interceptClickView.setVisibility(View.GONE);
        }
    }

    @Override
    public int padViewColor() {
        return R.color.base_lib_calendar_detail_background_color;
    }

    public final void reportFromPage() {
        // The conversation-detail page is tracked as a view click with an unknown calendar page.
        // Any other page is mapped through fromValue and tracked as a page exposure.
        if (getIntent() != null && !TextUtils.isEmpty(fromPage)) {
            if (fromPage.equals(EntryPoint2.CONVERSATION_DETAIL.getArgb())) {
                CalendarTracker.INSTANCE.trackViewScheduleClick(eventId, "", AnalyticsUtils.UNKNOWN,
                        EntryPoint2.CONVERSATION_DETAIL);
            } else {
                AnalyticsUtils calendarPage = AnalyticsUtils.Companion.fromValue(fromPage);
                CalendarTracker.INSTANCE.trackScheduleDetailsPageExposure(calendarPage);
            }
        }
    }

    public String getMediaDownloadDir(){
        // Downloaded attachments are stored in the app's "media" directory.
        return AppFileUtils.getDirPath(getApplicationContext(), "media");
    }

    public final void unregisterEventListener(){
        // Clears the listener set in registerEventListener.
        ScheduleEditNotifier.INSTANCE.clearListener();
    }
}
