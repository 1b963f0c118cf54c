/*
 * Browses the device's directories, starting at the SD card base: the current directory's children
 * are listed in recyclerView, and its ancestors form a tappable breadcrumb row in llFileContent.
 * `files` works as a navigation stack whose last element is the directory on screen. `filesMap`
 * remembers each directory's top row and pixel offset, so returning to a directory restores its
 * scroll. A directory is entered through a ShowNewFileEvent or a breadcrumb tap; both save the
 * scroll of the current top, load the target's saved pair or zeros, push the target and call
 * renderUI. Back first closes the search overlay, then pops the stack through showPre; search
 * scans currentFile recursively on a worker task and shows matching files in a second list.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.FileUtils;
import com.cyleto.erp.Util.SoftKeyBoardListener;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ThreadManager;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SelectFileAdapter;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.PositionAndOffset;
import com.cyleto.erp.event.ShowNewFileEvent;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectFileActivity extends SubBaseActivity {

    @BindView(R.id.recyclerViewSearch)
    RecyclerView recyclerViewSearch;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;

    @BindView(R.id.llFileContent)
    LinearLayout llFileContent;

    @BindView(R.id.llListContent)
    LinearLayout llListContent;

    @BindView(R.id.llSearchResultContent)
    LinearLayout llSearchResultContent;

    @BindView(R.id.llSearchContent)
    LinearLayout llSearchContent;

    @BindView(R.id.tvCancel)
    TextView tvCancel;

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.ivClear)
    ImageView ivClear;

    private SelectFileAdapter adapter;

    private LinearLayoutManager layoutManager;

    /**
     * Adapter position of the topmost attached row, captured when the scroll state changes;
     * renderUI passes it with currentOffset to scrollToPositionWithOffset, so callers must set
     * both before rendering.
     */
    private int currentPosition = 0;

    /**
     * Pixel top of that row relative to the list, negative when the row is partly scrolled off;
     * for example -30 means its top sits 30px above the list edge.
     */
    private int currentOffset = 0;

    private int dp5;

    private int dp20;

    private int textColor;

    /**
     * Shared by every breadcrumb label: a fixed 75dp width, so long directory names are confined
     * to that width.
     */
    private LinearLayout.LayoutParams params;

    /**
     * 20dp square for the arrow view placed between breadcrumb labels.
     */
    private LinearLayout.LayoutParams separatorParams;

    // 保存每次进入的文件夹信息
    private ArrayList<File> files = new ArrayList<>();

    private SelectFileAdapter searchAdapter;

    private LinearLayoutManager searchLayoutManager;

    /**
     * Saved scroll state per directory; an entry is dropped only when showPre pops a directory
     * that no longer appears anywhere in `files`.
     */
    private ArrayMap<File, PositionAndOffset> filesMap = new ArrayMap<>();

    /**
     * Directory last passed to renderUI; it is the root of a search.
     */
    private File currentFile;

    /**
     * Filled by the worker thread during a search and handed to searchAdapter only after the scan
     * ends.
     */
    private ArrayList<File> searchResult = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so ShowNewFileEvent is received only
        // while this activity exists.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Pixel sizes and layout params are prepared before layout because onLayoutAfter calls
        // renderUI, which builds breadcrumb views that use them.
        dp5 = TDevice.dpToPixel(5);
        dp20 = TDevice.dpToPixel(20);
        textColor = Color.parseColor("#666666");
        params = new LinearLayout.LayoutParams(TDevice.dpToPixel(75), LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;

        separatorParams = new LinearLayout.LayoutParams(dp20, dp20);
        separatorParams.gravity = Gravity.CENTER_VERTICAL;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_file;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The right-hand "搜索" text only reveals the search bar; the search itself starts from the
        // keyboard's search action.
        titleView.setTitle("选择文件", true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "搜索")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIUtils.setVisibility(View.VISIBLE, llSearchContent);
                    }
                });

        adapter = new SelectFileAdapter(_activity);
        layoutManager = new LinearLayoutManager(_activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.setAdapter(adapter);

        searchAdapter = new SelectFileAdapter(_activity);
        searchLayoutManager = new LinearLayoutManager(_activity);
        recyclerViewSearch.setLayoutManager(searchLayoutManager);
        recyclerViewSearch.setPadding(0, 0, 0, 0);
        recyclerViewSearch.setAdapter(searchAdapter);

        // Position is sampled only when the scroll state changes (drag start, settle, idle), not
        // on every onScrolled, so the saved values reflect the row at the top when scrolling last
        // stopped.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                View topView = layoutManager.getChildAt(0);
                if (topView != null) {
                    currentOffset = topView.getTop();
                    currentPosition = layoutManager.getPosition(topView);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // The SD card base becomes the bottom of the stack with a fresh PositionAndOffset; showPre
        // never pops this entry, so back from here finishes the activity.
        renderUI(FileUtils.getSDCardBaseFile());
        files.add(FileUtils.getSDCardBaseFile());
        filesMap.put(FileUtils.getSDCardBaseFile(), new PositionAndOffset());

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The search action is always reported as handled, even when the trimmed text is
                // empty or currentFile is null; in those cases only the keyboard hides.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TDevice.hideSoftKeyboard(etSearch);
                    if (!TextUtils.isEmpty(etSearch.getText().toString().trim()) && currentFile != null) {
                        ConfirmDialog.getInstance(_activity)
                                .render("搜索可能非常耗时,是否继续？", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Previous results are cleared on the UI side before the
                                        // worker starts, so the result list is empty while the
                                        // scan runs.
                                        _activity.showLoading(false, "搜索中...");
                                        UIUtils.setVisibility(View.VISIBLE, llSearchResultContent);
                                        searchAdapter.clearDataAndRefresh();
                                        searchResult.clear();
                                        ThreadManager.getInstance().executeShortTask(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The search text is read again when the task runs,
                                                // and the scan starts from the directory that was on
                                                // screen at that moment.
                                                findFileAndAddFile(currentFile, etSearch.getText().toString().trim());
                                                // Toast, hiding the loader and filling the result
                                                // list are handed to EmsApp.getInstance().post once
                                                // the whole recursive scan has returned.
                                                EmsApp.getInstance().post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ToastUtil.showToast("搜索完毕");
                                                        _activity.hideLoading();
                                                        searchAdapter.setDataAndRefresh(searchResult);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                })
                                .show();
                    }
                    handled = true;
                }
                return handled;
            }
        });

        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The clear icon shows only when the trimmed text is non-empty, so text of only
                // spaces keeps it hidden.
                UIUtils.setVisibility(etSearch.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE, ivClear);
            }
        });

        SoftKeyBoardListener.setListener(_activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyBoardShow(int height) {

            }

            @Override
            public void onKeyBoardHide(int height) {
                // Closing the soft keyboard also hides the search bar, so dismissing the keyboard
                // ends search input.
                UIUtils.setVisibility(View.GONE, llSearchContent);
            }
        });

        // An empty listener consumes taps on the result overlay, so they do not reach the
        // directory list underneath.
        llSearchResultContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 拦截点击
            }
        });
    }

    /**
     * Depth-first walk: only non-directories are tested, by a case-sensitive substring match on
     * the name, so "rep" matches "report.pdf" but not "Report.pdf". A directory whose listing
     * returns null is skipped.
     */
    private void findFileAndAddFile(File file, String matcher) {
        if (!file.isDirectory()) {
            if (file.getName().contains(matcher)) {
                searchResult.add(file);
            }
        } else {
            if (file.listFiles() != null) {
                for (File f : file.listFiles()) {
                    findFileAndAddFile(f, matcher);
                }
            }
        }
    }

    @Override
    @OnClick({R.id.tvCancel, R.id.ivClear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                UIUtils.setVisibility(View.GONE, llSearchContent);
                break;
            case R.id.ivClear:
                etSearch.setText("");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes in this order: the search result overlay first, then one directory level,
        // and finishes the activity only when the stack holds just the root.
        if (llSearchResultContent.getVisibility() == View.VISIBLE) {
            llSearchResultContent.setVisibility(View.GONE);
        } else {
            if (!showPre()) {
                super.onBackPressed();
            }
        }
    }

    /**
     * Returns false when only the root remains. Otherwise it pops the top; if that directory still
     * appears lower in the stack, the current scroll is saved for it, otherwise its entry is
     * dropped. The new top's saved pair is then loaded, or 0/0, and rendered. Example: stack [A,
     * B, A]; back pops A, which is still at index 0, so A's entry gets the current scroll and B is
     * shown at its saved position.
     */
    private boolean showPre() {
        boolean show = true;
        if (files.size() > 1) {
            File oldFile = files.get(files.size() - 1);
            files.remove(files.size() - 1);
            if (!files.contains(oldFile)) {
                filesMap.remove(oldFile); // 移除老数据
            } else {
                PositionAndOffset oldPositionAndOffset = filesMap.get(oldFile);
                if (oldPositionAndOffset != null) {
                    oldPositionAndOffset.setLastOffset(currentOffset);
                    oldPositionAndOffset.setLastPosition(currentPosition);
                } else {
                    oldPositionAndOffset = new PositionAndOffset();
                    oldPositionAndOffset.setLastOffset(currentOffset);
                    oldPositionAndOffset.setLastPosition(currentPosition);
                }
                filesMap.put(oldFile, oldPositionAndOffset);
            }

            File newFile = files.get(files.size() - 1);
            PositionAndOffset positionAndOffset = filesMap.get(newFile);
            if (positionAndOffset != null) {
                currentOffset = positionAndOffset.getLastOffset();
                currentPosition = positionAndOffset.getLastPosition();
            } else {
                currentOffset = 0;
                currentPosition = 0;
            }
            renderUI(newFile);
        } else {
            show = false;
        }
        return show;
    }

    /**
     * Rebuilds both the breadcrumb and the list for `file`; selections in getCheckData are cleared
     * with the data. Children appear in the order listFiles returns them, and a null listing gives
     * an empty list.
     */
    private void renderUI(File file) {
        currentFile = file;
        llFileContent.removeAllViews();
        addFileTitle(file);
        adapter.getData().clear();
        adapter.getCheckData().clear();
        if (file.listFiles() == null) {
            adapter.notifyDataSetChanged(); // 没有文件的目录点击后会空
        } else {
            adapter.setDataAndRefresh(Arrays.asList(file.listFiles()));
        }
        EmsApp.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Deferred through EmsApp.getInstance().post instead of running immediately;
                // scrolling fully right keeps the deepest directory name in view.
                scrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        });
        layoutManager.scrollToPositionWithOffset(currentPosition, currentOffset);
    }

    /**
     * Recurses up through the parents, inserting each new view at index 0, so the final order runs
     * from the root to the current directory. An arrow is inserted only when the row already has a
     * label. Example for /storage/emulated/0: [0], then [emulated, arrow, 0], and so on until "/"
     * is first.
     */
    private void addFileTitle(File file) {
        if (llFileContent.getChildCount() != 0) {
            View view = new View(_activity);
            view.setLayoutParams(separatorParams);
            view.setBackgroundResource(R.mipmap.ic_file_title_arrow);
            view.setPadding(dp5, 0, dp5, 0);
            llFileContent.addView(view, 0);
        }
        TextView tv = createTextView(file);
        llFileContent.addView(tv, 0);
        if (file.getParentFile() != null) {
            addFileTitle(file.getParentFile());
        }
    }

    @NonNull
    private TextView createTextView(File file) {
        final TextView tv = new TextView(_activity);
        tv.setTag(file);
        // A root directory has no parent and an empty name, so it is labelled "/".
        if (file.getParentFile() == null && TextUtils.isEmpty(file.getName())) {
            tv.setText("/");
        } else {
            tv.setText(file.getName());
        }
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, dp5, 0, dp5);
        tv.setTextColor(textColor);
        tv.setBackgroundResource(R.drawable.bg_file_title);
        tv.setLayoutParams(params);
        // Tapping the directory already on top does nothing. Otherwise the current scroll is saved
        // under the top and the target's pair (or zeros) is loaded. The target is pushed even when
        // it is an ancestor already in the stack, so back from it returns to the directory shown
        // before the tap.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File tvFile = (File) tv.getTag();
                File currentFile = files.get(files.size() - 1);
                if (!currentFile.equals(tvFile)) {
                    PositionAndOffset oldPositionAndOffset = filesMap.get(currentFile);
                    if (oldPositionAndOffset != null) {
                        oldPositionAndOffset.setLastOffset(currentOffset);
                        oldPositionAndOffset.setLastPosition(currentPosition);
                    } else {
                        oldPositionAndOffset = new PositionAndOffset();
                        oldPositionAndOffset.setLastOffset(currentOffset);
                        oldPositionAndOffset.setLastPosition(currentPosition);
                    }
                    filesMap.put(currentFile, oldPositionAndOffset); // 保存数据

                    PositionAndOffset newPositionAndOffset = filesMap.get(tvFile);
                    if (newPositionAndOffset != null) {
                        currentOffset = newPositionAndOffset.getLastOffset();
                        currentPosition = newPositionAndOffset.getLastPosition();
                    } else {
                        newPositionAndOffset = new PositionAndOffset();
                        currentOffset = 0;
                        currentPosition = 0;
                    }
                    files.add(tvFile);
                    filesMap.put(tvFile, newPositionAndOffset);
                    renderUI(tvFile);
                }
            }
        });
        return tv;
    }

    /**
     * Enters the event's directory with the same save-then-restore steps as a breadcrumb tap. Here
     * it renders before pushing; renderUI does not read `files`, so either order gives the same
     * stack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowNewFileEvent event) {
        File currentFile = files.get(files.size() - 1);
        PositionAndOffset oldPositionAndOffset = filesMap.get(currentFile);
        if (oldPositionAndOffset != null) { // 保存老数据
            oldPositionAndOffset.setLastOffset(currentOffset);
            oldPositionAndOffset.setLastPosition(currentPosition);
        } else {
            oldPositionAndOffset = new PositionAndOffset();
            oldPositionAndOffset.setLastOffset(currentOffset);
            oldPositionAndOffset.setLastPosition(currentPosition);
        }
        filesMap.put(currentFile, oldPositionAndOffset);

        PositionAndOffset newPositionAndOffset = filesMap.get(event.getFile());
        if (newPositionAndOffset != null) {
            currentOffset = newPositionAndOffset.getLastOffset();
            currentPosition = newPositionAndOffset.getLastPosition();
        } else {
            newPositionAndOffset = new PositionAndOffset();
            currentPosition = 0;
            currentOffset = 0;
        }
        renderUI(event.getFile());
        files.add(event.getFile());
        filesMap.put(event.getFile(), newPositionAndOffset);
    }
}
