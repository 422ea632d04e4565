package app.rtc.detector;

/**
 * What one detector server measured: the media server it recommends, the time the ping took and
 * the address to probe.
 */
public class ServerPingResult {

    private final String detectorServer;
    private final String mediaServer;
    private final int costTime;
    private final String probeAddr;

    public ServerPingResult(String detectorServer, String mediaServer, int costTime, String probeAddr) {
        this.detectorServer = detectorServer;
        this.mediaServer = mediaServer;
        this.costTime = costTime;
        this.probeAddr = probeAddr;
    }

    public String getDetectorServer() {
        return detectorServer;
    }

    public String getMediaServer() {
        return mediaServer;
    }

    public int getCostTime() {
        return costTime;
    }

    public String getProbeAddr() {
        return probeAddr;
    }

    @Override
    public String toString() {
        return "ServerPingResult{detectorServer='" + detectorServer + "', mediaServer='" + mediaServer
                + "', costTime=" + costTime + ", probeAddr='" + probeAddr + "'}";
    }
}
