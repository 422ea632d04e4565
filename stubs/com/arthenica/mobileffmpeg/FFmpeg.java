// Stands in for mobile-ffmpeg's FFmpeg entry point (com.arthenica:mobile-ffmpeg, not served by the registry this
// build uses; its native ffmpeg libraries are built for Android only). execute hands the arguments to an
// `ffmpeg` executable found on the PATH and returns its exit code, or RETURN_CODE_NOT_FOUND when there is none.
package com.arthenica.mobileffmpeg;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {

    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;
    /** Not a library code: no ffmpeg executable on the PATH (or it could not be started). */
    public static final int RETURN_CODE_NOT_FOUND = 127;

    private FFmpeg() {
    }

    /** Runs ffmpeg with the given arguments and waits for it; its output goes to the process' own output. */
    public static int execute(String[] arguments) {
        String executable = findExecutable();
        if (executable == null) {
            return RETURN_CODE_NOT_FOUND;
        }
        List<String> command = new ArrayList<>();
        command.add(executable);
        command.addAll(Arrays.asList(arguments));
        try {
            Process process = new ProcessBuilder(command).inheritIO().start();
            return process.waitFor();
        } catch (IOException e) {
            return RETURN_CODE_NOT_FOUND;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return RETURN_CODE_CANCEL;
        }
    }

    private static String findExecutable() {
        String path = System.getenv("PATH");
        if (path == null) {
            return null;
        }
        for (String dir : path.split(File.pathSeparator)) {
            File candidate = new File(dir, "ffmpeg");
            if (candidate.isFile() && candidate.canExecute()) {
                return candidate.getAbsolutePath();
            }
        }
        return null;
    }
}
