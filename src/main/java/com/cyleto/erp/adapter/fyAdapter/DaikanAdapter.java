/*
 * A ListView adapter for a form of repeatable rows, where row i reads and writes index i of the
 * public parallel string lists that the host activity fills and reads. Tapping a row's fangyuan or
 * yixiang text starts an activity for result with request code 200 or 300 and passes the row index
 * as "item", so the result can be written back into the lists. The add button sends a message to
 * parentHandler, and cancel removes index i from the lists after a confirmation dialog. Text
 * watchers copy edits to the price and remark fields into qijiaList, zhongjiaList and beizhuList.
 */
package com.cyleto.erp.adapter.fyAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.OkUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.Housing.WithLookCheckActivity;
import com.cyleto.erp.activity.fyActivity.CheckZiDianTypeActivity;
import com.cyleto.erp.view.fyView.DialogView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:添加带看adpter
 */

public class DaikanAdapter  extends BaseAdapter {
    private Activity context;
    private ListView listView;
    /**
     * Parallel lists indexed by row position. A list may be shorter than project_count while rows
     * are still unfilled, so every read and remove first checks size() > i.
     */
    public List<String> fangyuanList=new ArrayList<>();
    public List<String> fangyuanIdList=new ArrayList<>();
    public  List<String>yixiangList=new ArrayList<>();
    public List<String>yixiangIdList=new ArrayList<>();
    public  List<String>qijiaList=new ArrayList<>();
    public  List<String>zhongjiaList=new ArrayList<>();
    public List<String>beizhuList=new ArrayList<>();
    public List<String>houseNoList=new ArrayList<>();
    public List<String>dongzuoList=new ArrayList<>();
    public List<String>danyuanList=new ArrayList<>();
    public List<String>fanghaoList=new ArrayList<>();
    /**
     * Number of rows shown, returned by getCount. It starts at 1, so the form opens with one empty
     * row.
     */
    public int project_count=1;
    /**
     * These view fields are reassigned on every getView call, so after binding they refer only to
     * the most recently inflated row.
     */
    TextView add;
    TextView fangyuan,houseNo,yixiang,shoujia,cancel;
    EditText ed_qijia,ed_zhongjia,beizhu;
    TextView zishu;
    private RelativeLayout lay_shoujia;
    /**
     * Must be assigned by the owner before any add button is tapped. Its handleMessage is called
     * directly, so the message is handled at once on the click thread instead of being queued.
     */
    public Handler parentHandler;

    /**
     * listView is kept so that its height can be recomputed with OkUtils.setListViewHeight after a
     * row is deleted.
     */
    public DaikanAdapter(Activity context, ListView listView) {
        this.context=context;
        this.listView=listView;
    }

    @Override
    public int getCount() {
        return project_count;
    }

    @Override
    public Object getItem(int i) {
        // Rows are identified only by their position, so no item object or id is exposed.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new view is inflated on every call and the recycled view is ignored, so each row gets
        // fresh listeners and watchers bound to its own index i.
        view= LayoutInflater.from(context).inflate(R.layout.add_fangyuan_item,null);
        add=view.findViewById(R.id.add);
        // Only the last row shows the add button. For example, with project_count 3 only position
        // 2 shows it.
        if (i==project_count-1)
        {
            add.setVisibility(View.VISIBLE);
        }
        else
            add.setVisibility(View.GONE);
        fangyuan=view.findViewById(R.id.fangyuan);
        houseNo=view.findViewById(R.id.tv_houseNo);
        yixiang=view.findViewById(R.id.yixiang);
        shoujia=view.findViewById(R.id.shoujia);
        lay_shoujia=view.findViewById(R.id.lay_shoujia);
        ed_qijia=view.findViewById(R.id.ed_qijia);
        ed_zhongjia=view.findViewById(R.id.ed_zhongjia);
        final TextView zishu=view.findViewById(R.id.zishu);
        final EditText beizhu=view.findViewById(R.id.ed_beizhu);
        cancel=view.findViewById(R.id.cancel);
        // The price section appears only after an intention has been chosen for this row. The "求购"
        // intention labels it as an expected sale price in 万, and any other intention labels it as
        // rent in 元.
        if (yixiangList.size()>i&&!yixiangList.get(i).equals(""))
        {
            lay_shoujia.setVisibility(View.VISIBLE);
            if (qijiaList.size()>i&&!qijiaList.get(i).equals(""))
            {
                ed_qijia.setText(qijiaList.get(i));
            }
            if (zhongjiaList.size()>i&&!zhongjiaList.get(i).equals(""))
            {
                ed_zhongjia.setText(zhongjiaList.get(i));
            }
            if (yixiangList.get(i).equals("求购"))
            {
                shoujia.setText("期望售价(万)");
            }else
            {
                shoujia.setText("期望租金(元)");
            }

        }else
        {
            lay_shoujia.setVisibility(View.GONE);
        }
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message has what=2 and arg1=arg2=1. Adding the row (raising project_count)
                // is left to the handler.
                Message message=new Message();
                message.what=2;
                message.arg1=1;
                message.arg2=1;
                parentHandler.handleMessage(message);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion is offered only while more than one row exists, so the form always
                // keeps at least one row.
                if (project_count>1)
                {
                    final DialogView dialogView1=new DialogView(context,R.layout.dialog_apply_cancel);
                    dialogView1.setViewContent(R.id.content,"是否要删除该房源信息吗?");
                    dialogView1.setViewContent(R.id.close,"点错了");
                    dialogView1.setViewContent(R.id.confirm,"删除");
                    dialogView1.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                        @Override
                        public void onclick(int i1) {
                            switch (i1)
                            {
                                case 0:
                                    // The count is decremented first, and then index i is removed
                                    // from each list only if that list reaches i, because lists
                                    // for unfilled rows may be shorter. Removing shifts later
                                    // rows' data down by one, which lines up with the rows once
                                    // they are rebuilt.
                                    project_count--;
                                    if (fangyuanList.size()>i)
                                    {
                                        fangyuanList.remove(i);
                                        fangyuanIdList.remove(i);
                                        houseNoList.remove(i);
                                    }
                                    if (yixiangList.size()>i)
                                    {
                                        yixiangList.remove(i);
                                        yixiangIdList.remove(i);
                                    }
                                    if (beizhuList.size()>i)
                                    {
                                        beizhuList.remove(i);
                                    }
                                    if (qijiaList.size() > i) {
                                        qijiaList.remove(i);
                                    }
                                    if (zhongjiaList.size() > i) {
                                        zhongjiaList.remove(i);
                                    }
                                    // The rows are rebuilt so that every row's listeners capture
                                    // its new index, and then the ListView height is recomputed to
                                    // fit the smaller count.
                                    notifyDataSetChanged();
                                    OkUtils.setListViewHeight(context,listView,0);
                                    dialogView1.dismiss();
                                    break;
                                default:
                                    dialogView1.dismiss();
                                    break;
                            }
                        }
                    });
                    dialogView1.show();
                }
            }
        });

        if (fangyuanList.size()>i)
        {
            String fa=fangyuanList.get(i);
            if (fa!=null)
            {
                // The text is a ">"-joined path, and only its first segment is shortened. For
                // example, "Sunny Garden>B2>301" has a first segment longer than 5 characters, so
                // it becomes "Sunny...>B2>301". "Park>B2" is shown unchanged.
                String[] split = fa.split(">");
                if (split[0].length()>5)
                {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int s=0;s<split.length;s++){
                        if(s==0){
                            stringBuilder.append(split[s].substring(0,5)+"...");
                        }else{
                            stringBuilder.append(">").append(split[s]);
                        }
                    }
                    fangyuan.setText(stringBuilder.toString());
                }else
                {
                    fangyuan.setText(fangyuanList.get(i));
                }
            }
        }
        if (yixiangList.size()>i)
        {
            yixiang.setText(yixiangList.get(i));
        }
        if (houseNoList.size()>i)
        {
            houseNo.setText(houseNoList.get(i));
        }
        if (beizhuList.size()>i)
        {
            // The saved remark is restored with the counter in "n/100" form, and the cursor is
            // placed at the end of the text.
            beizhu.requestFocus();
            beizhu.setText(beizhuList.get(i));
            zishu.setText(String.format("%d/%d", beizhuList.get(i).length(),100));
            beizhu.setSelection(beizhuList.get(i).length());
        }
        fangyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i1 = new Intent(context, WithLookCheckActivity.class);
                // The extras "TAG"=2 and "item"=i go with request code 200, and the activity
                // result is expected to name the row to update.
                i1.putExtra("TAG", 2);
                i1.putExtra("item",i);
                context.startActivityForResult(i1, 200);
            }
        });

        yixiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i1= new Intent(context, CheckZiDianTypeActivity.class);
                // This opens the dictionary picker for the "house_look_intention" type, using
                // request code 300 and this row's index.
                i1.putExtra("title", "客户意向");
                i1.putExtra("Type", "house_look_intention");
                i1.putExtra("item",i);
                context.startActivityForResult(i1, 300);
            }
        });

        // The watchers are attached after the saved text is filled in above, so restoring a row
        // does not fire them. Each watcher replaces entry i: beforeTextChanged removes the old
        // value and afterTextChanged inserts the new one, first padding a shorter list with "".
        ed_qijia.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i3, int i1, int i2) {
                // The old entry is removed only when it exists and is non-null. A null entry is
                // left in place, so the insert in afterTextChanged then shifts it one place
                // further along.
                if (qijiaList.size()>i)
                {
                    if (qijiaList.get(i)!=null)
                       qijiaList.remove(i);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                while (qijiaList.size()<i) qijiaList.add("");
                // Example: with qijiaList empty and row 2 edited, the list is padded to ["", ""]
                // and the text is then inserted at index 2.
                qijiaList.add(i,editable.toString());
            }
        });
        ed_zhongjia.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i3, int i1, int i2) {
                if (zhongjiaList.size()>i)
                {
                    if (zhongjiaList.get(i)!=null)
                       zhongjiaList.remove(i);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                while (zhongjiaList.size()<i) zhongjiaList.add("");
                zhongjiaList.add(i,editable.toString());
            }
        });
        // The remark is limited to 100 characters, the same limit as the counter's denominator.
        UIUtils.setEtFilters(beizhu,100);
        beizhu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i3, int i1, int i2) {
                if (beizhuList.size()>i)
                {
                    if (beizhuList.get(i)!=null)
                       beizhuList.remove(i);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                while (beizhuList.size()<i) beizhuList.add("");
                beizhuList.add(i,editable.toString());
                // The counter is refreshed from the stored value after every edit, for example
                // "12/100".
                zishu.setText(String.format("%d/%d", beizhuList.get(i).length(),100));
            }
        });
        return view;
    }

}
