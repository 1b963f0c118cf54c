/*
 * Lets the user pick one of two listing types and checks the required text fields on commit.
 * initView finds the views and wires the two option rows, which set type and toggle which image is
 * selected. submit validates the fields, and which fields it requires depends on type.
 */
package com.cyleto.erp.activity.cactivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Utils;

/*
发布房源
 */
public class PublishHouseActivity extends BaseActivity{
    private LinearLayout ershou,zufang,xintailyout;
    private TextView title;
    private ImageView ershouimg,zufangimg;
    private FrameLayout head;
    private ImageView back;
    private TextView housename,commit;
    /**
     * 0 for the ershou option and 1 for zufang. It starts at 0 to match ershouimg being
     * preselected in initView.
     */
    private int type=0;
    private EditText xintai,peitao,fuwu;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_house_activity);
        setTransparentBar(0,0,false,0,0);
        initView();
    }
    private void initView(){
        xintailyout= (LinearLayout) findViewById(R.id.xintailyout);
        back= (ImageView) findViewById(R.id.back);
        title= (TextView) findViewById(R.id.title);
        title.setText("发布房源");
        head= (FrameLayout) findViewById(R.id.head);
        head.setPadding(0, Utils.statebar(this),0,0);

        housename= (TextView) findViewById(R.id.housename);
        ershouimg= (ImageView) findViewById(R.id.ershouimg);
        ershou= (LinearLayout) findViewById(R.id.ershou);
        zufangimg= (ImageView) findViewById(R.id.zufangimg);
        zufang= (LinearLayout) findViewById(R.id.zufang);
        xintai= (EditText) findViewById(R.id.xintai);
        peitao= (EditText) findViewById(R.id.peitao);
        fuwu= (EditText) findViewById(R.id.fuwu);
        commit= (TextView) findViewById(R.id.commit);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });


        // The first option starts selected to match type 0. The xintailyout row keeps its layout
        // visibility until an option is tapped.
        ershouimg.setSelected(true);
        ershou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=0;
                xintailyout.setVisibility(View.VISIBLE);
                ershouimg.setSelected(true);
                zufangimg.setSelected(false);
            }
        });
        zufang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 hides the xintailyout row, and submit then skips the xintai check, so any
                // text left there is ignored.
                type=1;
                ershouimg.setSelected(false);
                zufangimg.setSelected(true);
                xintailyout.setVisibility(View.GONE);
            }
        });
    }

    private void submit() {
        // Stops at the first empty field: xintai for type 0 only, then peitao, then fuwu. Values
        // are trimmed, so spaces alone count as empty and show that field's toast.
        if (type==0) {
            String xintaiString = xintai.getText().toString().trim();
            if (TextUtils.isEmpty(xintaiString)) {
                Toast.makeText(this, "请输入业主心态", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        String peitaoString = peitao.getText().toString().trim();
        if (TextUtils.isEmpty(peitaoString)) {
            Toast.makeText(this, "请输入小区配套", Toast.LENGTH_SHORT).show();
        }else{
            String fuwuString = fuwu.getText().toString().trim();
            if (TextUtils.isEmpty(fuwuString)) {
                Toast.makeText(this, "请输入服务介绍", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
