package app.state;

import androidx.annotation.NonNull;

/**
 * 状态回调
 */
public interface StateListener<StateT> {
    /**
     * 状态变更时通知
     *
     * @param state 所变更的状态
     */
    void onStateChanged(@NonNull StateT state);
}
