package app.tree;

import org.slf4j.Logger;

public interface NameResolver {

    /**
     * Maps a name to its logger; what happens for unknown names is left to implementations.
     */
    Logger resolve(String name);
}
