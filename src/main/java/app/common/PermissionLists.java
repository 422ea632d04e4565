/*
 * Returns fixed runtime permission sets; getAllPermissions appends the list from PermissionUtils
 * to three base ones.
 */
package app.common;

import android.Manifest;

import java.util.Arrays;

import app.util5.PermissionUtils;

public class PermissionLists {
    public static String[] getAllPermissions() {
        String[] basePermissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE
        };
        String[] extraPermissions = PermissionUtils.getPermissions();
        // copyOf pads the base entries with nulls up to the full length and arraycopy fills the
        // tail; two extras give length 5 with extras at indexes 3 and 4. The literal 3 must match
        // basePermissions.length.
        String[] allPermissions = Arrays.copyOf(basePermissions, 3 + extraPermissions.length);
        System.arraycopy(extraPermissions, 0, allPermissions, allPermissions.length - extraPermissions.length, extraPermissions.length);
        return allPermissions;
    }

    public static String[] getCameraAndAudioPermissions() {
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    }

    public static String[] getRecordAudioPermissions() {
        return new String[]{Manifest.permission.RECORD_AUDIO};
    }
}
