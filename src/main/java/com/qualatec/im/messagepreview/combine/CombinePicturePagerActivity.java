/*
 * Shows one image from a combined-forward message in the inherited image pager, with buttons to
 * save it to the gallery or forward it. onCreate takes the message from the intent, unwraps a
 * quoted image if needed and fills the pager with a single page. The click handlers read the
 * fields onCreate sets. Saving runs off the main thread and reports back through a toast on the
 * main thread.
 */
package com.qualatec.im.messagepreview.combine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.qualatec.common.business.forward.model.ForwardParams;
import com.qualatec.common.business.router.RouterUtils;
import com.qualatec.im.conversation.R;
import com.qualatec.im.messagepreview.media.PicturePagerActivity;
import com.bumptech.glide.Glide;

import app.util5.PermissionUtils;
import util.ResourceUtils;
import util.ToastUtils;

import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.ReferenceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import concurrent.ExecutorProvider;
import app.chat.util2.FileSaver;

/**
 * 合并转发中的查看大图页面
 */
public class CombinePicturePagerActivity extends PicturePagerActivity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_fr_photo);
        Intent intent = getIntent();
        Message message = intent.getParcelableExtra("message");
        // The listeners read imageMessage and currentMessage only when clicked, so wiring them
        // before those fields are set below works.
        initView();
        currentMessage = message;
        // A reply that quotes an image shows the quoted image. Otherwise the content is cast
        // directly, so the message must carry an ImageMessage one way or the other or the cast
        // throws.
        if (message.getContent() instanceof ReferenceMessage) {
            ReferenceMessage referenceMessage = (ReferenceMessage) message.getContent();
            imageMessage = (ImageMessage) referenceMessage.getReferenceContent();
        } else {
            imageMessage = (ImageMessage) message.getContent();
        }

        conversationType = message.getConversationType();
        messageId = message.getMessageId();
        targetId = message.getTargetId();
        viewPager = findViewById(R.id.viewpager);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        imageAdapter = new PicturePagerActivity.ImageAdapter();
        firstLoad = true;
        ArrayList<PicturePagerActivity.PageItem> list = new ArrayList<>();
        // Only this one page is built, so the pager holds just this image. The full-size source is
        // the local URI when present, else the remote URI.
        list.add(new PageItem(currentMessage, imageMessage.getThumUri(), imageMessage.getLocalUri() == null ? imageMessage.getRemoteUri() : imageMessage.getLocalUri()));
        imageAdapter.setData(list, true);
        viewPager.setAdapter(imageAdapter);
    }
    
    public final void initView() {
        ImageView iv_download = findViewById(R.id.iv_download);
        ImageView iv_forward = findViewById(R.id.iv_forward);
        iv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prefers the local file and falls back to the remote URL. startSaveImage handles
                // both kinds and ignores a null URI.
                MediaMessageContent mediaMessageContent = (MediaMessageContent) imageMessage;
                Uri uri = mediaMessageContent.getLocalPath();
                if (uri == null) {//本地没文件，下载远程
                    uri = mediaMessageContent.getMediaUrl();
                }
                startSaveImage(uri);
            }
        });
        iv_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<Message> messages = new ArrayList<>();
                // Forwards currentMessage as received from the intent, so for a quoting reply the
                // whole reply is forwarded, not only the quoted image.
                messages.add(currentMessage);
                Bundle bundle = new Bundle();
                ForwardParams build = new ForwardParams.Builder()
                        .setMessages(messages)
                        .setForwardType(2)
                        .setCanSwitchChoiceType(true)
                        .setConfirmBtnContent(ResourceUtils.getString(R.string.kit_forward))
                        .build();
                bundle.putParcelable("params", build);
                RouterUtils.routerActivity(CombinePicturePagerActivity.this, "/beem_conversation/forward/forward_new", bundle);
            }
        });
    }

    private void startSaveImage(Uri uri) {
        // Without both storage permissions the save stops silently; no request or toast is shown
        // here.
        if (!PermissionUtils.isGranted(this,
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            return;
        }
        if (uri == null) {
            return;
        }
        // Fetching and copying run on a background thread, and only the toast is posted back to
        // the main thread.
        ExecutorProvider.getInstance().getBackgroundExecutor().execute(new Runnable() {
            @Override
            public void run() {
                File file;
                String scheme = uri.getScheme();
                if (scheme != null && (scheme.startsWith("http") || scheme.startsWith("https"))) {
                    file = null;
                    try {
                        // Glide serves the image from its cache or downloads it, waiting at most
                        // 10 seconds. Any failure or timeout leaves file null, which ends in the
                        // failure toast.
                        file = Glide.with(CombinePicturePagerActivity.this).asFile().load(uri).submit().get(10, TimeUnit.SECONDS);
                    } catch (Exception e) {
                    }
                } else if (scheme != null && scheme.startsWith("file")) {
                    file = new File(uri.toString().substring(7));
                } else {
                    // Any other form, including a bare path with no scheme, is used as a file path
                    // unchanged.
                    file = new File(uri.toString());
                }
                // Declared final so the main-thread runnable below can capture it.
                final String result;

                if (file == null || !file.exists()) {
                    result = getString(R.string.baselib_failed_to_save);
                } else {
                    boolean isSuccess = FileSaver.saveToGallery(CombinePicturePagerActivity.this, file, "image");
                    if (isSuccess) {
                        result = getString(R.string.baselib_save_success);
                    } else {
                        result = getString(R.string.baselib_failed_to_save);
                    }
                }
                ExecutorProvider.getInstance().mainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(result);
                    }
                });
            }
        });
    }
}
