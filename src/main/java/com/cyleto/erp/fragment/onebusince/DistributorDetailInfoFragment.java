/*
 * Shows one distributor's details as read-only label/value rows, plus horizontal galleries of
 * document images. The detail object is read once from the hosting activity in onCreate. initView,
 * first run from onLayoutAfter, writes every row. For each pipe-separated image path string, it
 * either shows that path's gallery or replaces it with a "无" placeholder. onCreateView binds the
 * view fields through ButterKnife before anything touches them, refills them from the stored
 * object once isInited is set, and onDestroyView releases the bindings.
 */
package com.cyleto.erp.fragment.onebusince;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.fenxiao.FenXiaoShangDetailActivity;
import com.cyleto.erp.adapter.GalleryAdapter;
import com.cyleto.erp.bean.DistributorDetailsBean;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.view.XListView;
import com.cyleto.erp.view.fyView.LeftAndRightTextLayout;

import java.util.Arrays;
import java.util.List;

public class DistributorDetailInfoFragment extends BaseFragment implements XListView.IXListViewListener {

    @BindView(R.id.lay_1)
    LeftAndRightTextLayout lay1;
    @BindView(R.id.lay_q)
    LeftAndRightTextLayout layQ;
    @BindView(R.id.lay_2)
    LeftAndRightTextLayout lay2;
    @BindView(R.id.lay_3)
    LeftAndRightTextLayout lay3;
    @BindView(R.id.lay_4)
    LeftAndRightTextLayout lay4;
    @BindView(R.id.lay_5)
    LeftAndRightTextLayout lay5;
    @BindView(R.id.lay_6)
    LeftAndRightTextLayout lay6;
    @BindView(R.id.lay_7)
    LeftAndRightTextLayout lay7;
    @BindView(R.id.lay_8)
    LeftAndRightTextLayout lay8;
    @BindView(R.id.lay_9)
    LeftAndRightTextLayout lay9;
    @BindView(R.id.lay_10)
    LeftAndRightTextLayout lay10;
    @BindView(R.id.lay_11)
    LeftAndRightTextLayout lay11;
    @BindView(R.id.lay_12)
    LeftAndRightTextLayout lay12;
    @BindView(R.id.lay_13)
    LeftAndRightTextLayout lay13;
    @BindView(R.id.lay_14)
    LeftAndRightTextLayout lay14;
    @BindView(R.id.imageViewLayout1)
    RecyclerView imageViewLayout1;
    @BindView(R.id.lay_15)
    LeftAndRightTextLayout lay15;
    @BindView(R.id.imageViewLayout2)
    RecyclerView imageViewLayout2;
    @BindView(R.id.lay_16)
    LeftAndRightTextLayout lay16;
    @BindView(R.id.imageViewLayout3)
    RecyclerView imageViewLayout3;
    @BindView(R.id.lay_17)
    LeftAndRightTextLayout lay17;
    @BindView(R.id.imageViewLayout4)
    RecyclerView imageViewLayout4;
    @BindView(R.id.lay_18)
    LeftAndRightTextLayout lay18;
    @BindView(R.id.imageViewLayout5)
    RecyclerView imageViewLayout5;
    @BindView(R.id.lay_19)
    LeftAndRightTextLayout lay19;
    @BindView(R.id.lay_20)
    LeftAndRightTextLayout lay20;
    @BindView(R.id.lay_21)
    LeftAndRightTextLayout lay21;
    @BindView(R.id.lay_y)
    LeftAndRightTextLayout layY;
    @BindView(R.id.lay_t)
    LeftAndRightTextLayout layT;
    @BindView(R.id.lay_x)
    LeftAndRightTextLayout layX;
    @BindView(R.id.lay_18_1)
    LeftAndRightTextLayout lay181;
    @BindView(R.id.imageViewLayout5_1)
    RecyclerView imageViewLayout51;
    @BindView(R.id.lay_18_2)
    LeftAndRightTextLayout lay182;
    @BindView(R.id.imageViewLayout5_2)
    RecyclerView imageViewLayout52;
    /**
     * Handle returned by ButterKnife.bind in onCreateView. Unbinding it in onDestroyView nulls
     * every bound view field, so initView must not run between those two calls.
     */
    Unbinder unbinder;

    /**
     * Set after the first initView from onLayoutAfter. While true, onCreateView fills freshly
     * created views itself, since new view objects start out empty.
     */
    private boolean isInited = false;
    /**
     * Read once from the host activity and reused for every repopulation. initView dereferences it
     * without a null check.
     */
    private DistributorDetailsBean distributorDetailsBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast ties this fragment to FenXiaoShangDetailActivity, so any other host throws
        // ClassCastException here. The activity's bean must already be available when the fragment
        // is created.
        distributorDetailsBean = ((FenXiaoShangDetailActivity) getActivity()).getDistributorDetailsBean();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.distributor_details_fragment;
    }

    @Override
    public void onLayoutAfter() {
        // The views are filled before isInited is set, so onCreateView only repopulates after this
        // first pass has completed.
        initView(distributorDetailsBean);
        isInited = true;

    }

    @Override
    public void onRefresh(int id) {

    }

    @Override
    public void onLoadMore(int id) {

    }

    /**
     * Each row call sets both texts and then build() applies them. Every getter used below must
     * return non-null, including the path getters, because their results are split and compared
     * without checks.
     */
    public void initView(DistributorDetailsBean o) {
        lay1.setLeftAndRightStr("分销商名称：", o.getDistributorName())
                .build();

        layY.setLeftAndRightStr("营业执照编号：", o.getBusinessLicense())
                .build();


        layQ.setLeftAndRightStr("签约状态：", o.getSignStatusLabel())
                .build();
        layX.setLeftAndRightStr("签约期限：", o.getXianYueDate())
                .build();

        lay2.setLeftAndRightStr("分销商状态：", o.getStatusLabel()).build();
        lay3.setLeftAndRightStr("纳税类型：", o.getRatepayingTypeLabel()).build();

        layT.setLeftAndRightStr("拓客类型：", o.getExpandCustomerTypeLabel()).build();

        lay4.setLeftAndRightStr("分销商编码：", o.getDistributorCode()).build();
        // String concatenation turns a null name or number into the text "null". The pair is shown
        // as name/number.
        lay5.setLeftAndRightStr("法人/法人身份证：", o.getArtificialPersonName() + "/" + o.getArtificialPersonNo()).build();
        lay6.setLeftAndRightStr("法人电话：", o.getArtificialPersonPhone()).build();
        lay7.setLeftAndRightStr("分销商公司地址：", o.getAddress()).build();
        lay8.setLeftAndRightStr("分销商对接人：", o.getBrokern()).build();
        lay9.setLeftAndRightStr("对接人电话：", o.getBrokernPhone()).build();
        lay10.setLeftAndRightStr("分销商账户银行：", o.getBank()).build();
        lay11.setLeftAndRightStr("银行卡号：", o.getBankNo()).build();
        lay12.setLeftAndRightStr("开户支行：", o.getBranch()).build();
        lay13.setLeftAndRightStr("证件类型：", o.getCertificateTypeLabel()).build();

        // Owner name and status are joined with no separator between them.
        lay19.setLeftAndRightStr("分销归属人：", o.getDistributorOwnerName() + o.getDistributorOwnerStatus()).build();
        lay20.setLeftAndRightStr("归属区域：", o.getAscriptionArea()).build();
        lay21.setLeftAndRightStr("备注：", o.getRemarks()).build();


        // Paths are pipe-separated, and String.split drops trailing empty pieces. So "a.jpg|b.jpg"
        // gives two entries, "" gives one empty entry and "|" gives none.
        String[] url1 = o.getOpeningPermitPath().split("\\|");
        String[] url2 = o.getArtificialPersonPath().split("\\|");
        String[] url3;
        // 0 三证合一
        if ("0".equals(o.getCertificateType())) {
            url3 = o.getThreeIntoOnePath().split("\\|");
        } else {
            url3 = o.getBusinessLicensePath().split("\\|");
        }
        String[] url4 = o.getOrgRecordCertificatePath().split("\\|");
        String[] url5 = o.getOtherFile().split("\\|");
        String[] url5_1 = o.getOrganizationCertificatePath().split("\\|");
        String[] url5_2 = o.getTaxRegistCertificatePath().split("\\|");
        // A gallery counts as present when it has a non-empty first entry or more than one entry.
        // For example, "" yields [""] and is hidden with the placeholder "无", while "|b.jpg"
        // yields ["", "b.jpg"] and is shown. With images, the row label drops its colon and the
        // value is left empty.
        if ((url1.length > 0 && !url1[0].equals("")) || url1.length > 1) {
            imageViewLayout1.setVisibility(View.VISIBLE);
            lay14.setLeftAndRightStr("开户许可证", "").build();
        } else {
            imageViewLayout1.setVisibility(View.GONE);
            lay14.setLeftAndRightStr("开户许可证:", "无").build();
        }


        if ((url2.length > 0 && !url2[0].equals("")) || url2.length > 1) {
            imageViewLayout2.setVisibility(View.VISIBLE);
            lay15.setLeftAndRightStr("法人身份证", "").build();
        } else {
            imageViewLayout2.setVisibility(View.GONE);
            lay15.setLeftAndRightStr("法人身份证:", "无").build();
        }

        if ((url3.length > 0 && !url3[0].equals("")) || url3.length > 1) {
            imageViewLayout3.setVisibility(View.VISIBLE);
            // The heading depends on the certificate type in both branches, so it matches
            // whichever path was chosen for url3.
            lay16.setLeftAndRightStr("0".equals(o.getCertificateType()) ? "工商营业执照（三证合一）" : "工商营业执照", "").build();
        } else {
            imageViewLayout3.setVisibility(View.GONE);
            lay16.setLeftAndRightStr("0".equals(o.getCertificateType()) ? "工商营业执照（三证合一）" : "工商营业执照", "无").build();
        }

        if ((url4.length > 0 && !url4[0].equals("")) || url4.length > 1) {
            imageViewLayout4.setVisibility(View.VISIBLE);
            lay17.setLeftAndRightStr("机构备案证", "").build();
        } else {
            imageViewLayout4.setVisibility(View.GONE);
            lay17.setLeftAndRightStr("机构备案证:", "无").build();
        }

        if ((url5.length > 0 && !url5[0].equals("")) || url5.length > 1) {
            imageViewLayout5.setVisibility(View.VISIBLE);
            lay18.setLeftAndRightStr("其他文件", "").build();
        } else {
            imageViewLayout5.setVisibility(View.GONE);
            lay18.setLeftAndRightStr("其他文件:", "无").build();
        }


        // Adapters are attached to all five galleries, even hidden ones. Each call replaces the
        // previous layout manager and adapter, so repeated initView runs do not stack them.
        setRecyclerViewLayout(imageViewLayout1, Arrays.asList(url1));
        setRecyclerViewLayout(imageViewLayout2, Arrays.asList(url2));
        setRecyclerViewLayout(imageViewLayout3, Arrays.asList(url3));
        setRecyclerViewLayout(imageViewLayout4, Arrays.asList(url4));
        setRecyclerViewLayout(imageViewLayout5, Arrays.asList(url5));


        // Type "0" hides the organization-code and tax-registration rows and galleries entirely,
        // with no placeholder. url5_1 and url5_2 are still split above, so their getters must be
        // non-null for this type too.
        if ("0".equals(o.getCertificateType())) {
            imageViewLayout51.setVisibility(View.GONE);
            imageViewLayout52.setVisibility(View.GONE);
            lay181.setVisibility(View.GONE);
            lay182.setVisibility(View.GONE);
        } else {
            if ((url5_1.length > 0 && !url5_1[0].equals("")) || url5_1.length > 1) {
                imageViewLayout51.setVisibility(View.VISIBLE);
                lay181.setLeftAndRightStr("组织机构代码证", "").build();
                // Unlike the first five galleries, these two get an adapter only when they have
                // entries.
                setRecyclerViewLayout(imageViewLayout51, Arrays.asList(url5_1));
            } else {
                imageViewLayout51.setVisibility(View.GONE);
                lay181.setLeftAndRightStr("组织机构代码证:", "无").build();
            }

            if ((url5_2.length > 0 && !url5_2[0].equals("")) || url5_2.length > 1) {
                imageViewLayout52.setVisibility(View.VISIBLE);
                lay182.setLeftAndRightStr("税务登记证", "").build();
                setRecyclerViewLayout(imageViewLayout52, Arrays.asList(url5_2));
            } else {
                imageViewLayout52.setVisibility(View.GONE);
                lay182.setLeftAndRightStr("税务登记证:", "无").build();
            }
        }


    }

    /**
     * Lays the given image entries out horizontally with a new LinearLayoutManager and
     * GalleryAdapter. Both use getActivity(), so this must run only while the fragment is
     * attached.
     */
    public void setRecyclerViewLayout(RecyclerView recyclerView, List<String> mDatas1) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        GalleryAdapter adapter = new GalleryAdapter(getActivity(), mDatas1);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen right after the base view is obtained, because every field initView
        // uses is null until this call.
        unbinder = ButterKnife.bind(this, rootView);
        // Only after a completed first initView are views from a later onCreateView filled here
        // from the stored bean.
        if (isInited) {
            initView(distributorDetailsBean);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field. After this the fragment must not touch its views until
        // onCreateView binds again.
        unbinder.unbind();
    }
}
