/*
 * Callback contract that receives an org value and an origin value and returns nothing.
 */
package callback;

public interface BiHandler<ORG, ORIGIN> {

    void handle(ORG org, ORIGIN t);
}
