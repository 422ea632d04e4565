/*
 * Declares only an annotation marker for int values, with no constants or validation.
 */
package org.chromium.media.mojom;

public final class CropRequestResult  {



    public @interface EnumType {}

}
