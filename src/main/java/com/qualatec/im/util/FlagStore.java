/*
 * Holds a process-wide set of string keys marked true, created lazily through the holder class.
 * markFlag only ever stores true, and isFlagged returns false for any key never marked.
 */
package com.qualatec.im.util;

import android.util.ArrayMap;

public class FlagStore {

    public ArrayMap<String, Boolean> flags = new ArrayMap<>();

    public static class Holder {
        public static final FlagStore INSTANCE = new FlagStore();
    }

    public static FlagStore getInstance() {
        return Holder.INSTANCE;
    }

    private FlagStore() {}

    public void markFlag(String uuid){
        flags.put(uuid, true);
    }

    public boolean isFlagged(String uuid){
        return flags.containsKey(uuid) ? flags.get(uuid) : false;
    }

}
