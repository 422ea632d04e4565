/*
 * Stores GateKeeper records for each app id in nested concurrent maps, keyed first by app id and
 * then by flag name. A write replaces an app's whole set in one map assignment. A read copies the
 * current values into a new list, or returns null for an app id that was never written.
 */
package gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperRegistry {

    private val gateKeepersByApp = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        val gateKeepers: ConcurrentHashMap<String, GateKeeper> = gateKeepersByApp[appId] ?: return null
        val list = ArrayList<GateKeeper>(gateKeepers.size)
        for (entry in gateKeepers.entries) {
            list.add(entry.value)
        }
        return list
    }

    fun putGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val appKeeperMap = ConcurrentHashMap<String, GateKeeper>()
        // When two entries share a name, the later one in the list wins.
        for (gateKeeper in gateKeeperList) {
            appKeeperMap[gateKeeper.name] = gateKeeper
        }

        gateKeepersByApp[appId] = appKeeperMap
    }


}
