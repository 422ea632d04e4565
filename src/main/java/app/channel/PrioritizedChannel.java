/*
 * Adds an integer priority accessor to the readiness-checking channel contract.
 */
package app.channel;

public interface PrioritizedChannel extends TransportChannel {

    int getPriority();

}
