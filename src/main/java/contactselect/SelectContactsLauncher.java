package contactselect;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.qualatec.protocol.router.RouterUrl;
import com.qualatec.widget.selectcontact.callback.SelectContactsResult;

import java.util.UUID;

import app.call2.CallActionListener;
import app.call2.CallKeys;
import app.call2.PermissionHandler;
import router.RouteNavigator;

/**
 * Opens the contact picker. The result handler is registered in SelectContactsResult under a key
 * that the picker gets in its arguments (CallKeys.callBackKey); the picker dispatches the picked
 * contacts to it and asks the PermissionHandler whether a contact may be selected.
 */
public final class SelectContactsLauncher {

    /** Reading the phone's contacts needs this permission. */
    public static final String PERMISSION = Manifest.permission.READ_CONTACTS;

    public static final String[] PERMISSIONS = {PERMISSION};

    private SelectContactsLauncher() {
    }

    public static void launch(Context context, Bundle args, CallActionListener listener) {
        launch(context, args, listener, null);
    }

    public static void launch(Context context, Bundle args, CallActionListener listener, PermissionHandler handler) {
        open(context, args, null, listener, handler);
    }

    /**
     * A null or empty callBackKey gets a fresh key, so each launch has its own handler. A null
     * args is replaced by an empty bundle.
     */
    public static void open(Context context, Bundle args, String callBackKey, CallActionListener listener, PermissionHandler handler) {
        if (callBackKey == null || callBackKey.isEmpty()) {
            callBackKey = UUID.randomUUID().toString();
        }
        if (args == null) {
            args = new Bundle();
        }
        SelectContactsResult result = SelectContactsResult.getInstance();
        if (listener != null) {
            result.registerHandler(callBackKey, listener);
        }
        result.setCallback(handler);
        args.putString(CallKeys.callBackKey, callBackKey);

        Postcard postcard = RouteNavigator.getInstance().build(RouterUrl.ACTIVITY_SELECT_CONTACT).with(args);
        // Started from the application context (not an activity), the picker needs a new task.
        if (!(context instanceof Activity)) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        postcard.navigation(context);
    }
}
