/*
 * Expands a list of modules into one set that holds them and every module they include, nested to
 * any depth, using an explicit working list instead of recursion. The second function always
 * throws DuplicateDefinitionException, naming the factory's c() value and the mapping key.
 */
package app.koin.module

import app.koin.error.DuplicateDefinitionException
import org.koin.core.instance.c

// Collects the given modules and, depth first, all modules they include
internal fun flatten(
    modules: List<Module>,
    newModules: Set<Module> = setOf()
): Set<Module> {
    var working = modules
    var result = newModules

    while (true){
        if(working.isEmpty()) break
        val current = working.first() ?: error("Flatten - No head element in list")
        val others = working.subList(1,working.size)
        if(current.includedModules.isEmpty()){
            // The result is a Set, so a module reached by two paths is stored once.
            result = result + current
            working = others
        }
        else {
            // Included modules go ahead of the remaining siblings, so for [A, B] where A includes
            // C the result order is A, C, B.
            working = current.includedModules + others
            result = result + current
        }
    }

    return result
}

@PublishedApi
internal fun throwDuplicateDefinition(
    factory: c<*>,
    mapping: String,
): Nothing {
    throw DuplicateDefinitionException("Already existing definition for ${factory.c()} at ${mapping}")
}
