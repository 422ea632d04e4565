/*
 * Watches the system contacts database and asks SyncContactManager to sync on every change it
 * reports. onCreate sets up its helpers and loads the sidebar letter array, then checks contacts
 * permission. Only with permission does it register the observer and tell the manager the service
 * was created. onDestroy unregisters the observer and tells the manager the service was destroyed.
 * Binding returns an empty binder, and start commands pass through the analytics helper before the
 * default handling.
 */
package com.qualatec.contact.core.sync.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Binder;
import android.os.IBinder;
import android.provider.ContactsContract;

import com.qualatec.baselib.R;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.contact.core.sync.SyncContactManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.util5.PermissionUtils;
import com.qualatec.protocol.contacts.ContactSpCache;
import contact.sync.ContactSyncManager;
import app.analytics.AnalyticsTracker;
import app.util5.TaskExecutor;

import java.util.Arrays;
import java.util.List;

/**
 * 监听系统通讯录变化并触发通讯录同步的服务。
 */
public class ServiceSyncContract extends Service {

    ContactSyncManager contextHelper;
    SyncBinder binder = new SyncBinder();
    ContactSpCache contactConfig;
    AnalyticsTracker analyticsHelper;
    private List<String> sidebarLetters;

    @Override
    public void onCreate() {
        super.onCreate();
        contextHelper = new ContactSyncManager();
        contactConfig = ContactSpCache.getInstance();
        analyticsHelper = AnalyticsTracker.getInstance();
        String[] sidebarLetterArray = getResources().getStringArray(R.array.sidebar_letter_all);
        sidebarLetters = Arrays.asList(sidebarLetterArray);
        Logger.get().d("服务被  启动  onCreate()");
        // Without permission it returns before registering the observer, so no change is ever
        // delivered and the manager is not told the service was created.
        if (!PermissionUtils.hasPermissions(getApplicationContext(), SyncContactManager.getInstance().getPermissions())) {
        Logger.get().d("没有通讯录权限的情况 返回掉");
            return;
        }
        // Passing true for notifyForDescendants means changes to any URI under
        // Contacts.CONTENT_URI also reach onChange, not just the base URI.
        getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contactObserver);
        SyncContactManager.getInstance().onSyncServiceCreated();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.get().d("服务被  销毁  ");
        getContentResolver().unregisterContentObserver(contactObserver);
        // The manager is notified only after the observer is removed, so no further sync can be
        // triggered from this service.
        SyncContactManager.getInstance().onSyncServiceDestroyed();
    }

    /**
     * The observer is built with a null Handler, so onChange is dispatched on a binder thread
     * rather than the main thread.
     */
    ContentObserver contactObserver = new ContentObserver(null) {
        @SuppressLint("LongLogTag")
        @Override
        public void onChange(boolean selfChange) {

            Logger.get().d("ServiceSyncContract CHANGED", "服务被  changed变化" + selfChange+ TaskExecutor.getInstance().getDebugInfo());
            Logger.get().d("ServiceSyncContract CHANGED", "通讯录同步 ServiceSyncContract change回调" + selfChange+ TaskExecutor.getInstance().getDebugInfo());
            Logger.get().d("syncContact", "通讯录同步 ServiceSyncContract change回调" + selfChange+ TaskExecutor.getInstance().getDebugInfo());
            // Each notification starts a sync, so several quick edits to contacts lead to several
            // calls.
            syncContacts();
        }
    };

    private void syncContacts() {
        SyncContactManager.getInstance().syncContacts();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same SyncBinder instance, which exposes no methods of its own.
        return binder;
    }

    public class SyncBinder extends Binder {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The analytics helper is told about the start command, then the base Service default
        // restart mode is returned.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        return super.onStartCommand(intent, flags, startId);
    }
}
