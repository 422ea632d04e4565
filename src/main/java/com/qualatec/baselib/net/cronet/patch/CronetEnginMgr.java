/*
 * Keeps a single CronetEngine for the whole process. The holder class creates the manager on first
 * access. getGlobalEngine builds the engine from the first builder it receives and hands back that
 * same engine on every later call.
 */
package com.qualatec.baselib.net.cronet.patch;

import org.chromium.net.CronetEngine;

/**
 * Cronet 引擎管理器
 */
public class CronetEnginMgr {
    /**
     * Stays null until the first getGlobalEngine call builds it.
     */
    private  CronetEngine engine;

    public static class Holder {
        public static CronetEnginMgr instance =  new CronetEnginMgr();

        private Holder() {
        }
    }

    public static CronetEnginMgr getInstance() {
        return Holder.instance;
    }

    private CronetEnginMgr() {
    }

    /**
     * Synchronized, so concurrent first callers build only one engine. Builders passed after the
     * first are ignored.
     */
    public synchronized CronetEngine getGlobalEngine(CronetEngine.Builder builder) {
        if (engine == null)
            engine = builder.build();
        return engine;
    }
}
