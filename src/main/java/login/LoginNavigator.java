package login;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.qualatec.im.login.R;
import com.qualatec.im.login.ui.GuideAndLoginFragment;
import com.qualatec.im.login.ui.LoginActivity;
import com.qualatec.protocol.router.RouterUtils;

import app.util5.PermissionUtils;
import router.RouteNavigator;

/**
 * Where the password sign-in goes once it has succeeded: the first-login guide (the profile page),
 * the phone sign-in when the account has no token yet, or the main screen with the deep link.
 *
 * <p>Every jump first needs the contact permission. Without it the jump is kept as pending and the
 * screen is asked to show its permission dialog; the permission result, a refusal or the screen's
 * resume then replays the pending jump without checking again.
 */
public final class LoginNavigator {

    /** Request code of the permission request that the sign-in screen makes for this navigator. */
    public static final int REQUEST_CODE_STORAGE_PERMISSION = 304;

    private static final LoginNavigator INSTANCE = new LoginNavigator();

    /** Asks the sign-in screen to show its permission dialog. */
    public interface OnShowPermissionDialogListener {
        void onShowPermissionDialog();
    }

    private enum PendingAction {
        NONE, TO_GUIDE, TO_BIND_PHONE, TO_HOME
    }

    private OnShowPermissionDialogListener onShowPermissionDialogListener;
    private PendingAction pendingAction = PendingAction.NONE;
    private String pendingOrgCode;
    private String pendingDeepLink;

    private LoginNavigator() {
    }

    public static LoginNavigator getInstance() {
        return INSTANCE;
    }

    public void setOnShowPermissionDialogListener(OnShowPermissionDialogListener listener) {
        this.onShowPermissionDialogListener = listener;
    }

    /** First sign-in: the profile page in its first-login form. */
    public void navigateToFirstLoginGuide(Activity activity) {
        navigateToFirstLoginGuide(activity, false);
    }

    /** The account has no token: the user signs in by phone, which binds the phone to it. */
    public void navigateToBindPhone(Activity activity) {
        navigateToBindPhone(activity, false);
    }

    /** A returning user: the main screen, in the organisation given (if any), with the deep link. */
    public void navigateToLoginHome(Activity activity, String lastOrgCode, String deepLink) {
        navigateToLoginHome(activity, lastOrgCode, deepLink, false);
    }

    /** The permission was refused: the sign-in goes on to the main screen all the same. */
    public void navigateWithDeepLink(Activity activity, String deepLink) {
        if (pendingAction == PendingAction.NONE) {
            navigateToLoginHome(activity, "", deepLink, true);
        } else {
            dispatchPendingAction(activity, deepLink);
        }
    }

    /** The permission request has been answered: the pending jump goes on. */
    public void navigateAfterPermissionGranted(Activity activity, String deepLink) {
        dispatchPendingAction(activity, deepLink);
    }

    /**
     * The sign-in screen is back in front (for example from the system's permission settings): a
     * permission dialog still open is closed and the pending jump goes on. Nothing pending, nothing
     * done.
     */
    public void resumeLoginFlow(Activity activity, String deepLink, DialogFragment permissionDialog) {
        if (pendingAction == PendingAction.NONE) {
            return;
        }
        if (permissionDialog != null) {
            Dialog dialog = permissionDialog.getDialog();
            if (dialog != null && dialog.isShowing()) {
                permissionDialog.dismiss();
            }
        }
        dispatchPendingAction(activity, deepLink);
    }

    private void dispatchPendingAction(Activity activity, String deepLink) {
        String link = deepLink != null ? deepLink : pendingDeepLink;
        switch (pendingAction) {
            case TO_GUIDE:
                navigateToFirstLoginGuide(activity, true);
                break;
            case TO_BIND_PHONE:
                navigateToBindPhone(activity, true);
                break;
            case TO_HOME:
                navigateToLoginHome(activity, pendingOrgCode, link, true);
                break;
            default:
                break;
        }
    }

    private void navigateToFirstLoginGuide(Activity activity, boolean withoutPermission) {
        pendingAction = PendingAction.TO_GUIDE;
        if (ensurePermission(activity, withoutPermission)) {
            RouteNavigator.getInstance().build("/profile/profile_activity")
                    .withInt("fragment_flag", 1)
                    .withBoolean("first_login", true)
                    .navigation(activity);
            clearPending();
        }
    }

    private void navigateToBindPhone(Activity activity, boolean withoutPermission) {
        pendingAction = PendingAction.TO_BIND_PHONE;
        if (ensurePermission(activity, withoutPermission)) {
            clearPending();
            // The phone's code sign-in (whose code page asks a PIN user for the PIN): on the login screen, its phone page.
            if (activity instanceof LoginActivity) {
                LoginActivity login = (LoginActivity) activity;
                login.currentFragment = new GuideAndLoginFragment();
                login.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, login.currentFragment,
                        GuideAndLoginFragment.class.getCanonicalName()).commit();
                return;
            }
            RouteNavigator.getInstance().build("/login/login_activity").navigation(activity);
            activity.finish();
        }
    }

    private void navigateToLoginHome(Activity activity, String lastOrgCode, String deepLink, boolean withoutPermission) {
        pendingAction = PendingAction.TO_HOME;
        pendingOrgCode = lastOrgCode;
        pendingDeepLink = deepLink;
        if (ensurePermission(activity, withoutPermission)) {
            Bundle bundle = new Bundle();
            bundle.putInt("from", 1);
            bundle.putString("deep_link", deepLink == null ? "" : deepLink);
            if (!TextUtils.isEmpty(lastOrgCode)) {
                bundle.putString("lastOrgCode", lastOrgCode);
            }
            RouterUtils.routeToMainActivity(activity, bundle, true, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    activity.finish();
                }
            });
            clearPending();
        }
    }

    /**
     * True when the jump may go now. Otherwise the screen is asked for its permission dialog and
     * the jump stays pending.
     */
    private boolean ensurePermission(Activity activity, boolean withoutPermission) {
        if (withoutPermission || PermissionUtils.isGranted(activity, PermissionUtils.getContactPermissions())) {
            return true;
        }
        if (onShowPermissionDialogListener != null) {
            onShowPermissionDialogListener.onShowPermissionDialog();
        }
        return false;
    }

    private void clearPending() {
        pendingAction = PendingAction.NONE;
        pendingOrgCode = null;
        pendingDeepLink = null;
    }
}
