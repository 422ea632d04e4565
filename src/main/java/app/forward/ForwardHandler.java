/*
 * Contract implemented by ForwardManager2, where startFromActivity holds selections until
 * resume(), and clear() calls resume() after dropping held contacts.
 */
package app.forward;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.qualatec.protocol.forward.model.ForwardParams;

public interface ForwardHandler {
    /**
     * 首次启动，用于打开联系人选择
     */
    void start(Activity activity, ForwardParams params);

    /**
     * 恢复时调用（用于继续发送逻辑）
     */
    void resume();

    /**
     * 清理资源（dismiss dialog，移除监听 等）
     */
    void clear();

    /**
     * 从 Activity 打开选择联系人
     */
    void startFromActivity(AppCompatActivity activity);
}
