/*
 * Builds a vertical list of label/value rows from two parallel string lists, titles and contents,
 * and discards and rebuilds all child views on every setData call. The constructor reads colours,
 * text sizes and paddings from XML attributes, and the setters change them for the next build
 * only. createChild first expands the title list so that a chosen title range repeats once for
 * each block of contents, inserting separator entries. It then walks both lists together, turning
 * marker titles into dividers, image or file contents into preview rows, and every other pair into
 * a label with a right-aligned value. While a finger is down, touch handling keeps the parent from
 * taking the gesture.
 */
package com.cyleto.erp.view.fyView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.FileUtils;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIHelper;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Titles work as markers: NULL rows are skipped, FINE_LINE draws a thin divider, BOLD_LINE draws a
 * thick band, and a BOLD_TITLE prefix makes a bold header. Any title or value containing "&#" is
 * split at "&", the first part is shown, and the second part is parsed as its colour.
 */
public class TextViewLayout extends LinearLayout {
    private int style = 0;


    private boolean isHasItemLine = false;
    private boolean isTitle = false;
    public static String BOLD_LINE = "&&**&&";//加粗线
    /**
     * This is the empty string, and createChild also inserts it as the separator between repeated
     * blocks, so each separator draws as a thin line.
     */
    public static String FINE_LINE = "";//细线
    public static String NULL= "NULL";
    public static String BOLD_TITLE= "%@";//加粗title
    /**
     * The value is also used as a split regex, so the text shown is whatever lies between its
     * first and any second occurrence.
     */
    public static String BOLD_CONTEMT= "%@##";//加粗文字 数据
    /**
     * The field is static, so turning it on makes every non-null value bold in every instance
     * built afterwards.
     */
    public static boolean BOLD_CONTEMT_ALL= false;//加粗文字 数据

    public static String TAG= "";
    /**
     * Holds the title count from the last setData and serves as the repeat end while xunhuanJiesu
     * is 0.
     */
    int textLength;
    /**
     * Start (inclusive) and end (exclusive) of the title range repeated for each extra content
     * block; set both before setData, because createChild reads them.
     */
    private int xunhuanIndex = 0;
    private int xunhuanJiesu = 0;
    private int leftTextColor;
    private int rightTextColor;
    private int lineColor;
    private int maxLineColor;
    private int leftTextSize;
    private int rightTextSize;
    private int leftText_pl;
    private int leftText_pt;
    private int leftText_pr;
    private int leftText_pm;
    private int rightText_pl;
    private int rightText_pt;
    private int rightText_pr;
    private int rightText_pm;
    private int img_pl;
    private int img_pt;
    private int img_pr;
    private int img_pm;

    public TextViewLayout(Context context) {
        this(context, null);
    }

    public TextViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray tintTypedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewLayout);


        this.leftTextColor = tintTypedArray.getColor(R.styleable.TextViewLayout_tvl_leftTextColor, Color.parseColor("#899097"));
        this.rightTextColor = tintTypedArray.getColor(R.styleable.TextViewLayout_tvl_rightTextColor, Color.parseColor("#253747"));
        this.lineColor = tintTypedArray.getColor(R.styleable.TextViewLayout_tvl_lineColor, Color.parseColor("#DCDEE0"));
        this.maxLineColor = tintTypedArray.getColor(R.styleable.TextViewLayout_tvl_maxLineColor, Color.parseColor("#F0F3F5"));

        this.isHasItemLine = tintTypedArray.getBoolean(R.styleable.TextViewLayout_tvl_isHasItemLine, false);
        // TextView.setTextSize(float) takes sp, so a pixel dimension from XML is converted back to
        // sp; without the attribute the size is 15 sp.
        this.leftTextSize = tintTypedArray.hasValue(R.styleable.TextViewLayout_tvl_leftTextSize) ? px2sp(context, tintTypedArray.getDimensionPixelSize(R.styleable.TextViewLayout_tvl_leftTextSize, 15)) : 15;
        this.rightTextSize = tintTypedArray.hasValue(R.styleable.TextViewLayout_tvl_rightTextSize) ? px2sp(context, tintTypedArray.getDimensionPixelSize(R.styleable.TextViewLayout_tvl_rightTextSize, 15)) : 15;

        this.leftText_pl = tintTypedArray.getDimensionPixelSize(R.styleable.TextViewLayout_tvl_leftText_pl, dip2px(context, 15));
        this.leftText_pt = tintTypedArray.getDimensionPixelSize(R.styleable.TextViewLayout_tvl_leftText_pt, dip2px(context, 10));
        this.leftText_pr = tintTypedArray.getDimensionPixelSize(R.styleable.TextViewLayout_tvl_leftText_pr, dip2px(context, 10));
        this.leftText_pm = tintTypedArray.getDimensionPixelSize(R.styleable.TextViewLayout_tvl_leftText_pm, dip2px(context, 10));

        this.rightText_pl = tintTypedArray.getDimensionPixelSize(R.styleable.TextViewLayout_tvl_rightText_pl, dip2px(context, 10));
        this.rightText_pt = tintTypedArray.getDimensionPixelSize(R.styleable.TextViewLayout_tvl_rightText_pt, dip2px(context, 10));
        this.rightText_pr = tintTypedArray.getDimensionPixelSize(R.styleable.TextViewLayout_tvl_rightText_pr, dip2px(context, 15));
        this.rightText_pm = tintTypedArray.getDimensionPixelSize(R.styleable.TextViewLayout_tvl_rightText_pm, dip2px(context, 10));

        this.img_pl = tintTypedArray.getDimensionPixelSize(R.styleable.TextViewLayout_tvl_img_pl, dip2px(context, 15));
        this.img_pt = tintTypedArray.getDimensionPixelSize(R.styleable.TextViewLayout_tvl_img_pt, dip2px(context, 0));
        this.img_pr = tintTypedArray.getDimensionPixelSize(R.styleable.TextViewLayout_tvl_img_pr, 15);
        this.img_pm = tintTypedArray.getDimensionPixelSize(R.styleable.TextViewLayout_tvl_img_pm, dip2px(context, 0));
        // The TypedArray must not be read after recycle, so every attribute is copied into a field
        // above.
        tintTypedArray.recycle();

        // Rows, dividers and media blocks are stacked top to bottom in the order of the expanded
        // title list.
        this.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * This and the setters below only change fields; rows already built keep their look until the
     * next setData.
     */
    public void setLeftTextColor(int leftTextColor) {
        this.leftTextColor = leftTextColor;
    }

    public void setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setMaxLineColor(int maxLineColor) {
        this.maxLineColor = maxLineColor;
    }

    public void setLeftTextSize(int leftTextSize) {
        this.leftTextSize = leftTextSize;
    }

    public void setRightTextSize(int rightTextSize) {
        this.rightTextSize = rightTextSize;
    }

    /**
     * The array is copied into a growable list, because createChild may need to insert into
     * contemt.
     */
    public void setData(String[] title, String[] contemt, FragmentActivity context) {
        List<String> data = new ArrayList<String>(Arrays.asList(contemt));
        textLength=title.length;
        createChild(Arrays.asList(title), data, context);

    }
    /**
     * The caller's list is used directly, so createChild may insert nulls into it; the list must
     * support add, which a list from Arrays.asList does not.
     */
    public void setData(String[] title, List<String> contemt, FragmentActivity context) {

        textLength=title.length;
        createChild(Arrays.asList(title), contemt, context);

    }
    public void setData(List<String> title, List<String> contemt, FragmentActivity context) {

        textLength=title.size();
        createChild(title, contemt, context);

    }
    public int getXunhuanIndex() {
        return xunhuanIndex;
    }

    public void setXunhuanIndex(int xunhuanIndex) {
        this.xunhuanIndex = xunhuanIndex;
    }

    /**
     * An end of 0 means the whole title list repeats.
     */
    public int getXunhuanJiesu() {
        return xunhuanJiesu==0?textLength:xunhuanJiesu;
    }

    public void setXunhuanJiesu(int xunhuanJiesu) {
        this.xunhuanJiesu = xunhuanJiesu;
    }

    private void createChild(List<String> title, List<String> contemt, FragmentActivity context) {
        // Each call replaces every earlier row rather than appending to it.
        this.removeAllViews();
        int contemtSize =contemt.size();
        int titleSize=title.size();
        // Number of repeated blocks is (contents outside the range) divided by (range length).
        // Example: titles A,B,C,D,E with index 1, end 3 and 9 contents gives (9-(5-3+1))/2 = 3
        // blocks of B,C.
        int intNum = (contemtSize - (titleSize - getXunhuanJiesu() + getXunhuanIndex()))  / (getXunhuanJiesu() - getXunhuanIndex());
        int data_i=0;
        int title_i=0;
        int show_i=1;
        List<String> newTitle=new ArrayList<String>();
        // Repeat the titles between xunhuanIndex and xunhuanJiesu for each repeated data block
        for (int i =0 ;i<contemtSize;i++){
            // At the end of the range, if more blocks remain, this jumps back to the range start
            // and adds a "" separator. Tracing the example yields A B C "" B C "" B C D E, 11
            // titles.
            if (data_i>=getXunhuanJiesu()&&show_i<intNum){
                title_i=getXunhuanIndex();
                // A block that already starts with a divider title needs no extra separator.
                if (!title.get(title_i).equals(BOLD_LINE)&&!title.get(title_i).equals(FINE_LINE)){
                    newTitle.add("");
                    // A null is inserted at the separator's position so that the contents stay
                    // aligned with the shifted titles. In the example, the 9 contents grow to 11,
                    // and nothing is inserted where the content there is already empty.
                    if (contemt.get(newTitle.size()-1)!=null&&!contemt.get(newTitle.size()-1).equals("")){
                        contemt.add(newTitle.size()-1,null);
                    }

                }
                // After the range-start title is added below, counting resumes from there, so the
                // end check fires again after (end - start) titles.
                data_i=title_i+1;
                show_i++;
            }else {
                data_i++;
            }
            newTitle.add(title.get(title_i));
            title_i++;
        }
        title=newTitle;
        for (int i = 0; i < contemt.size(); i++) {
            // A fresh id per row lets the value text be placed RIGHT_OF the label inside the
            // RelativeLayout.
            int viewId2 = generateViewId();
            if (NULL.equals(title.get(i))){
                continue;
            }if (FINE_LINE.equals(title.get(i))){
                View lineView = new View(context);
                // The 1dp height passed here is overwritten by the 0.5dp height below, and the
                // margins reuse the text paddings so the line spans the same width as the text.
                LayoutParams lineView_lp = new LayoutParams(LayoutParams.FILL_PARENT, dip2px(context, 1));
                lineView_lp.height = dip2px(context, 0.5f);
                lineView_lp.leftMargin = leftText_pl;
                lineView_lp.topMargin = leftText_pt;
                lineView_lp.rightMargin = rightText_pr;
                lineView_lp.bottomMargin = leftText_pm;
                lineView.setBackgroundColor(lineColor);
                this.addView(lineView, lineView_lp);
                continue;
            }if (BOLD_LINE.equals(title.get(i))){
                View lineView = new View(context);
                LayoutParams lineView_lp = new LayoutParams(LayoutParams.FILL_PARENT, dip2px(context, 1));
                lineView_lp.height = dip2px(context, 10);
                lineView_lp.topMargin = dip2px(context, 10);
                lineView_lp.bottomMargin = dip2px(context, 10);
                lineView.setBackgroundColor(maxLineColor);
                this.addView(lineView, lineView_lp);
                continue;
            }
            RelativeLayout line = new RelativeLayout(context);
            RelativeLayout.LayoutParams line_lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            line.setLayoutParams(line_lp);

            TextView leftText = new TextView(context);
            // Bold header: the fixed 16 sp size and bold face replace the configured left size.
            if (title.get(i).startsWith(BOLD_TITLE)) {
                leftText.setGravity(Gravity.CENTER_VERTICAL);
                leftText.setTextSize(16);
                leftText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Drops the two-character BOLD_TITLE prefix.
                String contemp =title.get(i).substring(2);
                if (contemp.contains("&#")){
                    leftText.setTextColor(Color.parseColor(contemp.split("&")[1]));
                    leftText.setText(contemp.split("&")[0]);
                }else {
                    leftText.setTextColor(Color.parseColor("#444444"));
                    leftText.setText(contemp);
                }
                leftText.setPadding(leftText_pl, leftText_pt, leftText_pr, leftText_pm);
                leftText.setId(viewId2);
                // A header with no content is added on its own as a full-width row, without the
                // RelativeLayout.
                if (TextUtils.isEmpty(contemt.get(i))){
                    this.addView(leftText);
                    continue;
                }
            } else {
                String contemp =title.get(i);
                leftText.setGravity(Gravity.CENTER_VERTICAL);
                if (contemp.contains("&#")){
                    leftText.setTextColor(Color.parseColor(contemp.split("&")[1]));
                    leftText.setText(contemp.split("&")[0]);
                }else {
                    leftText.setText(contemp);
                    leftText.setTextColor(leftTextColor);
                }
                leftText.setTextSize(leftTextSize);
                leftText.setPadding(leftText_pl, leftText_pt, leftText_pr, leftText_pm);
                leftText.setId(viewId2);
            }
            // Contents with an http link or a userfiles path show images and file links instead of
            // a text value.
            if (contemt.get(i)!=null&&(contemt.get(i).contains("http://")||contemt.get(i).contains("/userfiles/"))) {

                LinearLayout piclineView = new LinearLayout(context);
                LayoutParams pliclineView_lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
                // The first list from splitPicAndFile is used as image URLs and the second as file
                // URLs, each joined with "|".
                ArrayList<ArrayList<String>> arrayLists = StrOperateUtils.splitPicAndFile(contemt.get(i));
                String join = TextUtils.join("|", arrayLists.get(0));
                String fileUrls = TextUtils.join("|", arrayLists.get(1));
                String[] imageUrls = join.split("\\|");
                ImageViewLayout imageViewLayout = new ImageViewLayout(context);
                pliclineView_lp.leftMargin = img_pl;
                pliclineView_lp.rightMargin = img_pr;
                imageViewLayout.setData(false,imageUrls,context);
                piclineView.setOrientation(LinearLayout.VERTICAL);
                piclineView.addView(leftText);
                // Tapping an image opens a preview at the tapped position, and its button only
                // dismisses the dialog.
                imageViewLayout.setOnclickImageListener(new ImageViewLayout.OnclickImageListener() {
                    @Override
                    public void onclick(View view, int option, ArrayList<String> data) {
                        ImagePreviewView utils = new ImagePreviewView(context,false);
                        utils.setData(imageUrls, option);
                        utils.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                            @Override
                            public void onclick(int option) {
                                utils.dismiss();
                            }
                        });
                        utils.show();
                    }
                });
                piclineView.addView(imageViewLayout, pliclineView_lp);

                LinearLayout filelineView = new LinearLayout(context);
                LayoutParams fileliclineView_lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
                filelineView.setOrientation(LinearLayout.VERTICAL);
                ArrayList<String> fileUrlss=new ArrayList<>();
                if (!TextUtils.isEmpty(fileUrls)){
                    // If decoding fails, the stack trace is printed and the undecoded string is
                    // used as is.
                    try {
                        //解码操作
                        fileUrls= URLDecoder.decode(fileUrls, "UTF-8");
                    } catch (Exception e ) {
                        //异常信息
                        e.printStackTrace();
                    }
                    for (String fileUrl:StrOperateUtils.checkAndAddPhoto(fileUrls)
                         ) {
                        fileUrlss.add( StrOperateUtils.handleUrl(fileUrl));
                    }
                    // Each file gets a row with an icon chosen by its type and a tap handler that
                    // opens it.
                    for (int k = 0; k < fileUrlss.size(); k++) {
                        TextView filetv = new TextView(context);
                        String filename=FileUtils.getFileName(fileUrlss.get(k));
                        if ("txt".equals(FileUtils.getFileType(filename))){
                            filetv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_file_type_txt,0,0,0);
                        }else if ("word".equals(FileUtils.getFileType(filename))){
                            filetv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_file_type_word,0,0,0);
                        }else if ("pdf".equals(FileUtils.getFileType(filename))){
                            filetv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_file_type_pdf,0,0,0);
                        }else if ("form".equals(FileUtils.getFileType(filename))){
                            filetv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_file_type_form,0,0,0);
                        }else {
                            filetv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_file_type_unknow,0,0,0);
                        }
                        filetv.setText(filename);
                        filelineView.addView(filetv, fileliclineView_lp);
                        // Copied to a final local so the click listener can capture the index of
                        // this row.
                        int finalK = k;
                        filetv.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIHelper.showFileDisplay(context,fileUrlss.get( finalK));
                            }
                        });
                    }
                }
                // Here the label sits inside piclineView, so the RelativeLayout row and the item
                // divider are not used for media content.
                this.addView(piclineView);
                this.addView(filelineView);

            }
            else if (contemt != null) {

                String mContemt = contemt.size() == 0 ? "" : (contemt.get(i));
                TextView rightText = new TextView(context);
                rightText.setGravity(Gravity.CENTER_VERTICAL);
                rightText.setTextSize(rightTextSize);
                // For "%@##Total" the split gives ["", "Total"], so only "Total" is shown, in
                // bold.
                if ((mContemt!=null&&mContemt.startsWith(BOLD_CONTEMT))) {
                    rightText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mContemt = mContemt.split(BOLD_CONTEMT, -1)[1];
                }
                if ((mContemt!=null&&BOLD_CONTEMT_ALL)) {
                    rightText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                // "12&#FF0000" would show "12" with the colour from the part after "&".
                if (mContemt!=null&&mContemt.contains("&#")){
                    rightText.setTextColor(Color.parseColor(mContemt.split("&")[1]));
                    mContemt = mContemt.split("&")[0];
                }else {
                    rightText.setTextColor(rightTextColor);
                }
                rightText.setPadding(rightText_pl, rightText_pt, rightText_pr, rightText_pm);
                // Null, empty and the literal text "null" all display as "-".
                if (mContemt==null||mContemt.equals("")||mContemt.equals("null")) {
                    rightText.setText("-");
                } else {
                    rightText.setText(mContemt);
                }
                line.addView(leftText);
                // The value starts right of the label and is pinned to the parent's right edge, so
                // long values wrap within the space left by the label.
                RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lay.addRule(RelativeLayout.CENTER_VERTICAL);
                lay.addRule(RelativeLayout.RIGHT_OF, viewId2);
                lay.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // This replaces the CENTER_VERTICAL gravity set earlier; vertical centring comes
                // from the CENTER_VERTICAL layout rule instead.
                rightText.setGravity(Gravity.RIGHT);
                line.addView(rightText, lay);
                // The optional divider is aligned to the row bottom and inset by the same left and
                // right paddings as the texts.
                if (isHasItemLine) {
                    View lineView = new View(context);
                    RelativeLayout.LayoutParams lineView_lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    lineView_lp.height = dip2px(context, 0.5f);
                    lineView_lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    lineView.setBackgroundColor(lineColor);
                    lineView_lp.leftMargin = leftText_pl;
                    lineView_lp.rightMargin = rightText_pr;
                    line.addView(lineView, lineView_lp);
                }
                this.addView(line);

            }
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Adding 0.5 rounds to the nearest pixel; at density 2.0, 0.5dp gives 1.5, which becomes 1 px,
     * and 15dp gives 30 px.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * At scaledDensity 3.0, 45 px gives 15.5, which becomes 15 sp.
     */
    private int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * The value is only stored; nothing in this class reads it.
     */
    public void setStyle(int i) {
        this.style = i;
    }
}
