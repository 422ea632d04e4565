package com.qualatec.ultradrive;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.qualatec.ultradrive.manager.ShimoFileChooser;

import im.shimo.bison.BisonView;
import im.shimo.bison.d0_2;
import im.shimo.bison.k_2;
import im.shimo.bison.x_2;
import im.shimo.bison.y_2;

import dialog.AlertDialogBuilder;

import app.util5.PermissionUtils;

public class BisonChromeClient extends k_2 {

  private static final int REQUEST_PERMISSIONS_CODE = 9801;

  private final Fragment fragment;
  private final ShimoFileChooser webViewFileChooser;
  private final ActivityResultLauncher<Intent> fileLauncher;
  private final String[] permissions = PermissionUtils.getPermissions();
  private d0_2<Uri[]> driveCallback;

  public BisonChromeClient(Fragment fragment, ShimoFileChooser webViewFileChooser,
                           ActivityResultLauncher<Intent> launcher) {
    this.fragment = fragment;
    this.webViewFileChooser = webViewFileChooser;
    this.fileLauncher = launcher;
  }

  /**
   * Shows its own dialog and returns true. result.b() is called only from the positive button.
   */
  @Override
  public boolean onJsAlert(BisonView bisonView, String s, String message, final y_2 result) {
    new AlertDialogBuilder(bisonView.getContext())
        .setTitle(bisonView.getContext().getString(R.string.bu_common_dialog_tip_title))
        .setMessage(message)
        .setConfirmText(v -> {
          result.b();
        })
        .show();
    return true;
  }

  /**
   * The positive button calls result.b() and the negative button calls result.a().
   */
  @Override
  public boolean onJsConfirm(BisonView bisonView, String url, String message,
                             final y_2 result) {
    new AlertDialogBuilder(bisonView.getContext())
        .setTitle(bisonView.getContext().getString(R.string.bu_common_dialog_tip_title))
        .setMessage(message)
        .setConfirmText(v -> {
          result.b();
        })
        .setCancelText(v -> {
          result.a();
        })
        .show();
    return true;
  }

  @Override
  public boolean onJsPrompt(BisonView bisonView, String url, String message,
                            String defaultValue, x_2 result) {
    return super.onJsPrompt(bisonView, url, message, defaultValue, result);
  }

  @Override
  public boolean onShowFileChooser(BisonView bisonView, d0_2<Uri[]> valueCallback,
                                   b_2 fileChooserParams) {
    // A callback still pending from an earlier request receives null before the new request
    // replaces it.
    if (driveCallback != null) driveCallback.onReceiveValue(null);

    // Without the permissions, the callback is kept in driveCallback, and the chooser starts only
    // once every permission is granted.
    if (!PermissionUtils.hasPermissions(fragment.getContext(), permissions)) {
      driveCallback = valueCallback;
      PermissionUtils.requestPermissions(fragment,
          PermissionUtils.getPermissionRationale(fragment.getContext()), permissions,
          new PermissionUtils.PermissionCallback.AllGrantedCallback() {
            @Override
            public void onAllGranted() {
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
    // The return value comes from the superclass in both branches.
    return super.onShowFileChooser(bisonView, valueCallback, fileChooserParams);
  }

  /**
   * Lets the host read and clear the callback that is held while permissions are requested.
   */
  public d0_2<Uri[]> getDriveCallback() {
    return driveCallback;
  }

  public void setDriveCallback(d0_2<Uri[]> driveCallback) {
    this.driveCallback = driveCallback;
  }
}
