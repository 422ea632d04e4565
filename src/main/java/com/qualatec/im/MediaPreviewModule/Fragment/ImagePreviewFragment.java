/*
 * Shows one chat message's image in a zoomable photo view as a page of a swipeable media preview.
 * onCreate reads the message from the arguments, builds the view model and observes download
 * completion. initContent then inflates the layout, works out which media content to show and
 * calls loadImage. loadImage either loads a local file or shows the thumbnail and asks the view
 * model for the full image, and onDownloadFinished later loads the result. onResume and onPause
 * keep the listener's paging, drag view and loading indicator in step with whether this page is in
 * front.
 */
package com.qualatec.im.MediaPreviewModule.Fragment;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.util.UriUtils;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.MediaPreviewModule.MediaPreviewActivity;
import com.qualatec.im.MediaPreviewModule.MediaPreviewFragment;
import com.qualatec.im.MediaPreviewModule.ViewModel.ImagePreviewFragmentViewModel;
import com.qualatec.im.MediaPreviewModule.adapter.MediaPreviewFragmentAdapter;
import com.qualatec.im.conversation.R;
import com.qualatec.kit.picture.photoview.PhotoView;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;

import java.io.File;

import preview.MediaPreviewPage;

import app.chat.util2.MessageMediaUtils;

import app.util5.MediaFileUtils;
import app.util5.AppContext;
import app.util5.MediaUtils;

public class ImagePreviewFragment extends MediaPreviewFragment implements MediaPreviewPage {

    /**
     * Created in onCreate, so it exists before initContent observes its progress data or loadImage
     * asks it for sizes and downloads.
     */
    public ImagePreviewFragmentViewModel viewModel;
    public PhotoView photoView;

    public MediaMessageContent mediaContent;

    public MediaPreviewFragmentAdapter.MediaPreviewListener callback;

    /**
     * Kept in a field so that onDestroy removes the same observer instance that onCreate
     * registered.
     */
    public Observer<Message> downloadObserver;

    /**
     * Set only between onResume and onPause, so progress updates from a page that is not in front
     * do not reach the shared loading indicator.
     */
    public boolean isResumed = false;

    /**
     * The message travels in the arguments bundle and is read back in onCreate, but the listener
     * is set straight on the instance, so it is not part of the saved arguments.
     */
    public static ImagePreviewFragment newInstance(Message message, MediaPreviewFragmentAdapter.MediaPreviewListener callback) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("image_message", message);
        ImagePreviewFragment previewFragment = new ImagePreviewFragment();
        previewFragment.setArguments(bundle);
        previewFragment.setCallback(callback);
        return previewFragment;
    }

    @Override
    public void initContent(ViewGroup container, Bundle savedInstanceState) {
        Logger.get().d("ImagePreviewFragment", "attachChildView");
        View child = LayoutInflater.from(getContext())
                .inflate(R.layout.pic_preview_layout, container, false);
        container.addView(child);
        // Must run before loadImage, because it sets mediaContent and the suppressed flag that
        // loadImage and loadLocalImage read.
        resolveMessageContent();
        photoView = child.findViewById(R.id.preview_image);
        photoView.setZoomable(true , 4);
        photoView.setMaximumScale(6);
        photoView.setOnClickListener(this::onPhotoClick);
        photoView.setOnLongClickListener(this::onPhotoLongClick);
        photoView.setOnScaleChangeListener(this::onPhotoScaleChanged);

        // Progress is observed with the fragment as lifecycle owner, and onProgressChanged only
        // forwards it while the page is resumed.
        viewModel.getProgressLiveData().observe(this, this::onProgressChanged);
        loadImage();
        initComment(child);
    }

    @Override
    public void onRecall() {
        if(callback != null) callback.onSingleTap();
    }

    /**
     * Reached when no usable local file was found. Unsent messages from a destruct source are
     * loaded through the view model's loadImageMessage. Any other message goes through
     * downLoadVideoMessage, whose result comes back through the observer registered in onCreate.
     */
    @Override
    public void onPreviewUnavailable() {
        MediaPreviewActivity activity = (MediaPreviewActivity) getActivity();
        if(activity == null || activity.isDestroyed()) return;
        if(activity.isFromDestructSource() && activity.isUnsentMessage()) {
            viewModel.loadImageMessage(getContext(), message);
        } else {
            viewModel.downLoadVideoMessage(this.message);
        }
    }

    @Override
    public void onBarsShown() {
        setCommentVisibility(true);
    }

    /**
     * A progress of -1 is passed before any real progress is known, and the thumbnail fills the
     * view until onDownloadFinished loads the full image.
     */
    public final void startDownload(){
        if(callback != null) callback.showLoadingWithProgress(instanceId, -1);
        showThumbnail();
        Logger.get().d("ImagePreviewFragment", "downLoadVideoMessage----");
        viewModel.downLoadVideoMessage(this.message);
    }

    /**
     * Parses the stored path straight as a URI, unlike loadImage, which wraps a non-content path
     * with Uri.fromFile. A missing extra, an empty path and a path that does not exist all lead to
     * startDownload.
     */
    public final void openLocalOrDownload() {
        ExtraModel extraModel = MessageExtraUtils.fromJson(message.getExtra());
        if(extraModel != null && !TextUtils.isEmpty(extraModel.getLocalMediaFilePath())){
            Uri localUri = Uri.parse(extraModel.getLocalMediaFilePath());
            if(UriUtils.exists(getActivity(), localUri)){
                mediaUri = localUri;
                loadLocalImage();
            } else {
                startDownload();
            }
        } else {
            startDownload();
        }
    }

    public PhotoView getPhotoView() {
        return photoView;
    }

    @SensorsDataInstrumented
    public final void onPhotoClick(View view){
            callback.onSingleTap();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Returning false tells the view the long click was not consumed.
     */
    public final boolean onPhotoLongClick(View view){
        callback.onDefaultAction();
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            message = getArguments().getParcelable("image_message");
        }
        // Scoped to this fragment, so each preview page has its own download state and progress.
        viewModel = new ViewModelProvider(this).get(ImagePreviewFragmentViewModel.class);
        downloadObserver = this::onDownloadFinished;
        // Registered once per fragment with the fragment as owner, so a finished download reaches
        // onDownloadFinished whenever the fragment is at least started.
        viewModel.getDownloadMessageFinishIssuer().observe(this, downloadObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(photoView != null) {
            photoView.setVisibility(View.INVISIBLE);
        }
        viewModel.getDownloadMessageFinishIssuer().removeObserver(downloadObserver);
        // Undoes the registration that onResume makes under the same instanceId.
        activity.removePageListener(instanceId);
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        // Clears this page's indicator as it leaves the front, and the isResumed flag above stops
        // later progress from showing it again.
        if(callback != null) callback.dismissLoading(instanceId);
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        activity.setCurrentFragment(this);
        if(callback != null) {
            callback.setPagingEnabled(true);
            callback.setDragView(getView());
            // A null URI means the full image has not been loaded yet, so the view model's last
            // known progress is shown again for this page.
            if(mediaUri == null) {
                callback.showLoadingWithProgress(instanceId, viewModel.getProgress());
            } else {
                callback.dismissLoading(instanceId);
            }
        }
        Logger.get().i("ImagePreviewFragment", "onResume code=" + instanceId);
        // Registers again on every resume under instanceId, and onDestroy removes it.
        activity.registerPageListener(instanceId, this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public final void onPhotoScaleChanged(float scaleFactor ,float focusX, float focusY){
        Logger.get().d("ImagePreviewFragment", "photoView.getScale()=" + photoView.getScale());
        // Paging between pages is allowed only while the image sits near its normal scale. For
        // example, a scale of 1.0 enables paging, while 0.9 or 2.0 disables it so that drags pan
        // the image instead.
        if(photoView.getScale() > 0.99 && photoView.getScale() <1.11){
            if(callback != null) callback.setPagingEnabled(true);
        } else {
            if(callback != null) callback.setPagingEnabled(false);
        }
    }

    public final void onProgressChanged(Integer integer) {
        if(callback != null && isResumed) callback.showLoadingWithProgress(instanceId, integer);
    }

    /**
     * The URI comes from the finished message. If it is null the thumbnail stays, and the loading
     * indicator is dismissed in both cases.
     */
    public final void onDownloadFinished(Message message) {
        mediaUri = MessageMediaUtils.getMediaUri(message);
        if(mediaUri != null){
            Logger.get().d("ImagePreviewFragment", "mediaLocalPath=" + mediaUri);
            loadLocalImage();
        }
        if(callback != null) callback.dismissLoading(instanceId);
    }

    /**
     * Only an ImageMessage carries a thumbnail URI, so for other content the view is left as it
     * is.
     */
    public final void showThumbnail() {
        if(mediaContent instanceof ImageMessage) {
            Glide.with(requireActivity())
                    .load(((ImageMessage) mediaContent).getThumUri())
                    .into(photoView);
        }
    }

    public final void loadLocalImage() {
        // The view model gives a width and height pair, or null. On null, Glide loads without a
        // size override.
        int[] actualSize = viewModel.getImageDisplaySize(mediaContent, mediaUri);
        if(actualSize != null) {
            Glide.with(photoView)
                    .load(mediaUri)
                    .override(actualSize[0], actualSize[1])
                    .into(photoView);
        } else {
            Glide.with(photoView)
                    .load(mediaUri)
                    .into(photoView);
        }
    }

    @Override
    public void onBarsHidden() {
        setCommentVisibility(false);
    }

    /**
     * A FileMessage is turned into an ImageMessage built from its media URI, and suppressed is set
     * so that loadImage skips the lookups below and loads that URI directly.
     */
    public final void resolveMessageContent() {
        if (message.getContent() instanceof FileMessage) {
            mediaUri = MessageMediaUtils.getMediaUri(message);
            mediaContent = ImageMessage.obtain(mediaUri);
            suppressed = true;
        } else {
            suppressed = false;
            mediaContent = (MediaMessageContent) message.getContent();
        }
    }

    public void loadImage() {
        photoView.setVisibility(View.VISIBLE);
        if (suppressed) {
            loadLocalImage();
        } else {
            // For encrypted or E2EE messages that were sent with a stored local path, that file is
            // shown directly when it still exists. A content URI is used as-is, and any other string is treated as a
            // filesystem path.
            if (message.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue() ||
                    message.getConversationType().getValue() == Conversation.ConversationType.E2EE.getValue()) {
                if(message.getMessageDirection() == Message.MessageDirection.SEND){
                    ExtraModel extraModel = MessageExtraUtils.fromJson(message.getExtra());
                    if(extraModel != null && !TextUtils.isEmpty(extraModel.getLocalMediaFilePath())) {
                        if (ContentResolver.SCHEME_CONTENT.equals(Uri.parse(extraModel.getLocalMediaFilePath()).getScheme())) {
                            mediaUri = Uri.parse(extraModel.getLocalMediaFilePath());
                        } else {
                            mediaUri = Uri.fromFile(new File(extraModel.getLocalMediaFilePath()));
                        }
                        if (UriUtils.exists(getActivity(), mediaUri)) {
                            loadLocalImage();
                            return;
                        }
                        // Cleared so that a missing file is not later taken as a loaded image, for
                        // example by onResume's null check.
                        mediaUri = null;
                    }
                }
                // Reached for received messages, sent messages without a stored path, and stored
                // files that no longer exist. It checks the stored path again as a raw URI before
                // falling back to a download.
                openLocalOrDownload();
            } else {
                loadFromRongDownload();
            }
        }
    }

    /**
     * Tries three sources in turn: the cached file for a destruct source, then the content's own
     * local path, and last the thumbnail followed by onPreviewUnavailable.
     */
    public final void loadFromRongDownload() {
        MediaPreviewActivity activity = (MediaPreviewActivity) getActivity();
        if(activity == null || activity.isDestroyed()) return;
        if (activity.isFromDestructSource()) {
            String fileName = MediaFileUtils.getMediaFilePath(getContext(), message);
            if (!TextUtils.isEmpty(fileName)) {
                Uri uri = Uri.parse("file://" + fileName);
                Logger.get().d("ImagePreviewFragment", " setImageView getRongDownloadPathAndName = " + fileName);
                // The file must exist and have a size above zero, so an empty file at the cached
                // path is not shown as the image.
                if (new File(fileName).exists() && MediaUtils.getFileSize(AppContext.getInstance().getApplication(), uri) > 0) {
                    mediaUri = uri;
                    Logger.get().d("ImagePreviewFragment", " setImageView getRongDownloadPathAndName mediaLocalPath= " + mediaUri);
                }
            }
        }
        // The URI may have been set by the destruct-source branch above, and otherwise keeps
        // whatever value it had before this method.
        if(mediaUri != null){
            loadLocalImage();
        } else if(mediaContent.getLocalPath() != null){
            mediaUri = mediaContent.getLocalPath();
            loadLocalImage();
        } else {
            showThumbnail();
            onPreviewUnavailable();
            Logger.get().i("ImagePreviewFragment", "download message");
        }
    }

    public void setCallback(MediaPreviewFragmentAdapter.MediaPreviewListener callback) {
        this.callback = callback;
    }

}
