/*
 * A singleton keeps the text settings. show builds a full-size view and adds it on top of the
 * activity's content frame. That view's background is a drawable that tiles the text over a
 * rotated grid. The setters chain and affect only later show calls, because each drawable copies
 * the values it is built with.
 */
package com.cyleto.erp.Util;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays a repeated, slanted text (such as the user's name and number) over a screen's content,
 * so screenshots of reports show who took them. Touches pass through.
 */
public class Watermark {
    private String text = "";
    private int textColor = 0xAEAEAEAE;
    private float textSize = 18;
    private float rotation = -25;

    private Watermark() {
    }

    private static class SingletonHolder {
        private static final Watermark INSTANCE = new Watermark();
    }

    public static Watermark getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Watermark setText(String text) {
        this.text = text;
        return this;
    }

    public Watermark setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    /**
     * The text size in sp.
     */
    public Watermark setTextSize(float size) {
        this.textSize = size;
        return this;
    }

    /**
     * Call after setContentView, which clears the content frame's children. Each call adds another
     * layer.
     */
    public void show(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View layer = new View(activity);
        // The sp size becomes pixels through TDevice, which needs EmsApp to have been created.
        layer.setBackground(new WatermarkDrawable(text, textColor, TDevice.spToPixel(textSize), rotation));
        content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static class WatermarkDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String text;
        private final float rotation;

        WatermarkDrawable(String text, int color, float textSize, float rotation) {
            this.text = text;
            this.rotation = rotation;
            paint.setColor(color);
            paint.setTextSize(textSize);
        }

        @Override
        public void draw(Canvas canvas) {
            int width = getBounds().width();
            int height = getBounds().height();
            float textWidth = paint.measureText(text);
            // Rows are six text sizes apart. At 18 sp and scale 3 the text is 54 px, so the step
            // is 324 px. The same step is the gap after each copy on a row.
            float step = paint.getTextSize() * 6;
            canvas.save();
            // Rotation is about the centre, so the whole grid is drawn in rotated space.
            canvas.rotate(rotation, width / 2f, height / 2f);
            int diagonal = (int) Math.hypot(width, height);
            // Both loops start and end half a diagonal beyond the bounds, so the rotated grid
            // still covers every corner.
            for (float y = -diagonal / 2f; y < height + diagonal / 2f; y += step) {
                for (float x = -diagonal / 2f; x < width + diagonal / 2f; x += textWidth + step) {
                    canvas.drawText(text, x, y, paint);
                }
            }
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // The drawable is text over transparent space, so the content below shows through.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
