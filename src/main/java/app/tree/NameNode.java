/*
 * A serializable tree node identified by its name. Child nodes can be added, removed, looked up by
 * name or by node, and iterated. Implementations must define equals and hashCode themselves. The
 * two constants are the marker names "*" and "+".
 */
package app.tree;

import java.io.Serializable;
import java.util.Iterator;

public interface NameNode extends Serializable {

    public final static String ANY_MARKER = "*";

    public final static String ANY_NON_NULL_MARKER = "+";

    String getName();

    void add(final NameNode node);

    boolean remove(final NameNode node);

    boolean contains(final String name);

    boolean contains(final NameNode other);

    Iterator<NameNode> iterator();

    boolean hasChildren();

    boolean hasReferences();

    @Override
    boolean equals(final Object other);

    @Override
    int hashCode();
}
