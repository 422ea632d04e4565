package permission

/**
 * Marks the object that follows the current conversation's permission state (the org info view
 * model); PermissionListenerHolder keeps the one set for the process.
 */
interface PermissionListener
