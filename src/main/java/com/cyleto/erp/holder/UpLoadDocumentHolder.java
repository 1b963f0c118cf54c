/*
 * Collects a deal's attachment photos in seven AddImageHolder slots, each tied to a FrameLayout
 * and a request code, plus a free-text note. isHasEdit() decides the mode: renderUI and setReView
 * load the slots or lock them, and checkCondition requires images in the first four visible slots.
 * Submitting drops the empty slots, then uploads the rest one at a time. Each SubmitImageEvent
 * names the next request code, and onUpLoadImageSuccess stores the returned URLs in the
 * UpLoadDocumentBean and moves on until holderMap is empty, then tells the listener the step
 * succeeded. Two slot titles follow the deal's business type, read from the DealInfoHolder on
 * review or from a SelectDictTypeEvent while the view is attached.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.BaseCycleActivity;
import com.cyleto.erp.bean.UpLoadDocumentBean;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SubmitImageEvent;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpLoadDocumentHolder extends BaseCycleHolder<UpLoadDocumentBean> implements AddImageHolder.UpLoadImageSuccessListener {
    @BindView(R.id.flConPhoto)
    FrameLayout flConPhoto;
    @BindView(R.id.flHousePapersPhoto)
    FrameLayout flHousePapersPhoto;
    @BindView(R.id.flCustomerIdentityPhoto)
    FrameLayout flCustomerIdentityPhoto;
    @BindView(R.id.flSellerIdentityPhoto)
    FrameLayout flSellerIdentityPhoto;
    @BindView(R.id.flHouseCheckingPhoto)
    FrameLayout flHouseCheckingPhoto;
    @BindView(R.id.flProxyPhotoPhoto)
    FrameLayout flProxyPhotoPhoto;
    @BindView(R.id.flAssigneeIdPhoto)
    FrameLayout flAssigneeIdPhoto;

    /**
     * A slot's request code identifies it in holderMap and in upload callbacks: 1024 to 1028 for
     * these five, 106 and 107 for the proxy and assignee ID slots.
     */
    private AddImageHolder conPhotoHolder;
    private AddImageHolder housePapersPhotoHolder;
    private AddImageHolder customerIdentityPhotoHolder;
    private AddImageHolder sellerIdentityPhotoHolder;
    private AddImageHolder houseCheckingPhotoHolder;
    //委托书
    private AddImageHolder proxyPhotoHolder;
    //委托人身份证
    private AddImageHolder assigneeIdPhotoHolder;


    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.llOther)
    LinearLayout llOther;

    /**
     * Maps request code to slot. During a submit it holds only the slots still waiting to upload,
     * and it shrinks as each one finishes.
     */
    private ArrayMap<Integer, AddImageHolder> holderMap;

    public UpLoadDocumentHolder(Context context) {
        super(context);
    }

    public UpLoadDocumentHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Subscribing only while attached means a transaction-type event that arrives while
        // detached does not retitle the slots.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Created here so that onLayoutAfter can fill it.
        holderMap = new ArrayMap<>();
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_up_load_document;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        // Each slot registers this holder as its listener, so finished uploads come back to
        // onUpLoadImageSuccess.
        conPhotoHolder = new AddImageHolder(_activity, flConPhoto);
        conPhotoHolder.setTitle("成交合同");
        conPhotoHolder.setRequestCode(1024);
        conPhotoHolder.setListener(this);

        housePapersPhotoHolder = new AddImageHolder(_activity, flHousePapersPhoto);
        housePapersPhotoHolder.setTitle("房产证");
        housePapersPhotoHolder.setRequestCode(1025);
        housePapersPhotoHolder.setListener(this);

        customerIdentityPhotoHolder = new AddImageHolder(_activity, flCustomerIdentityPhoto);
        customerIdentityPhotoHolder.setTitle("客户身份证");
        customerIdentityPhotoHolder.setRequestCode(1026);
        customerIdentityPhotoHolder.setListener(this);

        sellerIdentityPhotoHolder = new AddImageHolder(_activity, flSellerIdentityPhoto);
        sellerIdentityPhotoHolder.setTitle("业主身份证");
        sellerIdentityPhotoHolder.setRequestCode(1027);
        sellerIdentityPhotoHolder.setListener(this);

        houseCheckingPhotoHolder = new AddImageHolder(_activity, flHouseCheckingPhoto);
        houseCheckingPhotoHolder.setTitle("查档证明");
        houseCheckingPhotoHolder.setRequestCode(1028);
        houseCheckingPhotoHolder.setListener(this);

        proxyPhotoHolder = new AddImageHolder(_activity, flProxyPhotoPhoto);
        proxyPhotoHolder.setTitle("委托书");
        proxyPhotoHolder.setRequestCode(106);
        proxyPhotoHolder.setListener(this);

        assigneeIdPhotoHolder = new AddImageHolder(_activity, flAssigneeIdPhoto);
        assigneeIdPhotoHolder.setTitle("委托人身份证");
        assigneeIdPhotoHolder.setRequestCode(107);
        assigneeIdPhotoHolder.setListener(this);



        // Must come after all seven slots exist, because it reads their request codes.
        fillHolderMap();

        UIUtils.setEtFilters(etOther, 200);

        renderUI();
    }

    @Override
    protected void renderUI() {
        // In read-only mode every slot gets an empty list with editing off, and the note field is
        // blanked and disabled; setReView can still load the real images later.
        if (!isHasEdit()) {
            for (AddImageHolder holder : holderMap.values()) {
                holder.setReViewImages(new ArrayList<String>(), false);
            }
            etOther.setHint("");
            etOther.setEnabled(false);
        } else {
            // In edit mode a bean must exist, because checkCondition and the upload callbacks
            // write into getHolderData() without null checks.
            if (getHolderData() == null) {
                setHolderData(new UpLoadDocumentBean());
            }
        }
    }

    @Override
    public void setReView(UpLoadDocumentBean reViewBean) {
        // Passing the edit flag means the slots accept changes only in edit mode.
        conPhotoHolder.setReViewImages(reViewBean.getConPhoto(), isHasEdit());
        housePapersPhotoHolder.setReViewImages(reViewBean.getHousePapersPhoto(), isHasEdit());
        customerIdentityPhotoHolder.setReViewImages(reViewBean.getCustomerIdentityPhoto(), isHasEdit());
        sellerIdentityPhotoHolder.setReViewImages(reViewBean.getSellerIdentityPhoto(), isHasEdit());
        houseCheckingPhotoHolder.setReViewImages(reViewBean.getHouseCheckingPhoto(), isHasEdit());
        proxyPhotoHolder.setReViewImages(reViewBean.getProxyPhoto(), isHasEdit());
        assigneeIdPhotoHolder.setReViewImages(reViewBean.getAssigneeIdPhoto(), isHasEdit());

        etOther.setText(reViewBean.getOther());

        // Scans every holder of the host activity; if there are several DealInfoHolders, the last
        // one wins. If there is none, the titles keep their current text.
        DealInfoHolder dealInfoHolder = null;
        if (_activity instanceof BaseCycleActivity) {
            for (BaseCycleHolder holder : ((BaseCycleActivity) _activity).getHolders()) {
                if (holder instanceof DealInfoHolder) {
                    dealInfoHolder = (DealInfoHolder) holder;
                }
            }
        }
        if (dealInfoHolder != null) {
            // Business type "2" switches two slot titles to other wording; any other value
            // restores the default titles.
            if ("2".equals(dealInfoHolder.getHolderData().getBusinessType())) {
                housePapersPhotoHolder.setTitle("房产证(购房合同/业务证明)");
                houseCheckingPhotoHolder.setTitle("物品清单");
            } else {
                housePapersPhotoHolder.setTitle("房产证");
                houseCheckingPhotoHolder.setTitle("查档证明");
            }

        }

        // The reviewed bean becomes the holder's data, so later uploads overwrite its photo fields
        // in place.
        setHolderData(reViewBean);
    }

    @Override
    public boolean checkCondition() {
        return checkCondition(true);
    }

    /**
     * Passing false lets submitPic run the check again without showing toasts.
     */
    private boolean checkCondition(boolean isShowTip) {
        if (!isHasEdit()) {
            return true;
        }
        String other = etOther.getText().toString();
        // Checks run in order and stop at the first visible slot with no selected image, showing
        // that slot's message. With both contract and house papers empty, only the contract
        // message appears. Hidden slots are skipped, and the house-checking, proxy and assignee
        // slots are never required.
        if (flConPhoto.getVisibility() == View.VISIBLE && conPhotoHolder.getSelectPath().size() == 0) {
            if (isShowTip) {
                ToastUtil.showToast("请选择成交合同附件");
            }
            return false;
        } else if (flHousePapersPhoto.getVisibility() == View.VISIBLE && housePapersPhotoHolder.getSelectPath().size() == 0) {
            if (isShowTip) {
                ToastUtil.showToast("请选择房产证附件");
            }
            return false;
        } else if (flCustomerIdentityPhoto.getVisibility() == View.VISIBLE && customerIdentityPhotoHolder.getSelectPath().size() == 0) {
            if (isShowTip) {
                ToastUtil.showToast("请选择客户身份证附件");
            }
            return false;
        } else if (flSellerIdentityPhoto.getVisibility() == View.VISIBLE && sellerIdentityPhotoHolder.getSelectPath().size() == 0) {
            if (isShowTip) {
                ToastUtil.showToast("请选择业主身份证附件");
            }
            return false;
        } else {
            // On a pass the note is saved only if its row is visible and its text is non-empty; an
            // empty note leaves any earlier bean value as it was.
            if (llOther.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(other)) {
                    getHolderData().setOther(other);
                }
            }
        }
        return true;
    }

    @Override
    public void submitData2Service() {
        submitPic();
    }

    private void fillHolderMap() {
        holderMap.put(conPhotoHolder.getRequestCode(), conPhotoHolder);
        holderMap.put(housePapersPhotoHolder.getRequestCode(), housePapersPhotoHolder);
        holderMap.put(customerIdentityPhotoHolder.getRequestCode(), customerIdentityPhotoHolder);
        holderMap.put(sellerIdentityPhotoHolder.getRequestCode(), sellerIdentityPhotoHolder);
        holderMap.put(houseCheckingPhotoHolder.getRequestCode(), houseCheckingPhotoHolder);
        holderMap.put(proxyPhotoHolder.getRequestCode(), proxyPhotoHolder);
        holderMap.put(assigneeIdPhotoHolder.getRequestCode(), assigneeIdPhotoHolder);
    }

    private void submitPic() {
        // Every slot takes part again in each submit, whatever an earlier chain removed.
        fillHolderMap();
        // Removing through the iterator lets entries be dropped while the loop walks the map.
        Iterator<AddImageHolder> iterator = holderMap.values()
                .iterator();
        while (iterator.hasNext()) {
            AddImageHolder holder = iterator.next();
            // For an empty slot, both its stored URLs and its bean field are cleared, so an image
            // the user removed is not submitted again.
            if (holder.getSelectPath().size() == 0) {
                holder.getImgUrls().clear();
                iterator.remove();
                if (1024 == holder.getRequestCode()) {
                    getHolderData().setConPhoto("");
                } else if (1025 == holder.getRequestCode()) {
                    getHolderData().setHousePapersPhoto("");
                } else if (1026 == holder.getRequestCode()) {
                    getHolderData().setCustomerIdentityPhoto("");
                } else if (1027 == holder.getRequestCode()) {
                    getHolderData().setSellerIdentityPhoto("");
                } else if (1028 == holder.getRequestCode()) {
                    getHolderData().setHouseCheckingPhoto("");
                } else if (106 == holder.getRequestCode()) {
                    getHolderData().setProxyPhoto("");
                } else if (107 == holder.getRequestCode()) {
                    getHolderData().setAssigneeIdPhoto("");
                }
            }
        }
        // ArrayMap orders entries by key hash, and an Integer's hash is its value, so the smallest
        // remaining code goes first: 106, then 107, then 1024 onwards. If every slot was empty,
        // checkCondition(false) saves the note and success is reported at once.
        if (holderMap.size() > 0) {
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        } else {
            if (listener != null && checkCondition(false)) {
                listener.onSubmitData2ServiceSuccess(UpLoadDocumentHolder.this);
            }
        }
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> path, int requestCode) {
        // A code that is no longer in the map writes nothing, but the chain still advances.
        AddImageHolder holder = holderMap.get(requestCode);
        if (holder != null) {
            if (1024 == holder.getRequestCode()) {
                // Paths are joined with "|", so [a, b] is stored as "a|b".
                getHolderData().setConPhoto(TextUtils.join("|", path));
            } else if (1025 == holder.getRequestCode()) {
                getHolderData().setHousePapersPhoto(TextUtils.join("|", path));
            } else if (1026 == holder.getRequestCode()) {
                getHolderData().setCustomerIdentityPhoto(TextUtils.join("|", path));
            } else if (1027 == holder.getRequestCode()) {
                getHolderData().setSellerIdentityPhoto(TextUtils.join("|", path));
            } else if (1028 == holder.getRequestCode()) {
                getHolderData().setHouseCheckingPhoto(TextUtils.join("|", path));
            } else if (106 == holder.getRequestCode()) {
                getHolderData().setProxyPhoto(TextUtils.join("|", path));
            } else if (107 == holder.getRequestCode()) {
                getHolderData().setAssigneeIdPhoto(TextUtils.join("|", path));
            }
            // Removing the slot drives the chain. For example, if only the contract and proxy
            // slots have images, 106 is sent, its callback stores the proxy URLs, 1024 is sent,
            // its callback stores the contract URLs, and then the listener gets success.
            holderMap.remove(holder.getRequestCode());
        }
        if (holderMap.size() > 0) {
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        } else {
            if (listener != null) {
                listener.onSubmitData2ServiceSuccess(UpLoadDocumentHolder.this);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Only the first selected label of the "交易类型" dictionary counts, and an empty selection
        // changes nothing. Value "2" sets the other titles; "1" or any other value sets the
        // defaults.
        if (event.getLabels().size() > 0) {
            if ("交易类型".equals(event.getTitle())) {
                if ("1".equals(event.getLabels().get(0).value)) {
                    housePapersPhotoHolder.setTitle("房产证");
                    houseCheckingPhotoHolder.setTitle("查档证明");
                } else if ("2".equals(event.getLabels().get(0).value)) {
                    housePapersPhotoHolder.setTitle("房产证(购房合同/业务证明)");
                    houseCheckingPhotoHolder.setTitle("物品清单");
                } else {
                    housePapersPhotoHolder.setTitle("房产证");
                    houseCheckingPhotoHolder.setTitle("查档证明");
                }
            }
        }
    }
}
