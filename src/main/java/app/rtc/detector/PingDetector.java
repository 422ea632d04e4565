/*
 * Measures round-trip time to a host by running the system ping command once, with a wait limit of
 * 1, and parsing the average from the summary line. measureDelay chains runPing and
 * parseAverageRtt. A refused host, a non-zero exit or unparsable output all come back as -1.
 */
package app.rtc.detector;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PingDetector implements PingDetector2 {
    @Override
    public float measureDelay(String ip) {
        String pingResult = runPing(ip, 1, 1);
        return parseAverageRtt(pingResult);
    }

    // Returns the ping output, or "" when ping failed or exited with a non-zero code
    public final String runPing(String mediaServerIp, int count, int limitSeconds) {
        StringBuilder resultBuilder = new StringBuilder();
        String pingOutput = "";
        BufferedReader bufferedreader = null;
        Process process = null;
        try {
            // A null host, or one whose trimmed form starts with '-', is refused, so ping never
            // receives it as an option.
            if (mediaServerIp == null || mediaServerIp.trim().startsWith("-")) {
                return pingOutput;
            }
            // The arguments go in as an array rather than a shell string, so the trimmed host
            // reaches ping as a single argument.
            String[] pingCommand = {"ping", "-c", String.valueOf(count), "-W", String.valueOf(limitSeconds), mediaServerIp.trim()};
            process = Runtime.getRuntime().exec(pingCommand);
            // Waits for ping to exit before reading its output. Output is kept only on exit code
            // 0, so an unreachable host that exits with 1 yields "".
            final int exitCode = process.waitFor();
            bufferedreader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String buffer;
            while ((buffer = bufferedreader.readLine()) != null) {
                resultBuilder.append(buffer).append('\n');
            }
            if (exitCode == 0) {
                pingOutput = resultBuilder.toString();
            }
        } catch (Exception e) {
            // ping failed, the empty output is returned
        } finally {
            if (bufferedreader != null) {
                try {
                    bufferedreader.close();
                } catch (IOException e) {
                }
            }
            if (process != null) {
                // Runs on every path, including the early return and exceptions, so the child
                // process is always destroyed.
                process.destroy();
            }
        }
        return pingOutput;
    }

    /**
     * Reads field attPos from the summary: 0 is min, 1 avg, 2 max, 3 mdev. For example,
     * "min/avg/max/mdev = 10.1/12.5/15.0/2.1 ms" gives 12.5 for 1, and field 3 is split on
     * whitespace to drop the " ms" unit. An empty input throws in substring and falls to -1, as do
     * parse errors and an attPos outside 0 to 3.
     */
    public final float getPingTimeElement(String pingResult, int attPos) {
        if (pingResult != null) {
            try {
                int startPos = pingResult.indexOf("min/avg/max/mdev");
                int prefixLen = "min/avg/max/mdev = ".length();
                String numStr = pingResult.substring(startPos + prefixLen);
                String[] parts = numStr.split("/");
                switch (attPos) {
                    case 0:
                        return Float.parseFloat(parts[0]);
                    case 1:
                        return Float.parseFloat(parts[1]);
                    case 2:
                        return Float.parseFloat(parts[2]);
                    case 3:
                        return Float.parseFloat(parts[3].trim().split("\\s+")[0]);
                    default:
                        break;
                }
            } catch (Exception e) {
            }
        }
        return -1;
    }

    /**
     * Field 1 is the average.
     */
    public final float parseAverageRtt(String pingResult) {
        return getPingTimeElement(pingResult, 1);
    }
}
