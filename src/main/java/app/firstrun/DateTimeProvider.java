/*
 * Declares no members; it only implements VariationsSeedFetcher.DateTime as given.
 */
package app.firstrun;

import org.chromium.components.variations.firstrun.VariationsSeedFetcher;

public final class DateTimeProvider implements VariationsSeedFetcher.DateTime {
}
