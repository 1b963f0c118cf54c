/*
 * Shows one second-hand house listing for sale or rent: a paged photo carousel with a dot
 * indicator, a summary line, a class badge, price blocks chosen by the commission's sale type, and
 * a list of labelled details. Data is rendered once, either from the host HouseDetailActivity when
 * layout finishes or through bindData, and render stores the bean so later calls are ignored until
 * it is cleared. Photo actions (delete, change, report, add) first post a permission check through
 * the BusinessDao; onApiSuccess then routes each response by URL to the next dialog, toast or
 * screen. After a photo is deleted the stored bean is cleared and the activity is asked to reload,
 * so the next bindData renders again.
 */
package com.cyleto.erp.fragment;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.HouseOwnerPicImageLoader;
import com.cyleto.erp.Util.ImageLoadUtil;
import com.cyleto.erp.Util.OkUtils;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.HouseDetailActivity;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ShHouseBean;
import com.cyleto.erp.bean.ShHouseCommissionBean;
import com.cyleto.erp.bean.ShHouseDetailBean;
import com.cyleto.erp.bean.ShHouseRentSaleBean;
import com.cyleto.erp.bean.StringDataBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.inter.OnItemLongClickListener;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.HouseImagePreviewDialog;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.ScaleCircleNavigator;
import com.cyleto.erp.view.fyView.DialogEditView;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/*房源出售/出租 信息Fragment*/
@Deprecated
public class HouseSaleOrRentInfoFragment extends HeaderScrollFragment{
    /**
     * Last rendered detail; while non-null it blocks re-rendering, and it supplies the permission
     * data for the preview dialog and the sale type for the update button.
     */
    private ShHouseDetailBean shHouseDetailBean;
    private BusinessDao dao;
    /**
     * Read from the intent extra "itemId" and sent as "houseId" in every request this fragment
     * posts.
     */
    private String houseId;
    /**
     * Delete and change both post the same "unconfirmed" check, so this flag is the only record of
     * which one started it; it is set just before posting and read when the response arrives.
     */
    private boolean isChangePic;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        houseId = getIntentStr("itemId");
        // The dao is registered with this fragment as its callback, so every response comes back
        // through onApiSuccess; this runs before layout, so clicks always find a dao.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_house_sale_or_rent_info;
    }

    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvAddHousePic)
    TextView tvAddHousePic;
    @BindView(R.id.tvPicOwner)
    CustomTextView tvPicOwner;
    @BindView(R.id.rlOwnerPicContent)
    RelativeLayout rlOwnerPicContent;
    @BindView(R.id.tvSimpleMsg)
    TextView tvSimpleMsg;
    @BindView(R.id.tvHouseSort)
    TextView tvHouseSort;
    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    @BindView(R.id.tvHouseAddress)
    TextView tvHouseAddress;

    @BindView(R.id.llPriceContent)
    LinearLayout llPriceContent;
    @BindView(R.id.llRentPriceContent)
    LinearLayout llRentPriceContent;
    @BindView(R.id.tvRentPrice)
    TextView tvRentPrice;
    @BindView(R.id.tvRentPayMode)
    TextView tvRentPayMode;
    @BindView(R.id.tvRentPayType)
    TextView tvRentPayType;
    @BindView(R.id.llSalePriceContent)
    LinearLayout llSalePriceContent;
    @BindView(R.id.tvSalePrice)
    TextView tvSalePrice;
    @BindView(R.id.tvSaleUnitPrice)
    TextView tvSaleUnitPrice;
    @BindView(R.id.tvSalePayDesc)
    TextView tvSalePayDesc;
    @BindView(R.id.tvRentPrice1)
    TextView tvRentPrice1;
    @BindView(R.id.tvRentPayMode1)
    TextView tvRentPayMode1;
    @BindView(R.id.tvRentPayType1)
    TextView tvRentPayType1;
    @BindView(R.id.tvSalePrice1)
    TextView tvSalePrice1;
    @BindView(R.id.tvSaleUnitPrice1)
    TextView tvSaleUnitPrice1;
    @BindView(R.id.tvSalePayDesc1)
    TextView tvSalePayDesc1;

    @BindView(R.id.tvEndTime)
    CustomTextView tvEndTime;
    @BindView(R.id.tvDeliverTime)
    CustomTextView tvDeliverTime;
    @BindView(R.id.tvHouseArea)
    TextView tvHouseArea;
    @BindView(R.id.tvHouseType)
    TextView tvHouseType;
    @BindView(R.id.tvHouseDecoration)
    TextView tvHouseDecoration;
    @BindView(R.id.tvHouseFloor)
    TextView tvHouseFloor;
    @BindView(R.id.tvHouseStyle)
    TextView tvHouseStyle;
    @BindView(R.id.tvHouseToward)
    TextView tvHouseToward;
    @BindView(R.id.tvHouseUserFor)
    TextView tvHouseUserFor;
    @BindView(R.id.svl)
    SameViewsLayout svl;
    @BindView(R.id.tvUpdateMsg)
    TextView tvUpdateMsg;
    @BindView(R.id.llHouseAddress)
    LinearLayout llHouseAddress;
    @BindView(R.id.llTimeContent)
    LinearLayout llTimeContent;
    @BindView(R.id.llHouseNameContent)
    LinearLayout llHouseNameContent;
    @BindView(R.id.llReleaseInfoContent)
    LinearLayout llReleaseInfoContent;
    @BindView(R.id.tvReleaseInfo)
    TextView tvReleaseInfo;



    /**
     * One ImageView per photo URL, rebuilt in render, so index i here shows pic.get(i).
     */
    private List<View> imageViews = new ArrayList<>();

    private PagerAdapter adapter;

    /**
     * Photo URLs parsed in render; null until the first render, which makes the adapter report
     * zero pages.
     */
    private ArrayList<String> pic;

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        // The rows are addressed by index later: render toggles 3 to 7 with rent and 8 to 14 with
        // sale, while 0 to 2 stay shown for every sale type.
        svl.setDefaultValue("-")
            .addItemNames("楼梯类型：","居住状况：","看房时间：","出租方式：","入住特殊要求：",
                    "家电设施：","家具：","其他配套：","卖房意愿：","业主是否稳定并可以签约：",
                    "产权情况：","产证情况：","原始购买价格（万元）：","抵押情况：","核心卖点：")
            .create();

        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pic==null? 0 :pic.size();
            }

            @Override
            public int getItemPosition(Object object) {
                // Returning POSITION_NONE makes the ViewPager discard and rebuild every page on
                // notifyDataSetChanged, so a re-render with a different photo list does not keep
                // the old pages.
                return POSITION_NONE;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The page view is taken from imageViews by position, so imageViews must hold at
                // least getCount() entries before the pager asks for pages.
                container.addView(imageViews.get(position));
                View view = imageViews.get(position);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(pic!=null){
                            // The preview dialog is built once and reused; its delete, change and
                            // report options are fixed from the bean present at that first tap and
                            // are not recomputed for later taps.
                            if(dialog==null){
                                dialog = new HouseImagePreviewDialog(_activity,false);
                                dialog.setOnItemLongClickListener(new OnItemLongClickListener() {
                                    @Override
                                    public void onItemLongClick(int pos, View view) {
                                        window(view,pos);
                                    }
                                });
                                if(shHouseDetailBean!=null){
                                    // Defaults to an empty string, so the equals call below always
                                    // has a receiver even when no user id is stored.
                                    String userId = SpUtil.getProperty(SpHelper.getUser(),"user_id","");
                                    ShHouseBean shHouse = shHouseDetailBean.getData().getShHouse();
                                    if(shHouse!=null && !TextUtils.isEmpty(shHouse.getPhoto())){
                                        // For houseLook "omList" all three options are hidden;
                                        // otherwise delete and change appear when the
                                        // estate-manage flag is "true", the user is the photo
                                        // owner, or isPhotoOwnerAbove is set, and report always
                                        // appears; without a photo string the dialog's own
                                        // defaults stay.
                                        if("omList".equals(shHouseDetailBean.getData().getHouseLook())){
                                            dialog.isShowDelect(false);
                                            dialog.isShowChange(false);
                                            dialog.isShowReport(false);
                                        }else{
                                            if("true".equals(shHouseDetailBean.getData().getIsEstateManage()) || userId.equals(shHouse.getPhotoOwner()) || shHouseDetailBean.getData().isIsPhotoOwnerAbove()){
                                                dialog.isShowDelect(true);
                                            }else{
                                                dialog.isShowDelect(false);
                                            }
                                            if("true".equals(shHouseDetailBean.getData().getIsEstateManage()) || userId.equals(shHouse.getPhotoOwner()) || shHouseDetailBean.getData().isIsPhotoOwnerAbove()){
                                                dialog.isShowChange(true);
                                            }else{
                                                dialog.isShowChange(false);
                                            }
                                            dialog.isShowReport(true);
                                        }
                                    }
                                }

                                dialog.setOnHouseImagePreviewActionListener(new HouseImagePreviewDialog.OnHouseImagePreviewActionListener() {
                                    @Override
                                    public void onHouseImagePreviewAction(String action) {
                                        // Delete and change post the same check with status "0",
                                        // delete also sending remarks "delete"; the response opens
                                        // either the delete confirmation or the change-photo
                                        // screen depending on isChangePic.
                                        if("删除".equals(action)){
                                            Map<String,Object> param = new HashMap<>();
                                            param.put("houseId",houseId);
                                            param.put("status","0");
                                            param.put("remarks","delete");
                                            isChangePic = false;
                                            dao.post("/m/om/shHouseReportPhoto/unconfirmed", GsonUtil.toGsonString(param));
                                        }else if("修改".equals(action)){
                                            Map<String,Object> param = new HashMap<>();
                                            param.put("houseId",houseId);
                                            param.put("status","0");
                                            isChangePic = true;
                                            dao.post("/m/om/shHouseReportPhoto/unconfirmed", GsonUtil.toGsonString(param));
                                        }else if("举报".equals(action)){
                                            // Reporting first asks checkShHouse whether this user
                                            // may report; the reason dialog opens only from that
                                            // response.
                                            if(TextUtils.isEmpty(houseId)){
                                                ToastUtil.showToast("获取数据失败，请稍后重试");
                                            }else{
                                                Map<String,Object> param = new HashMap<>();
                                                param.put("houseId",houseId);
                                                dao.post("/m/om/shHouseReportPhoto/checkShHouse", GsonUtil.toGsonString(param));
                                            }
                                        }
                                    }
                                });
                            }
                            // Data is reset on each tap with the current list and the tapped
                            // position, so the reused dialog opens on the image that was touched.
                            dialog.setData(pic,position);
                            dialog.show();
                        }
                    }
                });
                // Loads the URL into the page with 5dp rounded corners; a null list passes an
                // empty URL.
                ImageLoadUtil.displayCorner(_activity,pic==null?"":pic.get(position),(ImageView) view ,TDevice.dpToPixel(5));
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };
        viewPager.setAdapter(adapter);
        // Leaves a 10dp gap between adjacent photo pages.
        viewPager.setPageMargin(TDevice.dpToPixel(10));


        // If the host already holds loaded detail, it is rendered now; otherwise rendering waits
        // for bindData. The local variable shadows the field, and the field check prevents a
        // second render.
        if(_activity instanceof HouseDetailActivity){
            ShHouseDetailBean shHouseDetailBean = ((HouseDetailActivity)_activity).getShHouseDetailBean();
            if( this.shHouseDetailBean==null && shHouseDetailBean!=null){
                render(shHouseDetailBean);
            }
        }
    }

    private void render(ShHouseDetailBean shHouseDetailBean){
        // The bean is stored first, so bindData calls that arrive later are ignored; when shHouse
        // is null only the photo area and add button are hidden and the rest of the views keep
        // their layout values.
        this.shHouseDetailBean = shHouseDetailBean;
        ShHouseBean shHouse = shHouseDetailBean.getData().getShHouse();
        if(shHouse!=null){
            UIUtils.setVisibility(View.VISIBLE,rlOwnerPicContent);
            String photo = shHouse.getPhoto();
            // The add-photo button shows only when the house has no photo string.
            UIUtils.setVisibility(TextUtils.isEmpty(photo)? View.VISIBLE : View.GONE ,tvAddHousePic);
            /*VP图片*/
            HouseOwnerPicImageLoader houseOwnerPicImageLoader = new HouseOwnerPicImageLoader();
            houseOwnerPicImageLoader.setRadius(TDevice.dpToPixel(5));
            // The image view list is rebuilt to match pic before notifyDataSetChanged, because
            // instantiateItem indexes imageViews using the count taken from pic; the pager then
            // returns to the first photo.
            pic = StrOperateUtils.checkAndAddPhoto(photo);
            imageViews.clear();
            for(String str : pic){
                imageViews.add(createIv());
            }
            initMagicIndicator();
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(0);
            tvPicOwner.setConcatText(shHouse.getPhotoOwnerName());
            StringBuilder sb = new StringBuilder();
            // Builds "sn/protect level/owner status" with "-" for any missing part, e.g. sn "A001"
            // and status "自住" with no protect level gives "A001/-/自住".
            sb.append(StrOperateUtils.handleEmptyData(shHouse.getSn(),"-")).append("/");
            sb.append(StrOperateUtils.handleEmptyData(shHouse.getProtectLevelLabel(),"-")).append("/");
            sb.append(StrOperateUtils.handleEmptyData(shHouse.getOwnerStatusLabel(),"-"));
            tvSimpleMsg.setText(sb.toString());

            handleHouseSort(shHouse.getClassificationLabel());
            tvHouseName.setText(shHouse.getSourceName());
            tvHouseAddress.setText(shHouse.getAddress());



            // An empty commission bean replaces a missing one, so the price and sale-type reads
            // below, and the update button later, get values from it instead of a null reference.
            if(shHouse.getHouseCommission()==null)
                shHouse.setHouseCommission(new ShHouseCommissionBean());
            // Sale type "1" or label 出售 shows only the sale block and the sale rows 8 to 14; "2"
            // or 出租 shows the rent block, rent expiry and rows 3 to 7; any other value shows the
            // combined price block, the expiry and every row.
            if("1".equals(shHouse.getHouseCommission().getSaleType()) || "出售".equals(shHouse.getHouseCommission().getSaleTypeLabel())){
                /*出售*/
                UIUtils.setVisibility(View.VISIBLE, llSalePriceContent);
                UIUtils.setVisibility(View.GONE, llRentPriceContent, llPriceContent, tvEndTime);

                svl.setVisibility(View.GONE, 3,4,5,6,7);
                svl.setVisibility(View.VISIBLE, 8,9,10,11,12,13,14);
            }else if("2".equals(shHouse.getHouseCommission().getSaleType()) || "出租".equals(shHouse.getHouseCommission().getSaleTypeLabel())){

                /*出租*/
                UIUtils.setVisibility(View.VISIBLE, llRentPriceContent, tvEndTime);
                UIUtils.setVisibility(View.GONE, llPriceContent, llSalePriceContent);

                svl.setVisibility(View.VISIBLE, 3,4,5,6,7);
                svl.setVisibility(View.GONE, 8,9,10,11,12,13,14);
            }else {
                /*All*/
                UIUtils.setVisibility(View.VISIBLE, llPriceContent, tvEndTime);
                UIUtils.setVisibility(View.GONE, llRentPriceContent, llSalePriceContent);
                svl.setVisibility(View.VISIBLE, 3,4,5,6,7,8,9,10,11,12,13,14);
            }
            tvEndTime.setConcatText(StrOperateUtils.handleEmptyData(shHouse.getRentExpireDate(),"-"));
            tvDeliverTime.setConcatText(StrOperateUtils.handleEmptyData(DateUtil.convertDate(shHouse.getDeliveryDate(),DateUtil.yyyyMM),"-"));
            // Area missing gives "-", otherwise the unit is appended, e.g. "89" becomes "89m²".
            tvHouseArea.setText(TextUtils.isEmpty(shHouse.getAcreage())?"-":shHouse.getAcreage().concat("m²"));
            String room = StrOperateUtils.handleEmptyData(shHouse.getRoom(),"0");
            String livingRoom = StrOperateUtils.handleEmptyData(shHouse.getLivingRoom(),"0");
            String toilet = StrOperateUtils.handleEmptyData(shHouse.getToilet(),"0");
            String veranda = StrOperateUtils.handleEmptyData(shHouse.getVeranda(),"0");
            String kitchen = StrOperateUtils.handleEmptyData(shHouse.getKitchen(),"0");
            // Each count defaults to "0", e.g. room 3, living room 2, toilet 1 and nothing else
            // gives "3房2厅1卫0阳0厨".
            tvHouseType.setText(room.concat("房").concat(livingRoom).concat("厅").concat(toilet).concat("卫").concat(veranda)
                    .concat("阳").concat(kitchen).concat("厨"));

            tvHouseDecoration.setText(StrOperateUtils.handleEmptyData(shHouse.getDecorateModelLabel(),"-"));
            // Shown as floor over top floor, each defaulting to "0", e.g. floor 5 with no top
            // floor gives "5/0".
            tvHouseFloor.setText(StrOperateUtils.handleEmptyData(shHouse.getFloor(),"0").concat("/").concat(StrOperateUtils.handleEmptyData(shHouse.getFloorEnd(),"0")));
            tvHouseStyle.setText(StrOperateUtils.handleEmptyData(shHouse.getHouseTypeLabel(),"-"));
            tvHouseToward.setText(StrOperateUtils.handleEmptyData(shHouse.getDirectionLabel(),"-"));
            tvHouseUserFor.setText(StrOperateUtils.handleEmptyData(shHouse.getUsageLabel(),"-"));



            String rent = StrOperateUtils.handleEmptyData(shHouse.getHouseCommission().getRentPrice(),"0");
            String rentStr = rent.concat("元/月");
            // The span covers the last three characters, the unit "元/月", in 15sp dark gray; for
            // "3500元/月" (length 7) that is characters 4 to 7. Both rent price views get the same
            // text.
            UIUtils.setSpannableStringColor(tvRentPrice,rentStr,Color.DKGRAY,TDevice.spToPixel(15),rentStr.length()-3,rentStr.length());
            UIUtils.setSpannableStringColor(tvRentPrice1,rentStr,Color.DKGRAY,TDevice.spToPixel(15),rentStr.length()-3,rentStr.length());
            tvRentPayMode.setText(StrOperateUtils.handleEmptyData(shHouse.getRentPaidWayLable(),"-"));
            tvRentPayMode1.setText(StrOperateUtils.handleEmptyData(shHouse.getRentPaidWayLable(),"-"));

            tvRentPayType.setText(StrOperateUtils.handleEmptyData(shHouse.getHouseCommission().getLeasingPeriodLabel(),"-"));
            tvRentPayType1.setText(StrOperateUtils.handleEmptyData(shHouse.getHouseCommission().getLeasingPeriodLabel(),"-"));


            String sale = StrOperateUtils.handleEmptyData(shHouse.getHouseCommission().getSalePrice(),"0");
            String saleStr = sale.concat("万元");
            // The span covers the two-character unit "万元"; for "320万元" (length 5) that is
            // characters 3 to 5.
            UIUtils.setSpannableStringColor(tvSalePrice,saleStr,Color.DKGRAY,TDevice.spToPixel(15),saleStr.length()-2,saleStr.length());
            UIUtils.setSpannableStringColor(tvSalePrice1,saleStr,Color.DKGRAY,TDevice.spToPixel(15),saleStr.length()-2,saleStr.length());

            String saleUnitPrice = StrOperateUtils.handleEmptyData(shHouse.getHouseCommission().getSaleUnitPrice(),"0");
            // The unit price gets its suffix as plain text with no span, e.g. "2.5" becomes
            // "2.5万元/㎡".
            saleUnitPrice = saleUnitPrice.concat("万元/㎡");
            tvSaleUnitPrice.setText(saleUnitPrice);
            tvSaleUnitPrice1.setText(saleUnitPrice);

            tvSalePayDesc.setText(StrOperateUtils.handleEmptyData(shHouse.getHouseCommission().getPayTypeLabel(),"-"));
            tvSalePayDesc1.setText(StrOperateUtils.handleEmptyData(shHouse.getHouseCommission().getPayTypeLabel(),"-"));




            // An empty rent-sale bean replaces a missing one, so every value read for the detail
            // rows comes from a real object.
            if(shHouse.getShHouseRentSale()==null)
                shHouse.setShHouseRentSale(new ShHouseRentSaleBean());

            svl.setItemValues(shHouse.getShHouseRentSale().getStairsTypeLabel(),
                    shHouse.getShHouseRentSale().getLivingConditionLabel(),
                    shHouse.getShHouseRentSale().getOpenHomeLabel(),
                    shHouse.getShHouseRentSale().getRequirementLabel(),
                    shHouse.getShHouseRentSale().getAppliancesLabel(),
                    shHouse.getShHouseRentSale().getFurnitureLabel(),
                    shHouse.getShHouseRentSale().getOtherMatching(),
                    shHouse.getShHouseRentSale().getSellingIntentionLabel(),
                    shHouse.getShHouseRentSale().getIsSignLabel(),
                    shHouse.getShHouseRentSale().getPropertyRightLabel(),
                    shHouse.getShHouseRentSale().getProductionCertificateLabel(),
                    shHouse.getShHouseRentSale().getOriginalPurchasePrice(),
                    shHouse.getShHouseRentSale().getMortgage(),
                    shHouse.getShHouseRentSale().getCoreSellingPoint());
        }else {
            UIUtils.setVisibility(View.GONE, tvAddHousePic);
            UIUtils.setVisibility(View.GONE, rlOwnerPicContent);
        }
    }

    /**
     * Hidden for a null or empty label; otherwise the text is the label plus "类" and the
     * background colour follows the trimmed label, e.g. " B " shows " B 类" on the B colour, and
     * any letter other than A to D gets the gray shape.
     */
    private void handleHouseSort(String label){
        UIUtils.setVisibility(TextUtils.isEmpty(label)? View.GONE : View.VISIBLE, tvHouseSort);
        if(!TextUtils.isEmpty(label)){
            tvHouseSort.setText(label.concat("类"));
            if("A".equals(label.trim())){
                tvHouseSort.setBackgroundResource(R.drawable.drawable_shape_3ad48a_3);
            }else if("B".equals(label.trim())){
                tvHouseSort.setBackgroundResource(R.drawable.drawable_shape_c78f20_3);
            }else if("C".equals(label.trim())){
                tvHouseSort.setBackgroundResource(R.drawable.drawable_shape_ff9600_3);
            }else if("D".equals(label.trim())){
                tvHouseSort.setBackgroundResource(R.drawable.drawable_shape_ff3838_3);
            }else{
                tvHouseSort.setBackgroundResource(R.drawable.drawable_shape_dddddd_3);
            }
        }
    }


    /**
     * A bare ImageView; its image and click handler are attached when the pager instantiates the
     * page.
     */
    private View createIv(){
        return new ImageView(_activity);
    }

    /**
     * A new navigator is built on every render so the dot count matches the current photo count,
     * and tapping a dot moves the pager to that page.
     */
    private void initMagicIndicator() {
        ScaleCircleNavigator circleNavigator = new ScaleCircleNavigator(_activity);
        circleNavigator.setCircleCount(pic.size());
        // Same colour for both dots, the normal one with alpha 0x4c (about 30% opacity) and the
        // selected one fully opaque.
        circleNavigator.setNormalCircleColor(0x4c00b4ff);
        circleNavigator.setSelectedCircleColor(0xff00b4ff);
        circleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                viewPager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(circleNavigator);
        // boundPager remembers the pager already bound, so a repeated render swaps in the new
        // navigator without binding the same pager again.
        if(boundPager!=viewPager){
            ViewPagerHelper.bind(magicIndicator, viewPager);
            boundPager = viewPager;
        }
    }

    private ViewPager boundPager;


    /**
     * Called by the host once the detail has loaded; a null bean, or any call after a render, is
     * ignored until the bean is cleared by a photo deletion.
     */
    public void bindData(ShHouseDetailBean shHouseDetailBean){
        /*绑定数据*/
        if(this.shHouseDetailBean==null && shHouseDetailBean!=null){
            render(shHouseDetailBean);
        }
    }

    @OnClick({R.id.tvAddHousePic,R.id.tvUpdateMsg})
    public void onClick(View view){
        switch (view.getId()){
            // Adding a photo posts checkAddShHousePhoto; its success response opens the
            // change-photo screen with no existing list.
            case R.id.tvAddHousePic:
                Map<String,Object> param = new HashMap<>();
                param.put("houseId",houseId);
                dao.post("/m/om/shHouseReportPhoto/checkAddShHousePhoto", GsonUtil.toGsonString(param));
                break;
            case R.id.tvUpdateMsg:
                // Needs a rendered house; the sale type value and label are then passed to the
                // release screen, and render has already replaced a missing commission with an
                // empty one.
                if(shHouseDetailBean!=null && shHouseDetailBean.getData().getShHouse()!=null){
                    Label label = new Label();
                    label.value = shHouseDetailBean.getData().getShHouse().getHouseCommission().getSaleType();
                    label.label = shHouseDetailBean.getData().getShHouse().getHouseCommission().getSaleTypeLabel();
                    UIHelper.showReleaseHouseToOtherPlatform(_activity,label);
                }
                break;
        }
    }

    private void window(View v,int pos) {
        // Builds a 125 by 55dp popup for a long-pressed photo in which only the save option is
        // visible, the report view being hidden.
        View vv = getLayoutInflater().inflate(R.layout.savewindow, null, false);
        PopupWindow   popupWindow = new PopupWindow(vv, TDevice.dpToPixel(125), TDevice.dpToPixel(55));
        // A background together with outside-touchable and focusable lets the popup close on a
        // touch outside it or on back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        TextView tvInland = (TextView) vv.findViewById(R.id.baocun);
        TextView tvForeign = (TextView) vv.findViewById(R.id.jubao);
        tvForeign.setVisibility(View.GONE);
        tvInland.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only URLs starting with "http" are downloaded; for any other entry the tap just
                // closes the popup.
                if(pic.get(pos).startsWith("http")) {
                    OkUtils.download(pic.get(pos), _activity);
                }
                popupWindow.dismiss();
            }
        });
        /*举报*/
        tvForeign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(houseId)) {
                    ToastUtil.showToast("获取数据失败，请稍后重试");
                } else {
                    Map<String, Object> param = new HashMap<>();
                    param.put("houseId", houseId);
                    dao.post("/m/om/shHouseReportPhoto/checkShHouse", GsonUtil.toGsonString(param));
                    popupWindow.dismiss();
                }
            }
        });
        // The x offset (screenWidth − 125dp)/2 centres the popup across the screen when the anchor
        // starts at the left edge, e.g. 1080px wide at 3x density gives (1080 − 375)/2 = 352px;
        // the negative y offset lifts it up from the anchor's bottom.
        popupWindow.showAsDropDown(v,  (int)((TDevice.getScreenWidth()-TDevice.dpToPixel(125))/2.0f), (int) ((-TDevice.getScreenHeight()-TDevice.dpToPixel(55))/2.0f));
    }

    private HouseImagePreviewDialog dialog;

    @Override
    public void onApiSuccess(String url, String json) {
        // The base class sees every response first; this method then acts only on the URLs it
        // recognises and ignores any other.
        super.onApiSuccess(url, json);

        if("/m/om/shHouseReportPhoto/checkShHouse".equals(url)){  // 获取用户是否能对房源进行举报
            StringDataBean stringDataBean = GsonUtil.toBean(json, StringDataBean.class);
            if(stringDataBean==null){
                ToastUtil.showToast("您没有权限!");
            }else{
                // Flag "0" permits a report and opens the reason dialog; any other flag shows the
                // server tip, or "您没有权限!" when it is empty, and an unparsable response shows the
                // same message.
                if("0".equals(stringDataBean.getFlag())){
                    DialogEditView.shownewdialog(_activity, "举报理由", "举报理由...", new DialogEditView.OnDialogSubmitClick() {
                        @Override
                        public void onSubmitClick(String content) {
                            // Only an exactly empty reason is rejected; whitespace is submitted as
                            // entered.
                            if("".equals(content)){
                                ToastUtil.showToast("请输入举报理由");
                            }else{
                                Map<String,Object> param = new HashMap<>();
                                param.put("houseId",houseId);
                                param.put("remarks",content);
                                // The dao is recreated and re-registered if it has gone null, so
                                // the save response still reaches this fragment.
                                if(dao==null){
                                    dao = new BusinessDao(_activity);
                                    dao.addApiCallBack(HouseSaleOrRentInfoFragment.this);
                                }
                                dao.post("/m/om/shHouseReportPhoto/save", GsonUtil.toGsonString(param));
                            }
                        }
                    });
                }else{
                    ToastUtil.showToast(StrOperateUtils.handleEmptyData(stringDataBean.getTip(),"您没有权限!"));
                }
            }
        }else if("/m/om/shHouseReportPhoto/save".equals(url)){ // 提交举报
            StringDataBean stringDataBean = GsonUtil.toBean(json, StringDataBean.class);
            if(stringDataBean==null){
                ToastUtil.showToast("请求失败");
            }else{
                ToastUtil.showToast(stringDataBean.getTip());
            }
        }else if("/m/om/shHouseReportPhoto/unconfirmed".equals(url)){   // 是否可以页面内修改相关图片信息
            // The delete path asks for confirmation before calling shHouseDelPhoto; the change
            // path opens the change-photo screen with the current photo list.
            if(!isChangePic){
                ConfirmDialog.getInstance(getActivity()).render("是否删除房源照片?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.shHouseDelPhoto(houseId);
                    }
                }).show();
            }else{
                UIHelper.showChangeHousePic(_activity,houseId,pic);
            }
        }else if("/m/om/shHouseReportPhoto/checkAddShHousePhoto".equals(url)){ // 是否可以添加房源图片
            UIHelper.showChangeHousePic(_activity,houseId,null);
        }else if("/m/oa/shHouse/delPhoto".equals(url)){
            ToastUtil.showToast("删除成功");
            shHouseDetailBean = null;
            //重新请求房源详情
            ((HouseDetailActivity)_activity).requestData();
        }

    }

    @Override
    public View getScrollableView() {
        return scrollview;
    }

}
