/*
 * Renders one card per estate record as a RecyclerView row. Each card has a title, a tappable
 * label that opens a dialog listing the estate's responsibility areas, and a four-by-three grid of
 * statistics. The constructor builds the dialog once, and every row reuses it, replacing its list
 * adapter on each tap. ViewHolder finds the twelve value cells and twelve caption cells by looking
 * up column ids inside row containers, and onBindViewHolder fills the value cells in the same row
 * and column order as tvTitlesStr. setDataBeans must be called before the RecyclerView asks for a
 * count.
 */
package com.cyleto.erp.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.HouseDataBean;
import com.cyleto.erp.view.BaseDialog;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

public class HouseDataListAdapt extends RecyclerView.Adapter<HouseDataListAdapt.ViewHolder> {
    private Context context;
    private List<HouseDataBean.DataBeanX.EstatePageBean.DataBean> dataBeans;


    /**
     * Creates the shared responsibility-area dialog, which closes on an outside touch, and caches
     * its close icon, title and list view for reuse by every row.
     */
    public HouseDataListAdapt(Context context){
        this.context=context;

        //初始化对话框控件
        dialog = new BaseDialog(context,R.style.BaseDialog, R.layout.activity_house_data_dialog );
        dialog.setCanceledOnTouchOutside(true);
        im_dialogClose = (ImageView) dialog.findViewById(R.id.im_close);
        tv_dialogTitle = (TextView) dialog.findViewById(R.id.tv_title);
        listView = (ListView) dialog.findViewById(R.id.listView);
    }

    public List<HouseDataBean.DataBeanX.EstatePageBean.DataBean> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(List<HouseDataBean.DataBeanX.EstatePageBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    @Override
    public HouseDataListAdapt.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_house_data_list_item, parent, false);
        return new HouseDataListAdapt.ViewHolder(view);
    }

    /**
     * Caption text for the grid. Entry [r][c] labels the value written to tvs[r][c] in
     * onBindViewHolder, so the two must change together.
     */
    private String[][] tvTitlesStr = new String[][]{
            {"总栋数", "总户数", "我司房源数"},
            {"有效房源", "出租房源", "出售房源"},
            {"租售房源", "钥匙房源", "委托房源"},
            {"照片房源", "覆盖率", "游离房源数"}};

    /**
     * Each grid cell is found by searching for a column id inside its row container, because the
     * same column ids repeat in every row.
     */
    int[] rowIds = new int[]{R.id.li_item1, R.id.li_item2, R.id.li_item3, R.id.li_item4};
    int[] columnTitleIds = new int[]{R.id.tv_title_1, R.id.tv_title_2, R.id.tv_title_3};
    int[] columnIds = new int[]{R.id.tv_1, R.id.tv_2, R.id.tv_3};
    /**
     * Formats coverage with at most two decimals and no trailing zeros, so 12.50 becomes "12.5"
     * and 33.333 becomes "33.33".
     */
    DecimalFormat df = new DecimalFormat("#.##");

    private Dialog dialog;
    private ImageView im_dialogClose;
    private TextView tv_dialogTitle;
    private ListView listView;


    /**
     * When true, only the row at position 0 shows the li_allItemTitle header.
     */
    private boolean isShowFirstItemTitle;

    @Override
    public void onBindViewHolder(HouseDataListAdapt.ViewHolder holder, int position) {

        // Both branches set visibility because holders are recycled. Without the else branch, a
        // reused first-row holder would keep its header.
        if (position == 0 && isShowFirstItemTitle) {
            holder.li_allItemTitle.setVisibility(View.VISIBLE);
        } else {
            holder.li_allItemTitle.setVisibility(View.GONE);
        }

        final HouseDataBean.DataBeanX.EstatePageBean.DataBean houseDataBean = dataBeans.get(position);

        //  设置楼盘名称
        String title = houseDataBean.getEstateName();
        Spannable sp = new SpannableString(title);
        sp.setSpan(new AbsoluteSizeSpan(14, true), houseDataBean.getEstateName().length(), title.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.tv_title.setText(sp);

        //  获取所有责任片区
        final String officeNames = houseDataBean.getOfficeNames();

        // Hides the area label when the office names are null or empty, so the dialog is never
        // opened with nothing to list.
        if (TextUtils.isEmpty(officeNames)) {
            holder.tv_title_se.setVisibility(View.GONE);
        }else{
            holder.tv_title_se.setVisibility(View.VISIBLE);
        }

        // setPadding takes raw pixel values, not density-independent units.
        holder.tv_title_se.setPadding(10,5,10,5);   // 给内部内容设置偏移量
        holder.tv_title_se.setText("责任区域");

        // 点击显示全部责任区域
        holder.tv_title_se.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ///   填充对话框内容
                String[] spliStr = officeNames.replace("，", ",").replace(",,",",").split(",");
                // Full-width commas become ASCII commas and double commas are collapsed before the
                // split, so "A，B,,C" yields [A, B, C]. "A,,,B" still yields [A, "", B].
                List<String> dialogList = Arrays.asList(spliStr);
                // A new ArrayAdapter is installed on every tap because all rows share the dialog's
                // ListView.
                listView.setAdapter(new ArrayAdapter<String>(context, R.layout.applytype_item1, R.id.online_user_list_item_textview, dialogList));

                ///   显示dialog
                dialog.show();
                   ///   给关闭按钮设置监听
                im_dialogClose.setOnClickListener(new View.OnClickListener() {
                    // The close handler is registered again on each tap; it only dismisses the
                    // shared dialog.
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });


        // Counts go through Utils.amountFormat, and each cell position matches tvTitlesStr, so
        // [0][2] sits under the company-house-count caption.
        holder.tvs[0][0].setText(Utils.amountFormat.format(houseDataBean.getAllBuilds()));
        holder.tvs[0][1].setText(Utils.amountFormat.format(houseDataBean.getEstateHouseholds()));
        holder.tvs[0][2].setText(Utils.amountFormat.format(houseDataBean.getCompanyHouse()));

        holder.tvs[1][0].setText(Utils.amountFormat.format(houseDataBean.getValidCount()));
        holder.tvs[1][1].setText(Utils.amountFormat.format(houseDataBean.getLeaseCount()));
        holder.tvs[1][2].setText(Utils.amountFormat.format(houseDataBean.getSellCount()));

        holder.tvs[2][0].setText(Utils.amountFormat.format(houseDataBean.getRentSellCount()));
        holder.tvs[2][1].setText(Utils.amountFormat.format(houseDataBean.getKeyCount()));
        holder.tvs[2][2].setText(Utils.amountFormat.format(houseDataBean.getEntrustCount()));

        holder.tvs[3][0].setText(Utils.amountFormat.format(houseDataBean.getPhotoCount()));
        // Coverage uses df instead of amountFormat and gets a percent sign appended, so a value of
        // 85.5 shows as "85.5%".
        holder.tvs[3][1].setText(df.format((houseDataBean.getCoverage())) + "%");
        holder.tvs[3][2].setText(Utils.amountFormat.format(houseDataBean.getFreeCount()));
    }

    @Override
    public int getItemCount() {
        // dataBeans starts as null, so this throws if setDataBeans has not been called first.
        return dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        private LinearLayout li_allItemTitle;

        public TextView tv_title;
        public TextView tv_title_se;



        /**
         * Value cells are indexed [row][column] to mirror tvTitlesStr, and the matching captions
         * are kept in tvTitles.
         */
        public TextView[][] tvs = new TextView[4][3];
        private TextView[][] tvTitles = new TextView[4][3];

        public ViewHolder(View itemView) {
            super(itemView);
            li_allItemTitle = (LinearLayout) itemView.findViewById(R.id.li_allItemTitle);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);

            // The cast assumes the title's parent is a LinearLayout. A weight of 1 lets the title
            // take the row's spare width.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_title.getLayoutParams();
            layoutParams.weight = 1.0f;
            tv_title.setLayoutParams(layoutParams);
            tv_title.setTextColor(0xFF3093FE);

            tv_title_se = (TextView) itemView.findViewById(R.id.tv_title_se);
            tv_title_se.setTextColor(0xFFFF5241);

            //  给表格内容赋值
            for (int i = 0; i < rowIds.length * columnIds.length; i++) {
                // The loop walks 4 × 3 = 12 cells in row-major order, and the divisor 3 equals
                // columnIds.length. For example, i = 7 gives row 2, column 1, the key-house cell.
                int row = i / 3;
                int column = i % 3;
                tvs[row][column] = (TextView) itemView.findViewById(rowIds[row]).findViewById(columnIds[column]);
                tvTitles[row][column] = (TextView) itemView.findViewById(rowIds[row]).findViewById(columnTitleIds[column]);
                tvTitles[row][column].setText(tvTitlesStr[row][column]);
            }


            // Shades the second and fourth rows light grey so the grid rows alternate in colour.
            itemView.findViewById(rowIds[1]).setBackgroundColor(0xFFF2F2F2);
            itemView.findViewById(rowIds[3]).setBackgroundColor(0xFFF2F2F2);
        }
    }

    public boolean isShowFirstItemTitle() {
        return isShowFirstItemTitle;
    }

    public void setShowFirstItemTitle(boolean showFirstItemTitle) {
        isShowFirstItemTitle = showFirstItemTitle;
    }
}
