/*
 * Empty marker type that fills the extra parameter of UploadConfig's two-argument constructor.
 */
package app.upload4;

public final class ConstructorMarker {
}
