/*
 * Holds default layout settings for a grid of selectable children, and the constructor fills them
 * in.
 */
package com.cyleto.erp.Util;

import com.cyleto.erp.R;

/**
 * 创建选择子项布局的辅助类
 */
public class CreateSelectChildHelper {
    private int columnSpace;
    private int childTxtSize;
    private int maxColumn;
    private int rowSpace;

    private int drawableLeft;
    private int drawablRight;
    private int drawableTop;
    private int drawableBotton;

    /**
     * Spacings are converted from dp to pixels through TDevice, while the text size stays a plain
     * 15. Only the left drawable gets a resource; 0 means no resource.
     */
    public CreateSelectChildHelper() {
        columnSpace = TDevice.dpToPixel(5);
        childTxtSize = 15;
        maxColumn = 2;
        rowSpace = TDevice.dpToPixel(10);

        drawableLeft = R.drawable.drawable_single_blue_selector;
        drawablRight = 0;
        drawableTop = 0;
        drawableBotton = 0;
    }
}
