// Stand-in for ImageItem of the image picker library com.lzy.imagepicker, which no registry
// serves: one picked image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
