/*
 * Binds one row of a list of showing entries: a project picked on another screen and up to 5
 * confirmation images. Project name, project id and joined image paths are written to the
 * ViewAddShowLookBean only while isBindData is true. A project pick arrives as a
 * SelectProjectEvent on the main thread. It is accepted only if its tag equals the simple class
 * name plus this row's position, and the wrapper is registered on the bus only while its view is
 * attached. The delete and add buttons change the adapter's list directly and then refresh every
 * row.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ProjectListBean;
import com.cyleto.erp.bean.SelectProjectBundleData;
import com.cyleto.erp.bean.ViewAddShowLookBean;
import com.cyleto.erp.event.SelectProjectEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddShowLookWrapper extends BaseRecyclerViewWrapper<ViewAddShowLookBean> {
    /**
     * bindData sets tvProject's text before its tag, so without this guard the watcher would pair
     * the new name with the previous row's id.
     */
    private boolean isBindData;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvProjectTitle)
    CustomTextView tvProjectTitle;
    @BindView(R.id.tvProject)
    TextView tvProject;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.flPicContent)
    FrameLayout flPicContent;

    private ViewAddShowLookBean item;
    private AddImageHolder addImage1;

    public AddShowLookWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddShowLookWrapper(SubBaseActivity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_show_look;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        tvProjectTitle.setConcatText("*", 0xFFFE5B29);

        // Allows up to 5 images. Each change joins the selected paths with "|" into the bean's
        // pic.
        addImage1 = new AddImageHolder(_activity, flPicContent)
                .setTitle("带看确认单")
                .setTitleConcatText("*", 0xFFFE5B29)
                .setTitleStyle(0xFF253747, 16)
                .setMaxImageCount(5)
                .setRootBg(R.drawable.base_bg_with_top_line_dcdee0)
                .setRootPadding(0, TDevice.dpToPixel(10), 0, 0)
                .setOnImageChangeListener(new AddImageHolder.OnImageChangeListener() {
                    @Override
                    public void onImageChange(int requestCode) {
                        if (isBindData)
                            item.setPic(TextUtils.join("|", addImage1.getSelectPath()));
                    }
                });
        addImage1.getRecyclerView().setFocusableInTouchMode(false);
        addImage1.getRecyclerView().requestFocus();

        // The watcher reads the id from the tag after the text changes, which is why the event
        // handler sets the tag before the text.
        tvProject.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (isBindData) {
                    item.setProjectName(tvProject.getText().toString().trim());
                    item.setProjectId((String) tvProject.getTag());
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        isBindData = false;
        // Hides the divider on the first row only.
        UIUtils.setVisibility(position == 0 ? View.GONE : View.VISIBLE, line);
        item = getItem(position);
        // Each bind hands the bean this wrapper's image holder.
        item.setHolder(addImage1);
        tvDelete.setSelected(adapter.getData().size() >= 2);
        // Add is enabled only on the last row while there are fewer than 5 rows; with 5 rows, no
        // row can add.
        tvAdd.setSelected(position == adapter.getData().size() - 1 && adapter.getData().size() < 5);
        tvProject.setText(item.getProjectName());
        tvProject.setTag(item.getProjectId());
        // Gives each position its own code: position 0 gives 100.
        addImage1.setRequestCode(position + 100);
        addImage1.setReViewImages(item.getPic(), true);
        isBindData = true;
    }

    @Override
    @OnClick({R.id.tvProject, R.id.tvDelete, R.id.tvAdd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvProject:
                // The tag is the simple class name plus the position, for example
                // "AddShowLookWrapper0", and it must match what the event handler builds.
                UIHelper.showSelectProject(_activity, new SelectProjectBundleData()
                        .setTagFrom(getClass().getSimpleName().concat(String.valueOf(position))));
                break;

            case R.id.tvDelete:
                // The selected state set in bindData acts as the enabled flag.
                if (tvDelete.isSelected()) {
                    new ConfirmDialog(_activity).render("是否删除这个项目", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            adapter.getData().remove(item);
                            adapter.notifyDataSetChanged();
                        }
                    }).show();
                }
                break;

            case R.id.tvAdd:
                if (tvAdd.isSelected()) {
                    adapter.getData().add(new ViewAddShowLookBean());
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectEvent event) {
        // Empty results are ignored, and only the first selected project is used; its getRow1
        // value becomes the shown text.
        if ((getClass().getSimpleName().concat(String.valueOf(position))).equals(event.getTag())) {
            if (event.getSelectData().size() > 0) {
                ProjectListBean.DataBean selectData = event.getSelectData().get(0);
                tvProject.setTag(selectData.getId());
                tvProject.setText(selectData.getRow1());
            }
        }
    }
}
