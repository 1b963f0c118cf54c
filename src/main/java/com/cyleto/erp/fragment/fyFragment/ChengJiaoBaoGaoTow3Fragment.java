/*
 * Collects the photo attachments and the remark for a deal report and writes them into the report
 * bean it shares with its host activity, `ChengJiaoBaoGaoSetActivity`. Five `AddImageHolder`
 * sections are built into one container, each with its own request code from 61 to 65. In edit
 * mode, each section is filled from the bean's stored image strings. `uploadImage` starts a chain
 * that handles one holder at a time and gathers each holder's URL list in order. After the fifth
 * holder reports, the lists are written to the bean and the activity's `smbit` is called.
 */
package com.cyleto.erp.fragment.fyFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.fyActivity.ChengJiaoBaoGaoSetActivity;
import com.cyleto.erp.bean.ChengJiaoBaoGaoBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.UploadDao;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.view.fyView.ImageViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChengJiaoBaoGaoTow3Fragment extends Fragment implements View.OnClickListener, BusinessResponse, AddImageHolder.UpLoadImageSuccessListener {
    private ImageView add_img;
    private String attachedPath;
    private UploadDao uploadDao;
    private ImageViewLayout imageViewLayout;

    /**
     * These constants equal the codes passed to `setRequestCode` in `setAddImgView`.
     * `onUpLoadImageSuccess` switches on them to pick the next holder, so a code here and its
     * holder must change together.
     */
    private final int requestCode1 = 61;
    private final int requestCode2 = 62;
    private final int requestCode3 = 63;
    private final int requestCode4 = 64;
    private final int requestCode5 = 65;
    private LinearLayout li_addImg;
    private AddImageHolder  htImgHolder ,fcImgHolder , khsfzImgHolder ,yzsfzImgHolder ,qtImgHolder;
    private EditText beizhu;
    private TextView tv_zhaopian;
    private ChengJiaoBaoGaoBean chengJiaoBaoGaoBean;
    /**
     * Holds one URL list per holder, in upload order. `addIamge` relies on index 0 to 4 matching
     * contract, property, buyer ID, owner ID and other photos.
     */
    private List<List> lists = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requires the host to be a `ChengJiaoBaoGaoSetActivity`; the bean is that activity's
        // instance, so edits here are seen by the activity.
        chengJiaoBaoGaoBean = ((ChengJiaoBaoGaoSetActivity) getActivity()).chengJiaoBaoGaoBean;
        View inflate = inflater.inflate(R.layout.fragment_chengjiaobaogao_tow_3, null);
        beizhu = inflate.findViewById(R.id.beizhu);
        UIUtils.setEtFilters(beizhu, 200);
        li_addImg = inflate.findViewById(R.id.li_addImg);
        setAddImgView(li_addImg);
        // Arguments must be set before this runs, since `isUpData` is read without a null check;
        // when true, each holder is filled from the bean.
        boolean isUpData = getArguments().getBoolean("isUpData");
        if (isUpData) {
            setAddImgViewContent(chengJiaoBaoGaoBean.contractPhoto,htImgHolder);
            setAddImgViewContent(chengJiaoBaoGaoBean.propertyPhoto,fcImgHolder);
            setAddImgViewContent(chengJiaoBaoGaoBean.buIdentityPhoto,khsfzImgHolder);
            setAddImgViewContent(chengJiaoBaoGaoBean.laIdentityPhoto,yzsfzImgHolder);
            setAddImgViewContent(chengJiaoBaoGaoBean.photo,qtImgHolder);
        }
        return inflate;
    }

    // 照片回显
    private void setAddImgViewContent(String imgStr, AddImageHolder addImageHolder) {
        // Null or empty strings are skipped, so a section with no stored photos keeps its empty
        // state.
        if (!TextUtils.isEmpty(imgStr)){
            List<String> images = Utils.strImgToList(imgStr);
            addImageHolder.setReViewImages(images,true);
        }

    }

    // 初始化照片布局
    private void setAddImgView(LinearLayout li_addImg) {
        // All five holders share `li_addImg`, one after another in the order they are created
        // here.
        htImgHolder = new AddImageHolder(getActivity(), li_addImg);
        fcImgHolder = new AddImageHolder(getActivity(), li_addImg);
        khsfzImgHolder = new AddImageHolder(getActivity(), li_addImg);
        yzsfzImgHolder = new AddImageHolder(getActivity(), li_addImg);
        qtImgHolder = new AddImageHolder(getActivity(), li_addImg);
        htImgHolder.setTitle("合同照片");
        fcImgHolder.setTitle("房产证");
        khsfzImgHolder.setTitle("客户身份证");
        yzsfzImgHolder.setTitle("业主身份证");
        qtImgHolder.setTitle("其他照片");
        htImgHolder.setListener(this);
        fcImgHolder.setListener(this);
        khsfzImgHolder.setListener(this);
        yzsfzImgHolder.setListener(this);
        qtImgHolder.setListener(this);
        htImgHolder.setRequestCode(61);
        fcImgHolder.setRequestCode(62);
        khsfzImgHolder.setRequestCode(63);
        yzsfzImgHolder.setRequestCode(64);
        qtImgHolder.setRequestCode(65);
    }

    // 保存备注
    public void dataToJson() {
        // Only the trimmed remark text is copied; photo fields are filled separately by `addIamge`
        // after the upload chain.
        chengJiaoBaoGaoBean.remarks = beizhu.getText().toString().trim();
    }

    //必填校验
    public boolean checkRequired() {
        return true;
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    // 执行上传照片
    public boolean uploadImage() {
        // Clears results from any earlier run so indices again start at the contract-photo slot;
        // returns true at once, while the bean is filled only when the chain reaches the fifth
        // holder.
        lists.clear();
        upImg(htImgHolder);
        return true;
    }

    private void upImg(AddImageHolder addImageHolder) {
        // A holder with selected paths submits them; one with none reports an empty list under its
        // own code, so the chain still moves on and its slot in `lists` stays aligned.
        if (addImageHolder.getSelectPath().size() >0){
            addImageHolder.submitImage();
        }else {
            onUpLoadImageSuccess(new ArrayList<>(), addImageHolder.getRequestCode());
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {

    }


    // 赋值imgurl
    private void addIamge() {
        // Example: after a full run `lists` has five entries, and `lists.get(2)` is joined by
        // `Utils.imglistToString` into `buIdentityPhoto`.
        for (int i = 0; i < lists.size(); i++) {
            switch (i) {
                case 0:chengJiaoBaoGaoBean.contractPhoto = Utils.imglistToString(lists.get(i));       break;
                case 1:chengJiaoBaoGaoBean.propertyPhoto = Utils.imglistToString(lists.get(i));        break;
                case 2:chengJiaoBaoGaoBean.buIdentityPhoto = Utils.imglistToString(lists.get(i));       break;
                case 3:chengJiaoBaoGaoBean.laIdentityPhoto = Utils.imglistToString(lists.get(i));         break;
                case 4:chengJiaoBaoGaoBean.photo = Utils.imglistToString(lists.get(i));       break;
            }
        }
        ((ChengJiaoBaoGaoSetActivity) getActivity()).smbit();
    }

    // 照片递归上传
    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        // Adds the list before switching, so the slot index equals the number of holders already
        // done; code 61 leads to holder 62, and so on, until 65 ends the chain in `addIamge`.
        lists.add(imgUrls);
        switch (requestCode) {
            case requestCode1: upImg(fcImgHolder);       break;
            case requestCode2: upImg(khsfzImgHolder);        break;
            case requestCode3: upImg(yzsfzImgHolder);       break;
            case requestCode4: upImg(qtImgHolder);         break;
            case requestCode5: addIamge();     break;
        }
    }

}
