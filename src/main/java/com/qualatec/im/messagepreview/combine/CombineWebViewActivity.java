package com.qualatec.im.messagepreview.combine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qualatec.im.conversation.R;
import com.qualatec.kit.widget.TitleBar;

import java.io.File;

import app.util5.MediaFileResolver;
import app.util5.TaskExecutor;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

/**
 * Shows the history page of a combined (merged-forward) message. Extras: "uri" (a file:// page, or
 * the remote page when "type" is "media"), "title", "messageId" and "conversationType".
 * A remote page is first downloaded to the media cache path that the combine message provider
 * looks at, so the next opening reads it from the device.
 */
public class CombineWebViewActivity extends AppCompatActivity {

    public static final String TYPE_LOCAL = "local";
    public static final String TYPE_MEDIA = "media";

    private WebView webView;
    private ProgressBar progressBar;
    private TextView stateText;
    private ImageView failedImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_combine_webview);
        TitleBar titleBar = findViewById(R.id.rc_new_title_bar);
        titleBar.setRightIconDrawableVisibility(false);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }
        webView = findViewById(R.id.rc_webview);
        progressBar = findViewById(R.id.rc_web_progress);
        stateText = findViewById(R.id.rc_web_download_text);
        failedImage = findViewById(R.id.rc_web_download_failed);
        // The page is a local file made by the sender's client: no script, no network access.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            /** The page links only its pictures: a tap opens the picture in the pager. */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri picture = Uri.parse(url);
                Message message = Message.obtain("", Conversation.ConversationType.PRIVATE, ImageMessage.obtain(picture, picture, true));
                startActivity(new Intent(CombineWebViewActivity.this, CombinePicturePagerActivity.class).putExtra("message", message));
                return true;
            }
        });

        String uri = getIntent().getStringExtra("uri");
        if (TextUtils.isEmpty(uri)) {
            showFailed();
            return;
        }
        if (TYPE_MEDIA.equals(getIntent().getStringExtra("type"))) {
            download(Uri.parse(uri));
        } else {
            showPage(uri);
        }
    }

    private void download(Uri remote) {
        showLoading();
        File cache = new File(MediaFileResolver.getInstance().getMediaCachePath(remote));
        String uid = String.valueOf(getIntent().getIntExtra("messageId", 0));
        // The download reads the network: off the main thread; the page is shown back on it.
        TaskExecutor.background.execute(() -> RongCoreClient.getInstance().downloadMediaFile(uid,
                remote.toString(), cache.getName(), cache.getParent(), new IRongCoreCallback.IDownloadMediaFileCallback() {
                    @Override
                    public void onFileNameChanged(String newFileName) {
                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onSuccess(String uid, String localPath) {
                        runOnUiThread(() -> showPage(Uri.fromFile(new File(localPath)).toString()));
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode code) {
                        runOnUiThread(CombineWebViewActivity.this::showFailed);
                    }

                    @Override
                    public void onCanceled() {
                        runOnUiThread(CombineWebViewActivity.this::showFailed);
                    }
                }));
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        failedImage.setVisibility(View.GONE);
        stateText.setVisibility(View.VISIBLE);
        stateText.setText(R.string.rc_combine_webview_loading);
        webView.setVisibility(View.GONE);
    }

    private void showPage(String uri) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        failedImage.setVisibility(View.GONE);
        stateText.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(uri);
    }

    private void showFailed() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        failedImage.setVisibility(View.VISIBLE);
        stateText.setVisibility(View.VISIBLE);
        stateText.setText(R.string.rc_combine_webview_download_failed);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
