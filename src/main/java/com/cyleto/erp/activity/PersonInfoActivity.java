/*
 * Shows the signed-in user's profile from values stored through SpUtil under SpHelper.getUser(),
 * and lets the user replace the avatar. Tapping the avatar asks for the camera permission group
 * and then opens the image selector for one picture. onActivityResult passes the chosen path to
 * PersonInfoDao.updateHeadImg. The dao's reply arrives in OnMessageResponse, which stores the
 * returned photo value, reloads the avatar and sends a MessageEvent.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.ImageLoadUtil;
import com.cyleto.erp.Util.PermissionsUtils;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.PersonInfoDao;
import com.cyleto.erp.event.MessageEvent;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonInfoActivity extends BaseActivity implements BusinessResponse {
    private ImageView back;
    private TextView title;
    private ImageView head_img;
    private TextView name;
    /**
     * Paths returned by the last image selection. Stays null until the selector first returns
     * RESULT_OK.
     */
    private ArrayList<String> mSelectPath;
    private TextView work_number;
    private TextView sex;
    private TextView phoneNum;
    private TextView email;
    private TextView dept;
    private TextView duty;
    private TextView status;
    private TextView entryTime;
    private PersonInfoDao personInfoDao;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personinfo_activity);
        personInfoDao = new PersonInfoDao(this);
        // Registering this activity as the listener is what routes the upload reply to
        // OnMessageResponse. Without it the stored photo and the avatar would never change after
        // an upload.
        personInfoDao.addResponseListener(this);
        // Views must be bound before onLayoutAfter fills them, because the setText calls there use
        // these fields.
        iniView();
        onLayoutAfter();
    }

    /**
     * Each field reads the stored user record, and a missing key yields an empty string through
     * the "" default.
     */
    private void onLayoutAfter() {
        int into;
        // Gender "1" picks the boy placeholder, and any other value, including empty, picks the
        // girl one. The same drawable serves as both the loading image and the error image.
        if("1".equals(SpUtil.getProperty(SpHelper.getUser(),"gender",""))){
            into = R.drawable.img_default_boy_avatar;
        }else {
            into = R.drawable.img_default_gril_avatar;
        }
        ImageLoadUtil.load(this, head_img, StrOperateUtils.handleUrl(SpUtil.getProperty(SpHelper.getUser(),"photo","")), into, into);
        name.setText(SpUtil.getProperty(SpHelper.getUser(),"userName",""));
        work_number.setText(SpUtil.getProperty(SpHelper.getUser(),"userNo",""));
        // Uses the same gender rule as the avatar: "1" gives the first label, and anything else
        // gives the second.
        sex.setText("1".equals(SpUtil.getProperty(SpHelper.getUser(),"gender","")) ? "男" : "女");
        phoneNum.setText(SpUtil.getProperty(SpHelper.getUser(),"mobile",""));
        email.setText(SpUtil.getProperty(SpHelper.getUser(),"email",""));
        dept.setText(SpUtil.getProperty(SpHelper.getUser(),"officeName",""));
        duty.setText(SpUtil.getProperty(SpHelper.getUser(),"positionName",""));
        // st stays null for an empty status or any code outside 1 to 5, so the status view shows
        // no text.
        String st = null;
        switch (SpUtil.getProperty(SpHelper.getUser(),"status","")) {
            case "1" :
                st = "在职";
                break;
            case "2" :
                st = "离职";
                break;
            case "3" :
                st = "停薪留职";
                break;
            case "4" :
                st = "自动离职";
                break;
            case "5" :
                st = "已调动";
                break;
        }
        status.setText(st);
        entryTime.setText(SpUtil.getProperty(SpHelper.getUser(),"hireDate",""));
    }

    private void iniView() {
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonInfoActivity.this.finish();
            }
        });
        title = (TextView) findViewById(R.id.title);
        title.setText("个人信息");
        head_img = (ImageView) findViewById(R.id.head_img);
        head_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only from the callback that PermissionsUtils runs for the
                // camera permission group.
                PermissionsUtils.request(PersonInfoActivity.this, "该功能需要相机权限和读写权限来拍照或者获取图片", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openLocalImage();
                    }
                }, PermissionsUtils.camera);
            }
        });
        name = (TextView) findViewById(R.id.name);
        work_number = (TextView) findViewById(R.id.work_number);
        sex = (TextView) findViewById(R.id.sex);
        phoneNum = (TextView) findViewById(R.id.phoneNum);
        email = (TextView) findViewById(R.id.email);
        dept = (TextView) findViewById(R.id.dept);
        duty = (TextView) findViewById(R.id.duty);
        status = (TextView) findViewById(R.id.status);
        entryTime = (TextView) findViewById(R.id.entryTime);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Only the upload endpoint is handled here. optString returns an empty string when "data"
        // is absent, which leads to the failure toast.
        if(url.endsWith("/m/file/upload")) {
            String photo = jo.optString("data");
            if(photo != null && !photo.equals("")) {
                Utils.showToastView(this, "头像上传成功");
                // The photo is saved before the reload because the reload below reads it back from
                // storage. This keeps the avatar and the stored record in step.
                SpUtil.setProperty(SpHelper.getUser(), "photo",photo);
                int into;
                if("1".equals(SpUtil.getProperty(SpHelper.getUser(),"gender",""))){
                    into = R.drawable.img_default_boy_avatar;
                }else {
                    into = R.drawable.img_default_gril_avatar;
                }
                ImageLoadUtil.load(this, head_img, StrOperateUtils.handleUrl(SpUtil.getProperty(SpHelper.getUser(),"photo","")), into, into);
                MessageEvent.getInstance().send("更新头像");
            }else {
                Utils.showToastView(this, "头像上传失败");
            }
        }
    }

    /**
     * Asks for a single image with a camera entry. Request code 100 must match the check in
     * onActivityResult.
     */
    private void openLocalImage() {
        Intent intent = new Intent(PersonInfoActivity.this, MultiImageSelectorActivity.class);
        // whether show camera
        intent.putExtra("show_camera", true);
        // max select image amount
        intent.putExtra("max_select_count", 1);
        // select mode
        intent.putExtra("select_count_mode", 0);
        if (mSelectPath != null && mSelectPath.size() > 0) {
            mSelectPath.clear();
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                mSelectPath = data.getStringArrayListExtra("select_result");
                if (mSelectPath.size() > 0) {
                    // The last path is taken. With max_select_count 1, a result of size 1 sends
                    // index 0.
                    personInfoDao.updateHeadImg(mSelectPath.get(mSelectPath.size() - 1));
                }
            }
        }
    }
}
