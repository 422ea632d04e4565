package app.tree;

import app.tree.b_2;

public interface NameResolver {

    /**
     * Maps a name to a b_2; what happens for unknown names is left to implementations.
     */
    b_2 resolve(String name);
}
