/*
 * Exposes one shared instance through a public constant and declares no other members.
 */
package app.channel;

public final class DefaultChannel {
    public static final DefaultChannel INSTANCE = new DefaultChannel();
}
