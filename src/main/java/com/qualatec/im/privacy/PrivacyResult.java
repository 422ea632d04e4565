package com.qualatec.im.privacy;

/**
 * The body of "user/get_privacy" (PrivacyService.getPrivacy). No caller reads its fields yet.
 */
public class PrivacyResult {
}
