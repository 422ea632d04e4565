/*
 * Models an app version check: an expire value plus one VersionEntity that carries download and
 * store URL lists, notes, version codes and names, and a status. The status is stored as an int
 * from 0 to 3. Callers set and read it only as an UpgradeStatus, and the two switch methods
 * convert between the two forms. Fields are plain mutable state with no validation.
 */
package com.qualatec.baselib.model;

import java.util.ArrayList;
import java.util.HashMap;

public class AppVersionInfo {
    /**
     * Stored as given. The class attaches no unit or meaning to it.
     */
    private int expire;
    private VersionEntity version;

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public VersionEntity getVersion() {
        return version;
    }

    public void setVersion(VersionEntity version) {
        this.version = version;
    }

    public static class VersionEntity {
        private String bcode;
        private ArrayList<String> durl;
        /**
         * Starts as an empty map, so getIgnoreVersion returns a non-null map unless
         * setIgnoreVersion is given null.
         */
        private HashMap<String, Boolean> ignoreVersion = new HashMap<>();
        private String note;
        /**
         * Kept as an int so it serialises as a number. Only 0 to 3 map to distinct UpgradeStatus
         * values when read back.
         */
        private int status;
        private ArrayList<String> storeUrl;
        private boolean tipLook;
        private long updateTime;
        private String vcode;
        private String vname;

        public String getBcode() {
            return bcode;
        }

        public void setBcode(String bcode) {
            this.bcode = bcode;
        }

        public ArrayList<String> getDurl() {
            return durl;
        }

        public void setDurl(ArrayList<String> durl) {
            this.durl = durl;
        }

        public HashMap<String, Boolean> getIgnoreVersion() {
            return ignoreVersion;
        }

        public void setIgnoreVersion(HashMap<String, Boolean> ignoreVersion) {
            this.ignoreVersion = ignoreVersion;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        /**
         * Converts the stored int by a fixed switch rather than the enum's own number. Any value
         * outside 0 to 3, for example 7 or -1, falls through to NO_UPGRADE, so an unknown server
         * status reads as no upgrade.
         */
        public UpgradeStatus getStatus() {
            switch (this.status) {
                case 0: {
                    return UpgradeStatus.NO_UPGRADE;
                }
                case 1: {
                    return UpgradeStatus.REMIND_UPGRADE;
                }
                case 2: {
                    return UpgradeStatus.FORCE_UPGRADE;
                }
                case 3: {
                    return UpgradeStatus.SILENT_UPGRADE;
                }
            }
            return UpgradeStatus.NO_UPGRADE;
        }

        /**
         * Writes the matching int for each of the four constants. A null argument matches no
         * branch and leaves the previous status unchanged.
         */
        public void setStatus(UpgradeStatus status) {
            if (status == UpgradeStatus.NO_UPGRADE) {
                this.status = 0;
            } else if (status == UpgradeStatus.REMIND_UPGRADE) {
                this.status = 1;
            } else if (status == UpgradeStatus.FORCE_UPGRADE) {
                this.status = 2;
            } else if (status == UpgradeStatus.SILENT_UPGRADE) {
                this.status = 3;
            }
        }

        public ArrayList<String> getStoreUrl() {
            return storeUrl;
        }

        public void setStoreUrl(ArrayList<String> storeUrl) {
            this.storeUrl = storeUrl;
        }

        public boolean isTipLook() {
            return tipLook;
        }

        public void setTipLook(boolean tipLook) {
            this.tipLook = tipLook;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getVcode() {
            return vcode;
        }

        public void setVcode(String vcode) {
            this.vcode = vcode;
        }

        public String getVname() {
            return vname;
        }

        public void setVname(String vname) {
            this.vname = vname;
        }

        /**
         * Each constant carries the same number that VersionEntity's switch methods use, but those
         * methods compare constants and never read this number.
         */
        public

        enum UpgradeStatus {
            NO_UPGRADE(0),
            REMIND_UPGRADE(1),
            FORCE_UPGRADE(2),
            SILENT_UPGRADE(3);

            int status;

            UpgradeStatus(int status) {
                this.status = status;
            }

            public int getStatus() {
                return status;
            }

            /**
             * An enum constant is a single shared instance, so this changes the number for every
             * holder of that constant across the process. It does not affect VersionEntity's own
             * int status.
             */
            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
