/*
 * Shows a chat file message in a WebView and offers to forward it or save it to the public
 * Downloads folder. onCreate reads the file message (a FileMessage, or a BeemShareFileMessage
 * converted to one) and the owning Message from the intent, configures the view, and loads the
 * "url" extra or, failing that, the intent data URI. The inner WebView client, chrome client and
 * download listener share currentUrl, progressBar and titleBar4 with the activity. The title bar's
 * right icon opens a bottom menu whose items depend on whether the conversation is encrypted.
 * Saving runs on a background thread and reports through a toast posted to the main thread, and
 * onDestroy tears the WebView down.
 */
package com.qualatec.im.conversation.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.qualatec.im.conversation.R;
import com.qualatec.kit.widget.TitleBar;
import com.qualatec.kit.widget.dialog.BottomSelectDialog;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.BeemShareFileMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import app.util.Logger2;
import app.hook.SafeInvoker;
import app.chat.util2.FileSaver;
import router.RouteNavigator;
import app.util5.AppContext;
import app.util5.MediaFileResolver;
import app.util5.MediaUtils;
import app.util5.StatusBarUtils;
import app.util5.TaskExecutor;
import util.ToastUtils;

import io.rong.common.RongWebView;
import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;
import io.rong.message.FileMessage;
import io.rong.message.MediaMessageContent;
import io.rong.push.RongPushClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RongWebviewActivity extends RongBaseActivity {

    /**
     * Title bar from this layout, used instead of the inherited titleBar, which onCreate hides.
     * Its right icon opens the menu, and it shows the "title" extra.
     */
    public TitleBar titleBar4;
    public ProgressBar progressBar;
    /**
     * Set once in onCreate. When it stays null, onCreate returns before the view is configured.
     * Its name becomes fileName, and its paths are the save source for conversations that are not
     * encrypted.
     */
    public FileMessage fileMessage;
    /**
     * Read from the "Message" extra. The menu and save code read its conversation type, direction,
     * extra and id without a null check.
     */
    public Message message;
    public FrameLayout container;
    public RongWebView webView;
    /**
     * Last URL this activity asked the WebView to load. shouldOverrideUrlLoading compares each
     * navigation against it.
     */
    public String currentUrl;
    public String fileName;

    public class RongWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (currentUrl != null) {
                if (!currentUrl.equals(url)) {
                    if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
                        currentUrl = url;
                        webView.loadUrl(url);
                        // Every loadUrl in this class is paired with this JSHookAop.loadUrl call
                        // using the same arguments. Keep the pair together at any new load site.
                        JSHookAop.loadUrl(webView,url);
                        return true;
                    }
                    Intent temp;
                    temp = new Intent(Intent.ACTION_VIEW);
                    temp.addCategory(Intent.CATEGORY_BROWSABLE);
                    temp.setData(Uri.parse(url));
                    temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    temp.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // If no app handles the scheme, the failure is only logged. The method still
                    // returns true, so the current page stays and the WebView never tries the URL.
                    try {
                        SafeInvoker.safeStartActivity(RongWebviewActivity.this, temp);
                    } catch (Exception e) {
                        Logger2.debug("RongWebviewActivity", "not apps install for this intent =" + e.toString());
                        Logger2.error("RongWebviewActivity", "RongWebviewClient", e);
                    }
                    return true;
                } else {
                    return false;
                }
            } else {
                currentUrl = url;
                webView.loadUrl(url);
                JSHookAop.loadUrl(webView,url);
                return true;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // A new dialog is built for each reported error, and the load stays pending until a
            // button resolves the handler.
            final AlertDialog.Builder builder = new AlertDialog.Builder(RongWebviewActivity.this);

            builder.setMessage(R.string.rc_notification_error_ssl_cert_invalid);
            builder.setPositiveButton(R.string.rc_dialog_ok, new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    // A page whose certificate fails the check is not loaded: either button cancels
                    // the pending load.
                    handler.cancel();
                    // Analytics tracking of the click, made after the handler has been resolved.
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            builder.setNegativeButton(R.string.rc_cancel, new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            builder.create().show();
        }
    }

    public class RongWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value shows it again, so a later navigation that
            // restarts at, say, 10 brings the bar back at 10.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onCloseWindow(WebView view) {
            super.onCloseWindow(view);
            // Reached when the page closes its window. The isFinishing check keeps a second close
            // from finishing the activity twice.
            if (!isFinishing()) {
                finish();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (titleBar4 != null && TextUtils.isEmpty(titleBar4.getTitle())) {
            }
            if (getTitleListener() != null) {
            }
        }
    }

    /**
     * Chooses the source URI in three ways. For an encrypted received message it is the cache file
     * resolved from the media URL. For an encrypted sent message it is the local path stored in
     * the message's JSON extra. Otherwise it is the FileMessage's local path. The file is copied
     * into Downloads/Beem under fileName. Both callers run this on a background thread.
     */
    private void saveMediaToDownloads() {
        Uri srcUri = null;
        if (message.getConversationType().getValue()== RongPushClient.ConversationType.ENCRYPTED.getValue()) {
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                String path = MediaFileResolver.getInstance().getMediaCachePath(fileMessage.getMediaUrl());
                srcUri = Uri.fromFile(new File(path));
            } else {
                ExtraModel extraModel = MessageExtraUtils.fromJson(message.getExtra());
                if (extraModel != null && !TextUtils.isEmpty(extraModel.getLocalMediaFilePath())) {
                    srcUri = Uri.parse(extraModel.getLocalMediaFilePath());
                }
            }
        } else {
            srcUri = fileMessage.getLocalPath();
        }
        String downloadsDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/Beem").getAbsolutePath();
        // One-element array so the anonymous callback can change the result, since captured locals
        // must be effectively final. It starts true, and only the failure callback clears it.
        boolean isSaveSuccess[] = new boolean[1] ;
        isSaveSuccess[0] = true ;
        FileSaver.saveToDirectory(AppContext
                    .getInstance()
                    .getApplication(), srcUri, downloadsDirectory, fileName, new MediaUtils.Callback2() {
            @Override
            public void callBack() {
                isSaveSuccess[0] = false;
            }
        });
        // Posted to the main thread because this method runs off it and a toast needs the UI
        // thread.
        TaskExecutor.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(isSaveSuccess[0]? R.string.kit_save_success : R.string.kit_save_fail_try_later);
            }
        });

    }

    /**
     * Encrypted conversations get only Save. Others get Forward then Save, so index 0 means Save
     * in one case and Forward in the other. textColors must keep the same length as menuItems.
     */
    private void showMoreMenu()
    {
        int[] textColors;
        String[] menuItems ;
        if(message.getConversationType().getValue() == RongPushClient.ConversationType.ENCRYPTED.getValue()) {
            menuItems = new String[] {
                    getString(R.string.kit_save),
            };
            textColors = new int[]{
                    R.color.kit_bottom_dialog_item_text_color,
            };
        }else {
            menuItems = new String[] {
                    getString(R.string.rc_forward_to_chat),
                    getString(R.string.kit_save),
            };
            textColors = new int[]{
                    R.color.kit_bottom_dialog_item_text_color,
                    R.color.kit_bottom_dialog_item_text_color,
            };
        }

        final BottomSelectDialog.BottomSelectDialogBuilder bottomSelectDialog2Builder = new BottomSelectDialog.BottomSelectDialogBuilder();
        bottomSelectDialog2Builder.setItems(menuItems);
        bottomSelectDialog2Builder.setItemTextColors(textColors);
        BottomSelectDialog bottomSelectDialog = bottomSelectDialog2Builder.build();
        bottomSelectDialog.setOnSelectListener(new BottomSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(int index) {
                if (index == 0) {
                    // The type is checked again because, with the single-item encrypted menu,
                    // index 0 is Save.
                    if(message.getConversationType().getValue()== RongPushClient.ConversationType.ENCRYPTED.getValue()) {
                        //保存到本地
                            TaskExecutor.getInstance().runInBackground(new Runnable() {
                                @Override
                                public void run() {
                                    saveMediaToDownloads();
                                }
                            });
                            return ;
                    }
                    //转发文件
                    RongIMClient.getInstance().getMessage(message.getMessageId(),new RongIMClient.ResultCallback<Message>() {
                                @Override
                                public void onSuccess(Message o) {
                                    ArrayList<Message> messageList = new ArrayList<>();
                                    messageList.add(message);
                                    Bundle bundle = new Bundle();
                                    // Keys and values read by the forward screen at this route.
                                    // They must match what that screen expects.
                                    bundle.putInt("type", 2);
                                    bundle.putParcelableArrayList("messages", messageList);
                                    bundle.putBoolean("JUMP_TO_CONVERSATION",false) ;
                                    bundle.putBoolean("MEETING_INVITE_MESSAGE_FINISH",true) ;
                                    RouteNavigator.getInstance()
                                            .build("/beem_conversation/forward/forward_new")
                                            .with(bundle)
                                            .navigation(RongWebviewActivity.this);

                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    ToastUtils.showMessage(RongWebviewActivity.this,getString(R.string.kit_the_message_has_been_recalled));
                                    bottomSelectDialog.dismiss();
                                }
                            }) ;

                }else if(index == 1) {
                    //保存本地
                    TaskExecutor.getInstance().runInBackground(new Runnable() {
                        @Override
                        public void run() {
                            saveMediaToDownloads();
                        }
                    });
                }
            }
        });
        // Shown with an empty fragment tag.
        bottomSelectDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Starts no download. The URL goes to another app via ACTION_VIEW when some activity resolves
     * it, and nothing happens when none does.
     */
    public class RongDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                    long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            if (isIntentResolvable(RongWebviewActivity.this, intent)) {
                SafeInvoker.safeStartActivity(RongWebviewActivity.this, intent);

                // For a local .txt file, this activity also finishes after handing it off.
                if ("file".equals(uri.getScheme()) && uri.toString().endsWith(".txt")) {
                    finish();
                }
            }
        }

    }

    /**
     * True when at least one activity matches the intent. The query uses no flags.
     */
    public boolean isIntentResolvable(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> apps = packageManager
                .queryIntentActivities(intent, 0);
        return apps.size() > 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_ac_webview);
        StatusBarUtils.setStatusBarColor2(this, this.getResources().getColor(R.color.kit_conversation_status_bar_color));
        // The inherited title bar is hidden, and titleBar4 from rc_ac_webview takes its place.
        titleBar.setVisibility(View.GONE);
        final Intent intent = getIntent();

        container = findViewById(R.id.rc_webview_container);

        // Built with the application context and added to the container in code. The dialogs still
        // use the activity as context.
        webView = new RongWebView(getApplicationContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(webView, params);

        progressBar = findViewById(R.id.rc_web_progressbar);
        titleBar4 = findViewById(R.id.rc_new_title_bar);
        // The extra may hold either message type. Any other type, or no extra, leaves fileMessage
        // null.
        MediaMessageContent serializable = getIntent().getParcelableExtra("FileMessage");
        if(serializable instanceof FileMessage) {
                fileMessage = (FileMessage) serializable;
        }else if(serializable instanceof BeemShareFileMessage){
            fileMessage = convertToFileMessage((BeemShareFileMessage) serializable);
        }
        // On this early return no listeners, settings or URL are applied, and the fragment cleanup
        // below is skipped. The empty WebView still exists for onDestroy.
        if(fileMessage == null) {
                return;
        }
        message = getIntent().getParcelableExtra("Message");
        fileName = fileMessage.getName();
        titleBar4.setOnRightIconClickListener(new TitleBar.OnRightIconClickListener() {
            @Override
            public void onRightIconClick(View view) {
                showMoreMenu();
            }
        });
        webView.setVerticalScrollbarOverlay(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.setWebViewClient(new RongWebViewClient());
        webView.setWebChromeClient(new RongWebChromeClient());
        webView.setDownloadListener(new RongDownloadListener());

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");

        // Text zoom is a percentage, so 300 renders text at three times its default size.
        webView.getSettings().setTextZoom(300);

        // The "url" extra takes precedence over the intent data. With neither, nothing is loaded.
        String url = intent.getStringExtra("url");
        final Uri uri = intent.getData();

        if (url != null) {
            if (getResources().getBoolean(R.bool.rc_set_java_script_enabled)) {
                if (url.startsWith("file://")) {
                    webView.getSettings().setJavaScriptEnabled(false);
                } else {
                    webView.getSettings().setJavaScriptEnabled(true);
                }
            }
            // Set before loading so that the first override callback for this same URL returns
            // false and the WebView loads it normally.
            currentUrl = url;
            webView.loadUrl(url);
            JSHookAop.loadUrl(webView,url);
            // A title is applied only on this path, not when loading from the intent data.
            String title = intent.getStringExtra("title");
            if (titleBar4 != null && !TextUtils.isEmpty(title)) {
                titleBar4.setTitle(title);
            }
        } else if (uri != null) {
            currentUrl = uri.toString();
            webView.loadUrl(uri.toString());
            JSHookAop.loadUrl(webView,uri.toString());
        }

        // Run after super.onCreate, which can restore fragments from saved state.
        clearAllFragmentExistBeforeCreate() ;
    }

    // 清除当前activity已存在的所有fragment。
    public void clearAllFragmentExistBeforeCreate() {
        // Removes every fragment the manager holds. commitNow applies the removal before onCreate
        // returns, and an empty list needs no transaction.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList.size() == 0) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        for (Fragment fragment : fragmentList) {
            transaction.remove(fragment);
        }

        transaction.commitNow();
    }

    /**
     * Returns null for null input. The message is created from the local path, or from the media
     * URL when there is none, and the remaining fields are then copied. setLocalPath writes back
     * the source's own local path, so a null local path stays null on the result.
     */
    public final FileMessage convertToFileMessage(BeemShareFileMessage beemMessages) {
        FileMessage fileMessage = null ;
        if(beemMessages != null) {
            Uri localPath = beemMessages.getLocalPath() ;
            if(localPath == null) {
                localPath = beemMessages.getMediaUrl() ;
            }
            fileMessage = FileMessage.obtain(this,localPath) ;
            fileMessage.setSize(beemMessages.getSize());
            fileMessage.setType(beemMessages.getType());
            fileMessage.setName(beemMessages.getName());
            fileMessage.setLocalPath(beemMessages.getLocalPath());
            fileMessage.setMediaUrl(beemMessages.getMediaUrl());
            fileMessage.setFileUrl(beemMessages.getFileUrl());
            fileMessage.setDestruct(beemMessages.isDestruct());
            fileMessage.setDestructTime(beemMessages.getDestructTime());
            fileMessage.setMentionedInfo(beemMessages.getMentionedInfo());
            fileMessage.setUserInfo(beemMessages.getUserInfo());
            fileMessage.setExtra(beemMessages.getExtra());
        }
        return  fileMessage ;
    }

    public interface OnTitleReceivedListener {
    }

    public void setOnTitleReceivedListener(OnTitleReceivedListener listener) {
    }

    private OnTitleReceivedListener getTitleListener() {
        return null ;
    }


    @Override
    public void onDestroy() {
        // Detaches the WebView, then loads a blank page and stops loading before destroy.
        // Exceptions during teardown are printed, and the field is cleared either way.
        container.removeAllViews();
        try {
            webView.loadUrl("about:blank");
            JSHookAop.loadUrl(webView,"about:blank");
            webView.stopLoading();
            webView.removeAllViewsInLayout();

            webView.removeAllViews();

            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView = null;

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history, and only a page with no history lets the
        // activity handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
