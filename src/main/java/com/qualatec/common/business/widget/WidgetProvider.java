/*
 * Lazily created singleton that forwards media preview and gallery selection requests to an
 * IWidgetProvider found through ARouter. The private constructor runs injection once to fill
 * mWidgetService, and each forwarding method does nothing when no service was found.
 */
package com.qualatec.common.business.widget;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualatec.common.business.widget.interf.IGallerySelectListCompleteCallback;
import com.qualatec.common.business.widget.interf.IWidgetProvider;

/**
 * @ClassName WidgetProvider
 */
public class WidgetProvider {

    @Autowired(name = "/widget/widget_provider/")
    public IWidgetProvider mWidgetService;

    /**
     * Runs only once, on first getInstance, so ARouter has to be initialized before that first
     * call.
     */
    private WidgetProvider() {
        ARouter.getInstance().inject(this);
    }

    public static WidgetProvider getInstance() {
        return Holder.instance;
    }

    /**
     * The holder class is initialized on the first getInstance call, so the instance is built
     * lazily and class initialization guarantees it is created once.
     */
    public static class Holder {
        public static final WidgetProvider instance = new WidgetProvider();

        private Holder() {
        }
    }

    public void routeToMediaPreviewActivity(AppCompatActivity activity, Bundle arguments) {
        // A missing provider makes the call a silent no-op instead of a crash.
        if (mWidgetService == null) {
            return;
        }
        mWidgetService.routeToMediaPreviewActivity(activity, arguments);
    }

    /**
     * 显示选择媒体文件列表 Dialog
     */
    public void showGallerySelectListDialog(AppCompatActivity activity, Bundle arguments, IGallerySelectListCompleteCallback callback) {
        if (mWidgetService == null) {
            return;
        }
        mWidgetService.showGallerySelectListDialog(activity, arguments, callback);
    }
}
