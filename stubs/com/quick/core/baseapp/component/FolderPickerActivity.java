// Part of the stand-ins for the camera and gallery pickers (ImageGridActivity,
// MultiImageSelectorActivity, FileChooseActivity), whose libraries no registry serves: the list of
// the files in one folder of the device that each of them shows, built in code so that no layout
// is needed.
package com.quick.core.baseapp.component;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the files of folder(), newest first. In single mode a tap picks one file; in multi mode
 * files are checked, at most selectLimit() of them, and the confirm button picks them. Leaving
 * without a pick gives RESULT_CANCELED.
 */
public abstract class FolderPickerActivity extends Activity {
    private final List<File> files = new ArrayList<>();
    private ListView listView;

    /**
     * The folder offered: the device's public Pictures folder unless a picker says otherwise.
     */
    protected File folder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    /**
     * Whether file is offered: pictures, by their extension, unless a picker says otherwise.
     */
    protected boolean accept(File file) {
        String name = file.getName().toLowerCase();
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".gif") || name.endsWith(".bmp") || name.endsWith(".webp");
    }

    protected abstract boolean isMultiMode();

    protected abstract int selectLimit();

    /**
     * Paths checked when the list opens.
     */
    protected abstract List<String> selectedPaths();

    /**
     * Sets the result for the picked files.
     */
    protected abstract void deliver(ArrayList<File> picked);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        File dir = folder();
        File[] found = dir == null ? null : dir.listFiles();
        if (found != null) {
            for (File file : found) {
                if (file.isFile() && accept(file)) {
                    files.add(file);
                }
            }
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView tvFolder = new TextView(this);
        tvFolder.setPadding(24, 24, 24, 24);
        tvFolder.setText(files.isEmpty() ? "没有文件：" + dir : String.valueOf(dir));
        root.addView(tvFolder);
        listView = new ListView(this);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        final boolean multi = isMultiMode();
        listView.setAdapter(new ArrayAdapter<>(this, multi ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_1, names));
        if (multi) {
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            List<String> selected = selectedPaths();
            for (int i = 0; i < files.size(); i++) {
                if (selected != null && selected.contains(files.get(i).getAbsolutePath())) {
                    listView.setItemChecked(i, true);
                }
            }
            Button btnConfirm = new Button(this);
            btnConfirm.setText("确定");
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deliver(checkedFiles());
                    finish();
                }
            });
            root.addView(btnConfirm);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!multi) {
                    deliver(new ArrayList<>(Arrays.asList(files.get(position))));
                    finish();
                } else if (listView.isItemChecked(position) && checkedFiles().size() > selectLimit()) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(FolderPickerActivity.this, "最多选择" + selectLimit() + "个", Toast.LENGTH_SHORT).show();
                }
            }
        });
        setContentView(root);
    }

    private ArrayList<File> checkedFiles() {
        ArrayList<File> checked = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            if (listView.isItemChecked(i)) {
                checked.add(files.get(i));
            }
        }
        return checked;
    }
}
