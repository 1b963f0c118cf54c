// Stand-in for the file chooser of the hybrid framework com.quick.core, a local module that no
// registry serves. It offers the files in the device's public Download folder.
package com.quick.core.baseapp.component;

import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks one file of Environment.DIRECTORY_DOWNLOADS. It finishes with result code 10086 and the
 * file's absolute path in the extra "path".
 */
public class FileChooseActivity extends FolderPickerActivity {
    private static final int RESULT_CODE_FILE = 10086;

    @Override
    protected File folder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    @Override
    protected boolean accept(File file) {
        return true;
    }

    @Override
    protected boolean isMultiMode() {
        return false;
    }

    @Override
    protected int selectLimit() {
        return 1;
    }

    @Override
    protected List<String> selectedPaths() {
        return null;
    }

    @Override
    protected void deliver(ArrayList<File> picked) {
        setResult(RESULT_CODE_FILE, new Intent().putExtra("path", picked.get(0).getAbsolutePath()));
    }
}
