package cn.rongcloud.sealmeeting.ui.activity.call.View;

/**
 * Empty final class; it holds no members and no state.
 */
public final class ObserverConstructorMarker {
}
