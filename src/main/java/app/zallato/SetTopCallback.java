/*
 * Reports to the caller whether a pin or unpin request from ChatActionsImpl.addFriend ended in the
 * requested state, or passes on the error code.
 */
package app.zallato;

import com.qualatec.protocol.userinfo.interf.IProviderCallBack;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreCallback;

public class SetTopCallback extends IRongCoreCallback.ResultCallback<Boolean> {
    private final ChatActionsImpl actions;
    private final IProviderCallBack callback;
    private final boolean top;

    public SetTopCallback(ChatActionsImpl actions, IProviderCallBack callback, boolean top) {
        this.actions = actions;
        this.callback = callback;
        this.top = top;
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        if (callback == null) {
            return;
        }

        // Gives true when the reported pinned state equals top, with null counting as false. For
        // example, top false with result false gives true, and top true with result null gives
        // false.
        callback.callBack(Boolean.TRUE.equals(aBoolean) == top);
    }

    @Override
    public void onError(IRongCoreEnum.CoreErrorCode e) {
        if (callback == null) {
            return;
        }

        callback.error(e.code);
    }
}
