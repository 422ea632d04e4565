/*
 * Returns the curve25519 entry of an Olm identity-key map; a null map gives null, with the error
 * logged.
 */
package com.qualatec.imkit.encryption;

import com.qualatec.baselib.common.log.Logger;

import java.util.Map;

public class IdentityKeyUtils {
  public static String getIdentityKey(Map<String, String> identityKeysRef) {
    String identityKey = null;
    try {
      identityKey = identityKeysRef.get("curve25519");
    } catch (Exception ex) {
      Logger.get().d("Exception MSg=" + ex.getMessage());
    }

    return identityKey;

  }
}
