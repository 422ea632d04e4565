/*
 * Wraps a ReportListener and re-delivers each report callback on the given Android Handler by
 * posting a Runnable. post checks only that the wrapped listener is non-null, so the handler must
 * be non-null before any report arrives. Each Runnable calls the listener field when it runs, not
 * a value captured at post time.
 */
package app.room;

import android.os.Handler;

import app.rtc.listener.ReportListener;

import java.util.HashMap;
import java.util.List;

public class ReportListenerProxy extends ReportListener {
    public ReportListener listener;
    public Handler handler;

    public ReportListenerProxy(Handler handler, ReportListener listener) {
        this.listener = listener;
        this.handler = handler;
    }


    /**
     * Drops the callback when no listener is wrapped. There is no handler null check, so a null
     * handler makes handler.post throw.
     */
    public final void post(Runnable r){
        if(listener != null){
            handler.post(r);
        }
    }


    /**
     * Called from the posted lambda, so it runs on the handler's thread with whatever listener is
     * stored at that moment.
     */
    public final void dispatchStats(cn.rongcloud.rtc.api.report.c report){
        this.listener.onStatsReport(report);
    }
    @Override
    public void onStatsReport(final cn.rongcloud.rtc.api.report.c report) {
        post(()->dispatchStats(report));
    }

    /**
     * Takes a raw List, so the element type is not checked on the way through to onUserReports.
     */
    public final void dispatchStreamReports(List users){
        this.listener.onUserReports(users);
    }
    @Override
    public void onUserReports(final List<cn.rongcloud.rtc.api.report.e_2> users) {
        post(()->dispatchStreamReports(users));
    }


    @Override
    public void onTextReport(String msg) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onTextReport(msg);
            }
        });
    }

    @Override
    public void onStatsData(cn.rongcloud.rtc.api.report.j sta) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStatsData(sta);
            }
        });
    }

    @Override
    public void onMapReport(HashMap<String, String> msg) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onMapReport(msg);
            }
        });
    }

    @Override
    public void onAudioLevels(List<cn.rongcloud.rtc.api.report.b_2> audioLevels) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAudioLevels(audioLevels);
            }
        });
    }

}
