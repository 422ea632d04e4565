package imagetransform;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * The Glide transformation of avatar pictures: cut to a circle, like every avatar in the app.
 */
public class AvatarTransformation extends CircleCrop {
}
