// Stand-in for the image grid of the image picker library com.lzy.imagepicker, which no registry
// serves. Instead of the camera and gallery it offers the pictures in the device's public
// Pictures folder.
package com.lzy.imagepicker.ui;

import android.content.Intent;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.quick.core.baseapp.component.FolderPickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures of Environment.DIRECTORY_PICTURES, as ImagePicker's mode and limit say; the
 * extra "IMAGES" (ImageItem list) are checked at the start. It finishes with
 * ImagePicker.RESULT_CODE_ITEMS and the picked ImageItem list in ImagePicker.EXTRA_RESULT_ITEMS.
 */
public class ImageGridActivity extends FolderPickerActivity {

    @Override
    protected boolean isMultiMode() {
        return ImagePicker.getInstance().isMultiMode();
    }

    @Override
    protected int selectLimit() {
        return ImagePicker.getInstance().getSelectLimit();
    }

    @Override
    protected List<String> selectedPaths() {
        List<String> paths = new ArrayList<>();
        Object images = getIntent().getSerializableExtra("IMAGES");
        if (images instanceof List) {
            for (Object item : (List<?>) images) {
                if (item instanceof ImageItem) {
                    paths.add(((ImageItem) item).path);
                }
            }
        }
        return paths;
    }

    @Override
    protected void deliver(ArrayList<File> picked) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (File file : picked) {
            ImageItem item = new ImageItem();
            item.path = file.getAbsolutePath();
            items.add(item);
        }
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }
}
