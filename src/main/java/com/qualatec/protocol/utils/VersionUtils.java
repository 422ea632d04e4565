package com.qualatec.protocol.utils;

import android.text.TextUtils;

public class VersionUtils {

    /**
     * Compare versions to get the largest.
     *
     * @param versionA version a
     * @param versionB version b
     * @return -1, version a less than version b
     * 0, version a equals version b
     * 1, version a larger then versionb
     * @throws IllegalArgumentException Throws exception messages if version a or version b is empty.
     */
    public static int compareVersions(String versionA, String versionB) throws IllegalArgumentException {
        if (TextUtils.isEmpty(versionA) || TextUtils.isEmpty(versionB)) {
            throw new IllegalArgumentException("Parameter must not be empty");
        }
        String[] versionArr1;
        String[] versionArr2;
        if (versionA.contains("-")) {
            versionA = versionA.substring(0, versionA.indexOf("-"));
            versionArr1 = versionA.split("\\.");
        } else {
            versionArr1 = versionA.split("\\.");
        }
        if (versionB.contains("-")) {
            versionB = versionB.substring(0, versionB.indexOf("-"));
            versionArr2 = versionB.split("\\.");
        } else {
            versionArr2 = versionB.split("\\.");
        }
        int index = 0;

        int minLen = Math.min(versionArr1.length, versionArr2.length);
        int diff = 0;

        while (index < minLen
                && (diff = Integer.valueOf(versionArr1[index])
                -Integer.valueOf(versionArr2[index])) == 0) {
            index++;
        }

        diff = (diff != 0) ? diff : versionArr1.length - versionArr2.length;

        if (diff > 0) {
            return 1;
        } else if (diff < 0) {
            return -1;
        } else {
            return 0;
        }
    }
}
