/*
 * Lets the user enter a customer filter (name, phone, department/staff and intention level) and
 * returns it to the caller as result code 1000 with the extras name, phone, yixiang and bumen.
 * Department and intention level are each chosen in a child screen. AppointActivity is started
 * with request code 1000 and CheckZiDianTypeActivity with request code 600. Each child returns a
 * label, which is shown on screen, and a value, which is kept in a field and sent back on commit.
 */
package com.cyleto.erp.activity.fyActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;

public class CustomerCheckActivity extends BaseActivity {

    private EditText name, phone;
    private TextView bumen, yixiang, commit;
    /**
     * Values from the pickers; each stays null if that picker was never completed, and null is
     * returned as-is.
     */
    private String officeCustomerId, yixiangValue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customercheck);
        name = findViewById(R.id.name);
        phone = findViewById(R.id.phone);
        bumen = findViewById(R.id.bumen);
        yixiang = findViewById(R.id.yixiang);
        commit = findViewById(R.id.commit);
        bumen.setOnClickListener(this);
        yixiang.setOnClickListener(this);
        commit.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // title is inherited from BaseActivity.
        title.setText("筛选");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bumen:
                Intent intent = new Intent(this, AppointActivity.class);
                intent.putExtra("type", "MyCustomer");
                intent.putExtra("title", "部门/员工");
                intent.putExtra("isSearch", true);
                intent.putExtra("isManager", true);
                startActivityForResult(intent, 1000);
                break;
            case R.id.yixiang:
                Intent intent1 = new Intent(this, CheckZiDianTypeActivity.class);
                intent1.putExtra("title", "意向级别");
                // The dictionary type key tells the picker which option list to show, here the
                // intention levels.
                intent1.putExtra("Type", "om_shCustomer_intentionLevel");
                startActivityForResult(intent1, 600);
                break;
            case R.id.commit:
                // The launching Intent is reused as the result, so its original extras are sent
                // back along with the filter values.
                Intent i = getIntent();
                i.putExtra("name", name.getText().toString());
                i.putExtra("phone", phone.getText().toString());
                i.putExtra("yixiang", yixiangValue);
                i.putExtra("bumen", officeCustomerId);
                setResult(1000, i);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers answer with result code 1000, so the request code alone tells intention
        // level (600) from department (1000).
        if(requestCode==600&&resultCode==1000){
            yixiang.setText(data.getStringExtra("label"));
            yixiangValue = data.getStringExtra("value");
        }else if(requestCode==1000&&resultCode==1000){
            String name = data.getStringExtra("label");
            officeCustomerId = data.getStringExtra("value");
            bumen.setText(name);
        }
    }
}
