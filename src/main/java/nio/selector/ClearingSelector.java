/*
 * Wraps another selector and forwards every operation to it unchanged. The only added step is that
 * each of the three select variants empties the given KeyArraySet before the delegate selects, so
 * the set holds nothing left over from an earlier round.
 */
package nio.selector;

import java.io.IOException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.spi.SelectorProvider;
import java.util.Set;

/**
 * Selector that delegates everything to another selector and resets the key set
 * before every select call.
 */
public final class ClearingSelector extends Selector {

    public final KeyArraySet keySet;
    public final Selector delegate;

    public ClearingSelector(Selector delegate, KeyArraySet keySet) {
        this.delegate = delegate;
        this.keySet = keySet;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public boolean isOpen() {
        return delegate.isOpen();
    }

    @Override
    public Set<SelectionKey> keys() {
        return delegate.keys();
    }

    @Override
    public SelectorProvider provider() {
        return delegate.provider();
    }

    @Override
    public int select(long timeout) throws IOException {
        // The reset runs before the delegate call, not after, so keys gathered into the set during
        // or after this select stay available to the caller.
        keySet.reset();
        return delegate.select(timeout);
    }

    @Override
    public int selectNow() throws IOException {
        keySet.reset();
        return delegate.selectNow();
    }

    @Override
    public Set<SelectionKey> selectedKeys() {
        // Returns the delegate's own selected-key set, not the KeyArraySet held here.
        return delegate.selectedKeys();
    }

    @Override
    public Selector wakeup() {
        // Returns the delegate rather than this wrapper, so chained calls on the result skip the
        // reset step.
        return delegate.wakeup();
    }

    @Override
    public int select() throws IOException {
        keySet.reset();
        return delegate.select();
    }
}
