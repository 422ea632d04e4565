/*
 * Maps a file's share mode string, together with sharing flags, to a string resource id that
 * describes the file's sharing permission. Both lookups are pure functions on the companion
 * object. Any share mode they do not recognise yields 0, which is not a valid resource id.
 */
package com.qualatec.ultradrive.util

import androidx.annotation.StringRes

import com.qualatec.ultradrive.R

class FileShareModePermissionUtil {
    companion object {
        /**
         * These values are matched exactly against the share mode reported for the file. Only
         * PERMISSION_PRIVATE is visible outside this class.
         */
        private const val PERMISSION_ENTERPRISE_VIEW = "enterprise_readonly"
        private const val PERMISSION_ENTERPRISE_EDIT = "enterprise_editable"
        private const val PERMISSION_ENTERPRISE_COMMENT = "enterprise_commentable"
        private const val PERMISSION_INTERNET_PUBLIC_VIEW = "readonly"
        private const val PERMISSION_INTERNET_PUBLIC_EDIT = "editable"
        private const val PERMISSION_INTERNET_PUBLIC_COMMENT = "commentable"
        const val PERMISSION_PRIVATE = "private"

        /**
         * Describes what outside participants may do. Public comment mode is reported as view
         * only, and for private files the outsider flag alone picks edit or view. For example,
         * ("private", true) gives the can-edit text.
         */
        @StringRes
        fun getFileShareOutsiderPermissionRes(
            shareMode: String, outsiderSharable: Boolean
        ) = when (shareMode) {
            PERMISSION_INTERNET_PUBLIC_VIEW, PERMISSION_INTERNET_PUBLIC_COMMENT -> {
                R.string.share_file_mode_desc_in_meeting_can_view
            }
            PERMISSION_INTERNET_PUBLIC_EDIT -> {
                R.string.share_file_mode_desc_in_meeting_can_edit
            }

            PERMISSION_PRIVATE -> {
                if (outsiderSharable) {
                    R.string.share_file_mode_desc_in_meeting_can_edit
                } else {
                    R.string.share_file_mode_desc_in_meeting_can_view
                }
            }

            // Enterprise modes keep the view, edit and comment distinction, and they use the
            // organisation texts instead of the meeting ones.
            PERMISSION_ENTERPRISE_VIEW, PERMISSION_ENTERPRISE_EDIT, PERMISSION_ENTERPRISE_COMMENT -> {
                when (shareMode) {
                    PERMISSION_ENTERPRISE_VIEW -> R.string.share_file_mode_desc_in_org_can_view
                    PERMISSION_ENTERPRISE_EDIT -> R.string.share_file_mode_desc_in_org_can_edit
                    PERMISSION_ENTERPRISE_COMMENT -> R.string.share_file_mode_desc_in_org_can_comment
                    else -> 0
                }
            }

            else -> 0
        }

        /**
         * Describes who may open the file, and shareUserAccess decides first. Then, for private
         * and enterprise modes, outsiderSharable chooses between the no-drive text and the
         * organisation-only text. For example, ("enterprise_editable", true, false) gives the
         * participants-in-org text.
         */
        @StringRes
        fun getFileSharePermissionDescRes(
            shareMode: String, shareUserAccess: Boolean, outsiderSharable: Boolean
        ) = when (shareMode) {
            PERMISSION_INTERNET_PUBLIC_VIEW, PERMISSION_INTERNET_PUBLIC_EDIT, PERMISSION_INTERNET_PUBLIC_COMMENT -> {
                if (shareUserAccess) {
                    R.string.share_file_mode_public_can_access_edit
                } else {
                    R.string.share_file_mode_public_participants_can_access
                }
            }

            PERMISSION_PRIVATE -> {
                if (shareUserAccess) {
                    if (outsiderSharable) {
                        R.string.share_file_mode_no_drive_to_access
                    } else {
                        R.string.share_file_mode_participants_in_org_can_access
                    }
                } else {
                    R.string.share_file_mode_no_permission
                }
            }

            PERMISSION_ENTERPRISE_VIEW, PERMISSION_ENTERPRISE_EDIT, PERMISSION_ENTERPRISE_COMMENT -> {
                if (shareUserAccess) {
                    if (outsiderSharable) {
                        R.string.share_file_mode_no_drive_to_access
                    } else {
                        R.string.share_file_mode_participants_in_org_can_access
                    }
                } else {
                    R.string.share_file_mode_org_no_access
                }
            }

            else -> 0
        }
    }
}
