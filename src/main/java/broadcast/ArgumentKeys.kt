package broadcast

/**
 * Bundle keys of the broadcast list screen ("/broadcast/my_broadcast_list"). The conversation's
 * title bar sends the broadcast id as TARGET_ID, its organisation as CHANNEL_ID and its name as
 * TITLE; the member list sends BROADCAST_ID and ORG_ID; the screen reads them back as
 * KEY_BROADCAST_ID, KEY_ORG_CODE and KEY_BROADCAST_NAME.
 */
object ArgumentKeys {
    const val KEY_BROADCAST_ID = "broadcast_id"
    const val KEY_ORG_CODE = "org_code"
    const val KEY_BROADCAST_NAME = "broadcast_name"

    const val TARGET_ID = KEY_BROADCAST_ID
    const val CHANNEL_ID = KEY_ORG_CODE
    const val TITLE = KEY_BROADCAST_NAME

    const val BROADCAST_ID = KEY_BROADCAST_ID
    const val ORG_ID = KEY_ORG_CODE
    const val BROADCAST_NAME = KEY_BROADCAST_NAME
    const val ORG_CODE = KEY_ORG_CODE
}
