/*
 * Holds one candidate address, the probe address it was listed under, and its measured cost.
 */
package app.rtc.detector;

public class PingResult {

    public String source;
    /**
     * -1 means not measured yet; detect overwrites it with the five-reading sum on success, and
     * printResults shows it as is.
     */
    public float costTime = -1;
    public String address;

    public PingResult() {
    }

    public PingResult(String address) {
        this.address = address;
    }

    public float getCostTime() {
        return costTime;
    }

    public String getAddress() {
        return address;
    }

    public String getSource() {
        return source;
    }

    public void setCostTime(float costTime) {
        this.costTime = costTime;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "PingResult{" +
                "costTime=" + costTime +
                ", detectorAdd='" + address + '\'' +
                '}';
    }
}
