package com.qualatec.im.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;

import com.qualatec.widget.title.custom.CustomLayoutTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * The resources and the manifest as the host loads them: one layout per module inflates through
 * its binding class, a view id keeps the value of the decompiled R table, strings resolve, and the
 * two file-provider authorities the code uses hand out content URIs; a custom title bar inflates the
 * title layout its screen names, and a generated ConstraintLayout puts its children one under another.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void oneLayoutPerModuleInflatesThroughItsBinding() {
        bound(cn.rongcloud.sealmeeting.databinding.LoadingDialogBinding.inflate(inflater).rceDetailsLabel, TextView.class);
        bound(com.qualatec.baselib.databinding.BaselibDialogTipsOperationBinding.inflate(inflater, new FrameLayout(context)).tvSureBtn, TextView.class);
        bound(com.qualatec.contact.kit.databinding.BeemContactKitItemSelectContactTitleViewBinding.inflate(inflater).tvContent, AppCompatTextView.class);
        bound(com.qualatec.contacts.databinding.LayoutOrgContactDepartmentNameListItemBinding.inflate(inflater).tvDepartmentName, TextView.class);
        bound(com.qualatec.im.databinding.ActivityDeeplinkLoadingDialogBinding.inflate(inflater).tvLoadingTitle, AppCompatTextView.class);
        bound(com.qualatec.im.common.databinding.CmItemMediaDateLayoutBinding.inflate(inflater).tvMediaDate, TextView.class);
        bound(com.qualatec.im.conversation.databinding.LayoutDepartmentInfoBinding.inflate(inflater).tvValue, TextView.class);
        bound(com.qualatec.im.login.databinding.WelcomeItemProductLayoutBinding.inflate(inflater).ivProduct, ImageView.class);
        bound(com.qualatec.im.main.databinding.FragmentCommonContainerBinding.inflate(inflater).fragmentContainer, FrameLayout.class);
        bound(com.qualatec.im.search.databinding.ItemSearchHistoryBinding.inflate(inflater).tvTag, TextView.class);
        bound(com.qualatec.im.team.databinding.AppbarLayoutBinding.inflate(inflater).tvToolbarTitle, TextView.class);
        bound(com.qualatec.rtc.common.databinding.ToastRateFinishBinding.inflate(inflater).toastView, TextView.class);
        bound(com.qualatec.rtc.meetingkit.databinding.Meeting2ToastLayoutBinding.inflate(inflater).tvMsgToast, TextView.class);
        bound(com.qualatec.ultracalendar.databinding.BmClItemScheduleMonthBinding.inflate(inflater).tvMonth, TextView.class);
        bound(com.qualatec.ultradrive.databinding.BudActivityShimoWebViewBinding.inflate(inflater).flContent, FrameLayout.class);
        bound(com.qualatec.ultrameeting.databinding.BmClmtActivityMainBinding.inflate(inflater).flContent, FrameLayout.class);
        bound(com.qualatec.ultratodo.databinding.TodoActivitySearchBinding.inflate(inflater).fragmentContentMain, FrameLayout.class);
        bound(com.qualatec.widget.databinding.BeemSampleCenterDialogItemLayoutBinding.inflate(inflater).content, TextView.class);
        bound(com.xinlan.imageeditlibrary.databinding.BeemEditAddEmojiLayoutBinding.inflate(inflater).ivAddEmoji, ImageView.class);
        bound(io.rong.callkit.databinding.RcCallEndMessageItemBinding.inflate(inflater).rcText, TextView.class);
        bound(io.rongcloud.beemcall.databinding.LayoutFloatNotifyViewNewBinding.inflate(inflater).ivIcon, ImageView.class);
    }

    @Test
    public void idsKeepTheTableValuesAndStringsResolve() {
        // src/main/java/com/qualatec/im/R$id.java: av_loading_animation = 0x7f0a00db.
        assertEquals(0x7f0a00db, com.qualatec.im.R.id.av_loading_animation);
        assertEquals(0x7f0a00db, com.qualatec.im.databinding.ActivityDeeplinkLoadingDialogBinding.inflate(inflater)
                .avLoadingAnimation.getId());
        assertEquals("Tips", context.getString(com.qualatec.im.R.string.dialog_tips));
    }

    @Test
    public void bothFileProviderAuthoritiesServeTheCache() throws Exception {
        File file = new File(context.getCacheDir(), "org_1_qr_code.jpg");
        assertTrue(file.createNewFile());
        for (String suffix : new String[] {".fileprovider", ".provider"}) {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + suffix, file);
            assertEquals("content", uri.getScheme());
            assertEquals("com.qualatec.im" + suffix, uri.getAuthority());
        }
    }

    @Test
    public void titleBarTakesItsTitleLayoutAndConstraintChildrenStandInAColumn() {
        // bm_cl_calendar_content_setting: a generated ConstraintLayout whose first child is the custom title
        // bar (customTitleLayoutRes = bm_cl_calendar_base_setting_actionbar, as BUCContentSettingActivity expects).
        View root = inflater.inflate(com.qualatec.ultracalendar.R.layout.bm_cl_calendar_content_setting, null);
        CustomLayoutTitleBar bar = root.findViewById(com.qualatec.ultracalendar.R.id.include_actionbar);
        bound(bar.findChildView(com.qualatec.ultracalendar.R.id.iv_back), ImageView.class);
        bound(bar.findChildView(com.qualatec.ultracalendar.R.id.tv_save), TextView.class);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View first = root.findViewById(com.qualatec.ultracalendar.R.id.view1);
        View later = root.findViewById(com.qualatec.ultracalendar.R.id.include_busy);
        assertTrue(bar.getBottom() > 0 && first.getTop() >= bar.getBottom());
        assertTrue(later.getTop() > first.getTop());
    }

    private static void bound(View view, Class<? extends View> type) {
        assertTrue(type.getSimpleName() + " expected, got " + view, type.isInstance(view));
    }
}
