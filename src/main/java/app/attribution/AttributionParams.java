/*
 * Provider-specific parameter object built by AttributionFactory, exposing one string.
 */
package app.attribution;

public interface AttributionParams {

    String swtichParam();
}
