/*
 * Subclasses FileProvider unchanged, so it exists only as a separate provider class.
 */
package com.qualatec.kit.picture;

import androidx.core.content.FileProvider;

public class PictureFileProvider extends FileProvider {

}
