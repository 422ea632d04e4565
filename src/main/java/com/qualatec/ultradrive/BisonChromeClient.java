/*
 * Chrome client for a BisonView page. It replaces the JavaScript alert and confirm dialogs with
 * the app's AlertDialogBuilder and sends file-chooser requests to ShimoFileChooser. Before opening
 * the chooser it checks the permissions from PermissionUtils.getPermissions(). If any are missing,
 * it requests them and opens the chooser only after all are granted. driveCallback holds the
 * callback of a request that had to wait for permissions, and public accessors expose it.
 */
package com.qualatec.ultradrive;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.qualatec.ultradrive.manager.ShimoFileChooser;

import im.shimo.bison.BisonView;
import im.shimo.bison.ValueCallback;
import im.shimo.bison.BisonWebChromeClient;
import im.shimo.bison.JsPromptResult;
import im.shimo.bison.JsResult;

import dialog.AlertDialogBuilder;

import app.util5.PermissionUtils;

public class BisonChromeClient extends BisonWebChromeClient {

  /**
   * Not read by the methods here.
   */
  private static final int REQUEST_PERMISSIONS_CODE = 9801;

  private final Fragment fragment;
  private final ShimoFileChooser webViewFileChooser;
  private final ActivityResultLauncher<Intent> fileLauncher;
  private final String[] permissions = PermissionUtils.getPermissions();
  /**
   * Holds the callback of the chooser request that triggered a permission request.
   */
  private ValueCallback<Uri[]> driveCallback;

  public BisonChromeClient(Fragment fragment, ShimoFileChooser webViewFileChooser,
                           ActivityResultLauncher<Intent> launcher) {
    this.fragment = fragment;
    this.webViewFileChooser = webViewFileChooser;
    this.fileLauncher = launcher;
  }

  /**
   * Shows its own dialog and returns true. result.confirm() is called only from the positive button.
   */
  @Override
  public boolean onJsAlert(BisonView bisonView, String s, String message, final JsResult result) {
    new AlertDialogBuilder(bisonView.getContext())
        .setTitle(bisonView.getContext().getString(R.string.bu_common_dialog_tip_title))
        .setMessage(message)
        .setConfirmListener(v -> {
          // Only the confirm button resolves the alert; the dialog itself adds no cancel path.
          result.confirm();
        })
        .show();
    return true;
  }

  /**
   * The positive button calls result.confirm() and the negative button calls result.cancel().
   */
  @Override
  public boolean onJsConfirm(BisonView bisonView, String url, String message,
                             final JsResult result) {
    new AlertDialogBuilder(bisonView.getContext())
        .setTitle(bisonView.getContext().getString(R.string.bu_common_dialog_tip_title))
        .setMessage(message)
        .setConfirmListener(v -> {
          result.confirm();
        })
        .setCancelListener(v -> {
          result.cancel();
        })
        .show();
    return true;
  }

  @Override
  public boolean onJsPrompt(BisonView bisonView, String url, String message,
                            String defaultValue, JsPromptResult result) {
    // Prompts keep the base class behavior.
    return super.onJsPrompt(bisonView, url, message, defaultValue, result);
  }

  @Override
  public boolean onShowFileChooser(BisonView bisonView, ValueCallback<Uri[]> valueCallback,
                                   FileChooserParams fileChooserParams) {
    // An earlier request still held here is answered with null (no files) before this one is
    // taken.
    if (driveCallback != null) driveCallback.onReceiveValue(null);

    if (!PermissionUtils.hasPermissions(fragment.getContext(), permissions)) {
      // Stored before asking for permissions, so the next chooser request can answer it with null
      // if the grant never arrives.
      driveCallback = valueCallback;
      PermissionUtils.requestPermissions(fragment,
          PermissionUtils.getAlbumRationale(fragment.getContext()), permissions,
          new PermissionUtils.PermissionCallback.AllGrantedCallback() {
            @Override
            public void onAllGranted() {
              // Uses valueCallback from this call rather than driveCallback. The chooser therefore
              // answers the request that triggered the permission prompt.
              webViewFileChooser.startSelect(fragment.getChildFragmentManager(),
                  fragment,
                  fileLauncher,
                  "*/*",
                  valueCallback);
            }
          });
    } else {
      webViewFileChooser.startSelect(fragment.getChildFragmentManager(), fragment,
          fileLauncher,
          "*/*",
          valueCallback);
    }
    // The request is handled here in both branches.
    return true;
  }

  public ValueCallback<Uri[]> getDriveCallback() {
    return driveCallback;
  }

  public void setDriveCallback(ValueCallback<Uri[]> driveCallback) {
    this.driveCallback = driveCallback;
  }
}
