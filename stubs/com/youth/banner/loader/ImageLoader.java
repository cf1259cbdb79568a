// Stand-in for the Banner library's image loader (com.youth.banner.loader), which no registry
// serves: the caller's subclass puts each banner image into the ImageView the banner gives it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    /** path is the list entry given to Banner.setImages for this page. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
