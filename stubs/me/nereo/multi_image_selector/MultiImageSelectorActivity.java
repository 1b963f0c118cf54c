// Stand-in for the image selector of the library me.nereo.multi_image_selector, which no registry
// serves. Instead of the camera and gallery it offers the pictures in the device's public Pictures
// folder.
package me.nereo.multi_image_selector;

import android.content.Intent;

import com.quick.core.baseapp.component.FolderPickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures of Environment.DIRECTORY_PICTURES. Extras: "select_count_mode" (0 one picture,
 * 1 several), "max_select_count", and "default_list", the paths checked at the start. It finishes
 * with RESULT_OK and the picked paths in "select_result".
 */
public class MultiImageSelectorActivity extends FolderPickerActivity {

    @Override
    protected boolean isMultiMode() {
        return getIntent().getIntExtra("select_count_mode", 1) == 1;
    }

    @Override
    protected int selectLimit() {
        return getIntent().getIntExtra("max_select_count", 9);
    }

    @Override
    protected List<String> selectedPaths() {
        return getIntent().getStringArrayListExtra("default_list");
    }

    @Override
    protected void deliver(ArrayList<File> picked) {
        ArrayList<String> paths = new ArrayList<>();
        for (File file : picked) {
            paths.add(file.getAbsolutePath());
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }
}
