/*
 * Keys for deduplicating contacts: by user id alone, or by organization id plus user id.
 */
package com.qualatec.common.business.contacts;

public enum  DeduplicationRule {
    UserId,
    OrgIdAndUserId,
}
