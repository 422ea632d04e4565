package lifecycle;

import android.os.SystemClock;

import com.qualatec.baselib.common.log.Logger;

/**
 * Marks the end of the app's start as the first analysis scene of this process: the time since
 * the process started is logged once under the start tag.
 */
public final class AnalyseSceneGenerator {

    private static boolean generated;

    private AnalyseSceneGenerator() {
    }

    /** Called once at the end of Application.onCreate; later calls do nothing. */
    public static synchronized void generate() {
        if (generated) {
            return;
        }
        generated = true;
        long sinceProcessStart = SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime();
        Logger.get().d("BeemStart", "start scene generated, " + sinceProcessStart + " ms after process start");
    }
}
