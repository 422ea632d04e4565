/*
 * Shows the invite card after a team is created: the current user's name, the team name, an invite
 * code, a QR code and its expiry, with buttons to save, share or send the invite. onCreate builds
 * the views, fills TeamInviteInfo from the cached user and the launch extras, then asks
 * InviteTeamMemberViewModel for whatever is still missing. Org info arriving through LiveData
 * triggers the QR bitmap request, and the bitmap's arrival redraws the card once isInviteInfoReady
 * holds. Most steps read and write the one TeamInviteInfo instance, which is the screen's shared
 * state.
 */
package com.qualatec.team.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.team.R;
import com.qualatec.im.team.databinding.ActivityCreateTeamSuccessLayoutBinding;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.qualatec.team.util.TeamUtils;
import com.qualatec.team.viewmodel.InviteTeamMemberViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

import app.util5.AppContext;
import app.util5.BitmapUtils;
import app.util5.TaskExecutor;
import app.util5.DateUtils2;
import app.util5.PermissionUtils;
import util.ToastUtils;
import util.ResourceUtils;
import app.util5.MediaUtils;

import app.hook.SafeInvoker;
import app.chat.util2.FileSaver;

public class CreateTeamSuccessActivity extends BaseActivity {
    public static final String TAG = CreateTeamSuccessActivity.class.getSimpleName();

    /**
     * Org id from the ORG_CODE extra; fetchInviteCode sends it to the view model, and it is also
     * copied into inviteInfo.orgId, which goes into saved file names.
     */
    public String orgCode;

    /**
     * Request code matched in onRequestPermissionsResult; downloadInviteCard itself goes through
     * PermissionUtils with a callback.
     */
    public final int requestCode = 110;
    public ActivityCreateTeamSuccessLayoutBinding binding;

    //invite info
    public TeamInviteInfo inviteInfo = new TeamInviteInfo();

    public InviteTeamMemberViewModel viewModel;

    /**
     * Set the first time a successful org response still lacks invite code, QR URL or expiry, so
     * that case triggers at most one extra fetch instead of a chain of requests.
     */
    private boolean inviteInfoRefetched;

    /**
     * The bundle must carry ORG_CODE; initData also reads ORG_NAME, ORG_SHORT_NAME,
     * ORG_INVITE_CODE, ORG_QR_URL and ORG_INVITE_INFO_EXPIRE_TIME, and any it lacks are filled
     * later from the view model.
     */
    public static void start(Context context, Bundle bundle) {
        Intent starter = new Intent(context, CreateTeamSuccessActivity.class);
        starter.putExtras(bundle);
        SafeInvoker.safeStartActivity(context, starter);
    }

    private void initData() {
        // User fields come from the local cache; when it returns null they stay null and the name
        // label shows empty text.
        UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        if (userCacheInfo != null) {
            inviteInfo.userId = userCacheInfo.getUserId();
            inviteInfo.userName = userCacheInfo.getName();
            inviteInfo.portraitUri = userCacheInfo.getPortraitUri();
        }
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (TextUtils.isEmpty(bundle.getString("ORG_CODE"))) {
                    this.finish();
                }
                orgCode = bundle.getString("ORG_CODE");
                inviteInfo.orgId = orgCode;

                inviteInfo.orgName = bundle.getString("ORG_NAME");
                inviteInfo.shortName = bundle.getString("ORG_SHORT_NAME");
                inviteInfo.inviteCode = bundle.getString("ORG_INVITE_CODE");
                inviteInfo.qrCodeUrl = bundle.getString("ORG_QR_URL");
                inviteInfo.inviteExpireTime = bundle.getString("ORG_INVITE_INFO_EXPIRE_TIME");
            }
        }

        // Draws once right away; without a QR bitmap this keeps the invite controls invisible and
        // the spinner showing.
        updateInviteViews();
    }

    private void initView() {
        // The spinner stays visible until updateInviteViews receives a usable QR bitmap.
        binding.pbInviteMessageLoading.setVisibility(View.VISIBLE);
        // With the left button hidden and onKeyDown not handing back to the base class, the right
        // button's finish call is the way out of this screen.
        binding.createTeamSuccessToolbar.setLeftBtnImgVisible(false);
        TextView rightTextBtn = binding.createTeamSuccessToolbar.getRightTextBtn();
        if (rightTextBtn != null) {
            rightTextBtn.setEnabled(true);
            rightTextBtn.setText(R.string.beem_button_done_text);
            rightTextBtn.setTextColor(ResourceUtils.getColorOrDefault(this, R.color.team_hight_ling_txt_color));
            rightTextBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // An empty value for this string resource hides the heading view instead of showing a
        // blank line.
        String des = getString(R.string.create_team_success_invite_des_head);
        if (TextUtils.isEmpty(des)) {
            binding.tvInviteTextHead.setVisibility(View.GONE);
        } else {
            binding.tvInviteTextHead.setVisibility(View.VISIBLE);
        }

        binding.tvAddTeamDes.setText(ResourceUtils.getFormattedString(R.string.create_team_success_des, "Acme"));
    }

    private void initViewModel() {
        // create builds a new view model on every call rather than taking one from this activity's
        // ViewModelStore, so it does not survive recreation and initViewModel issues its requests
        // again after each onCreate.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(InviteTeamMemberViewModel.class);

        // Without invite code, QR URL and expiry from the extras, the full invite info is fetched
        // first; the QR image is requested once the observer sees complete data.
        if (this.inviteInfo == null || !this.inviteInfo.isOrgInfoComplete()) {
            fetchInviteCode(false);
        }

        // When the extras were already complete, the fetch is skipped and only the QR image is
        // still needed.
        if (this.inviteInfo != null && this.inviteInfo.isOrgInfoComplete() && !this.inviteInfo.isInviteInfoReady()) {
            requestOrgQrCode();
        }

        viewModel.getOrgInfoEntity().observe(this, new Observer<Resource<OrgInfoEntity>>() {
            @Override
            public void onChanged(Resource<OrgInfoEntity> orgInfoEntityResource) {
                if (orgInfoEntityResource == null) {
                    return;
                }

                // Errors only show a toast; fields and views keep their current values.
                if (orgInfoEntityResource.status == Status.ERROR) {
                    ToastUtils.showToast(orgInfoEntityResource.message);
                } else if (orgInfoEntityResource.data != null) {
                    OrgInfoEntity orgInfo = orgInfoEntityResource.data;
                    if (inviteInfo == null) {
                        return;
                    }

                    // Each of these five fields is replaced by the entity's value whether or not
                    // it is empty, so server data wins over the extras.
                    inviteInfo.orgName = orgInfo.getOrgName();
                    inviteInfo.shortName = orgInfo.getShortName();
                    inviteInfo.inviteCode = orgInfo.getInviteCode();
                    inviteInfo.qrCodeUrl = orgInfo.getQrcodeUri();
                    inviteInfo.inviteExpireTime = orgInfo.getInviteCodeExpirationTime();

                    // Example: a SUCCESS carrying a code and URL but no expiry fails this check,
                    // sets inviteInfoRefetched and fetches again; a second incomplete reply then
                    // does nothing more, and incomplete replies with other statuses never refetch.
                    if (inviteInfo.isOrgInfoComplete()) {
                        requestOrgQrCode();
                    } else if (orgInfoEntityResource.status == Status.SUCCESS && !inviteInfoRefetched) {
                        // 这里发现如果没有获取到完整的组织信息, 则再次发起邀请信息请求
                        inviteInfoRefetched = true;
                        fetchInviteCode(false);
                    }
                }
            }
        });

        // Views refresh only when everything in isInviteInfoReady holds. The short name is not
        // required, since the display falls back to the org name.
        viewModel.getTeamQrCodeBitmap().observe(this, new Observer<Resource<Bitmap>>() {
            @Override
            public void onChanged(Resource<Bitmap> resourceQrBitmap) {
                // Responses whose data is null are ignored, so the spinner keeps showing.
                if (resourceQrBitmap.data != null) {
                    if (inviteInfo == null) {
                        return;
                    }
                    inviteInfo.qrBitmap = resourceQrBitmap.data;
                    // If orgName is still empty the bitmap is stored but the card is not redrawn;
                    // a later org update requests a new bitmap and gets another chance.
                    if (inviteInfo.isInviteInfoReady()) {
                        updateInviteViews();
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On all grants downloadInviteCard runs again, finds the permissions held and saves
        // straight away.
        switch (requestCode) {
            case 110:
                if (PermissionUtils.checkGrantResults(grantResults)) {
                    downloadInviteCard(binding.tvInviteCardDownloadBtn);
                }
            default:
                break;
        }
    }

    public void downloadInviteCard(View v) {
        // Saving happens either right away or from the AllGrantedCallback once every permission is
        // granted; nothing in this method saves after a denial.
        if (!PermissionUtils.hasPermissions(this, PermissionUtils.getPermissions())) {
            PermissionUtils.requestPermissions(this, PermissionUtils.getPermissions(),
                    new PermissionUtils.PermissionCallback.AllGrantedCallback() {
                        @Override
                        public void onAllGranted() {
                            saveInviteCardToGallery();
                        }
                    });
            return;
        }
        saveInviteCardToGallery();
    }

    /**
     * 将据 控件转化成的bitmap保存到系统的picture中
     */
    private void saveInviteCardToGallery() {
        // The card view is rendered to a bitmap here, before the work moves to the background,
        // since this reads the views; a null bitmap ends with a failure toast.
        Bitmap bitmap = TeamUtils.getBitmapFromVerticalScrollView(binding.llTeamInviteCard);
        if (bitmap == null) {
            ToastUtils.showToast(this, R.string.failed_to_save);
            return;
        }

        TaskExecutor.getInstance().executeInBackground(new Runnable() {
            @Override
            public void run() {
                // File name example: orgId 42 gives org_42_<millis>_qr_code.jpg, the millisecond
                // time keeping repeated saves from sharing a name; an empty returned path counts
                // as failure.
                String imagePath = BitmapUtils.saveToPicturesDirectory(bitmap, "org_" + inviteInfo.orgId + "_" + System.currentTimeMillis() + "_qr_code.jpg");
                Logger.get().d("保存图片成功 " + imagePath);
                if (TextUtils.isEmpty(imagePath)) {
                    ToastUtils.showToast(CreateTeamSuccessActivity.this, R.string.failed_to_save);
                } else {
                    File imageFile = new File(imagePath);
                    // The gallery insert by FileSaver runs back on the main thread, and its
                    // boolean result picks the success or failure toast.
                    if (imageFile.exists()) {
                        TaskExecutor.getInstance().postToMainThread(new Runnable() {
                            @Override
                            public void run() {
                                boolean saveFileResult = FileSaver.saveToGallery(getApplication(), imageFile, "image");
                                if (saveFileResult) {
                                    ToastUtils.showToast(CreateTeamSuccessActivity.this, R.string.umbrella_dialog_describe_more_save);
                                } else {
                                    ToastUtils.showToast(CreateTeamSuccessActivity.this, R.string.failed_to_save);
                                }
                            }
                        });
                    } else {
                        ToastUtils.showToast(CreateTeamSuccessActivity.this, R.string.failed_to_save);
                    }
                }
            }
        });

    }

    public void shareInviteCard(View v) {
        // Same rendering as the download path; without a bitmap or a written cache file the method
        // returns without any message.
        Bitmap bitmap = TeamUtils.getBitmapFromVerticalScrollView(binding.llTeamInviteCard);
        if (bitmap == null) {
            return;
        }
        String cacheBitmapFilePath = BitmapUtils.saveToCacheDirectory(CreateTeamSuccessActivity.this, bitmap,
                "org_" + inviteInfo.orgId + "_" + System.currentTimeMillis() + "_qr_code.jpg");
        File file = new File(cacheBitmapFilePath);
        if (!file.exists()) {
            return;
        }
        // Uri.fromFile always yields the file scheme, so the branch below always runs and swaps it
        // for a FileProvider content URI built from the path MediaUtils returns.
        Uri imageUri = Uri.fromFile(file);
        // Despite its name this holds the file URI text; it is sent under BEEM_SHARE_LOCAL_PATH
        // and also serves as the non-empty check below.
        String mimeType = imageUri.toString();
        if (!TextUtils.equals(ContentResolver.SCHEME_CONTENT, imageUri.getScheme())) {
            String path = MediaUtils.getRealPathFromUri(this, imageUri);
            Logger.get().d(TAG, "path=" + path);
            file = new File(path);
            // The authority is the package name plus .provider, which has to match a provider
            // declared in the manifest or getUriForFile throws.
            imageUri = FileProvider.getUriForFile(AppContext.getInstance().getApplication(),
                    AppContext.getInstance().getApplication().getPackageName() + ".provider", file);
        }
        if (imageUri != null && !TextUtils.isEmpty(mimeType)) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.putExtra("BEEM_SHARE_LOCAL_PATH", mimeType);//直接带过去文件本地的链接
            intent.setType("*/*");
            try {
                SafeInvoker.safeStartActivity(CreateTeamSuccessActivity.this, Intent.createChooser(intent, ""));
            } catch (Exception e) {
                ToastUtils.showToast(ResourceUtils.getStringRes(R.string.beem_share_no_app));
            }
        }
    }

    /**
     * Passes the QR view's layout-param width and height, read without waiting for measurement, so
     * they are pixel sizes only when the layout gives fixed dimensions; an empty qrCodeUrl skips
     * the request.
     */
    public final void requestOrgQrCode() {
        if (inviteInfo != null && !TextUtils.isEmpty(inviteInfo.qrCodeUrl)) {
            ViewGroup.LayoutParams layoutParams = binding.imvTeamQrCode.getLayoutParams();
            viewModel.requestOrgQRCode(inviteInfo.qrCodeUrl, layoutParams.width, layoutParams.height);
        }
    }

    /**
     * Results arrive through the getOrgInfoEntity observer registered in initViewModel; every call
     * in this class passes false.
     */
    public final void fetchInviteCode(boolean isRefresh) {
        viewModel.getTeamInviteCodeAndQrCode(orgCode, isRefresh);
    }

    public void updateInviteViews() {
        binding.tvInviteUserName.setText(inviteInfo.userName);
        // teamName prefers the short name: an empty shortName with orgName North gives North.
        inviteInfo.teamName = !TextUtils.isEmpty(inviteInfo.shortName) ? inviteInfo.shortName : inviteInfo.orgName;
        binding.tvTeamName.setText(inviteInfo.teamName);
        // A missing or recycled bitmap resets the screen to loading, hiding the code, QR, expiry
        // and the three action buttons.
        if (inviteInfo.qrBitmap == null || inviteInfo.qrBitmap.isRecycled()) {
            binding.llInviteCodeContainer.setVisibility(View.INVISIBLE);
            binding.imvTeamQrCode.setVisibility(View.INVISIBLE);
            binding.tvInviteInfoExpirationTime.setVisibility(View.INVISIBLE);
            binding.tvInviteCardDownloadBtn.setVisibility(View.INVISIBLE);
            binding.tvInviteCardShareBtn.setVisibility(View.INVISIBLE);
            binding.tvInviteMemberBtn.setVisibility(View.INVISIBLE);
            binding.pbInviteMessageLoading.setVisibility(View.VISIBLE);
        } else {
            binding.tvInviteCode.setText(TeamUtils.splitInviteCode(inviteInfo.inviteCode));
            binding.imvTeamQrCode.setImageBitmap(inviteInfo.qrBitmap);
            if (!TextUtils.isEmpty(inviteInfo.inviteExpireTime)) {
                // The card gets the expiry string as received, before it is reformatted below, and
                // is only filled when an expiry exists.
                binding.llTeamInviteCard.setData(inviteInfo.qrBitmap,
                        inviteInfo.userName,
                        inviteInfo.portraitUri,
                        inviteInfo.teamName,
                        inviteInfo.inviteCode,
                        inviteInfo.inviteExpireTime);
                // The field is overwritten with the MMM.d display form, so after this call it no
                // longer holds the value from the extras or server.
                inviteInfo.inviteExpireTime = DateUtils2.formatTimestampString(inviteInfo.inviteExpireTime, "MMM.d");
            }
            binding.tvInviteInfoExpirationTime.setText(getString(R.string.team_invite_expiration_time, inviteInfo.inviteExpireTime));


            binding.llInviteCodeContainer.setVisibility(View.VISIBLE);
            binding.imvTeamQrCode.setVisibility(View.VISIBLE);
            binding.tvInviteInfoExpirationTime.setVisibility(View.VISIBLE);
            binding.tvInviteCardDownloadBtn.setVisibility(View.VISIBLE);
            binding.tvInviteCardShareBtn.setVisibility(View.VISIBLE);
            binding.tvInviteMemberBtn.setVisibility(View.VISIBLE);
            binding.pbInviteMessageLoading.setVisibility(View.GONE);
        }
    }

    public void inviteLocalContact(View v) {
        // The SMS text joins the two formatted lines and the QR URL with newlines and reaches the
        // contact picker route under INVITE_SMS_TEXT.
        String inviteLink = getString(R.string.invite_team_member_by_sms_txt_1, inviteInfo.orgName);
        String shareTextCode = getString(R.string.invite_team_member_by_sms_txt_1, inviteInfo.inviteCode);
        String inviteMessage = inviteLink + "\n" + inviteInfo.qrCodeUrl + "\n" + shareTextCode;

        Bundle bundle = new Bundle();
        bundle.putString("INVITE_SMS_TEXT", inviteMessage);
        RouterUtils.routerActivity("/contact_pub/InviteMoreContactActivity", bundle);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateTeamSuccessLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView runs before initData because updateInviteViews, called at the end of initData,
        // writes to these views; initViewModel comes last so its checks see the fields filled from
        // the extras.
        initView();
        initData();
        initViewModel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning here keeps the back key away from the base class handling, so back does not
        // close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回按钮被按下时的处理逻辑
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setCutOutHeight(int cutHeighOutHeight) {
        super.setCutOutHeight(cutHeighOutHeight);
    }

    /**
     * Mutable holder of the invite details; fields start null and are filled from the user cache,
     * the launch extras and the view model responses.
     */
    public static class TeamInviteInfo {
        public String orgId;
        public String orgName;
        public String teamName;
        public String userId;
        public String userName;
        public String portraitUri;
        public String shortName;
        public String inviteCode;
        public String qrCodeUrl;
        public String inviteExpireTime;
        public Bitmap qrBitmap;

        public TeamInviteInfo() {

        }

        /**
         * True when invite code, QR URL and expiry are all non-empty; orgName is not required, so
         * this gates the QR request rather than the display.
         */
        public boolean isOrgInfoComplete() {
            return !TextUtils.isEmpty(inviteCode)
                    && !TextUtils.isEmpty(qrCodeUrl)
                    && !TextUtils.isEmpty(inviteExpireTime);
        }

        /**
         * Display needs the org name as well, plus a bitmap that is present and not recycled.
         */
        public boolean isInviteInfoReady() {
            return !TextUtils.isEmpty(orgName)
                    && !TextUtils.isEmpty(inviteCode)
                    && !TextUtils.isEmpty(qrCodeUrl)
                    && !TextUtils.isEmpty(inviteExpireTime)
                    && qrBitmap != null && !qrBitmap.isRecycled();
        }
    }
}
