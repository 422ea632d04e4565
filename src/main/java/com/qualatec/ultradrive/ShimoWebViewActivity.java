/*
 * Hosts a ShimoWebViewFragment for a document URL and its file details, all received as intent
 * extras. onCreate sets the status bar and layout, then initFragment copies the extras into fields
 * and into the web fragment's arguments. After that, initDefFragment puts a ShimoDefFragment into
 * fl_content and gives it the web fragment. That order matters because initDefFragment passes
 * along the fragment that initFragment built. onDestroy posts the web fragment's targetUrl under
 * EVENT_SHIMO_ACTIVITY_CLOSE on LiveDataBus.
 */
package com.qualatec.ultradrive;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.widget.base.BaseActivity;
import com.qualatec.widget.statusbar.StatusBarUtils;

import bus.LiveDataBus;

@Route(path = "/cal_shimo/cal_shimo_web_activity/")
public class ShimoWebViewActivity extends BaseActivity {


    /**
     * LiveDataBus key for the close event posted in onDestroy; receivers get the page's target URL
     * as the value.
     */
    public static final String EVENT_SHIMO_ACTIVITY_CLOSE = "shimoActivityClose";
    @Autowired(name = "targetUrl")
    public String targetUrl;
    @Autowired(name = "oid")
    public String oid;
    @Autowired(name = "uuid")
    public String uuid;
    @Autowired(name = "downloadUrl")
    public String downloadUrl;
    @Autowired(name = "ext")
    public String ext;
    @Autowired(name = "fileName")
    public String fileName;
    @Autowired(name = "msgUid")
    public String msgUid;
    @Autowired(name = "need_save_drive")
    public boolean needSaveDrive;
    @Autowired(name = "save_or_open_url")
    public String saveOrOpenUrl;
    @Autowired(name = "from_preview")
    public boolean fromPreview = false;
    /**
     * The initializer is false, but initFragment reads this extra with a default of true. With no
     * from_conversation extra, both the field and the fragment get true.
     */
    @Autowired(name = "from_conversation")
    public boolean fromConversation = false;
    /**
     * Read from the shimo_from_source extra, -1 when absent, and passed to the fragment unchanged.
     */
    public int fromSource;
    private ShimoDefFragment shimoDefFragment;
    private ShimoWebViewFragment shimoWebViewFragment;


    @Override
    public boolean immersionStatusBar() {
        return true;
    }

    private void initDefFragment() {
        shimoDefFragment = new ShimoDefFragment();
        // Receives the fragment built by initFragment; if initFragment had not run first, null
        // would be passed here.
        shimoDefFragment.setShimoWebViewFragment(shimoWebViewFragment);

        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction transaction = fm.beginTransaction();
        // Fragments restored into fl_content are replaced by the freshly created ones.
        for (Fragment restored : fm.getFragments()) {
            if (restored.getId() == R.id.fl_content) {
                transaction.remove(restored);
            }
        }
        transaction.add(R.id.fl_content, shimoDefFragment);
        // commitAllowingStateLoss lets the commit go through even after state has been saved. The
        // cost is that the change can be missing if the activity is later restored from that saved
        // state.
        transaction.commitAllowingStateLoss();
    }

    private void initFragment() {
        Intent intent = getIntent();
        if (intent != null) {
            // Every extra-backed field is reassigned straight from the intent with these reads'
            // own defaults: needSaveDrive and fromPreview default to false, and fromConversation
            // to true.
            targetUrl = intent.getStringExtra("targetUrl");
            uuid = intent.getStringExtra("uuid");
            oid = intent.getStringExtra("oid");
            downloadUrl = intent.getStringExtra("downloadUrl");
            ext = intent.getStringExtra("ext");
            fileName = intent.getStringExtra("fileName");
            msgUid = intent.getStringExtra("msgUid");
            needSaveDrive = intent.getBooleanExtra("need_save_drive", false);
            saveOrOpenUrl = intent.getStringExtra("save_or_open_url");
            fromPreview = intent.getBooleanExtra("from_preview", false);
            fromConversation = intent.getBooleanExtra("from_conversation", true);
            fromSource = intent.getIntExtra("shimo_from_source", -1);
        }
        shimoWebViewFragment = new ShimoWebViewFragment();
        Bundle bundle = new Bundle();
        // Null or empty strings are left out of the bundle, so the fragment sees a missing key
        // rather than an empty value. The booleans and the int below are always put.
        if (!TextUtils.isEmpty(targetUrl))
            bundle.putString("targetUrl", targetUrl);
        if (!TextUtils.isEmpty(oid))
            bundle.putString("oid", oid);
        if (!TextUtils.isEmpty(uuid))
            bundle.putString("uuid", uuid);
        if (!TextUtils.isEmpty(downloadUrl))
            bundle.putString("downloadUrl", downloadUrl);
        if (!TextUtils.isEmpty(ext))
            bundle.putString("ext", ext);
        if (!TextUtils.isEmpty(fileName))
            bundle.putString("fileName", fileName);
        if (!TextUtils.isEmpty(msgUid))
            bundle.putString("msgUid", msgUid);
        if (!TextUtils.isEmpty(saveOrOpenUrl))
            bundle.putString("save_or_open_url", saveOrOpenUrl);
        bundle.putBoolean("need_save_drive", needSaveDrive);
        bundle.putBoolean("from_preview", fromPreview);
        bundle.putBoolean("from_conversation", fromConversation);
        // Always true, to mark the fragment as created by this activity.
        bundle.putBoolean("isFromShimoActivity", true);
        bundle.putInt("shimo_from_source", fromSource);
        shimoWebViewFragment.setArguments(bundle);
        // When the fragment fires its listener, this activity finishes.
        shimoWebViewFragment.setListener(this::finish);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setActivityStatusBarColor(this, R.color.base_lib_main_drive_fragment_title_background_color);

        setStatusBarTextColor(!isNightMode(this));
        setContentView(R.layout.bud_activity_shimo_web_view);
        initFragment();
        initDefFragment();
    }

    @Override
    public void onDestroy() {
        // Skipped when initFragment never ran, since only initFragment assigns this field.
        if (shimoWebViewFragment != null) {
            // Announce that this activity is closing, with the page's target URL
            LiveDataBus.get()
                    .with(EVENT_SHIMO_ACTIVITY_CLOSE)
                    .post(shimoWebViewFragment.targetUrl);
        }
        super.onDestroy();
    }

    /**
     * Preview gives 2. Conversation without preview gives 3. Anything else gives 2.
     */
    private int getFromSource() {
        if (fromPreview) {
            return 2;
        } else if (fromConversation) {
            return 3;
        }
        return 2;
    }
}
