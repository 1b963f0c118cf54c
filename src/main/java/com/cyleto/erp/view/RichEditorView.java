/*
 * A compound view that wraps a RichEditor with a horizontal, scrollable toolbar of icon buttons.
 * The constructor inflates the layout, reads the XML attributes into fields, binds the views,
 * builds the toolbar and then pushes the attribute values into the editor through the public
 * setters. Each toolbar icon carries its drawable id under a keyed tag, which onClick switches on
 * to pick an editor command. Its plain tag holds "1" when the command is disabled, which makes a
 * click show a toast instead.
 */
package com.cyleto.erp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;

import java.util.ArrayList;

import jp.wasabeef.richeditor.RichEditor;

public class RichEditorView extends FrameLayout implements View.OnClickListener {

    /**
     * The order here sets each button's child index, which setEditorFuncEnableWithIndex relies on:
     * index 0 is undo, 2 is bold, and the last entry is the system checkbox drawable, which
     * onClick maps to insertTodo. The text color, background color, image and link icons have no
     * case in onClick, and onLayoutAfter disables them.
     */
    private static final int[] funcResIds = {
            R.mipmap.img_rich_editor_undo,
            R.mipmap.img_rich_editor_redo,
            R.mipmap.img_rich_editor_bold,
            R.mipmap.img_rich_editor_italic,
            R.mipmap.img_rich_editor_subscript,
            R.mipmap.img_rich_editor_superscript,
            R.mipmap.img_rich_editor_strikethrough,
            R.mipmap.img_rich_editor_underline,
            R.mipmap.img_rich_editor_h1,
            R.mipmap.img_rich_editor_h2,
            R.mipmap.img_rich_editor_h3,
            R.mipmap.img_rich_editor_h4,
            R.mipmap.img_rich_editor_h5,
            R.mipmap.img_rich_editor_h6,
            R.mipmap.img_rich_editor_txt_color,
            R.mipmap.img_rich_editor_bg_color,
            R.mipmap.img_rich_editor_indent,
            R.mipmap.img_rich_editor_outdent,
            R.mipmap.img_rich_editor_justify_left,
            R.mipmap.img_rich_editor_justify_center,
            R.mipmap.img_rich_editor_justify_right,
            R.mipmap.img_rich_editor_bullets,
            R.mipmap.img_rich_editor_numbers,
            R.mipmap.img_rich_editor_blockquote,
            R.mipmap.img_rich_editor_insert_image,
            R.mipmap.img_rich_editor_insert_link,
            android.R.drawable.checkbox_on_background };
    /**
     * One LayoutParams object of 48dp by 48dp, created when the class loads and shared by every
     * icon of every instance.
     */
    private static final LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(TDevice.dpToPixel(48), TDevice.dpToPixel(48));
    @BindView(R.id.editor)RichEditor editor;
    @BindView(R.id.llFuncContent)LinearLayout llFuncContent;
    @BindView(R.id.scrollView) HorizontalScrollView scrollView;
    private Unbinder unbinder;

    /**
     * When attrs is null, these keep their Java defaults. Font color 0 and padding 0 are still
     * applied, while font size 0, height 0, width 0 and a null placeholder or background are
     * skipped by the setters' guards.
     */
    private int editorFontColor;
    private int editorFontSize;
    private int editorPaddingLeft;
    private int editorPaddingRight;
    private int editorPaddingBottom;
    private int editorPaddingTop;
    private int editorHeight;
    private int editorWidth;
    private String editorPlaceholder;
    private String editorBackground;


    public RichEditorView(@NonNull Context context) {
        this(context, null);
    }

    public RichEditorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichEditorView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, @AttrRes int defStyleAttr) {
        View view = LayoutInflater.from(context).inflate(R.layout.rich_editor_view, this, true);
        if(attrs!=null) {
            // The TypedArray must be recycled after use, which happens once all values are read.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RichEditorView);

            // 字体颜色
            editorFontColor = typedArray.getColor(R.styleable.RichEditorView_rev_font_color, 0xff000000);
            // 字体大小
            editorFontSize = typedArray.getInteger(R.styleable.RichEditorView_rev_font_size, 13);
            // 编辑框边框间距
            editorPaddingLeft = typedArray.getInteger(R.styleable.RichEditorView_rev_padding_left, 10);
            editorPaddingRight = typedArray.getInteger(R.styleable.RichEditorView_rev_padding_right, 10);
            editorPaddingBottom = typedArray.getInteger(R.styleable.RichEditorView_rev_padding_bottom, 10);
            editorPaddingTop = typedArray.getInteger(R.styleable.RichEditorView_rev_padding_top, 10);
            // 编辑框大小
            editorHeight = typedArray.getInteger(R.styleable.RichEditorView_rev_height, -1);
            editorWidth = typedArray.getInteger(R.styleable.RichEditorView_rev_width, -1);
            // 编辑框提示文字
            editorPlaceholder = typedArray.getString(R.styleable.RichEditorView_rev_placehoder);
            // 编辑框背景
            editorBackground = typedArray.getString(R.styleable.RichEditorView_rev_background);
            typedArray.recycle();
        }

        // With attachToRoot true, inflate returns this view itself, so this binds the fields
        // declared here. It must come before onLayoutAfter and the setters, which all use the
        // bound views.
        unbinder = ButterKnife.bind(view);

        onLayoutAfter();

        setEditorFontColor(editorFontColor);
        setEditorFontSize(editorFontSize);
        setEditorPadding(editorPaddingLeft, editorPaddingTop, editorPaddingRight, editorPaddingBottom);
        setEditorHeight(editorHeight);
        setEditorWidth(editorWidth);
        setEditorPlaceholder(editorPlaceholder);
        setEditorBackground(editorBackground);
    }

    public void setEditorBackground(String editorBackground) {
        // An empty or null value leaves the editor's current background unchanged. Otherwise the
        // string is passed through as given.
        if (!TextUtils.isEmpty(editorBackground)) {
            editor.setBackground(editorBackground);
        }
    }

    public void setEditorPlaceholder(String editorPlaceholder) {
        // The field is only updated together with the editor, so an empty argument keeps the
        // earlier placeholder.
        if (!TextUtils.isEmpty(editorPlaceholder)) {
            this.editorPlaceholder = editorPlaceholder;
            editor.setPlaceholder(editorPlaceholder);
        }
    }

    public void setEditorWidth(int px) {
        if (px > 0) {
            editor.setEditorWidth(px);
        }
    }

    public void setEditorHeight(int px) {
        if (px > 0) {
            editor.setEditorHeight(px);
        }
    }

    public void setEditorPadding(int editorPaddingLeft, int editorPaddingTop, int editorPaddingRight, int editorPaddingBottom) {
        editor.setPadding(editorPaddingLeft, editorPaddingTop, editorPaddingRight, editorPaddingBottom);
    }

    /**
     * Hides or shows the whole toolbar by toggling its scroll container. GONE also frees the space
     * it takes.
     */
    public void setShowRichAction(boolean showRichAction) {
        UIUtils.setVisibility(showRichAction ? View.VISIBLE : View.GONE, scrollView);
    }

    public void setEditorFontSize(int editorFontSize) {
        if (editorFontSize > 0) {
            editor.setEditorFontSize(editorFontSize);
        }
    }

    public void setEditorFontColor(int editorFontColor) {
        editor.setEditorFontColor(editorFontColor);
    }

    /**
     * Builds one icon per entry of funcResIds in array order. It then disables the four commands
     * that onClick cannot handle, so tapping them shows the toast.
     */
    private void onLayoutAfter() {
        for (int resId : funcResIds) {
            llFuncContent.addView(createIv(resId));
        }
        setEditorFuncEnableWithResIds(false, R.mipmap.img_rich_editor_txt_color, R.mipmap.img_rich_editor_bg_color, R.mipmap.img_rich_editor_insert_image, R.mipmap.img_rich_editor_insert_link);
    }

    private ImageView createIv(int resId) {
        ImageView iv = new ImageView(getContext());
        iv.setLayoutParams(ivParams);
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The res id goes under a keyed tag so that it survives the plain tag being set to "0" or
        // "1". onClick and setEditorFuncEnableWithResIds read it back from that key.
        iv.setTag(R.id.image_tag_res_id, resId);
        iv.setImageResource(resId);
        iv.setOnClickListener(this);
        return iv;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first attach finds the unbinder set by the constructor and skips this. Only an
        // attach after a detach, which clears the unbinder, binds again.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unbinding clears the bound views, so the setters and getHtml must not be called while
        // this view is detached; attaching again binds them anew.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Indexes follow funcResIds, so an index of 2 toggles bold. An index at or beyond the child
     * count is ignored.
     */
    public void setEditorFuncEnableWithIndex(boolean enable, int... funcIndexs) {
        for (int index : funcIndexs) {
            if (llFuncContent.getChildCount() > index) {
                // "0" means enabled and "1" disabled. A child that was never tagged has a null
                // plain tag and also counts as enabled in onClick.
                llFuncContent.getChildAt(index).setTag(enable ? "0" : "1");
            }
        }
    }

    public void setEditorFuncEnableWithResIds(boolean enable, int... resIds) {
        // The ids are boxed into a list so that contains can compare them with the Integer read
        // from each child's keyed tag. Ids that match no toolbar icon change nothing.
        ArrayList<Integer> resIdList = new ArrayList<>();
        for (int funcResId : resIds) {
            resIdList.add(funcResId);
        }
        for (int i=0; i<llFuncContent.getChildCount(); i++) {
            View child = llFuncContent.getChildAt(i);
            Integer tag = (Integer) child.getTag(R.id.image_tag_res_id);
            if (resIdList.contains(tag)) {
                child.setTag(enable ? "0" : "1");
            }
        }
    }

    public void setHtml(String html) {
        editor.setHtml(html);
    }

    public String getHtml() {
        return editor.getHtml();
    }

    @Override
    public void onClick(View v) {
        // Only the exact string "1" blocks a command. A tag of "0" or null falls through to the
        // dispatch below.
        if ("1".equals(v.getTag())) {
            ToastUtil.showToast("暂不支持在移动端上操作，请在PC端上操作");
        }
        else {
            Object tag = v.getTag(R.id.image_tag_res_id);
            // Views without the keyed tag, or with a non-Integer one, are ignored. Ids with no
            // case below, such as the color icons if re-enabled, also do nothing.
            if (tag != null && tag instanceof Integer) {
                switch ((int) tag) {
                    case R.mipmap.img_rich_editor_undo:
                        editor.undo();
                        break;
                    case R.mipmap.img_rich_editor_redo:
                        editor.redo();
                        break;
                    case R.mipmap.img_rich_editor_bold:
                        editor.setBold();
                        break;
                    case R.mipmap.img_rich_editor_italic:
                        editor.setItalic();
                        break;
                    case R.mipmap.img_rich_editor_underline:
                        editor.setUnderline();
                        break;
                    case R.mipmap.img_rich_editor_subscript:
                        editor.setSubscript();
                        break;
                    case R.mipmap.img_rich_editor_superscript:
                        editor.setSuperscript();
                        break;
                    case R.mipmap.img_rich_editor_strikethrough:
                        editor.setStrikeThrough();
                        break;
                    case R.mipmap.img_rich_editor_h1:
                        editor.setHeading(1);
                        break;
                    case R.mipmap.img_rich_editor_h2:
                        editor.setHeading(2);
                        break;
                    case R.mipmap.img_rich_editor_h3:
                        editor.setHeading(3);
                        break;
                    case R.mipmap.img_rich_editor_h4:
                        editor.setHeading(4);
                        break;
                    case R.mipmap.img_rich_editor_h5:
                        editor.setHeading(5);
                        break;
                    case R.mipmap.img_rich_editor_h6:
                        editor.setHeading(6);
                        break;
                    case R.mipmap.img_rich_editor_indent:
                        editor.setIndent();
                        break;
                    case R.mipmap.img_rich_editor_outdent:
                        editor.setOutdent();
                        break;
                    case R.mipmap.img_rich_editor_justify_left:
                        editor.setAlignLeft();
                        break;
                    case R.mipmap.img_rich_editor_justify_center:
                        editor.setAlignCenter();
                        break;
                    case R.mipmap.img_rich_editor_justify_right:
                        editor.setAlignRight();
                        break;
                    case R.mipmap.img_rich_editor_bullets:
                        editor.setBullets();
                        break;
                    case R.mipmap.img_rich_editor_numbers:
                        editor.setNumbers();
                        break;
                    case R.mipmap.img_rich_editor_blockquote:
                        editor.setBlockquote();
                        break;
                    // The system checkbox icon from funcResIds triggers insertTodo.
                    case android.R.drawable.checkbox_on_background:
                        editor.insertTodo();
                        break;
                }
            }
        }
    }

    /**
     * The listener is handed to the editor's setOnTextChangeListener, so it receives the editor's
     * change callbacks directly.
     */
    public void addTextChangedListener(RichEditor.OnTextChangeListener textWatcherAdapter) {
        editor.setOnTextChangeListener(textWatcherAdapter);
    }
}
