/*
 * Runs a two-page ViewPager wizard for adding invoices to a sale ticket apply: the first page
 * collects invoice entries, and the second distributes invoice amounts. onLayoutAfter starts a
 * request chain that loads a yes/no dictionary and the apply's init data, and both pages' holders
 * are filled from it. The next button validates the current page and copies its entries into the
 * distribution holder. On the last page, local pictures are checked and uploaded, then submitData
 * builds one request from already-added tickets, new tickets and allocation rows. A successful
 * save refreshes the list screen and finishes.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.AppConst;
import com.cyleto.erp.Util.ChangeHousePicUploadHelper;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleHolderPagerAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.RequestAddOpenTicketBean;
import com.cyleto.erp.bean.ResultAddOpenTicketInitDataBean;
import com.cyleto.erp.bean.ViewAddOpenTicketAmountDistributionTicketItemBean;
import com.cyleto.erp.bean.ViewAddOpenTicketInfoBean;
import com.cyleto.erp.bean.ViewAddedOpenTicketInfoBean;
import com.cyleto.erp.bean.ViewUpLoadMapBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.AddOpenTicketAmountDistributionHolder;
import com.cyleto.erp.holder.AddOpenTicketEditAmountHolder;
import com.cyleto.erp.holder.AddOpenTicketInfoHolder;
import com.cyleto.erp.holder.BaseCycleHolder;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.io.File;
import java.util.ArrayList;

public class AddOpenTicketActivity
        extends SubBaseActivity
        implements RequestChainUtil.ApiChainCallBack {
    @BindView ( R.id.titleView )
    TitleView                                 titleView;
    @BindView ( R.id.tvOne )
    TextView                                  tvOne;
    @BindView ( R.id.ivNext )
    ImageView                                 ivNext;
    @BindView ( R.id.tvTwo )
    TextView                                  tvTwo;
    @BindView ( R.id.flContent )
    FrameLayout                               flContent;
    @BindView ( R.id.viewPager )
    XViewPager                                viewPager;
    @BindView ( R.id.tvPre )
    TextView                                  tvPre;
    @BindView ( R.id.tvNext )
    TextView                                  tvNext;
    @BindView ( R.id.llContent )
    LinearLayout                              llContent;
    private BusinessDao dao;
    private String itemId;
    /**
     * Page holders in page order; a holder's index here is its ViewPager position, so onClick can
     * find the current page's holder with getCurrentItem().
     */
    protected ArrayList<BaseCycleHolder> holders = new ArrayList<>();

    private AddOpenTicketInfoHolder addInfoHolder;
    private AddOpenTicketAmountDistributionHolder amountDistributionHolder;
    /**
     * Overlay editor drawn into flContent and driven by the distribution holder; it is created in
     * onLayoutAfter because flContent is bound only after layout.
     */
    private AddOpenTicketEditAmountHolder         editAmountHolder;
    private ResultAddOpenTicketInitDataBean initDataBean;
    /**
     * Reused across submissions; its ticket list is cleared and rebuilt on every submitData call,
     * while the apply id set in onLayoutBefore stays.
     */
    private RequestAddOpenTicketBean        requestBean;

    @Override
    protected void onActivityResult ( int requestCode , int resultCode , Intent data ) {
        super.onActivityResult ( requestCode , resultCode , data );
        // Rebroadcasts every result, unchanged, through the ActivityResultEvent singleton so
        // listeners outside the activity can react to it.
        ActivityResultEvent.getInstance ().send ( requestCode , resultCode , data );
    }

    @Override
    protected void onLayoutBefore () {
        super.onLayoutBefore ();
        // The itemId may be empty; the process request below then sends "{}" instead of an id.
        itemId = getIntentStr ( "itemId" );
        dao = new BusinessDao ( _activity );
        dao.addApiCallBack ( this );
        requestBean = RequestAddOpenTicketBean.create ();
        requestBean.setId ( itemId );
        addInfoHolder = new AddOpenTicketInfoHolder ( _activity );
        // Holders must be added before onLayoutAfter creates the pager adapter, because the
        // adapter and the offscreen limit are built from this list.
        holders.add ( addInfoHolder );
        amountDistributionHolder = new AddOpenTicketAmountDistributionHolder ( _activity );
        holders.add ( amountDistributionHolder );
    }

    @Override
    protected int onLayoutId () {
        return R.layout.activity_add_open_ticket_record;
    }

    @Override
    protected void onLayoutAfter () {
        super.onLayoutAfter ();
        editAmountHolder = new AddOpenTicketEditAmountHolder ( _activity , flContent );
        // Linking the two lets the distribution page open the overlay editor.
        amountDistributionHolder.bindEditAmountHolder ( editAmountHolder );
        titleView.setTitle ( "添加发票" , true , false );
        UIUtils.setStyleSpan ( tvOne , tvOne.getText ().toString ().trim () , 1 , 0 , 3 );
        UIUtils.setStyleSpan ( tvTwo , tvTwo.getText ().toString ().trim () , 1 , 0 , 3 );
        // With two holders the limit is 1, so both pages stay alive and the first page's input
        // survives moving to the second.
        viewPager.setOffscreenPageLimit ( holders.size () - 1 );
        // Swiping is off, so the page changes only through tvNext and tvPre, where validation and
        // the discard confirmation run.
        viewPager.setScrollable ( false );
        viewPager.setAdapter ( new SimpleHolderPagerAdapter ( holders , viewPager ) );
        viewPager.addOnPageChangeListener ( new ViewPager.SimpleOnPageChangeListener () {
            @Override
            public void onPageSelected ( int position ) {
                super.onPageSelected ( position );
                renderUIWithViewPager ( position );
            }
        } );
        // onPageSelected does not fire for the initial page, so the labels are set once here by
        // hand.
        renderUIWithViewPager ( viewPager.getCurrentItem () );
        // load the yes/no dictionary first, then the apply's init data
        RequestChainUtil chainUtil = new RequestChainUtil ( _activity )
                .put ( new RequestChainUtil.RequestChainBean ().setUrl ( "/m/common/dict/getDictList" )
                                                               .putGetMap ( "type" , "yes_no" )
                                                               .setHasReadCache ( true , "yes_no" ) )
                .put ( "/m/oa/saleTicketApply/process" ,
                        TextUtils.isEmpty ( itemId ) ? "{}" : "{\"id\": \"".concat ( itemId ).concat ( "\"}" ) );
        // Both chained responses come back to onApiSuccessChain on this activity; for itemId "42"
        // the second request body is {"id": "42"}.
        chainUtil.setApiChainCallBack ( this );
        chainUtil.start ();
    }

    /**
     * Marks step one (tvOne and its arrow) or step two (tvTwo) as selected. The last page shows
     * the save-and-submit label instead of the next label, and the back button is hidden on page
     * 0.
     */
    private void renderUIWithViewPager ( int position ) {
        if ( tvOne != null ) {
            tvOne.setSelected ( position == 0 );
            ivNext.setSelected ( position == 0 );
            tvTwo.setSelected ( position == 1 );
        }
        // tvNext's text is compared against the next label in onClick, so this text also decides
        // between paging and submitting.
        tvNext.setText ( position == viewPager.getAdapter ().getCount () - 1 ? "保存并提交" : "下一步" );
        UIUtils.setVisibility ( position == 0 ? View.GONE : View.VISIBLE , tvPre );
    }

    @OnClick ( {R.id.tvNext , R.id.tvPre} )
    @Override
    public void onClick ( View v ) {
        switch ( v.getId () ) {
            case R.id.tvNext: {
                // The current page must pass its own check before anything else happens; if it
                // fails, the click does nothing.
                if ( holders.get ( viewPager.getCurrentItem () ).checkCondition () ) {
                    // Refreshes the distribution page with the latest entries on every successful
                    // next click, so it reflects edits made on page one.
                    amountDistributionHolder.setAddOpenTicketInfoBeans ( addInfoHolder.getAddOpenTicketInfoBeans () );
                    if ( "下一步".equals ( tvNext.getText ().toString ().trim () ) ) {
                        // Covers the case where the label still says next while the last page is
                        // showing; it submits instead of moving past the end.
                        if ( viewPager.getCurrentItem () == viewPager.getAdapter ().getCount () - 1 ) {
                            submitPic ();
                        } else {
                            viewPager.setCurrentItem ( viewPager.getCurrentItem () + 1 );
                        }
                    } else {
                        submitPic ();
                    }
                }
            }
            break;
            case R.id.tvPre: {
                // going back from the distribution page discards its current allocations
                if ( holders.get ( viewPager.getCurrentItem () ) instanceof AddOpenTicketAmountDistributionHolder ) {
                    new ConfirmDialog ( _activity ).render ( "返回上一步将移除掉该页面本次分配的数据" , new View.OnClickListener () {
                        @Override
                        public void onClick ( View v ) {
                            // Re-checked when the dialog is confirmed, so the back step never
                            // drops below page 0.
                            if ( viewPager.getCurrentItem () != 0 ) {
                                amountDistributionHolder.removeAllAllocateData ();
                                viewPager.setCurrentItem ( viewPager.getCurrentItem () - 1 );
                            }
                        }
                    } ).show ();
                } else {
                    if ( viewPager.getCurrentItem () != 0 ) {
                        viewPager.setCurrentItem ( viewPager.getCurrentItem () - 1 );
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Validates every new ticket's picture and uploads only local paths; remote ones (starting
     * with "http") and empty ones are skipped. Any missing or oversized file stops the whole
     * submit before anything is uploaded. With no local pictures it goes straight to submitData.
     */
    private void submitPic () {
        ArrayList<ViewAddOpenTicketInfoBean> addBeans = addInfoHolder.getAddOpenTicketInfoBeans ();
        ArrayMap<Integer, String> map = new ArrayMap<> ();
        ArrayList<String> strs = new ArrayList<> ();
        // collect local pictures that still need uploading, validating each file
        for ( int i = 0 ; i < addBeans.size () ; i++ ) {
            ViewAddOpenTicketInfoBean addBean = addBeans.get ( i );
            String s = addBean.getTicketPic ();
            if ( !TextUtils.isEmpty ( s ) && !s.startsWith ( "http" ) ) {
                // One label per queued picture, built from the ticket number with an empty-number
                // fallback, kept in step with the map entries.
                strs.add ( "票单号为".concat ( StrOperateUtils.handleEmptyData ( addBean.getTicketNum () , "" ) ) );
                // Keyed by the ticket's position in the list, so upload results can be matched
                // back to the right entry in onApiSuccess.
                map.put ( i , s );
                File file = new File ( s );
                if ( !file.exists () ) {
                    ConfirmDialog render =
                            new ConfirmDialog ( _activity ).render ( "票单号为"
                                    .concat ( StrOperateUtils.handleEmptyData ( addBean.getTicketNum () , "" ) )
                                    .concat ( "的图片获取不到，请重新选择" ) , new View.OnClickListener () {
                                @Override
                                public void onClick ( View v ) {
                                }
                            } );
                    // A single-button dialog with an empty handler only informs; the return below
                    // ends the submit and the user must pick the picture again.
                    render.setSingleBtn ();
                    render.show ();
                    return;
                } else if ( file.length () >= AppConst.maxImageSize ) {
                    String tip = "票单号为"
                            .concat ( StrOperateUtils.handleEmptyData ( addBean.getTicketNum () , "" ) )
                            .concat ( "的图片大于" )
                            .concat ( String.valueOf ( AppConst.maxImageSize / 1024L / 1024L ) )
                            .concat ( "M，请重新选择" );
                    ConfirmDialog render = new ConfirmDialog ( _activity ).render ( tip , new View.OnClickListener () {
                        @Override
                        public void onClick ( View v ) {
                        }
                    } );
                    render.setSingleBtn ();
                    render.show ();
                    return;
                }
            }
        }
        if ( map.size () > 0 ) {
            ChangeHousePicUploadHelper.getInstance ().upLoad ( _activity , map , strs , this );
        } else {
            submitData ();
        }
    }

    @Override
    public void onApiSuccess ( String url , String data ) {
        super.onApiSuccess ( url , data );
        // The upload response's index field maps each returned URL back to the position recorded
        // in submitPic's map.
        if ( "/m/file/upload".equals ( url ) ) {
            super.onApiSuccess ( url , data );
            ViewUpLoadMapBean upLoadMapBean = GsonUtil.toBean ( data , ViewUpLoadMapBean.class );
            if ( upLoadMapBean != null && upLoadMapBean.getData () != null ) {
                for ( ViewUpLoadMapBean.ViewUpLoadMapData view : upLoadMapBean.getData () ) {
                    ViewAddOpenTicketInfoBean infoBean = addInfoHolder.getAddOpenTicketInfoBeans ()
                            .get ( Func.toInt ( view.getIndex () ) );
                    infoBean.setUpLoadTicketPic ( view.getUrl () );
                }
            }
            // Submission goes ahead even if the upload response fails to parse, in which case no
            // uploaded URL is set.
            submitData ();
        } else if ( "/m/oa/saleTicketApply/ticketDeal".equals ( url ) ) {
            ToastUtil.showToast ( "保存成功" );
            // Tells the invoice list screen to reload before this screen closes.
            RefreshAdapterEvent.getInstance ().send ( OpenTicketListActivity.tag );
            finish ();
        }
    }

    /**
     * Builds the request's ticket list in a fixed order: already-added tickets, then new tickets,
     * then allocation rows. The first two kinds use applyItemId "0" and commission id "-1";
     * allocation rows carry their own values. Allocation rows point at their ticket by position,
     * through ticketsIndex.
     */
    private void submitData () {
        // Clearing first keeps a repeated submit from duplicating tickets from the previous
        // attempt.
        requestBean.getTickets ().clear ();
        // ticket number -> position of that ticket in the request's ticket list
        ArrayMap<String, String> ticketsIndex = new ArrayMap<> ();
        ArrayList<ViewAddedOpenTicketInfoBean> addedBeans = addInfoHolder.getAddedOpenTicketInfoBeans ();
        for ( ViewAddedOpenTicketInfoBean addedBean : addedBeans ) {
            RequestAddOpenTicketBean.RequestTicketsBean requestItemBean = RequestAddOpenTicketBean.RequestTicketsBean
                    .create ();
            requestItemBean.setApplyId ( requestBean.getId () );
            requestItemBean.setApplyItemId ( "0" );
            requestItemBean.getCommission ().setId ( "-1" );
            requestItemBean.setNum ( addedBean.getTicketNum () );
            requestItemBean.setMoney ( addedBean.getTicketMoney () );
            requestItemBean.setIsReal ( addedBean.getIsReal () );
            requestItemBean.setReceiveTime ( addedBean.getTicketTime () );
            // Already-added tickets keep their stored picture; only new tickets use the uploaded
            // URL.
            requestItemBean.setPhoto ( addedBean.getTicketPic () );
            // The position is read before the add, so it equals this ticket's index: with two
            // added tickets and one new one, they get "0", "1" and "2".
            ticketsIndex.put ( addedBean.getTicketNum () , String.valueOf ( requestBean.getTickets ().size () ) );
            requestBean.getTickets ().add ( requestItemBean );
        }
        ArrayList<ViewAddOpenTicketInfoBean> addBeans = addInfoHolder.getAddOpenTicketInfoBeans ();
        for ( ViewAddOpenTicketInfoBean addBean : addBeans ) {
            RequestAddOpenTicketBean.RequestTicketsBean requestItemBean = RequestAddOpenTicketBean.RequestTicketsBean
                    .create ();
            requestItemBean.setApplyId ( requestBean.getId () );
            requestItemBean.setApplyItemId ( "0" );
            requestItemBean.getCommission ().setId ( "-1" );
            requestItemBean.setNum ( addBean.getTicketNum () );
            requestItemBean.setMoney ( addBean.getTicketMoney () );
            requestItemBean.setIsReal ( addBean.getIsOpenTicket ().value );
            requestItemBean.setReceiveTime ( addBean.getTicketTime () );
            requestItemBean.setPhoto ( addBean.getUpLoadTicketPic () );
            ticketsIndex.put ( addBean.getTicketNum () , String.valueOf ( requestBean.getTickets ().size () ) );
            requestBean.getTickets ().add ( requestItemBean );
        }
        // The adapter data is a mixed list, and only ticket item rows become request entries.
        for ( Object obj : amountDistributionHolder.getAdapterData () ) {
            if ( obj instanceof ViewAddOpenTicketAmountDistributionTicketItemBean ) {
                ViewAddOpenTicketAmountDistributionTicketItemBean viewBean =
                        ( ViewAddOpenTicketAmountDistributionTicketItemBean ) obj;
                RequestAddOpenTicketBean.RequestTicketsBean requestItemBean = RequestAddOpenTicketBean.RequestTicketsBean
                        .create ();
                requestItemBean.setApplyId ( requestBean.getId () );
                requestItemBean.setApplyItemId ( viewBean.getApplyItemId () );
                requestItemBean.getCommission ().setId ( viewBean.getCommissionId () );
                requestItemBean.setNum ( viewBean.getNum () );
                requestItemBean.setMoney ( viewBean.getMoney () );
                requestItemBean.setType ( viewBean.getType () );
                // For example, a row for ticket number C, where C was the third ticket added
                // above, gets index "2", tying the allocation to that ticket entry.
                requestItemBean.setIndex ( ticketsIndex.get ( viewBean.getNum () ) );
                // Rows that were allocated before also send their id and old money; new
                // allocations leave both unset.
                if ( viewBean.isAllocated () ) {
                    requestItemBean.setId ( viewBean.getId () );
                    requestItemBean.setOldMoney ( viewBean.getOldMoney () );
                }
                requestBean.getTickets ().add ( requestItemBean );
            }
        }
        dao.saleTicketApplyTicketDeal ( requestBean );
    }

    @Override
    public void onApiStartChain ( String url , RequestChainUtil.RequestChainBean requestChainBean ) {

    }

    @Override
    public boolean onApiSuccessChain ( String url , String data , RequestChainUtil.RequestChainBean requestChainBean ) {
        // Returns true only when the response parsed and has data; an empty or unparsable response
        // returns false.
        if ( "/m/oa/saleTicketApply/process".equals ( url ) ) {
            // The same init data is bound to both pages and also kept in initDataBean.
            initDataBean = GsonUtil.toBean ( data , ResultAddOpenTicketInitDataBean.class );
            if ( initDataBean != null && initDataBean.getData () != null ) {
                addInfoHolder.bindData ( initDataBean );
                amountDistributionHolder.bindData ( initDataBean );
                return true;
            }
        } else if ( "/m/common/dict/getDictList".equals ( url ) ) {
            DictTypeBean typeBean = GsonUtil.toBean ( data , DictTypeBean.class );
            // An empty dictionary list counts as a failed step, the same as an unparsable one.
            if ( typeBean != null && typeBean.getData () != null && typeBean.getData ().size () > 0 ) {
                addInfoHolder.setAdapterOtherData ( typeBean.getData () );
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onApiFailureChain ( String url , String errorCode , String tip , Exception e , RequestChainUtil.RequestChainBean requestChainBean ) {
        // Returns true for every failure, whatever the url or error code.
        return true;
    }
}
