/*
 * Shows a prompt offering to call a user again, with the user's name, a reason text and one redial
 * button for audio or video. The static starter packs user, reason, media type, encryption flag
 * and target id into extras. onCreate reads them back, binds the views and fills them, in that
 * order. In video mode a camera preview is inflated from a stub once the camera permission is
 * held, and the portrait is shown instead on denial or camera failure. The screen listens to call
 * state and closes itself when a call starts.
 */
package io.rong.callkit.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import voip.CallStateManager;
import voip.CallStateListener;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.common.business.rtc.model.CallMediaType;
import com.qualatec.common.business.rtc.model.RongCallCommon;
import com.qualatec.common.business.user.model.KitUserInfo;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util5.PermissionUtils;
import utils.AppContextHolder;
import app.util5.StatusBarUtils;

import io.rong.callkit.R;
import io.rong.callkit.RongCallKit;

import app.analytics.AnalyticsTracker;

import concurrent.ListenableProviderFuture;

public class CallAgainQuicklyActivity extends BaseNoActionBarActivity
    implements View.OnClickListener, CallStateListener {
  private static final String TAG = "io.rong.callkit.view.CallAgainQuicklyActivity";
  /**
   * Request code used to pick the camera permission result out of onRequestPermissionsResult.
   */
  private final int PermissionRequestCode = 100;
  private KitUserInfo mUserInfo;
  private AppCompatImageView mIvAvatar;
  private TextView mTvName;
  private TextView mTvReason;
  private CallMediaType mMediaType;
  private boolean mIsEncrypted;
  private ViewStub mViewStubVideo;
  private View mVideoPreviewRoot;
  private PreviewView mPreview;
  private String[] mPermission;

  private String mReason;
  private String mTargetId;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // If a meeting-type call is already running the screen closes at once; otherwise it registers
    // so that startVoip can close it.
    if (CallStateManager.isInVoip()
        && CallStateManager.getCurrentModule().equals(CallStateManager.ModuleType.MEETING)) {
      finish();
    } else {
      CallStateManager.addListener(this);
    }
    // Extras are read before the views are set up because initView picks the audio or video button
    // from mMediaType.
    setContentView(R.layout.activity_call_again_quickly);
    initData();
    initView();
    setData();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    StatusBarUtils.setStatusBarColor(
        this, getResources().getColor(R.color.call_kit_status_bar_bg_color));
    StatusBarUtils.applyStatusBarStyle(this);
  }

  /**
   * Static portrait fallback: hides the video stub, shows the avatar and loads the portrait uri
   * with Glide. Used for audio mode, a refused camera permission and a camera that cannot be
   * bound.
   */
  private void initAvatar() {
    if (mViewStubVideo != null) {
      mViewStubVideo.setVisibility(View.GONE);
    }
    mIvAvatar.setVisibility(View.VISIBLE);

    if (mIvAvatar != null && mIvAvatar.getContext() != null) {
      Glide.with(mIvAvatar)
          .load(mUserInfo.getPortraitUri())
          .Y(R.drawable.common_business_default_portrait)
          .R()
          .into(mIvAvatar);
    }
  }

  private void initData() {
    Bundle bundle = getIntent().getExtras();
    mUserInfo = bundle.getParcelable("userInfo");
    mReason = bundle.getString("reason");
    // Only a stored value of 1 means audio; any other value selects video, including the 0 that
    // getInt returns when the key is absent.
    mMediaType =
        bundle.getInt("mediaType") == 1
            ? CallMediaType.CALL_MEDIA_TYPE_AUDIO
            : CallMediaType.CALL_MEDIA_TYPE_VIDEO;
    mIsEncrypted = bundle.getBoolean("isEncrypted", false);
    mTargetId = bundle.getString("targetId");
  }

  private void initView() {
    mIvAvatar = findViewById(R.id.iv_avatar);
    mTvName = findViewById(R.id.tv_name);
    mTvReason = findViewById(R.id.tv_reason);
    mViewStubVideo = findViewById(R.id.vs_video);
    findViewById(R.id.iv_btn_close).setOnClickListener(this);
    // Exactly one start button is shown and wired to onClick, matching the media type; the secret
    // title shows only for encrypted calls.
    if (CallMediaType.CALL_MEDIA_TYPE_AUDIO.equals(mMediaType)) {
      findViewById(R.id.iv_btn_video_start).setVisibility(View.GONE);
      findViewById(R.id.iv_btn_audio_start).setVisibility(View.VISIBLE);
      findViewById(R.id.iv_btn_audio_start).setOnClickListener(this);
    } else {
      findViewById(R.id.iv_btn_audio_start).setVisibility(View.GONE);
      findViewById(R.id.iv_btn_video_start).setVisibility(View.VISIBLE);
      findViewById(R.id.iv_btn_video_start).setOnClickListener(this);
    }
    findViewById(R.id.tv_secret_title).setVisibility(mIsEncrypted ? View.VISIBLE : View.GONE);
  }

  private void setData() {
    mTvName.setText(mUserInfo.getName());
    mTvReason.setText(mReason);
    if (CallMediaType.CALL_MEDIA_TYPE_AUDIO.equals(mMediaType)) {
      initAvatar();
    } else {
      mIvAvatar.setVisibility(View.GONE);
      // mPreview must be set from the inflated layout before startPreview reads its surface
      // provider.
      mVideoPreviewRoot = mViewStubVideo.inflate();
      mPreview = mVideoPreviewRoot.findViewById(R.id.preview);
      mPermission = new String[] {Manifest.permission.CAMERA};
      // The preview starts at once if the camera permission is already held; otherwise it waits
      // for onRequestPermissionsResult.
      if (PermissionUtils.hasPermissions(this, mPermission)) {
        startPreview();
      } else {
        PermissionUtils.requestPermissions(this, mPermission, PermissionRequestCode);
      }
    }
  }

  public static void startActivity(
      KitUserInfo userInfo,
      RongCallCommon.CallMediaType mediaType,
      String reason,
      boolean isEncrypted,
      String targetId) {
    // Logs and returns without starting anything when userInfo or mediaType is null, since
    // onCreate needs both to fill the screen.
    if (userInfo == null) {
      Logger.get()
          .e(
              "io.rong.callkit.view.CallAgainQuicklyActivity",
              "startActivity userInfo is null !!!");
      return;
    }
    if (mediaType == null) {
      Logger.get()
          .e(
              "io.rong.callkit.view.CallAgainQuicklyActivity",
              "startActivity mediaType is null !!!");
      return;
    }

    // Starting from the application context rather than an activity is why FLAG_ACTIVITY_NEW_TASK
    // is added.
    Context context = AppContextHolder.getInstance().getContext();
    Intent intent = new Intent(context, CallAgainQuicklyActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("userInfo", userInfo);
    intent.putExtra("reason", reason);
    intent.putExtra("mediaType", mediaType.getValue());
    intent.putExtra("isEncrypted", isEncrypted);
    intent.putExtra("targetId", targetId);
    context.startActivity(intent);
  }

  private void startPreview() {
    // The provider arrives asynchronously; the listener runs on the main thread after the future
    // completes, so get() there does not block and throws if loading failed.
    final ListenableProviderFuture<ProcessCameraProvider> cameraProviderFuture =
        ProcessCameraProvider.getInstance(getApplicationContext());
    cameraProviderFuture.addListener(
        new Runnable() {
          @Override
          public void run() {
            try {
              ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
              Preview preview = new Preview.Builder().build();
              preview.setSurfaceProvider(mPreview.getSurfaceProvider());
              CameraSelector cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
              // Earlier use cases are unbound first, then the front camera preview is bound to
              // this activity's lifecycle, so the camera is released with the activity.
              cameraProvider.unbindAll();
              cameraProvider.bindToLifecycle(
                  CallAgainQuicklyActivity.this, cameraSelector, preview);
            } catch (Exception e) {
              e.printStackTrace();
              // On any failure the portrait is shown, unless the activity was destroyed before the
              // callback ran.
              if (!isDestroyed()) initAvatar();
            }
          }
        },
        ContextCompat.getMainExecutor(getApplicationContext()));
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View view) {
    if (view.getId() == R.id.iv_btn_close) {
      finish();
    } else if (view.getId() == R.id.iv_btn_audio_start
        || view.getId() == R.id.iv_btn_video_start) {
      // Tracks an event named after the media type, then starts a new single call to the same
      // target with the same media type and encryption flag, and closes the prompt.
      String eventName =
          CallMediaType.CALL_MEDIA_TYPE_AUDIO.equals(mMediaType)
              ? "AudioCallRedial"
              : "VideoCallRedial";
      AnalyticsTracker.getInstance().getTracker().track(eventName);
      RongCallKit.startSingleCall(getApplicationContext(), mTargetId, mMediaType, mIsEncrypted);
      finish();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * A call ending needs no action; only a call starting closes this prompt.
   */
  @Override
  public void endVoip() {}

  @Override
  public void startVoip() {
    finish();
  }

  @Override
  protected void onDestroy() {
    CallStateManager.removeListener(this);
    super.onDestroy();
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The preview starts only for this request code with the permission now granted; a denial, or
    // a result for any other code, shows the portrait.
    if (requestCode == PermissionRequestCode && PermissionUtils.hasPermissions(this, mPermission)) {
      startPreview();
    } else {
      initAvatar();
    }
  }
}
