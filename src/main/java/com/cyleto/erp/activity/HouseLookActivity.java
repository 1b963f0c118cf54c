/*
 * Shows the details of one house viewing by sending the id from its intent to a server endpoint
 * and building the page from the reply. onLayoutBefore creates the Dao, registers this activity
 * with it and prepares the shared colour, layout params and padding. onLayoutAfter sets the title
 * and posts the request. OnMessageResponse parses the reply, fills the customer fields and adds a
 * block of rows for each intention. The create helpers that build those rows rely on the fields
 * set in onLayoutBefore.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.bean.IntentionListBean;
import com.cyleto.erp.bean.ResultHouseLookDetailBean;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class HouseLookActivity extends SubBaseActivity {

    /**
     * Intent extra key read in onLayoutAfter; its string value is sent as the id parameter of the
     * request.
     */
    public static final String BUNDLE_KEY_ID = "id";

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.tvUserNum)
    CustomTextView tvUserNum;
    @BindView(R.id.tvUserPhone)
    CustomTextView tvUserPhone;
    @BindView(R.id.llContent)
    LinearLayout llContent;

    private Dao dao;
    private int textColor;
    /**
     * Shared by every generated view. llParams fills the width and tvTypeParams wraps the label.
     * tvParams gives a value zero base width and weight 1, so it takes whatever width is left
     * beside the label in a horizontal row.
     */
    private LinearLayout.LayoutParams llParams, tvTypeParams, tvParams;
    /**
     * Five dp converted to pixels, used as top padding to space out the generated rows.
     */
    private int dp5;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new Dao(_activity);
        // Registers this activity with the Dao before any request is posted in onLayoutAfter.
        dao.addResponseListener(this);
        textColor = Color.parseColor("#444444");
        llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);
        tvTypeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);
        tvParams = new LinearLayout.LayoutParams(0
                , LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        dp5 = TDevice.dpToPixel(5);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_house_look;
    }

    @Override
    protected void onLayoutAfter() {
        titleView.setTitle("查看详情", true, false);

        Map<String, String> map = new HashMap<>();
        // A missing extra yields a null id, which is put in the map as is.
        String id = getIntent().getStringExtra(BUNDLE_KEY_ID);
        map.put("id", id);

        dao.post("/m/oa/houseLook/launchform", map);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Only this endpoint's reply is handled; it is the same URL string that onLayoutAfter
        // posts.
        if (url.equals("/m/oa/houseLook/launchform")) {
            ResultHouseLookDetailBean resultHouseLookDetailBean = GsonUtil.toBean(jo.toString(), ResultHouseLookDetailBean.class);
            // A null bean or missing data leaves the page unchanged.
            if (resultHouseLookDetailBean != null && resultHouseLookDetailBean.getData() != null) {
                if (resultHouseLookDetailBean.getData().getHouseLook() != null) {
                    ResultHouseLookDetailBean.ShCustomerBean shCustomerBean = resultHouseLookDetailBean.getData().getHouseLook().getShCustomer();
                    // Each customer field falls back to "-" when the customer is absent or the
                    // value is empty, so the header shows no blank values.
                    tvUserName.setConcatText(shCustomerBean != null && !TextUtils.isEmpty(shCustomerBean.getName()) ? shCustomerBean.getName() : "-");
                    tvUserNum.setConcatText(shCustomerBean != null && !TextUtils.isEmpty(shCustomerBean.getSn()) ? shCustomerBean.getSn() : "-");
                    tvUserPhone.setConcatText(shCustomerBean != null && !TextUtils.isEmpty(shCustomerBean.getPhone()) ? shCustomerBean.getPhone() : "-");
                }
                // Cleared before rebuilding, so a repeated reply replaces the rows instead of
                // appending to them. This happens even when houseLook is null, in which case the
                // header keeps its previous text.
                llContent.removeAllViews();
                if (resultHouseLookDetailBean.getData().getIntentionList() != null && resultHouseLookDetailBean.getData().getIntentionList().size() > 0) {
                    for (IntentionListBean intentionListBean : resultHouseLookDetailBean.getData().getIntentionList()) {
                        // A dashed line heads each intention as a separator; createTextView keeps
                        // it on a single line.
                        llContent.addView(createTextView("------------------------------------------------------------------------------------------------------------------------------------------------------"));
                        if (intentionListBean.getHouse() != null) {
                            llContent.addView(createLinearLayout("带看房源：", TextUtils.isEmpty(intentionListBean.getHouse().getSourceName()) ? "-" : intentionListBean.getHouse().getSourceName()));
                            llContent.addView(createCustomTextView("房源编号：", TextUtils.isEmpty(intentionListBean.getHouse().getSn()) ? "-" : intentionListBean.getHouse().getSn()));
                            llContent.addView(createCustomTextView("面积（平）：", TextUtils.isEmpty(intentionListBean.getHouse().getAcreage()) ? "-" : intentionListBean.getHouse().getAcreage()));
                            llContent.addView(createLinearLayout("详细地址：", TextUtils.isEmpty(intentionListBean.getHouse().getAddress()) ? "-" : intentionListBean.getHouse().getAddress()));
                        } else {
                            llContent.addView(createLinearLayout("带看房源：", "-"));
                            llContent.addView(createCustomTextView("房源编号：", "-"));
                            llContent.addView(createCustomTextView("面积（平）：", "-"));
                            llContent.addView(createLinearLayout("详细地址：", "-"));
                        }
                        llContent.addView(createCustomTextView("客户意向：", TextUtils.isEmpty(intentionListBean.getIntentionLabel()) ? "-" : intentionListBean.getIntentionLabel()));
                        // The rent range is shown only when the label equals the rent-seeking
                        // label exactly. Any other label, including null, shows the sale price
                        // range.
                        if ("求租".equals(intentionListBean.getIntentionLabel())) {
                            String minRentPrice = intentionListBean.getMinRentPrice();
                            String maxRentPrice = intentionListBean.getMaxRentPrice();
                            // Null bounds become empty strings so that concat does not throw. For
                            // example, min "3000" with max null gives "3000—", and both null give
                            // just "—".
                            if (minRentPrice == null) {
                                minRentPrice = "";
                            }
                            if (maxRentPrice == null) {
                                maxRentPrice = "";
                            }
                            llContent.addView(createCustomTextView("期望租金（元）：", minRentPrice.concat("—").concat(maxRentPrice)));
                        } else {
                            String minSalePrice = intentionListBean.getMinSalePrice();
                            String maxSalePrice = intentionListBean.getMaxSalePrice();
                            // Same null handling as the rent range, applied to the sale price
                            // bounds.
                            if (minSalePrice == null) {
                                minSalePrice = "";
                            }
                            if (maxSalePrice == null) {
                                maxSalePrice = "";
                            }
                            llContent.addView(createCustomTextView("期望售价（万）：", minSalePrice.concat("—").concat(maxSalePrice)));
                        }
                        llContent.addView(createLinearLayout("备注：", TextUtils.isEmpty(intentionListBean.getRemarks()) ? "-" : intentionListBean.getRemarks()));
                    }
                }
            }
        }
    }

    /**
     * Builds a horizontal row made of a wrapped label and a value that takes the remaining width
     * and can wrap. It is used for the source name, address and remarks rows.
     */
    private LinearLayout createLinearLayout(String type, String value) {
        LinearLayout linearLayout = new LinearLayout(_activity);
        linearLayout.setPadding(0, dp5, 0, 0);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(llParams);
        linearLayout.addView(createTextView(type));
        linearLayout.addView(createTextView2(value));
        return linearLayout;
    }

    /**
     * Single-line text with no ellipsis, so overflow is cut off rather than marked; used for
     * labels and the separator.
     */
    private TextView createTextView(String txt) {
        TextView textView = new TextView(_activity);
        textView.setLayoutParams(tvTypeParams);
        textView.setEllipsize(null);
        textView.setSingleLine(true);
        textView.setText(txt);
        textView.setTextColor(textColor);
        textView.setTextSize(13);
        return textView;
    }

    /**
     * Value text without the single-line limit, so long values wrap within the width tvParams
     * leaves them.
     */
    private TextView createTextView2(String txt) {
        TextView textView = new TextView(_activity);
        textView.setLayoutParams(tvParams);
        textView.setText(txt);
        textView.setTextColor(textColor);
        textView.setTextSize(13);
        return textView;
    }

    /**
     * Single-line field whose text is given in two parts through setOriginalText and
     * setConcatText. It is used for short values such as number, area, intention and price.
     */
    private CustomTextView createCustomTextView(String type, String value) {
        CustomTextView customTextView = new CustomTextView(_activity);
        customTextView.setLayoutParams(llParams);
        customTextView.setPadding(0, dp5, 0, 0);
        customTextView.setEllipsize(null);
        customTextView.setSingleLine(true);
        customTextView.setOriginalText(type);
        customTextView.setConcatText(value);
        customTextView.setTextColor(textColor);
        customTextView.setTextSize(13);
        return customTextView;
    }

}
