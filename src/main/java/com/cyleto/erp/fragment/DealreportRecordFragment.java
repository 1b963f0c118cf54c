/*
 * Shows one of three sections of a deal report detail, chosen by the PRE_TAG argument: 1 is deal
 * and contract details with photo strips, 2 is the two parties' details, and 3 is the allocations
 * grouped by role. Every instance shares the DealRepotDao owned by the hosting
 * DealreportRecordDetailActivity, registering as its response listener in onAttach and
 * unregistering in onDetach. onCreateView inflates the header layout for the tag and binds its
 * views through the matching initView method, then calls setData. If the dao has no detailBean
 * yet, setData posts a view request; OnMessageResponse stores the parsed bean and calls setData
 * again. Because the bean lives on the shared dao, an instance created after the data has loaded
 * fills its views at once without a request.
 */
package com.cyleto.erp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.OkUtils;
import com.cyleto.erp.adapter.GalleryAdapter;
import com.cyleto.erp.bean.AllocationList;
import com.cyleto.erp.bean.DealreportDetailBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.DealRepotDao;
import com.cyleto.erp.dealreport.DealreportRecordDetailActivity;
import com.cyleto.erp.view.MyListView;
import com.cyleto.erp.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class DealreportRecordFragment extends Fragment implements XListView.IXListViewListener, BusinessResponse {
    private MyListView myListView;
    private View headView;
    private View rootView;
    /**
     * Set in onAttach by casting the host context, so hosting this fragment in any other activity
     * throws ClassCastException.
     */
    private DealreportRecordDetailActivity activity;

    private DealRepotDao dealRepotDao;

    private ImageView img_arrow1, img_arrow2;

    private RelativeLayout cliShwoRalative1;

    private LinearLayout linear1;

    private TextView tv0_title1, tv_1, tv_2, tv_3, tv_4, tv_5, tv_6_1, tv_6, tv_14, tv_14_15;
    private LinearLayout li_hzd, li_jsje, li_sfzf, li_sfjj, li_sfsl, li_aj;

    private RelativeLayout cliShwoRalative2;

    private TextView tv0_title2, tv_7, tv_8, tv_9, tv_10, tv_11, tv_12_1, tv_12;

    private LinearLayout linear2;

    private TextView tv_13, tv_15, tv_16, tv_17, tv_18, tv_19;
    private RecyclerView rc_1, rc_2, rc_3, rc_4, rc_5;
    private LinearLayout li_1, li_2, li_3, li_4, li_15, li_16, li_17, li_18, li_19;
    /**
     * Keyed by RecyclerView id, so that a second setData reuses each strip's adapter and only
     * swaps its data instead of building a new adapter.
     */
    private Map<Integer, GalleryAdapter> galleryAdapterMap = new HashMap<>();
    /*合约*/
    private TextView tv_fybh, tv_fczh, tv_zlzq, tv_qyr;
    private LinearLayout li_fczh, li_zlzq, li_qyr;

    /**
     * Stores the tag in the arguments Bundle so it survives fragment recreation; only 1, 2 and 3
     * select a layout in onCreateView and a branch in setData.
     */
    public static DealreportRecordFragment newInstance(int pRE_TAG) {
        DealreportRecordFragment f = new DealreportRecordFragment();
        Bundle args = new Bundle();
        args.putInt("PRE_TAG", pRE_TAG);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (DealreportRecordDetailActivity) context;
        dealRepotDao = activity.getDealRepotDao();
        // Responses for any request the dao posts reach this listener, so OnMessageResponse
        // filters them by URL.
        dealRepotDao.addResponseListener(this);
    }

    @Override
    public void onDetach() {
        // Unregisters before detaching so the dao no longer calls back into a fragment that is
        // leaving its activity.
        dealRepotDao.removeResponseListener(this);
        super.onDetach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private final String PRE_TAG = "PRE_TAG";

    public int getPRETAG() {
        // Reads the arguments on every call, so getArguments must be non-null, as it is when the
        // fragment is built through newInstance.
        return getArguments().getInt(PRE_TAG);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // rootView is cached on the instance, so inflation, header binding and the first setData
        // run only once; later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_house_history_info, container, false);

            myListView = (MyListView) rootView.findViewById(R.id.realty_listview);
            // Each initView binds only the fields its own layout has, so the fields of other tags
            // stay null and setData must use the same tag to choose its branch.
            if (getPRETAG() == 1) {
                headView = LayoutInflater.from(activity).inflate(R.layout.dealreport_item1, null);
                initView1(headView);
            } else if (getPRETAG() == 2) {
                headView = LayoutInflater.from(activity).inflate(R.layout.dealreport_item2, null);
                initView2(headView);
            } else if (getPRETAG() == 3) {
                headView = inflater.inflate(R.layout.dealreport_item3, null);
                initView3(headView);

            }
            // All content sits in the header and the adapter is null, so the list has no rows;
            // pull-to-load is off and only pull-to-refresh is active.
            myListView.addHeaderView(headView);
            myListView.setXListViewListener(this, 0);
            myListView.setPullLoadEnable(false);
            myListView.setRefreshTime();
            myListView.setAdapter(null);
            setData();


        }
        // A view can have only one parent, so a cached rootView is detached from its previous
        // container before it is returned for the new one.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;

    }


    /**
     * Either posts the view request and returns or fills the views for the current tag; the
     * response path calls it again once the bean exists.
     */
    private void setData() {
        if (dealRepotDao.detailBean == null) {
            // The body is built by concatenation, e.g. id 42 gives {"id":"42"}.
            dealRepotDao.post("/m/om/shDeal/view", "{\"id\":" + "\"" + activity.getId() + "\"" + "}");
            return;
        }
        if (getPRETAG() == 1) {
            tv_1.setText(dealRepotDao.detailBean.shDeal.contractSn);
            tv_2.setText(dealRepotDao.detailBean.shDeal.fullName);
            tv_3.setText(dealRepotDao.detailBean.shDeal.dealReceipt);
            tv_4.setText(dealRepotDao.detailBean.shDeal.dealTypeLabel);
            tv_5.setText(dealRepotDao.detailBean.shDeal.dealDate);
            tv_6.setText(dealRepotDao.detailBean.shDeal.dealPrice);
            tv_7.setText(dealRepotDao.detailBean.shDeal.area);
            // Adds the size-authentication icon at the right of the area text only when
            // isAuthentication is exactly the string "true"; otherwise 0 clears any drawable.
            tv_7.setCompoundDrawablesWithIntrinsicBounds(0, 0, "true".equals(dealRepotDao.detailBean.isAuthentication) ? R.drawable.img_house_size_auth : 0, 0);
            tv_8.setText(dealRepotDao.detailBean.shDeal.unitPrice);
            tv_9.setText(dealRepotDao.detailBean.shDeal.taxes);
            tv_10.setText(dealRepotDao.detailBean.shDeal.adjustTaxesLabel);
            tv_11.setText(dealRepotDao.detailBean.shDeal.isMortgageLabel);
            tv_12.setText(dealRepotDao.detailBean.shDeal.isNotarizationLabel);

            tv_13.setText(dealRepotDao.detailBean.shDeal.address);

            tv_14.setText(dealRepotDao.detailBean.shDeal.dealUserName);
            tv_14_15.setText(dealRepotDao.detailBean.shDeal.payTypeLabel);
            /*合约*/
            tv_fybh.setText(dealRepotDao.detailBean.shDeal.houseSn);
            tv_fczh.setText(dealRepotDao.detailBean.shDeal.houseIdNumber);

            tv_zlzq.setText(dealRepotDao.detailBean.shDeal.leasingPeriodLabel);
            tv_qyr.setText(dealRepotDao.detailBean.shDeal.signUserName);

            // Each photo field is a pipe-separated string, and a missing parent object is treated
            // as empty, so that strip is hidden and its label shows the placeholder.
            setRecyclerView(rc_1, getImgList(dealRepotDao.detailBean.shIntention == null ? "" : dealRepotDao.detailBean.shIntention.getContractPhoto()), tv_15);
            setRecyclerView(rc_2, getImgList(dealRepotDao.detailBean.shIntention == null ? "" : dealRepotDao.detailBean.shIntention.getReceiptPhoto()), tv_16);
            setRecyclerView(rc_3, getImgList(dealRepotDao.detailBean.shEarnest == null ? "" : dealRepotDao.detailBean.shEarnest.getConPhoto()), tv_17);
            setRecyclerView(rc_4, getImgList(dealRepotDao.detailBean.payEarnest == null ? "" : dealRepotDao.detailBean.payEarnest.getPhoto()), tv_18);
            setRecyclerView(rc_5, getImgList(dealRepotDao.detailBean.shEarnest == null ? "" : dealRepotDao.detailBean.shEarnest.getEarnestReturnPhoto()), tv_19);
            // Type "1" hides the three contract-only rows; any other type hides the six sale-only
            // rows and all five photo sections. The hiding must follow the setRecyclerView calls
            // above, which would otherwise set the strips back to VISIBLE.
            if ("1".equals(dealRepotDao.detailBean.shDeal.dealType)) { //买卖
                tv_6_1.setText("成交金额（元）:");
                li_fczh.setVisibility(View.GONE);
                li_zlzq.setVisibility(View.GONE);
                li_qyr.setVisibility(View.GONE);
            } else {
                tv_6_1.setText("成交金额（元）:");

                li_hzd.setVisibility(View.GONE);
                li_jsje.setVisibility(View.GONE);
                li_sfzf.setVisibility(View.GONE);
                li_sfjj.setVisibility(View.GONE);
                li_sfsl.setVisibility(View.GONE);
                li_aj.setVisibility(View.GONE);


                li_15.setVisibility(View.GONE);
                li_16.setVisibility(View.GONE);
                li_17.setVisibility(View.GONE);
                li_18.setVisibility(View.GONE);
                li_19.setVisibility(View.GONE);
                rc_1.setVisibility(View.GONE);
                rc_2.setVisibility(View.GONE);
                rc_3.setVisibility(View.GONE);
                rc_4.setVisibility(View.GONE);
                rc_5.setVisibility(View.GONE);

            }
        } else if (getPRETAG() == 2) {
            // The two section titles switch between a pair for type "1" and another pair for every
            // other type, while the same la* and bu* fields fill them.
            if ("1".equals(dealRepotDao.detailBean.shDeal.dealType)) {
                tv0_title1.setText("卖方信息");
                tv0_title2.setText("买方信息");
            } else {
                tv0_title1.setText("房东信息");
                tv0_title2.setText("租方信息");
            }

            tv_1.setText(dealRepotDao.detailBean.shDeal.laName);
            tv_2.setText(dealRepotDao.detailBean.shDeal.laPhone);
            tv_3.setText(dealRepotDao.detailBean.shDeal.laIdNumber);
            tv_4.setText(dealRepotDao.detailBean.shDeal.laAddress);
            tv_5.setText(dealRepotDao.detailBean.shDeal.laIdAddress);
            tv_6.setText(dealRepotDao.detailBean.shDeal.laBrokerage);
            tv_7.setText(dealRepotDao.detailBean.shDeal.buName);
            tv_8.setText(dealRepotDao.detailBean.shDeal.buPhone);
            tv_9.setText(dealRepotDao.detailBean.shDeal.buIdNumber);
            tv_10.setText(dealRepotDao.detailBean.shDeal.buAddress);
            tv_11.setText(dealRepotDao.detailBean.shDeal.buIdAddress);
            tv_12.setText(dealRepotDao.detailBean.shDeal.buBrokerage);


        } else if (getPRETAG() == 3) {
            // With a null list nothing is rebuilt, so linear1 keeps whatever it last showed.
            if (dealRepotDao.detailBean.allocationList != null) {
                carveUpListData(dealRepotDao.detailBean.allocationList);
            }
        }
    }

    // Groups the allocations by role and adds one titled section per role
    private void carveUpListData(List<AllocationList> allocationListList) {
        // Cleared first so that a refresh rebuilds the sections rather than appending duplicates.
        linear1.removeAllViews();

        // Linked maps keep roles in the order they first appear; mapStr holds id to name and
        // doubles as the seen-set, and mapList holds id to its allocations.
        Map<String, List<AllocationList>> mapList = new LinkedHashMap<>();
        Map<String, String> mapStr = new LinkedHashMap<>();

        for (AllocationList allocationList : allocationListList) {
            // Entries without a role, a role id or a role name are dropped.
            if (allocationList.role == null || allocationList.role.getId() == null || allocationList.role.getName() == null)
                continue;
            List<AllocationList> list;
            // A new list starts on the first sight of a role id. For roles A, B, A this yields
            // section A with two rows, then section B with one.
            if (mapStr.get(allocationList.role.getId()) == null) {
                mapStr.put(allocationList.role.getId(), allocationList.role.getName());
                list = new ArrayList<>();
            } else {
                list = mapList.get(allocationList.role.getId());
            }
            list.add(allocationList);
            mapList.put(allocationList.role.getId(), list);
        }
        // Each role adds a blue title, then one row per allocation, then a 10dp grey spacer with a
        // 10dp top margin.
        for (Map.Entry<String, String> entry : mapStr.entrySet()) {
            String s = entry.getKey().toString();
            String s1 = entry.getValue().toString();
            TextView textView = new TextView(activity);
            textView.setTextColor(0xff0393fe);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            // Margins are in dp and are converted to pixels with dip2px: 15dp on the left and 10dp
            // on top.
            layoutParams.setMargins(OkUtils.dip2px(activity, 15), OkUtils.dip2px(activity, 10), 0, 0);
            textView.setLayoutParams(layoutParams);
            textView.setText(s1);
            linear1.addView(textView);
            for (AllocationList allocationList : mapList.get(s)) {
                LinearLayout inflate = (LinearLayout) View.inflate(activity, R.layout.text_text_item, null);
                TextView viewById = (TextView) inflate.findViewById(R.id.tv_left);
                TextView viewById2 = (TextView) inflate.findViewById(R.id.tv_left2);
                TextView viewById3 = (TextView) inflate.findViewById(R.id.tv_right);
                TextView viewById4 = (TextView) inflate.findViewById(R.id.tv_right2);

                viewById.setText(allocationList.typeLabel + ":");
                viewById2.setText(allocationList.user.userName);
                viewById3.setText(allocationList.office.name);
                // The ratio is shown with a percent sign appended, e.g. 30 becomes "30%".
                viewById4.setText(allocationList.ratio + "%");
                linear1.addView(inflate);
            }

            View view = new View(activity);
            view.setBackgroundColor(0xfff2f2f2);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, OkUtils.dip2px(activity, 10));
            layoutParams2.setMargins(0, OkUtils.dip2px(activity, 10), 0, 0);
            view.setLayoutParams(layoutParams2);
            linear1.addView(view);
        }
    }

    /**
     * Binds the two party sections; the arrows are made INVISIBLE rather than GONE, so they still
     * take up their layout space.
     */
    private void initView2(View headView) {
        tv0_title1 = (TextView) headView.findViewById(R.id.tv0_title1);
        img_arrow1 = (ImageView) headView.findViewById(R.id.img_arrow1);
        cliShwoRalative1 = (RelativeLayout) headView.findViewById(R.id.cliShwoRalative1);
        tv_1 = (TextView) headView.findViewById(R.id.tv_1);
        tv_2 = (TextView) headView.findViewById(R.id.tv_2);
        tv_3 = (TextView) headView.findViewById(R.id.tv_3);
        tv_4 = (TextView) headView.findViewById(R.id.tv_4);
        tv_5 = (TextView) headView.findViewById(R.id.tv_5);

        tv_6_1 = (TextView) headView.findViewById(R.id.tv_6_1);
        tv_6 = (TextView) headView.findViewById(R.id.tv_6);
        linear1 = (LinearLayout) headView.findViewById(R.id.linear1);

        tv0_title2 = (TextView) headView.findViewById(R.id.tv0_title2);
        img_arrow2 = (ImageView) headView.findViewById(R.id.img_arrow2);
        cliShwoRalative2 = (RelativeLayout) headView.findViewById(R.id.cliShwoRalative2);

        tv_7 = (TextView) headView.findViewById(R.id.tv_7);
        tv_8 = (TextView) headView.findViewById(R.id.tv_8);
        tv_9 = (TextView) headView.findViewById(R.id.tv_9);
        tv_10 = (TextView) headView.findViewById(R.id.tv_10);
        tv_11 = (TextView) headView.findViewById(R.id.tv_11);
        tv_12_1 = (TextView) headView.findViewById(R.id.tv_12_1);
        tv_12 = (TextView) headView.findViewById(R.id.tv_12);
        linear2 = (LinearLayout) headView.findViewById(R.id.linear2);
        img_arrow1.setVisibility(View.INVISIBLE);
        img_arrow2.setVisibility(View.INVISIBLE);


    }

    /**
     * Binds the deal, contract and photo views for tag 1, including the row containers that
     * setData hides according to the deal type.
     */
    private void initView1(View headView) {
        linear1 = (LinearLayout) headView.findViewById(R.id.linear1);
        tv0_title1 = (TextView) headView.findViewById(R.id.tv0_title1);
        cliShwoRalative1 = (RelativeLayout) headView.findViewById(R.id.cliShwoRalative1);
        tv_1 = (TextView) headView.findViewById(R.id.tv_1);
        tv_2 = (TextView) headView.findViewById(R.id.tv_2);
        tv_3 = (TextView) headView.findViewById(R.id.tv_3);
        tv_4 = (TextView) headView.findViewById(R.id.tv_4);
        tv_5 = (TextView) headView.findViewById(R.id.tv_5);
        tv_6 = (TextView) headView.findViewById(R.id.tv_6);
        tv_6_1 = (TextView) headView.findViewById(R.id.tv_6_1);
        tv_7 = (TextView) headView.findViewById(R.id.tv_7);
        tv_8 = (TextView) headView.findViewById(R.id.tv_8);
        tv_9 = (TextView) headView.findViewById(R.id.tv_9);
        tv_10 = (TextView) headView.findViewById(R.id.tv_10);
        tv_11 = (TextView) headView.findViewById(R.id.tv_11);
        tv_12 = (TextView) headView.findViewById(R.id.tv_12);
        tv_13 = (TextView) headView.findViewById(R.id.tv_13);
        tv_14 = (TextView) headView.findViewById(R.id.tv_14);
        tv_15 = (TextView) headView.findViewById(R.id.tv_15);
        li_15 = (LinearLayout) headView.findViewById(R.id.li_15);
        rc_1 = (RecyclerView) headView.findViewById(R.id.rc_1);

        tv_16 = (TextView) headView.findViewById(R.id.tv_16);
        li_16 = (LinearLayout) headView.findViewById(R.id.li_16);
        rc_2 = (RecyclerView) headView.findViewById(R.id.rc_2);
        tv_17 = (TextView) headView.findViewById(R.id.tv_17);
        li_17 = (LinearLayout) headView.findViewById(R.id.li_17);
        rc_3 = (RecyclerView) headView.findViewById(R.id.rc_3);


        tv_18 = (TextView) headView.findViewById(R.id.tv_18);
        li_18 = (LinearLayout) headView.findViewById(R.id.li_18);
        rc_4 = (RecyclerView) headView.findViewById(R.id.rc_4);
        tv_19 = (TextView) headView.findViewById(R.id.tv_19);
        li_19 = (LinearLayout) headView.findViewById(R.id.li_19);
        rc_5 = (RecyclerView) headView.findViewById(R.id.rc_5);


        tv_14_15 = (TextView) headView.findViewById(R.id.tv_14_15);
        li_hzd = (LinearLayout) headView.findViewById(R.id.li_hzd);
        li_jsje = (LinearLayout) headView.findViewById(R.id.li_jsje);
        li_sfzf = (LinearLayout) headView.findViewById(R.id.li_sfzf);
        li_sfjj = (LinearLayout) headView.findViewById(R.id.li_sfjj);
        li_sfsl = (LinearLayout) headView.findViewById(R.id.li_sfsl);


        li_aj = (LinearLayout) headView.findViewById(R.id.li_aj);
        /*合约*/
        tv_fybh = (TextView) headView.findViewById(R.id.tv_fybh);
        tv_fczh = (TextView) headView.findViewById(R.id.tv_fczh);
        li_fczh = (LinearLayout) headView.findViewById(R.id.li_fczh);

        tv_zlzq = (TextView) headView.findViewById(R.id.tv_zlzq);
        li_zlzq = (LinearLayout) headView.findViewById(R.id.li_zlzq);

        tv_qyr = (TextView) headView.findViewById(R.id.tv_qyr);
        li_qyr = (LinearLayout) headView.findViewById(R.id.li_qyr);


    }

    /**
     * Tag 3 needs only the title, the header row and linear1, which carveUpListData fills.
     */
    private void initView3(View headView) {
        tv0_title1 = (TextView) headView.findViewById(R.id.tv0_title1);
        cliShwoRalative1 = (RelativeLayout) headView.findViewById(R.id.cliShwoRalative1);
        linear1 = (LinearLayout) headView.findViewById(R.id.linear1);
    }


    @Override
    public void onRefresh(int id) {

        // Re-posts the same view request without clearing detailBean, so the old data stays on
        // screen until a successful response replaces it.
        dealRepotDao.post("/m/om/shDeal/view", "{\"id\":" + "\"" + activity.getId() + "\"" + "}");
    }

    @Override
    public void onLoadMore(int id) {

    }

    /**
     * An empty list puts the placeholder into the label and hides the strip. Otherwise it clears
     * the label, shows the strip, and either builds a horizontal adapter on first use or hands the
     * new list to the cached one and notifies it.
     */
    public void setRecyclerView(RecyclerView recyclerView, List<String> mDatas, TextView tv) {
        if (mDatas.size() == 0) {
            tv.setText("无");
            recyclerView.setVisibility(View.GONE);
        } else {
            tv.setText("");
            recyclerView.setVisibility(View.VISIBLE);
            GalleryAdapter galleryAdapter = galleryAdapterMap.get(recyclerView.getId());
            if (galleryAdapter == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                galleryAdapter = new GalleryAdapter(activity, mDatas);
                recyclerView.setAdapter(galleryAdapter);
                galleryAdapterMap.put(recyclerView.getId(), galleryAdapter);
            } else {
                galleryAdapter.setmDatas(mDatas);
                galleryAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Splits on a literal pipe (escaped, because split takes a regex) and drops empty pieces, e.g.
     * "a.jpg||b.jpg" gives [a.jpg, b.jpg]. Null or "" gives an empty list.
     */
    private List<String> getImgList(String photos) {
        List<String> mDatas = new ArrayList<>();
        photos = (photos == null ? "" : photos);
        String[] split = photos.split("\\|");
        for (String s : split) {
            if (!"".equals(s)) {
                mDatas.add(s);
            }
        }
        return mDatas;
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.endsWith("/m/om/shDeal/view")) {
            // The refresh indicator stops on every matching response, whether it succeeded or not.
            myListView.stopRefresh();
            // optString returns "" for a missing key, so the check fails without an exception, and
            // a failed response leaves the previous bean and views unchanged.
            if (jo.optString("succeed").equals("1")) {
                dealRepotDao.detailBean = DealreportDetailBean.fromJson(jo);
                setData();
            }
        }
    }
}
