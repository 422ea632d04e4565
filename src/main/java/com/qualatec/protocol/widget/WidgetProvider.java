/*
 * Gives app code one shared entry point to widget features that sit behind a route. The instance
 * is built when getInstance first loads Holder, and its service is injected once in the
 * constructor. Both methods forward to that service, or do nothing when it is null.
 */
package com.qualatec.protocol.widget;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qualatec.protocol.widget.interf.IGallerySelectListCompleteCallback;
import com.qualatec.protocol.widget.interf.IWidgetProvider;

import router.RouteNavigator;

public class WidgetProvider
{
    public static class Holder
    {
        static final WidgetProvider instance = new WidgetProvider();

        private Holder() {}
    }

    public static WidgetProvider getInstance()
    {
        return Holder.instance;
    }

    @Autowired(name = "/widget/widget_provider/")
    IWidgetProvider mWidgetService;

    private WidgetProvider()
    {
        RouteNavigator.getInstance().inject(this);
    }

    public void routeToMediaPreviewActivity(AppCompatActivity activity, Bundle bundle, View view)
    {
        // A null service turns each call into a silent no-op, so the caller gets no preview, no
        // dialog and no callback.
        if(mWidgetService==null) return;
        mWidgetService.routeToMediaPreviewActivity(activity,bundle,view);
    }

    public void showGallerySelectListDialog(AppCompatActivity activity,Bundle bundle,IGallerySelectListCompleteCallback callback)
    {
        if(mWidgetService==null) return;
        mWidgetService.showGallerySelectListDialog(activity,bundle,callback);
    }
}
