// Stand-in for ImagePicker of the image picker library com.lzy.imagepicker, which no registry
// serves: the settings that ui.ImageGridActivity reads, and its result code and extra.
package com.lzy.imagepicker;

/**
 * Process-wide picker settings.
 */
public class ImagePicker {
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private boolean multiMode = true;
    private int selectLimit = 9;
    private boolean showCamera;
    private boolean crop;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    /**
     * Kept only: the stand-in has no camera.
     */
    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    /**
     * Kept only: the stand-in does not crop.
     */
    public void setCrop(boolean crop) {
        this.crop = crop;
    }
}
