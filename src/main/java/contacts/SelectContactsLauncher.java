package contacts;

import android.Manifest;

/**
 * Opens contact selection; reading the phone's contacts needs these permissions.
 */
public final class SelectContactsLauncher {

    public static final String[] PERMISSIONS = {Manifest.permission.READ_CONTACTS};

    private SelectContactsLauncher() {
    }
}
