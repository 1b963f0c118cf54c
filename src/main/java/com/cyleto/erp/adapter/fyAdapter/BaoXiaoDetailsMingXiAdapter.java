/*
 * Shows the cost-detail lines of one expense claim, one row per CostDetail. The caller must pass
 * the list to setCostDetailList before the list view asks for getCount, because getCount reads the
 * list directly. Each getView call builds a row and fills in the summary and explanation text. It
 * splits the attachment string into image paths for the thumbnail grid and makes each thumbnail
 * tap open a preview dialog.
 */
package com.cyleto.erp.adapter.fyAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.bean.BaoxiaoBean;
import com.cyleto.erp.view.fyView.DialogView;
import com.cyleto.erp.view.fyView.ImagePreviewView;
import com.cyleto.erp.view.fyView.ImageViewLayout;

import java.util.ArrayList;
import java.util.List;

public class BaoXiaoDetailsMingXiAdapter extends BaseAdapter {

    Context context;
    /**
     * Rows are read from this list by position, and it stays null until setCostDetailList is
     * called.
     */
    public List<BaoxiaoBean.CostDetail> costDetailList;

    public BaoXiaoDetailsMingXiAdapter(Context context) {
        this.context = context;
    }

    public void setCostDetailList(List<BaoxiaoBean.CostDetail> costDetailList) {
        this.costDetailList = costDetailList;
    }

    @Override
    public int getCount() {
        return costDetailList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused, so no widget state
        // carries over from another row.
        View view = View.inflate(context, R.layout.baoxiao_apply_mingxi_item, null);
        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);
        TextView total = view.findViewById(R.id.total);
        RelativeLayout layout = view.findViewById(R.id.lay_img);
        ImageViewLayout imageViewLayout = view.findViewById(R.id.images);

        tv1.setText(costDetailList.get(position).getOffice().getName() + " - " + costDetailList.get(position).getTypeLabel() + "：" + costDetailList.get(position).getAmount() + "元");
        tv2.setText(costDetailList.get(position).getExplanation());
        // The pipe is escaped because split takes a regex. For example, "a.jpg|b.jpg" gives two
        // paths, while an empty enclosure gives a single empty string.
        String[] aa = costDetailList.get(position).getEnclosure().split("\\|");
        // Empty pieces are dropped before counting, so an empty enclosure hides the image area
        // instead of showing it for one blank entry.
        if (delEmptyStr(aa).size() > 0) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }

        total.setText("(共" + costDetailList.get(position).billNum + "张发票)");
        imageViewLayout.setData(false, aa, context);

        imageViewLayout.setOnclickImageListener(new ImageViewLayout.OnclickImageListener() {
            @Override
            public void onclick(View v, int option, ArrayList<String> datas) {
               // The tapped index arrives as option and the full path list as datas, and the
               // dialog's button only dismisses it.
               final ImagePreviewView utils = new ImagePreviewView(context, false);
               utils.setData(datas, option);
               utils.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                    @Override
                    public void onclick(int i) {
                        utils.dismiss();
                    }
                });
               utils.show();
            }
        });
        return view;
    }

    private List<String> delEmptyStr(String[] aa) {
        List<String> result = new ArrayList<>();
        for (String s : aa) {
            if (!TextUtils.isEmpty(s)) {
                result.add(s);
            }
        }
        return result;
    }
}
