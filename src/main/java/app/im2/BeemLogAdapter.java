/*
 * Adapts the library's five-level ILog interface to EventReporter.write. Each call passes a
 * numeric level together with the scene code, scene name, message and extra arguments, all
 * unchanged. init does nothing, so no setup is needed before logging.
 */
package app.im2;

import android.content.Context;

import com.qualatec.baselib.common.log.ILog;

import stat.EventReporter;

// Level codes passed on: 1 error, 2 warn, 3 info, 4 debug and verbose.
public class BeemLogAdapter implements ILog {
    @Override
    public void init(Context context) {

    }

    @Override
    public void v(int sceneCode, String scene, String s, Object... reserved) {
        EventReporter.write(4, sceneCode, scene, s, reserved);
    }

    @Override
    public void d(int sceneCode, String scene, String s, Object... reserved) {
        EventReporter.write(4, sceneCode, scene, s, reserved);
    }

    @Override
    public void i(int sceneCode, String scene, String s, Object... reserved) {
        EventReporter.write(3, sceneCode, scene, s, reserved);
    }

    @Override
    public void w(int sceneCode, String scene, String s, Object... reserved) {
        EventReporter.write(2, sceneCode, scene, s, reserved);
    }

    @Override
    public void e(int sceneCode, String scene, String s, Object... reserved) {
        EventReporter.write(1, sceneCode, scene, s, reserved);
    }
}
