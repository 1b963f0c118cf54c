/*
 * Lists attached files as numbered rows. Each row shows "文件N：" for its 1-based position, an icon
 * chosen from the type FileUtils reports for the file name, and the name itself. Tapping the name
 * passes the full item string to UIHelper.showFileDisplay. The item is stored in a field so the
 * click handler uses the path bound last.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.FileUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;

public class ShowFileWrapper extends BaseRecyclerViewWrapper<String> {

    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvFileName)
    TextView tvFileName;

    private String item;

    public ShowFileWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public ShowFileWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_show_file;
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        // Position 0 shows "文件1：", position 1 shows "文件2：", and so on.
        tvNum.setText("文件".concat(String.valueOf(position + 1)).concat("："));
        String fileName = FileUtils.getFileName(item);

        // Four known type strings each select their own icon. Any other result, including null,
        // gets the unknown-type icon.
        if ("txt".equals(FileUtils.getFileType(fileName))) {
            // The three zero arguments mean no drawable on the top, right or bottom edges.
            tvFileName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_file_type_txt, 0, 0, 0);
        } else if ("word".equals(FileUtils.getFileType(fileName))) {
            tvFileName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_file_type_word, 0, 0, 0);
        } else if ("pdf".equals(FileUtils.getFileType(fileName))) {
            tvFileName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_file_type_pdf, 0, 0, 0);
        } else if ("form".equals(FileUtils.getFileType(fileName))) {
            tvFileName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_file_type_form, 0, 0, 0);
        } else {
            tvFileName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_file_type_unknow, 0, 0, 0);
        }

        tvFileName.setText(fileName);
    }

    @Override
    @OnClick(R.id.tvFileName)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvFileName:
                // Passes the stored item string, not the file name derived from it.
                UIHelper.showFileDisplay(_activity, item);
                break;
        }
    }
}
