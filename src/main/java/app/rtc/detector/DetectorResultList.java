/*
 * Result of one detection run: the manager host that produced it, when it was pinged, and the
 * per-server ping results. setResultList also rebuilds a key set of normalized media-server names,
 * so hasResultFor can test membership without scanning the list. Assigning the public resultList
 * field directly skips that rebuild.
 */
package app.rtc.detector;

import app.rtc.MediaServerInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetectorResultList {
    /**
     * setResultList puts only empty strings in as values, so the map acts as a set of server keys.
     */
    public HashMap<String, String> resultKeys = new HashMap<>();
    public String managerName = "";
    public long pingTime = 0;
    public List<ServerPingResult> resultList = new ArrayList();

    public boolean hasResultFor(String server) {
        return resultKeys.containsKey(server);
    }

    public String getManagerName() {
        return managerName;
    }

    public long getPingTime() {
        return pingTime;
    }

    public List<ServerPingResult> getResultList() {
        return resultList;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public void setPingTime(long pingTime) {
        this.pingTime = pingTime;
    }

    public void setResultList(List<ServerPingResult> resultList) {
        this.resultList = resultList;
        resultKeys.clear();
        if (resultList == null){
            return;
        }

        for (ServerPingResult result:resultList ) {
            // The normalized server is stored rather than the raw string, so hasResultFor matches
            // only names given in that same normalized form.
            MediaServerInfo info =MediaServerInfo.createNormalized(1,result.getMediaServer());
            resultKeys.put(info.server,"");
        }
    }

    @Override
    public String toString() {
        return "DetectorResultList{" +
                "detectorManager='" + managerName + '\'' +
                ", pingTime=" + pingTime +
                ", resultList=" + resultList +
                '}';
    }
}
