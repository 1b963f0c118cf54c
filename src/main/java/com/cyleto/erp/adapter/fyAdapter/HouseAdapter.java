/*
 * Binds a list of house records into list rows: it masks fields for protected entries, formats
 * prices, tags and the time since the last update, and greys rows opened within the last hour.
 * Clicks on the heart, the publish button and the row itself post requests through userDao or dao.
 * The constructor registers this adapter as the response listener on both. Before each post, the
 * row index is saved in listpos, and OnMessageResponse picks a branch by request URL and uses that
 * index to change the row, open an activity or remove the row. setListData or setPiLiangData must
 * run before the list asks for its count or views.
 */
package com.cyleto.erp.adapter.fyAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ListDataUtils;
import com.cyleto.erp.Util.OkUtils;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.fyActivity.AddHouseInfoActivity;
import com.cyleto.erp.activity.fyActivity.ApplyHouseValidActivity;
import com.cyleto.erp.activity.fyActivity.ReleaseHouseActivity;
import com.cyleto.erp.bean.HouseListsBean;
import com.cyleto.erp.bean.Housing;
import com.cyleto.erp.bean.ResultIdBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.dao.HousingDao;
import com.cyleto.erp.dao.UserDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class HouseAdapter extends MyBaseAdapter implements BusinessResponse {

    /**
     * Receives the batch-selection rows in setPiLiangData and binds each row's checkbox in
     * isCheckFenpei mode, so it must be set before either is used.
     */
    private ListDataUtils listDataUtils;
    /**
     * Kept for its list-wide fields: propertyValue masks the building line and officeId is passed
     * on when editing.
     */
    HouseListsBean houseListsBean;
    List<Housing> listData;
    public String sourceType;
    /**
     * Filled only by setPiLiangData; once that runs, listData points to this same list.
     */
    public List<Housing> piLiangData = new ArrayList<Housing>();
    public boolean isCheckFenpei = false;
    private String listType;
    /**
     * Row index of the last heart, publish or row click; the response handlers read it to know
     * which row to change, so only the most recent request's row is tracked.
     */
    public int listpos;
    /**
     * Request bodies reused for every post and cleared before each one; map2 is nested under
     * "house" in the collect request.
     */
    private Map<String, Object> map = new HashMap();
    private Map<String, Object> map2 = new HashMap();
    private String currentUserId;
    /**
     * Id of the protected house being checked, read back when the checkProtectHouse response
     * arrives.
     */
    public String baomiHouseId;
    public String fenpeiHouseId;
    UserDao userDao;
    private Dao dao;
    private HousingDao housingDao;
    /**
     * Count header that is rewritten when a row is removed after uncollecting in type 5 or after a
     * makeItown response.
     */
    private TextView topTxt;
    public boolean isChangeTop = false;
    /**
     * Chooses the click and masking behaviour: 5 masks protected houses and checks access before
     * opening, 4 asks the server for view permission, and any other value opens the detail page
     * directly.
     */
    int type;
    /**
     * Title views of the last clicked row, kept so setItemSelectedStatus can grey them, including
     * when a later response opens the house.
     */
    TextView selectTextView;
    TextView selectTextView1;
    private String companyId;
    private LinearLayout.LayoutParams layoutParams;
    public int jujiao;
    /**
     * Private preferences file "houseItem" holding the per-house visited flags read and written by
     * the selected-status helpers.
     */
    SharedPreferences sharedPreferences;

    /**
     * Only changes the margins of the params object built in the constructor; width and height
     * stay MATCH_PARENT and WRAP_CONTENT.
     */
    public void setLayoutParams(int start, int end) {
        layoutParams.leftMargin = start;
        layoutParams.rightMargin = end;
    }

    public void setListDataUtils(ListDataUtils listDataUtils) {
        this.listDataUtils = listDataUtils;
    }

    public void setTopTxt(TextView tv) {
        topTxt = tv;
    }

    public void setHousingDao(HousingDao housingDao) {
        this.housingDao = housingDao;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setListData(List list) {

    }

    /**
     * Both DAOs report back to OnMessageResponse on this adapter. housingDao is not built here;
     * setHousingDao must supply it before a validToken response arrives.
     */
    public HouseAdapter(Activity context) {
        super(context);
        this.userDao = new UserDao(context);
        this.userDao.addResponseListener(this);
        this.dao = new Dao(context);
        this.dao.addResponseListener(this);
        this.currentUserId = Utils.userId(context);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sharedPreferences = context.getSharedPreferences("houseItem", Context.MODE_PRIVATE);
    }

    @Override
    public int getCount() {
        // An empty list yields 0 rows even when isNoMoreData is set; otherwise the inherited
        // isNoMoreData flag adds one footer row after the data, e.g. 10 houses give 11 rows.
        return listData.size() == 0 ? 0 : (isNoMoreData ? listData.size() + 1 : listData.size());
    }

    /**
     * Shows the page data directly, replacing whatever list was shown before.
     */
    public void setListData(HouseListsBean houseListsBean) {
        this.listData = houseListsBean.getHousePage().getData();
        this.houseListsBean = houseListsBean;
    }

    /**
     * Adds rows whose isVerify is not "2", and only when sourceType is neither "3" nor "4"; for
     * those two source types nothing is added. Each call appends to what piLiangData already
     * holds, because nothing clears it here.
     */
    public void setPiLiangData(HouseListsBean houseListsBean) {
        this.houseListsBean = houseListsBean;
        for (int i = 0; i < houseListsBean.getHousePage().getData().size(); i++) {
            if (!"3".equals(sourceType) && !"4".equals(sourceType)) {
                if (!"2".equals(houseListsBean.getHousePage().getData().get(i).isVerify)) {
                    piLiangData.add(houseListsBean.getHousePage().getData().get(i));
                }
            }
        }
        this.listData = piLiangData;
        listDataUtils.setDataList(piLiangData);
        notifyDataSetChanged();
    }

    public List<Housing> getPiLiangData() {
        return piLiangData;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // The base adapter returns the row view and prepares holder; the footer row (index equal
        // to listData.size() when isNoMoreData) has no data and is returned unbound.
        final View v = super.getView(i, view, viewGroup);
        if (isNoMoreData && i == listData.size()) {
            return v;
        }
        // Batch mode swaps the heart for a checkbox, except for source types "3" and "4", and lets
        // listDataUtils set that checkbox for this row. Otherwise a non-empty houseCollectId draws
        // the filled heart.
        if (isCheckFenpei && !"3".equals(sourceType) && !"4".equals(sourceType)) {
            holder.getView(R.id.shoucang).setVisibility(View.INVISIBLE);
            holder.getView(R.id.fenpei_check).setVisibility(View.VISIBLE);
            listDataUtils.itemCheckBox = (CheckBox) holder.getView(R.id.fenpei_check);
            listDataUtils.refreshItemStatus(i);
        } else {
            holder.getView(R.id.fenpei_check).setVisibility(View.GONE);
            holder.getView(R.id.shoucang).setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(listData.get(i).houseCollectId)) {
                ((ImageView) holder.getView(R.id.shoucang)).setImageResource(R.drawable.aixin_hui);
            } else {
                ((ImageView) holder.getView(R.id.shoucang)).setImageResource(R.drawable.aixin);
            }
        }


        // Picks the image from photoMini first, then from the "|"-separated photoUrl, taking the
        // first piece unless it is empty: "|b.jpg" splits to ["", "b.jpg"] and loads b.jpg.
        if (!TextUtils.isEmpty(listData.get(i).photoMini)) {
            OkUtils.setImag(context, listData.get(i).photoMini, holder.setImage(R.id.image));
        } else if (!TextUtils.isEmpty(listData.get(i).photoUrl)) {
            String[] url = listData.get(i).photoUrl.split("\\|");
            OkUtils.setImag(context, url[0].equals("") ? url[1] : url[0], holder.setImage(R.id.image));
        } else {
            holder.setImage(R.id.image).setImageResource(R.mipmap.default_image);
        }
        // A propertyValue of "0" hides the building, unit and number for every row.
        if ("0".equals(houseListsBean.propertyValue)) {
            holder.setText(R.id.loudong, "********");
        } else {
            holder.setText(R.id.loudong, listData.get(i).getBuilding().getName() + listData.get(i).getUnitName() + listData.get(i).getHouseNo());
        }
        // Protected houses (protectLevel "1") in type 5 show only the estate name, with every
        // other field starred out and the tag row hidden.
        if ("1".equals(listData.get(i).protectLevel) && type == 5) {
            holder.setText(R.id.name, StrOperateUtils.handleEmptyData("(" + listData.get(i).estateName + ")", "-"));
            ((ImageView) holder.getView(R.id.shoucang)).setImageResource(R.drawable.aixin);
            holder.getTextView(R.id.jiage2).setText("****");
            holder.getTextView(R.id.jiage).setText("****");
            holder.setText(R.id.loudong, "********");
            holder.setText(R.id.mianji, "*****");
            holder.setText(R.id.huxing, "*****");
            holder.setText(R.id.chaoxiang, "*****");
            holder.getView(R.id.biaoqian).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.biaoqian).setVisibility(View.VISIBLE);
            // Rows opened within the last hour are drawn in the lighter grey, and other rows get
            // the normal colours back, because recycled views keep the old colours.
            if (getItemSelectedStatus(listData.get(i).id)) {
                holder.getTextView(R.id.loudong).setTextColor(Color.parseColor("#C4C9CC"));
                holder.getTextView(R.id.name).setTextColor(Color.parseColor("#C4C9CC"));
            } else {
                holder.getTextView(R.id.loudong).setTextColor(Color.parseColor("#253747"));
                holder.getTextView(R.id.name).setTextColor(Color.parseColor("#899097"));
            }
            holder.setText(R.id.name, StrOperateUtils.handleEmptyData("(" + listData.get(i).estateName + ")", "-"));
            holder.setText(R.id.mianji, listData.get(i).getAcreage());
            holder.setText(R.id.changeDate, "更新：" + listData.get(i).getUpdateDate());
            holder.setText(R.id.huxing, listData.get(i).room + "室" + listData.get(i).livingRoom + "厅" + listData.get(i).toilet + "卫" + listData.get(i).veranda + "阳" + listData.get(i).kitchen + "厨");
            // Despite the view id, this field gets the relative update time from DateToLong.
            holder.setText(R.id.chaoxiang, DateToLong(listData.get(i).getUpdateDate()));
            holder.setText(R.id.type, listData.get(i).getDecorateModelLabel() + listData.get(i).getDirection() + listData.get(i).getUsage());
            // Empty change values count as 0, which hides the arrow; a positive value shows the up
            // arrow and a negative one the down arrow.
            double sellPriceChange = Double.parseDouble(TextUtils.isEmpty(listData.get(i).sellPriceChange) ? "0" : listData.get(i).sellPriceChange);
            double rentPriceChange = Double.parseDouble(TextUtils.isEmpty(listData.get(i).rentPriceChange) ? "0" : listData.get(i).rentPriceChange);
            if (sellPriceChange > 0) {
                holder.getView(R.id.jiageimg).setVisibility(View.VISIBLE);
                holder.getView(R.id.jiageimg).setBackgroundResource(R.drawable.jiage_up);
            } else if (sellPriceChange < 0) {
                holder.getView(R.id.jiageimg).setVisibility(View.VISIBLE);
                holder.getView(R.id.jiageimg).setBackgroundResource(R.drawable.jiage_down);
            } else {
                holder.getView(R.id.jiageimg).setVisibility(View.INVISIBLE);
            }
            if (rentPriceChange > 0) {
                holder.getView(R.id.jiageimg2).setVisibility(View.VISIBLE);
                holder.getView(R.id.jiageimg2).setBackgroundResource(R.drawable.jiage_up);
            } else if (rentPriceChange < 0) {
                holder.getView(R.id.jiageimg2).setVisibility(View.VISIBLE);
                holder.getView(R.id.jiageimg2).setBackgroundResource(R.drawable.jiage_down);
            } else {
                // With no rent change, the rent arrow stays INVISIBLE (keeping its space) when the
                // sale price is "0", and is GONE otherwise.
                if ("0".equals(listData.get(i).getHouseCommission().getSalePrice())) {
                    holder.getView(R.id.jiageimg2).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.jiageimg2).setVisibility(View.GONE);
                }
            }
            //只有出租
            if ("0".equals(listData.get(i).getHouseCommission().getSalePrice())) {
                holder.getView(R.id.lay_shoujia).setVisibility(View.GONE);
                holder.getView(R.id.jiageimg).setVisibility(View.GONE);
                holder.getView(R.id.lay_zujia).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.jiage2).setText(listData.get(i).getHouseCommission().getRentPrice());
                holder.getTextView(R.id.yuezu2).setText("元/月");
            } else if ("0".equals(listData.get(i).getHouseCommission().getRentPrice())) {
                holder.getView(R.id.lay_shoujia).setVisibility(View.VISIBLE);
                holder.getView(R.id.lay_zujia).setVisibility(View.GONE);
                holder.getTextView(R.id.jiage).setText(listData.get(i).getHouseCommission().getSalePrice());
                holder.getTextView(R.id.yuezu).setText("万元/套");
            } else {
                holder.getView(R.id.lay_shoujia).setVisibility(View.VISIBLE);
                holder.getView(R.id.lay_zujia).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.jiage2).setText(listData.get(i).getHouseCommission().getRentPrice());
                holder.getTextView(R.id.yuezu2).setText("元/月");
                holder.getTextView(R.id.jiage).setText(listData.get(i).getHouseCommission().getSalePrice());
                holder.getTextView(R.id.yuezu).setText("万元/套");
            }

            // Prices holding "万" lose their last character and move up one unit: sale "1.2万" shows
            // 1.2 with 亿元/套 and rent "1.5万" shows 1.5 with 万元/月. This runs after the block above,
            // so it replaces those texts.
            if (listData.get(i).getHouseCommission().getSalePrice().contains("万")) {
                int l = listData.get(i).getHouseCommission().getSalePrice().length();
                String d = listData.get(i).getHouseCommission().getSalePrice().substring(0, l - 1);
                holder.getTextView(R.id.jiage).setText(d);
                holder.getTextView(R.id.yuezu).setText("亿元/套");
            }
            if (listData.get(i).getHouseCommission().getRentPrice().contains("万")) {
                int l = listData.get(i).getHouseCommission().getRentPrice().length();
                String d = listData.get(i).getHouseCommission().getRentPrice().substring(0, l - 1);
                holder.getTextView(R.id.jiage2).setText(d);
                holder.getTextView(R.id.yuezu2).setText("万元/月");
            }
            //处理价格字体
            String regex = "^.*((\\d){3,})(\\.(\\d){0,4})+$";
            boolean isChinese = Pattern.matches(regex, holder.getTextView(R.id.jiage).getText().toString());
            if (isChinese) {
                holder.getTextView(R.id.jiage).setTextSize(16);
                holder.getTextView(R.id.yuezu).setTextSize(10);
            } else {
                holder.getTextView(R.id.jiage).setTextSize(18);
                holder.getTextView(R.id.yuezu).setTextSize(11);
            }

            boolean isChinese2 = Pattern.matches(regex, holder.getTextView(R.id.jiage2).getText().toString());
            if (isChinese2) {
                holder.getTextView(R.id.jiage2).setTextSize(16);
                holder.getTextView(R.id.yuezu2).setTextSize(10);
            } else {
                holder.getTextView(R.id.jiage2).setTextSize(18);
                holder.getTextView(R.id.yuezu2).setTextSize(11);
            }
            //租售
            if ("租售".equals(listData.get(i).getHouseCommission().getSaleTypeLabel())) {
                holder.setVisibility(R.id.jiaoyi_leixing, View.VISIBLE);
                holder.setText(R.id.jiaoyi_leixing, "租售");
                holder.getView(R.id.jiaoyi_leixing).setBackgroundColor(Color.parseColor("#C78F20"));
            } else if ("出租".equals(listData.get(i).getHouseCommission().getSaleTypeLabel())) {
                holder.setVisibility(R.id.jiaoyi_leixing, View.VISIBLE);
                holder.setText(R.id.jiaoyi_leixing, "出租");
                holder.getView(R.id.jiaoyi_leixing).setBackgroundColor(Color.parseColor("#21C28C"));
            } else if ("出售".equals(listData.get(i).getHouseCommission().getSaleTypeLabel())) {
                holder.setVisibility(R.id.jiaoyi_leixing, View.VISIBLE);
                holder.setText(R.id.jiaoyi_leixing, "出售");
                holder.getView(R.id.jiaoyi_leixing).setBackgroundColor(Color.parseColor("#FE5B29"));
            } else {
                holder.setVisibility(R.id.jiaoyi_leixing, View.GONE);
            }
            //分类标签
            if ("A".equals(listData.get(i).classificationLabel)) {
                holder.setVisibility(R.id.biaoqian1, View.VISIBLE);
                holder.setText(R.id.biaoqian1, "A类");
            } else if ("B".equals(listData.get(i).classificationLabel)) {
                holder.setVisibility(R.id.biaoqian1, View.VISIBLE);
                holder.setText(R.id.biaoqian1, "B类");
            } else if ("C".equals(listData.get(i).classificationLabel)) {
                holder.setVisibility(R.id.biaoqian1, View.VISIBLE);
                holder.setText(R.id.biaoqian1, "C类");
            } else if ("D".equals(listData.get(i).classificationLabel)) {
                holder.setVisibility(R.id.biaoqian1, View.VISIBLE);
                holder.setText(R.id.biaoqian1, "D类");
            } else {
                holder.setVisibility(R.id.biaoqian1, View.GONE);
            }
            //具有其它功能的标签
            if ("已租".equals(listData.get(i).getOwnerStatusLabel())) {
                holder.setVisibility(R.id.biaoqian2, View.VISIBLE);
                holder.setText(R.id.biaoqian2, "已租");
                holder.getView(R.id.lay_shoujia).setVisibility(View.INVISIBLE);
                holder.getView(R.id.lay_zujia).setVisibility(View.INVISIBLE);
            } else if ("已售".equals(listData.get(i).getOwnerStatusLabel())) {
                holder.setVisibility(R.id.biaoqian2, View.VISIBLE);
                holder.setText(R.id.biaoqian2, "已售");
                holder.getView(R.id.lay_shoujia).setVisibility(View.INVISIBLE);
                holder.getView(R.id.lay_zujia).setVisibility(View.INVISIBLE);
            } else if ("我租".equals(listData.get(i).getOwnerStatusLabel())) {
                holder.setVisibility(R.id.biaoqian2, View.VISIBLE);
                holder.setText(R.id.biaoqian2, "我租");
            } else if ("我售".equals(listData.get(i).getOwnerStatusLabel())) {
                holder.setVisibility(R.id.biaoqian2, View.VISIBLE);
                holder.setText(R.id.biaoqian2, "我售");
            } else if ("有效".equals(listData.get(i).getOwnerStatusLabel())) {
                holder.setVisibility(R.id.biaoqian2, View.VISIBLE);
                holder.setText(R.id.biaoqian2, "有效");
            } else if ("无效".equals(listData.get(i).getOwnerStatusLabel())) {
                holder.setVisibility(R.id.biaoqian2, View.VISIBLE);
                holder.setText(R.id.biaoqian2, "无效");
                holder.getView(R.id.lay_shoujia).setVisibility(View.INVISIBLE);
                holder.getView(R.id.lay_zujia).setVisibility(View.INVISIBLE);
            } else if ("资料盘".equals(listData.get(i).getOwnerStatusLabel())) {
                holder.setVisibility(R.id.biaoqian2, View.VISIBLE);
                holder.setText(R.id.biaoqian2, "资料盘");
                holder.getView(R.id.lay_shoujia).setVisibility(View.INVISIBLE);
                holder.getView(R.id.lay_zujia).setVisibility(View.INVISIBLE);
            } else {
                holder.setVisibility(R.id.biaoqian2, View.GONE);
            }
            // Entrust type "3" shows 一般 and "2" shows 独家; any other value hides the tag.
            if ("3".equals(listData.get(i).getHouseEntrust().sellEntrustType)) {
                holder.setVisibility(R.id.biaoqian3, View.VISIBLE);
                holder.getTextView(R.id.biaoqian3).setText("一般");
            } else if ("2".equals(listData.get(i).getHouseEntrust().sellEntrustType)) {
                holder.setVisibility(R.id.biaoqian3, View.VISIBLE);
                holder.getTextView(R.id.biaoqian3).setText("独家");
            } else {
                holder.setVisibility(R.id.biaoqian3, View.GONE);
            }
            if ("1".equals(listData.get(i).getHouseCommission().getKeyEntrust())) {
                holder.setVisibility(R.id.biaoqian4, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.biaoqian4, View.GONE);
            }
            // The focus tag needs isFocus "1" and UIUtils.compareTime on focusDate to return 1.
            if ("1".equals(listData.get(i).isFocus) && UIUtils.compareTime(listData.get(i).focusDate) == 1) {
                holder.setVisibility(R.id.biaoqian5, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.biaoqian5, View.GONE);
            }
        }
        // Heart taps are ignored in batch mode. Otherwise they send type 1 to collect a house with
        // no houseCollectId and type 2 to remove an existing one; the result is handled in the
        // saveOrDelete branch of OnMessageResponse.
        holder.getView(R.id.shoucang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isCheckFenpei) {
                    listpos = i;
                    map.clear();
                    map2.clear();
                    map2.put("id", listData.get(i).id);
                    map.put("house", map2);
                    map.put("isCollect", true); //是否是收藏操作
                    if (TextUtils.isEmpty(listData.get(i).houseCollectId)) {
                        map.put("type", 1);
                    } else {
                        map.put("type", 2);
                    }
                    userDao.post("/m/oa/houseCollect/saveOrDelete", map);
                }
            }
        });
        // 发布 publishes a house not yet sent and 取消发布 withdraws a sent one; listpos tells the response handlers the row.
        holder.setText(R.id.fabu, TextUtils.isEmpty(listData.get(i).isSend) ? "发布" : "取消发布");
        // The permission check opens the publish screen when it answers; the cancel call clears
        // isSend when it answers.
        holder.getView(R.id.fabu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listpos = i;
                map.clear();
                map.put("houseId", listData.get(i).id);
                userDao.post(TextUtils.isEmpty(listData.get(i).isSend) ? "/m/oa/sendHouseToHqw/checkIsHasPermissionSend" : "/m/oa/sendHouseToHqw/cancelSendHouse", map);
            }
        });
        // The title views are stored first so whichever path opens the house can grey this row; a
        // missing companyId is passed on as "".
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTextView = (TextView) view.findViewById(R.id.loudong);
                selectTextView1 = (TextView) view.findViewById(R.id.name);
                ResultIdBean companyId1 = listData.get(i).companyId;
                if (companyId1 == null) {
                    companyId = "";
                } else {
                    companyId = listData.get(i).companyId.getId();
                }
                // Protected houses in type 5 and all houses in type 4 open only after a server
                // check; the response handlers then open the detail page and mark the row visited.
                if ("1".equals(listData.get(i).protectLevel) && type == 5) {
                    map.clear();
                    baomiHouseId = listData.get(i).id;
                    map.put("id", baomiHouseId);
                    dao.post("/m/oa/shHouse/checkProtectHouse", map);
                } else if (type == 4) {
                    map.clear();
                    map.put("houseId", listData.get(i).id);
                    dao.execute("/m/oa/shHouse/isLookPermission", map);
                } else {
                    UIHelper.showHouseDetail(context, listData.get(i).id, companyId, listType);
                    setItemSelectedStatus(listData.get(i).id);
                }
            }
        });
        return v;
    }

    //对时间进行处理
    private String DateToLong(String s1) {
        Calendar cd = Calendar.getInstance();
        long timeNow = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date d = sdf.parse(s1);
            cd.setTime(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        long beforTime = cd.getTimeInMillis();

        //时间差 以毫秒为单位
        long afterTime = timeNow - beforTime;
        long second = 1000;  //转换成秒的单位
        long minute = second * 60;  //转换成分钟的单位
        long hour = minute * 60;  //转换成小时的单位
        long day = hour * 24;  //转换成天的单位
        long month = day * 30;  //转换成月的单位
        long year = month * 12;  //转换成年的单位


        if (afterTime >= minute && afterTime < hour) {
            long m = afterTime / second / 60;
            return m + "分钟前有更新";
        } else if (afterTime >= hour && afterTime < day) {
            long h = afterTime / second / 60 / 60;
            return h + "小时前有更新";
        } else if (afterTime >= day && afterTime < month) {
            long d = afterTime / day;
            return d + "天前有更新";
        } else if (afterTime >= month && afterTime < year) {
            long ms = afterTime / month;
            return ms + "月前有更新";
        } else if (afterTime >= year) {
            long ye = afterTime / year;
            return ye + "年前有更新";
        } else {
            return "1分钟内有更新";
        }
    }

    //设置单个item的选中状态
    private void setItemSelectedStatus(String cacheName) {
        // Stores "true" under the house id through SpUtil's deadline-aware setter, then greys the
        // row's title views captured at the last click.
        SpUtil.setPropertyWithDeadline(sharedPreferences, cacheName, "true");
        selectTextView.setTextColor(Color.parseColor("#C4C9CC"));
        selectTextView1.setTextColor(Color.parseColor("#C4C9CC"));
    }

    //获取选中状态
    private boolean getItemSelectedStatus(String cacheName) {
        // Sets the one-hour limit (3,600,000 ms) before each read, so the read honours that limit;
        // anything other than "true" counts as not visited.
        SpUtil.setTimeLimit(60 * 60 * 1000);
        String str = SpUtil.getPropertyWithDeadline(sharedPreferences, cacheName);
        if ("".equals(str) || !str.equals("true")) {
            return false;
        }
        return true;
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Every branch that reads listpos acts on the row of the most recent click, so these
        // responses must answer the request sent for that row.
        if (url.endsWith("/m/validToken")) {
            Intent i = new Intent(context, AddHouseInfoActivity.class);
            i.putExtra("id", listData.get(listpos).id);
            i.putExtra("isManager", houseListsBean.officeId);
            i.putExtra("isAreaManager", housingDao.isAreaManager);
            i.putExtra("isUpData", true);
            context.startActivityForResult(i, 200);
        } else if (url.contains("/m/oa/shHouse/isLookPermission")) {
            // The house id comes from the response rather than from listpos, and the detail page
            // is opened with list type "3".
            if (jo.optJSONObject("data").optBoolean("isLook")) {
                UIHelper.showHouseDetail(context, jo.optJSONObject("data").optString("houseId"), companyId, "3");
                setItemSelectedStatus(jo.optJSONObject("data").optString("houseId"));
            } else {
                ToastUtil.showToast("该房源为保密房源，不可查看!");
            }
        } else if (url.contains("/m/oa/houseCollect/saveOrDelete")) {
            if (jo.optInt("succeed") == 1) {
                ToastUtil.showToast(jo.getString("data"));
                // A successful collect sets a non-empty houseCollectId so the filled heart is
                // drawn. Any other success message removes the row in type 5 and updates the count
                // there; in other types it only clears the id.
                if ("房源收藏成功".equals(jo.getString("data"))) {
                    listData.get(listpos).houseCollectId = "hasdjjhjdass";
                    notifyDataSetChanged();
                } else {
                    if (type == 5) {
                        listData.remove(listpos);
                        topTxt.setText("共计" + listData.size() + "套房源");
                    } else {
                        listData.get(listpos).houseCollectId = "";
                    }
                    notifyDataSetChanged();
                }
            } else {
                ToastUtil.showToast(jo.getString("error_desc"));
            }
        } else if (url.contains("/m/oa/shHouse/checkProtectHouse")) {
            if (jo.optInt("succeed") == 1) {
                // Uses baomiHouseId and the companyId stored at the click, because the response
                // names no house.
                UIHelper.showHouseDetail(context, baomiHouseId, companyId, listType);
                setItemSelectedStatus(baomiHouseId);
            } else {
                ToastUtil.showToast(jo.getString("error_desc"));
            }
        } else if (url.contains("/m/oa/shHouse/makeItown")) {
            ToastUtil.showToast("抢占成功");
            // Removes the claimed row, updates the count and sets the adapter on the list again to
            // rebuild it.
            listData.remove(listpos);
            topTxt.setText("共找到" + listData.size() + "套房源");
            getListView().setAdapter(this);
        } else if (url.endsWith("/m/oa/sendHouseToHqw/checkIsHasPermissionSend")) {
            // Opens the publish screen with request code 550; on cancel, clearing isSend turns the
            // button back to 发布 on the next bind.
            Intent intent1 = new Intent(context, ReleaseHouseActivity.class);
            intent1.putExtra("houseId", listData.get(listpos).id);
            intent1.putExtra("houseName", listData.get(listpos).getSourceName());
            intent1.putExtra("saleType", listData.get(listpos).getHouseCommission().getSaleType());
            context.startActivityForResult(intent1, 550);
        } else if (url.endsWith("/m/oa/sendHouseToHqw/cancelSendHouse")) {
            ToastUtil.showToast("取消发布成功");
            listData.get(listpos).isSend = "";
            notifyDataSetChanged();
        } else if (url.endsWith("/m/om/shHouseApply/checkExist")) {
            // Opens the validity application for the row at listpos, with the same request code
            // 550 as the publish screen.
            Intent intent = new Intent(context, ApplyHouseValidActivity.class);
            intent.putExtra("isApplyValid", true);
            intent.putExtra("id", listData.get(listpos).id);
            context.startActivityForResult(intent, 550);
        } else if (url.endsWith("/m/om/shHouseVerify/from")) {
            ToastUtil.showToast("验证详情");
        }
    }

    /**
     * The list type is passed to the detail page on direct opens and after the protected-house
     * check.
     */
    public void setListType(String listType) {
        this.listType = listType;
    }
}
