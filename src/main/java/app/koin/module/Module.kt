/*
 * Holds a module's definitions, its instance factories keyed by string, its scope definitions and
 * the modules it includes. Identity rests only on moduleId, taken from
 * KClassNameRegistry.generateId, so two modules with the same contents are still unequal.
 * registerInstanceFactory builds the key from the object that the factory's c() returns and stores
 * it through putFactory.
 */
package app.koin.module

import app.clock.KClassNameRegistry
import definition.ModuleNames
import app.koin.scope.ScopeDefinition
import org.koin.core.instance.c
import org.koin.core.instance.e_2

class Module(
    /**
     * Loading at start behaviour
     */
    val createdAtStart: Boolean = false
) {
    val moduleId = KClassNameRegistry.generateId()

    /**
     * A hash set, so adding an equal definition a second time leaves one entry.
     */
    var definitions = hashSetOf<e_2<*>>()
    val factories = hashMapOf<String, c<*>>()
    val scopes = hashSetOf<ScopeDefinition>()
    val includedModules: MutableList<Module> = arrayListOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes, so an instance of a subclass never equals a plain Module.
        if (other == null || Module::class != other::class) return false

        other as Module

        if (moduleId != other.moduleId) return false

        return true
    }

    override fun hashCode(): Int {
        return moduleId.hashCode()
    }

    @PublishedApi
    internal fun putFactory(
        mapping: String,
        factory: c<*>,
    ) {
        // Writes without checking the key, so a second factory under the same key silently
        // replaces the first.
        factories[mapping] = factory
    }

    /**
     * save definition
     */
    fun addDefinition(
        instanceFactory: e_2<*>,
    ) {
        definitions.add(instanceFactory)
    }

    /**
     * save instance factory
     */
    fun registerInstanceFactory(instanceFactory: c<*>) {
        // The key combines primaryType, qualifier and scopeQualifier, so factories that differ in
        // any of the three are stored apart.
        instanceFactory.c().let {
            putFactory(
                ModuleNames.indexKey(it.primaryType, it.qualifier, it.scopeQualifier),
                instanceFactory
            )
        }
    }


}
