/*
 * Displays one attached-file row in a recycler list. bindData numbers the row from one, picks a
 * leading icon from the type FileUtils reports for the file name, and shows the remove button only
 * when the adapter's extra data is true. Tapping the name opens the file by its path, while
 * tapping remove deletes this row's entry from the adapter's list and redraws every row.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.FileUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewAddFileBean;

public class AddFileWrapper extends BaseRecyclerViewWrapper<ViewAddFileBean> {

    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvFileName)
    TextView tvFileName;
    @BindView(R.id.ivRemove)
    ImageView ivRemove;

    /**
     * Row bound by the last bindData call; onClick reads it, so clicks act on whatever item this
     * holder currently shows.
     */
    private ViewAddFileBean item;

    public AddFileWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddFileWrapper(SubBaseActivity activity, ViewGroup container) {
        super(activity, container);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_file;
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // Position is zero-based, so position 0 reads as file 1.
        tvNum.setText("文件".concat(String.valueOf(position + 1)).concat("："));
        String fileName = item.getFileName();
        // Any type other than the four checked strings, including a null result, falls through to
        // the unknown icon, because each comparison puts the constant first.
        if ("txt".equals(FileUtils.getFileType(fileName))) {
            //文本
            tvFileName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_file_type_txt, 0, 0, 0);
        } else if ("word".equals(FileUtils.getFileType(fileName))) {
            //Word
            tvFileName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_file_type_word, 0, 0, 0);
        } else if ("pdf".equals(FileUtils.getFileType(fileName))) {
            //pdf
            tvFileName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_file_type_pdf, 0, 0, 0);
        } else if ("form".equals(FileUtils.getFileType(fileName))) {
            //表格
            tvFileName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_file_type_form, 0, 0, 0);
        } else {
            //其他
            tvFileName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_file_type_unknow, 0, 0, 0);
        }
        tvFileName.setText(fileName);

        // The adapter's other data is unboxed to boolean, so it must hold a non-null Boolean
        // before any row binds.
        UIUtils.setVisibility((boolean) adapter.getOtherData() ? View.VISIBLE : View.GONE, ivRemove);
    }

    @OnClick({R.id.tvFileName, R.id.ivRemove})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvFileName:
                UIHelper.showFileDisplay(_activity, item.getFilePath());
                break;
            case R.id.ivRemove:
                // Removes by index using this holder's position, then refreshes the whole list so
                // the remaining rows are renumbered.
                adapter.getData().remove(position);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
