// Stand-in for Banner 1.x's com.youth.banner.loader.ImageLoader, which no registry serves.
// The base the app extends: it makes the ImageView for a banner page and loads a path into it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context, Object path) {
        return new ImageView(context);
    }
}
