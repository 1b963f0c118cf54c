/*
 * Displays a drawable through an image matrix built from two parts. baseMatrix fits the picture
 * centred inside the padded view, and suppMatrix holds the user's zoom and pan on top of that.
 * Pinch, double tap and drag change suppMatrix through the detectors fed by onTouchEvent. Every
 * change then goes through applyMatrix, which shifts suppMatrix so the image stays centred or
 * edge-aligned and sets base followed by supp as the image matrix. A new drawable resets the zoom,
 * while a size change rebuilds only the base fit.
 */
package com.cyleto.erp.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可以双指缩放、双击放大还原、放大后拖动的图片
 */
public class PhotoView extends ImageView {
    /**
     * Zoom is relative to the fitted size, so 4 means four times the fitted picture.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        super(context);
        // The MATRIX scale type makes the drawable follow the matrix that applyMatrix passes to
        // setImageMatrix.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // Scaling is applied only when it can move the zoom within 1 to MAX_SCALE: zooming
                // in while below 4, or zooming out while above 1.
                if ((scale < MAX_SCALE || factor < 1f) && (scale > 1f || factor > 1f)) {
                    // The factor is clamped so the resulting zoom lands in 1 to 4. Example: at
                    // scale 3, a factor of 1.5 would give 4.5, so the factor becomes 4/3 and the
                    // new scale is exactly 4.
                    factor = Math.max(1f / scale, Math.min(factor, MAX_SCALE / scale));
                    suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    applyMatrix();
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A drag pans only a zoomed image; at fit size it is ignored but still consumed.
                if (getScale() > 1f) {
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                    // This asks the parent, such as a pager, not to take over the drag while the
                    // image is being panned.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles: any zoom resets to fit, otherwise the image zooms 2x around
                // the tap point.
                if (getScale() > 1f) {
                    suppMatrix.reset();
                } else {
                    suppMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    /**
     * Reads only suppMatrix's x scale, so the base fit is excluded and 1 means fitted. The
     * gestures here apply only uniform scales and translations, so x scale stands for the whole
     * zoom.
     */
    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // 父类构造时可能先调用这里，那时矩阵还没创建
        if (suppMatrix == null) return;
        // A new picture starts at fit size with no pan.
        suppMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    /**
     * 不缩放时图片居中并完整显示
     */
    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        // Without a drawable, a laid-out size or an intrinsic size, base stays identity;
        // applyMatrix still runs so the view redraws with that matrix.
        if (d != null && viewWidth > 0 && viewHeight > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * 拖动时不让图片边缘离开View
     */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            // The image bounds are mapped through base and then supp to find where the picture
            // currently sits in view coordinates.
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = 0;
            float dy = 0;
            // On each axis, a picture no larger than the view is centred, and a larger one is
            // pulled back so no gap shows at either edge. Example: view 1000 wide, picture 2000
            // wide with its left edge at 100 gives dx = -100, so the left edge sits at 0.
            if (rect.width() <= viewWidth) dx = (viewWidth - rect.width()) / 2 - rect.left;
            else if (rect.left > 0) dx = -rect.left;
            else if (rect.right < viewWidth) dx = viewWidth - rect.right;
            if (rect.height() <= viewHeight) dy = (viewHeight - rect.height()) / 2 - rect.top;
            else if (rect.top > 0) dy = -rect.top;
            else if (rect.bottom < viewHeight) dy = viewHeight - rect.bottom;
            // The correction is stored in suppMatrix itself, so later gestures start from the
            // corrected position.
            suppMatrix.postTranslate(dx, dy);
        }
        // The matrix is rebuilt after the correction so the drawn matrix includes the dx/dy shift.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always returns true so the view keeps receiving the rest of each gesture.
        return true;
    }
}
