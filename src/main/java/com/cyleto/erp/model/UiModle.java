/*
 * Plain container with no behaviour. It holds fourteen Label lists, each created empty at
 * construction so callers can add to them without a null check. It also holds references to
 * FlowLayouts, two floor EditTexts, several LinearLayouts, a delete TextView and an ImageView.
 * Those view fields start null, and other code assigns them before using them.
 */
package com.cyleto.erp.model;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.erp.bean.Label;
import com.cyleto.erp.view.fyView.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class UiModle {
    /**
     * The list fields each start as an empty ArrayList; the instance owns them, and they can be
     * cleared or refilled in place.
     */
    public List<Label> jiaoyilable = new ArrayList<>();
    public List<Label> quyulable = new ArrayList<>();
    public List<Label> huxinglable = new ArrayList<>();
    public List<Label> mianjilable = new ArrayList<>();
    public List<Label> jiaoyiqixianlable = new ArrayList<>();
    public List<Label> wuyeleixinglable = new ArrayList<>();
    public List<Label> chaoxianlable = new ArrayList<>();
    public List<Label> zhuangxiulable = new ArrayList<>();
    public List<Label> yongtulable = new ArrayList<>();
    public List<Label> goumaijiagelable = new ArrayList<>();
    public List<Label> fukuanfangshilable = new ArrayList<>();
    public List<Label> fukuanfangshizulable = new ArrayList<>();
    public List<Label> qiwangzujinlable = new ArrayList<>();
    public List<Label> zupingzhouqilable = new ArrayList<>();
    /**
     * The view references below are not created here and stay null until something assigns them.
     */
    public TextView  delete;
    public FlowLayout jiaoyi;
    public FlowLayout quyu;
    public FlowLayout huxing;
    public FlowLayout mianji;
    public FlowLayout jiaoyiqixian;
    public FlowLayout wuyeleixing;
    public FlowLayout chaoxiang;
    public FlowLayout zhuangxiu;
    public FlowLayout yongtu;
    public FlowLayout goumaijiage;
    public FlowLayout fukuanfangshi;
    public FlowLayout fukuanfangshizu;
    public FlowLayout zupingzhouqi;
    public FlowLayout qiwangzujin;
    /**
     * Two EditText fields kept together as the lower and upper ends of one floor range.
     */
    public EditText minfloor;
    public EditText maxfloor;

    public LinearLayout goumai;
    public LinearLayout zu;
    public LinearLayout buchong;
    public LinearLayout buchongdianji;
    public ImageView img;
}
