/*
 * Drives the in-call AR controls: the gesture, mask and beauty switches and the gesture-learn
 * button open one shared horizontal item list. Clicks go through onClick, which records the owning
 * control in selectedFaceUnityView, deselects the previous owner and asks CallPresenterImp for
 * data; the list callbacks then fill the adapter and swap the call's own controls out through
 * FaceUnityViewOperation. AR bundles that are not downloaded are stored in wantDownloadItemHashMap
 * by bundle id. The download callbacks are posted to the main thread, update that stored entry,
 * refresh its cell, and apply the mask if it is still the selected one. When AR is enabled, init
 * installs the adapter, layout manager and click and scroll listeners; when it is disabled, init
 * only hides the controls.
 */
package io.rong.callkit.view.featuresview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.log.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import util.ResourceUtils;
import utils.SpUtils;

import io.rong.callkit.R;
import io.rong.callkit.databinding.BeemLayoutSingleCallVideoViewBinding;
import io.rong.callkit.faceunity.datas.LocalArResource;
import io.rong.callkit.faceunity.datas.LocalFaceBeautyResource;
import io.rong.callkit.faceunity.listener.FaceUnityTrackResultObserve;
import io.rong.callkit.presenter.CallPresenterImp;
import io.rong.callkit.view.adapter.FaceUnityAdapter;
import io.rong.callkit.view.decoration.FaceUnityItemDecoration;
import io.rong.callkit.view.inter.IFaceUnityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;

public class FaceUnityView implements View.OnClickListener, FaceUnityTrackResultObserve, IFaceUnityView {

    private static final String TAG = "FaceUnityView";

    /**
     * Storage keys read and written through SpUtils. Each one holds whether its switch still shows
     * a red point; it defaults to true and is written false while the matching first-click flag is
     * set.
     */
    private final String RED_POINT_BEAUTY = "RED_POINT_BEAUTY";
    private final String RED_POINT_GESTURE = "RED_POINT_GESTURE";
    private final String RED_POINT_MASK = "RED_POINT_MASK";

    private final BeemLayoutSingleCallVideoViewBinding mVideoViewBinding;
    private final CallPresenterImp mCallPresenterImp;
    /**
     * Hides the call's other controls while the item list is open and shows them again when the
     * list closes.
     */
    private final FaceUnityViewOperation mFaceUnityViewOperation;

    /**
     * The control that currently owns the open list (gesture-learn, mask switch or beauty switch),
     * or null. Opening another control deselects it, and both the close button and entering PiP
     * reset it to null.
     */
    private View selectedFaceUnityView;

    /**
     * Fixed at construction. When false, init hides the switches and returns before wiring
     * anything; pictureInPictureMode and showFaceUnityControlView then change nothing.
     */
    private final boolean enableAr;

    private final FaceUnityAdapter mFaceUnityAdapter = new FaceUnityAdapter(this);
    /**
     * Bundle id of the last mask picked in faceMaskSelected, where an empty id means the "none"
     * item. ArResourceDownloadSuccess compares against it to apply a mask whose download finishes
     * after it was picked.
     */
    private String currentFaceMaskId;
    /**
     * Loaded from SpUtils in init. Each flag turns false only when its switch is closed or turned
     * off, not on the first click, and the isFirstClick methods return it.
     */
    private boolean beautyFirstClick;
    private boolean gestureFirstClick;
    private boolean maskFirstClick;

    /**
     * Last value given to pictureInPictureMode; faceTrackCount reads it to hold back the no-face
     * hint.
     */
    private boolean isPIPMode;

    /**
     * AR resources waiting for their download result, keyed by bundle id
     **/
    private final HashMap<String, LocalArResource> wantDownloadItemHashMap = new HashMap<>();

    /**
     * Bound to the main looper, so the observer callbacks below touch views on the main thread
     * whatever thread calls them.
     */
    private final Handler mHandler;

    /**
     * Only stores its arguments and creates the handler. No view is touched until init.
     */
    public FaceUnityView(
            BeemLayoutSingleCallVideoViewBinding videoViewBinding,
            FaceUnityViewOperation faceUnityViewOperation,
            CallPresenterImp callPresenterImp,
            final boolean enableArParam) {

        mVideoViewBinding = videoViewBinding;
        mCallPresenterImp = callPresenterImp;
        mFaceUnityViewOperation = faceUnityViewOperation;

        mHandler = new Handler(Looper.getMainLooper());

        enableAr = enableArParam;
    }

    /**
     * Does nothing when the presenter is null. Otherwise an item without an AR resource resets
     * beauty, and any other item pushes its parameters.
     */
    public void faceBeautySelected(LocalFaceBeautyResource localFaceBeautyResource) {
        /// Select face beauty (i.e. set face beauty parameters)
        if (mCallPresenterImp != null) {
            if (localFaceBeautyResource.getArResource() == null) {
                // No resource data behind the selected item: reset the face beauty parameters
                mCallPresenterImp.cleanFaceBeauty();
            } else {
                mCallPresenterImp.updateFaceBeauty(localFaceBeautyResource);
            }

        }
    }

    /**
     * The id is recorded first, even when the presenter is null. There are three cases: an empty
     * bundle id clears the mask; a bundle that is downloaded and not failed is applied at once;
     * anything else clears the current mask and waits for the download callback to apply it.
     */
    public void faceMaskSelected(LocalArResource localArResource) {
        // Call the Controller method, select Mask (switch FaceUnity effect)
        currentFaceMaskId = localArResource.getArResource().getBundleId();

        if (mCallPresenterImp != null) {
            mCallPresenterImp.clearBlueFacePoint();
            if (TextUtils.isEmpty(localArResource.getArResource().getBundleId())) {
                // Empty data (the "none" item): clear the mask
                mCallPresenterImp.cleanFaceMask();
                hideFaceTrackView();
            } else {
                if (localArResource.isDownloaded() && !localArResource.isDownloadFail()) {
                    // Call the selection Bundle method for downloaded resources
                    mCallPresenterImp.selectedFaceMask(localArResource);
                } else {
                    // Clear the current mask first; the mask is applied in the download callback
                    mCallPresenterImp.cleanFaceMask();
                    hideFaceTrackView();

                    // The map guard means a second tap on a bundle that is already pending starts
                    // no duplicate download. The cell is still refreshed below.
                    if (!wantDownloadItemHashMap.containsKey(localArResource.getArResource().getBundleId())) {
                        wantDownloadItemHashMap.put(localArResource.getArResource().getBundleId(), localArResource);
                        // Not downloaded - start downloading
                        localArResource.setDownloaded(false);
                        localArResource.setDownloadFail(false);

                        ArrayList<LocalArResource> localArResourceList = new ArrayList<>();
                        localArResourceList.add(localArResource);
                        mCallPresenterImp.downLoadArResources(localArResourceList);
                    }
                    // Throws NullPointerException if no adapter is set on the list, which happens
                    // when init returned early.
                    FaceUnityAdapter faceUnityAdapter = (FaceUnityAdapter) mVideoViewBinding.rcFaceUnityItemList.getAdapter();
                    Objects.requireNonNull(faceUnityAdapter).refreshSingleArResource(localArResource);
                }
            }
        }
    }

    /**
     * Select an action item
     * @param localArResource Action Bundle
     */
    public void gestureLearnSelected(LocalArResource localArResource) {
        // Any running gesture is stopped before the new bundle is selected. The hint is then shown
        // with the bundle's reminder text.
        Logger.get().i(TAG, "gestureLearnSelected: " + localArResource.getArResource().getBundleName());
        mCallPresenterImp.stopGesture();
        mCallPresenterImp.selectedGestureLearn(localArResource);

        mVideoViewBinding.tvGestureLearnHint.setVisibility(View.VISIBLE);
        // An Arabic locale shows getRemindAr; every other locale shows getRemindEn.
        mVideoViewBinding.tvGestureLearnHint.setText("ar".equals(Locale.getDefault().getLanguage()) ? localArResource.getArResource().getRemindAr() : localArResource.getArResource().getRemindEn());
    }

    /**
     * Beauty prop list
     *
     * @param localFaceBeautyResources List of beauty prop resources
     * @param isTarget Whether to apply the selected item instead of showing the list
     */
    @Override
    public Unit getFaceBeautyFinish(
            List<LocalFaceBeautyResource> localFaceBeautyResources,
            boolean isTarget
    ) {


        // The adapter data is replaced whether or not isTarget is set. With isTarget, only the
        // first item flagged selected is applied and the list stays hidden. For example, flags
        // [false, true, true] apply index 1 only, and no flagged item means nothing is applied.
        // Without isTarget, the call controls are hidden and the list is shown.
        FaceUnityAdapter faceUnityAdapter = (FaceUnityAdapter) mVideoViewBinding.rcFaceUnityItemList.getAdapter();
        if (faceUnityAdapter != null) {
            faceUnityAdapter.setFaceBeautyData(localFaceBeautyResources);
        }
        if (isTarget) {
            for (int i = 0; i < localFaceBeautyResources.size(); i++) {
                if (localFaceBeautyResources.get(i).isSelected()) {
                    mCallPresenterImp.updateFaceBeauty(localFaceBeautyResources.get(i));
                    break;
                }
            }
        } else {
            mFaceUnityViewOperation.hideControlView();
            mVideoViewBinding.faceUnityListLayout.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the face mask list while the mask switch is selected
     *
     * @param localArResourceList Face Mask resource list
     */
    @Override
    public Unit getFaceMaskFinish(List<LocalArResource> localArResourceList) {
        // The reply is dropped if the mask switch was turned off while the data loaded, so a late
        // result does not reopen the list.
        if (mVideoViewBinding.ivFaceunityMaskSwitch.isSelected()) {
            FaceUnityAdapter faceUnityAdapter = (FaceUnityAdapter) mVideoViewBinding.rcFaceUnityItemList.getAdapter();
            if (faceUnityAdapter != null) {
                faceUnityAdapter.setFaceMaskData(localArResourceList);
            }
            mFaceUnityViewOperation.hideControlView();
            mVideoViewBinding.faceUnityListLayout.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Get the gesture dataSource, the gesture learning resource list
     *
     * @param gestureResourceList Gesture Learning resource list
     */
    @Override
    public void getGestureFinish(List<LocalArResource> gestureResourceList) {
        mFaceUnityViewOperation.hideControlView();
        // Every bundle that is not downloaded, or whose download failed, is stored up front,
        // replacing any earlier entry with the same id, so the download callbacks update these
        // list objects. No download is requested here.
        for (LocalArResource localArResource : gestureResourceList) {
            if (!localArResource.isDownloaded() || localArResource.isDownloadFail()) {
                wantDownloadItemHashMap.put(localArResource.getArResource().getBundleId(), localArResource);
            }
        }
        FaceUnityAdapter faceUnityAdapter = (FaceUnityAdapter) mVideoViewBinding.rcFaceUnityItemList.getAdapter();
        // Throws if init never set the adapter.
        Objects.requireNonNull(faceUnityAdapter).setGestureData(gestureResourceList);
        mVideoViewBinding.faceUnityListLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the switches, the learn button and its divider, but leaves the item list's visibility
     * as it is.
     */
    public void hideFaceUnityControlView() {
        mVideoViewBinding.ivFaceunityGestureSwitch.setVisibility(View.GONE);
        mVideoViewBinding.ivFaceunityMaskSwitch.setVisibility(View.GONE);
        mVideoViewBinding.ivFaceunityBeautySwitch.setVisibility(View.GONE);
        mVideoViewBinding.ivFaceunityGestureLearn.setVisibility(View.GONE);
        mVideoViewBinding.viewFaceUnityGestureMiddleLine.setVisibility(View.GONE);
    }

    public void init(Context context) {
        // With AR disabled, only the switches and list are hidden; no adapter, listener or
        // presenter setup follows.
        if (!enableAr) {
            mVideoViewBinding.ivFaceunityGestureSwitch.setVisibility(View.GONE);
            mVideoViewBinding.ivFaceunityBeautySwitch.setVisibility(View.GONE);
            mVideoViewBinding.ivFaceunityMaskSwitch.setVisibility(View.GONE);
            mVideoViewBinding.faceUnityListLayout.setVisibility(View.GONE);

            return;
        }
        // A key that has never been written reads as true, so a switch that was never clicked
        // shows its red point.
        gestureFirstClick = SpUtils.getInstance().getBoolean(RED_POINT_GESTURE, true);
        mVideoViewBinding.ivFaceunityGestureSwitch.setShowRedPoint(gestureFirstClick);

        beautyFirstClick = SpUtils.getInstance().getBoolean(RED_POINT_BEAUTY, true);
        mVideoViewBinding.ivFaceunityBeautySwitch.setShowRedPoint(beautyFirstClick);


        maskFirstClick = SpUtils.getInstance().getBoolean(RED_POINT_MASK, true);
        mVideoViewBinding.ivFaceunityMaskSwitch.setShowRedPoint(maskFirstClick);

        // Add Scroll Listener: download the mask items that become visible
        mVideoViewBinding.rcFaceUnityItemList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only the mask list downloads on scroll. The adapter picks the items to fetch
                // between the first and last visible positions, and the whole result goes to the
                // presenter in one call.
                if (mVideoViewBinding.ivFaceunityMaskSwitch.isSelected()) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) Objects.requireNonNull(mVideoViewBinding.rcFaceUnityItemList.getLayoutManager());
                    FaceUnityAdapter faceUnityAdapter = (FaceUnityAdapter) Objects.requireNonNull(mVideoViewBinding.rcFaceUnityItemList.getAdapter());
                    ArrayList<LocalArResource> wantDownloadItems = faceUnityAdapter
                            .getWantDownloadItems(linearLayoutManager.findFirstVisibleItemPosition(), linearLayoutManager.findLastVisibleItemPosition());
                    for (LocalArResource wantDownloadItem : wantDownloadItems) {
                        /// When scrolling, items whose download failed are attempted again
                        wantDownloadItem.setDownloadFail(false);

                        /// Record the items in the visible range to update their download status later
                        if (!wantDownloadItemHashMap.containsKey(wantDownloadItem.getArResource().getBundleId())) {
                            wantDownloadItemHashMap.put(wantDownloadItem.getArResource().getBundleId(), wantDownloadItem);
                        }
                    }
                    /// Download AR resources
                    mCallPresenterImp.downLoadArResources(wantDownloadItems);
                }
            }
        });

        // Horizontal list with FaceUnityItemDecoration spacing. Change animations are turned off
        // on the next lines so that refreshSingleArResource redraws a cell without the default
        // cross-fade.
        mVideoViewBinding.rcFaceUnityItemList.setAdapter(mFaceUnityAdapter);
        mVideoViewBinding.rcFaceUnityItemList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mVideoViewBinding.rcFaceUnityItemList.addItemDecoration(new FaceUnityItemDecoration());
        ((DefaultItemAnimator) mVideoViewBinding.rcFaceUnityItemList.getItemAnimator()).setSupportsChangeAnimations(false);

        // One handler serves all five controls, and onClick dispatches on the view id.
        mVideoViewBinding.ivFaceunityGestureLearn.setOnClickListener(this);
        mVideoViewBinding.ivFaceunityGestureSwitch.setOnClickListener(this);
        mVideoViewBinding.ivFaceunityMaskSwitch.setOnClickListener(this);
        mVideoViewBinding.ivFaceunityBeautySwitch.setOnClickListener(this);
        mVideoViewBinding.ivFaceUnityItemListClose.setOnClickListener(this);

        // Only a video call hands this object to the presenter through setupFaceUnity.
        if (mCallPresenterImp.isVideoCall()) {
            mCallPresenterImp.setupFaceUnity(context, this);
        }
    }

    // Handles clicks on the FaceUnity controls
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // getGestureData gets true as its second argument only when the gesture-learn list opens;
        // every other call in this class passes false. Opening takes over the selection from the
        // previous owner. Closing hides the list and hint, restores the controls and clears the
        // gesture point.
        if (id == R.id.iv_faceunity_gesture_learn) {
            if (!mVideoViewBinding.ivFaceunityGestureLearn.isSelected()) {
                if (selectedFaceUnityView != null) {
                    selectedFaceUnityView.setSelected(false);
                }
                selectedFaceUnityView = mVideoViewBinding.ivFaceunityGestureLearn;
                selectedFaceUnityView.setSelected(true);
                mCallPresenterImp.getGestureData(true, true);
            } else {
                mVideoViewBinding.ivFaceunityGestureLearn.setSelected(false);
                mVideoViewBinding.faceUnityListLayout.setVisibility(View.GONE);
                mVideoViewBinding.tvGestureLearnHint.setVisibility(View.GONE);
                mFaceUnityViewOperation.showControlView();
                mCallPresenterImp.getGestureData(true, false);
                clearBlueGesturePoint();
            }
        } else if (id == R.id.iv_faceunity_gesture_switch) {
            // The stored red point is cleared on every click while gestureFirstClick is true. The
            // field itself turns false only when gestures are turned off, so the first turn-on
            // still opens the learn list below.
            if (gestureFirstClick) {
                SpUtils.getInstance().putBoolean(RED_POINT_GESTURE, false);
                mVideoViewBinding.ivFaceunityGestureSwitch.setShowRedPoint(false);
            }
            if (!mVideoViewBinding.ivFaceunityGestureSwitch.isSelected()) {
                //Turning on gesture
                mCallPresenterImp.getGestureData(true, false);
                mVideoViewBinding.ivFaceunityGestureSwitch.setSelected(true);
                mVideoViewBinding.ivFaceunityGestureLearn.setVisibility(View.VISIBLE);
                mVideoViewBinding.viewFaceUnityGestureMiddleLine.setVisibility(View.VISIBLE);
                if (gestureFirstClick) {
                    // performClick goes through onClick, so the learn list opens just as if it had
                    // been tapped.
                    mVideoViewBinding.ivFaceunityGestureLearn.performClick();
                }
            } else {
                //Turn off gestures
                mCallPresenterImp.stopGesture();
                mVideoViewBinding.ivFaceunityGestureSwitch.setSelected(false);
                // An open learn list is closed with the switch, and the call controls come back.
                if (mVideoViewBinding.ivFaceunityGestureLearn.isSelected()) {
                    mVideoViewBinding.tvGestureLearnHint.setVisibility(View.GONE);
                    mVideoViewBinding.faceUnityListLayout.setVisibility(View.GONE);
                    mVideoViewBinding.ivFaceunityGestureLearn.setSelected(false);
                    mFaceUnityViewOperation.showControlView();
                }
                mVideoViewBinding.ivFaceunityGestureLearn.setVisibility(View.GONE);
                mVideoViewBinding.viewFaceUnityGestureMiddleLine.setVisibility(View.GONE);
                gestureFirstClick = false;
            }
        } else if (id == R.id.iv_faceunity_mask_switch) {
            if (maskFirstClick) {
                SpUtils.getInstance().putBoolean(RED_POINT_MASK, false);
                mVideoViewBinding.ivFaceunityMaskSwitch.setShowRedPoint(false);
            }
            // When gesture-learn owned the list and gestures are on, handing over also hides its
            // hint and calls getGestureData(true, false). The list itself is shown later by
            // getFaceMaskFinish, which checks that this switch is still selected.
            if (!mVideoViewBinding.ivFaceunityMaskSwitch.isSelected()) {
                if (selectedFaceUnityView != null) {
                    selectedFaceUnityView.setSelected(false);
                    if (selectedFaceUnityView.equals(mVideoViewBinding.ivFaceunityGestureLearn)
                            && mVideoViewBinding.ivFaceunityGestureSwitch.isSelected()) {
                        mVideoViewBinding.tvGestureLearnHint.setVisibility(View.GONE);
                        // Turn off
                        mCallPresenterImp.getGestureData(true, false);
                    }
                }
                selectedFaceUnityView = mVideoViewBinding.ivFaceunityMaskSwitch;
                selectedFaceUnityView.setSelected(true);

                mCallPresenterImp.getFaceMaskData();
            } else { //关闭面具
                // Closing only hides the list and restores the controls; the applied mask stays in
                // place. maskFirstClick turns false here.
                mCallPresenterImp.clearBlueFacePoint();
                mVideoViewBinding.ivFaceunityMaskSwitch.setSelected(false);
                mVideoViewBinding.faceUnityListLayout.setVisibility(View.GONE);
                mFaceUnityViewOperation.showControlView();
                maskFirstClick = false;
            }
        } else if (id == R.id.iv_faceunity_beauty_switch) {
            if (beautyFirstClick) {
                SpUtils.getInstance().putBoolean(RED_POINT_BEAUTY, false);
                mVideoViewBinding.ivFaceunityBeautySwitch.setShowRedPoint(false);
            }
            // The gesture hint is hidden on every beauty click, whether it opens or closes the
            // list.
            mVideoViewBinding.tvGestureLearnHint.setVisibility(View.GONE);
            if (!mVideoViewBinding.ivFaceunityBeautySwitch.isSelected()) {
                // Same hand-over as for the mask switch: the previous owner is deselected, and a
                // gesture-learn owner with gestures on also stops its gesture list.
                if (selectedFaceUnityView != null) {
                    selectedFaceUnityView.setSelected(false);
                    if (selectedFaceUnityView.equals(mVideoViewBinding.ivFaceunityGestureLearn)
                            && mVideoViewBinding.ivFaceunityGestureSwitch.isSelected()) {
                        mVideoViewBinding.tvGestureLearnHint.setVisibility(View.GONE);
                        // Turn off
                        mCallPresenterImp.getGestureData(true, false);
                    }
                }
                selectedFaceUnityView = mVideoViewBinding.ivFaceunityBeautySwitch;
                selectedFaceUnityView.setSelected(true);
                mCallPresenterImp.getFaceBeautyData();
            } else { //关闭美颜
                mVideoViewBinding.ivFaceunityBeautySwitch.setSelected(false);
                mVideoViewBinding.faceUnityListLayout.setVisibility(View.GONE);
                mFaceUnityViewOperation.showControlView();
                beautyFirstClick = false;
            }
        } else if (id == R.id.iv_face_unity_item_list_close) {
            // Closing undoes whatever the owner set up. Gesture-learn also turns its list off when
            // gestures are on and clears the gesture point, and the mask clears its face point.
            // Beauty needs no extra step. Resetting the owner to null means the next open
            // deselects nothing.
            mVideoViewBinding.faceUnityListLayout.setVisibility(View.GONE);
            if (selectedFaceUnityView != null) {
                selectedFaceUnityView.setSelected(false);
                if (selectedFaceUnityView.equals(mVideoViewBinding.ivFaceunityGestureLearn)) {
                    if (mVideoViewBinding.ivFaceunityGestureSwitch.isSelected()) {
                        mVideoViewBinding.tvGestureLearnHint.setVisibility(View.GONE);
                        // Turn off
                        mCallPresenterImp.getGestureData(true, false);
                    }
                    clearBlueGesturePoint();
                }
                if (selectedFaceUnityView.equals(mVideoViewBinding.ivFaceunityMaskSwitch)) {
                    mCallPresenterImp.clearBlueFacePoint();
                }
                selectedFaceUnityView = null;
            }
            mFaceUnityViewOperation.showControlView();
        }

        // Runs for every id, including ids that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void pictureInPictureMode(boolean isPIPMode) {
        // The flag is stored before the early return, so faceTrackCount always sees the current
        // mode. Nothing changes when AR is off, or when leaving PiP with the local camera off,
        // which leaves the controls hidden.
        this.isPIPMode = isPIPMode;
        if (!enableAr || (!isPIPMode && !mCallPresenterImp.isLocalCameraEnable())) {
            return;
        }
        // Entering PiP hides every control. Leaving it shows the three switches, and shows the
        // learn button and divider only when the gesture switch is on. The list, the face hint and
        // the gesture hint are hidden either way.
        int visibility = this.isPIPMode ? View.GONE : View.VISIBLE;
        if (mVideoViewBinding != null) {
            mVideoViewBinding.faceUnityListLayout.setVisibility(View.GONE);
            mVideoViewBinding.ivFaceunityGestureSwitch.setVisibility(visibility);
            mVideoViewBinding.ivFaceunityMaskSwitch.setVisibility(visibility);
            mVideoViewBinding.ivFaceunityBeautySwitch.setVisibility(visibility);
            mVideoViewBinding.ivFaceunityGestureLearn.setVisibility(isPIPMode || !mVideoViewBinding.ivFaceunityGestureSwitch.isSelected() ? View.GONE : visibility);
            mVideoViewBinding.viewFaceUnityGestureMiddleLine.setVisibility(isPIPMode || !mVideoViewBinding.ivFaceunityGestureSwitch.isSelected() ? View.GONE : visibility);
            mVideoViewBinding.tvFaceTrackError.setVisibility(View.GONE);
            mVideoViewBinding.tvGestureLearnHint.setVisibility(View.GONE);
        }

        // Only entering PiP drops the selection. On leaving, the owner stays selected while its
        // list stays hidden.
        if (this.isPIPMode && selectedFaceUnityView != null) {
            selectedFaceUnityView.setSelected(false);
            selectedFaceUnityView = null;
        }
    }

    public void showFaceUnityControlView() {
        // Only shown while the local camera is enabled and AR is enabled
        if (mCallPresenterImp.isLocalCameraEnable() && enableAr) {
            mVideoViewBinding.ivFaceunityGestureSwitch.setVisibility(View.VISIBLE);
            mVideoViewBinding.ivFaceunityMaskSwitch.setVisibility(View.VISIBLE);
            mVideoViewBinding.ivFaceunityBeautySwitch.setVisibility(View.VISIBLE);

            // The learn button and divider follow the gesture switch. Nothing is ever hidden here;
            // that is done by hideFaceUnityControlView.
            if (mVideoViewBinding.ivFaceunityGestureSwitch.isSelected()) {
                mVideoViewBinding.ivFaceunityGestureLearn.setVisibility(View.VISIBLE);
                mVideoViewBinding.viewFaceUnityGestureMiddleLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void ArResourceDownloadFailed(LocalArResource localArResource) {
        // Only a bundle id still pending in wantDownloadItemHashMap is marked failed, removed from
        // the map and redrawn. An id that is not in the map is ignored, so a repeated callback
        // changes nothing.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                String currentBundleId = localArResource.getArResource().getBundleId();
                // The flags are set on the stored object, while the passed one is handed to the
                // adapter refresh.
                LocalArResource wantDownloadItem = wantDownloadItemHashMap.get(currentBundleId);
                if (wantDownloadItem != null) {
                    wantDownloadItem.setDownloaded(false);
                    wantDownloadItem.setDownloadFail(true);
                    wantDownloadItemHashMap.remove(currentBundleId);
                    FaceUnityAdapter faceUnityAdapter = (FaceUnityAdapter) mVideoViewBinding.rcFaceUnityItemList.getAdapter();
                    Objects.requireNonNull(faceUnityAdapter).refreshSingleArResource(localArResource);
                }
            }
        });
    }

    @Override
    public void ArResourceDownloadSuccess(LocalArResource localArResource) {
        // Same lookup as the failure path. It also copies the file path onto the stored item and
        // removes it from the map.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                String currentBundleId = localArResource.getArResource().getBundleId();
                LocalArResource wantDownloadItem = wantDownloadItemHashMap.get(currentBundleId);
                if (wantDownloadItem != null) {
                    wantDownloadItem.setDownloaded(true);
                    wantDownloadItem.setDownloadFail(false);
                    wantDownloadItem.setFilePath(localArResource.getFilePath());
                    wantDownloadItemHashMap.remove(currentBundleId);
                    FaceUnityAdapter faceUnityAdapter = (FaceUnityAdapter) mVideoViewBinding.rcFaceUnityItemList.getAdapter();
                    Objects.requireNonNull(faceUnityAdapter).refreshSingleArResource(localArResource);
                }
                // Apply the mask right away if it is the one currently selected
                if (TextUtils.equals(currentFaceMaskId, localArResource.getArResource().getBundleId())) {
                    if (mCallPresenterImp != null) {
                        mCallPresenterImp.selectedFaceMask(localArResource);
                    }
                }
            }
        });
    }

    public void clearBlueGesturePoint() {
        mCallPresenterImp.clearBlueGesturePoint();
    }

    /**
     * Face count (face track count)
     *
     * @param faceCount Face count
     */
    @Override
    public void faceTrackCount(final int faceCount) {
        // For example, faceCount 0 outside PiP shows the no-face hint, while any other count, or
        // PiP, hides it. The view is only written when its visibility actually changes.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // No face hint is shown in picture-in-picture mode
                int textViewVisibility = (faceCount == 0 && !isPIPMode) ? View.VISIBLE : View.GONE;

                if (mVideoViewBinding.tvFaceTrackError.getVisibility() != textViewVisibility) {
                    mVideoViewBinding.tvFaceTrackError.setVisibility(textViewVisibility);
                }
            }
        });
    }

    /**
     * Number of tracked hands
     *
     * @param trackCount count
     */
    @Override
    public void handTrackCount(int trackCount) {

    }

    /**
     * Hides the face tracking hint
     */
    @Override
    public void hideFaceTrackView() {
        // Writes the view directly instead of posting; faceMaskSelected calls it this way.
        mVideoViewBinding.tvFaceTrackError.setVisibility(View.GONE);
    }

    @Override
    public boolean isFirstClickBeauty() {
        // Returns the field, not the stored key. It turns false only when the beauty list is
        // closed with its switch.
        return beautyFirstClick;
    }

    @Override
    public boolean isFirstClickGesture() {
        // Turns false only when the gesture switch is turned off.
        return gestureFirstClick;
    }

    @Override
    public boolean isFirstClickMask() {
        // Turns false only when the mask list is closed with its switch.
        return maskFirstClick;
    }

    @Override
    public void resetFaceMask() {
        // Goes to the adapter created with this object, which exists even before init attaches it
        // to the list.
        mFaceUnityAdapter.resetFaceMask();
    }

    public void resetFaceUnityItemList() {
        // Jumps straight to the first item without a smooth scroll.
        mVideoViewBinding.rcFaceUnityItemList.scrollToPosition(0);
    }

}
