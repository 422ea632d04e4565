/*
 * Base BiHandler whose handle does nothing; subclasses supply handleMember with an extra member
 * argument.
 */
package callback;

public abstract class AbstractBiHandler<ORG, ORIGIN, MEMBER> implements BiHandler<ORG, ORIGIN> {
    @Override
    public void handle(ORG org, ORIGIN t) {

    }

    public abstract void handleMember(ORG org, ORIGIN origin, MEMBER member);
}
