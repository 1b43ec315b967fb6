/*
 * Stacks a zoomable image view under a view that dims everything outside a centred square frame;
 * both fill the layout. frame() alone decides where that square is: BorderView draws it, the image
 * view keeps the picture covering it, and clip() cuts it out. setBitmap marks the image unfitted
 * so the next layout fits the picture to the frame. After that, one-finger drags move the matrix
 * and pinches scale it, and each change is corrected so the frame stays covered.
 */
package com.calridex.yigong.common.view.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Avatar cropper: the picture can be moved (one finger) and zoomed (two fingers) under a square
 * frame; {@link #clip()} returns what is inside the frame.
 */
public class ClipImageLayout extends FrameLayout {

    /** Gap (dp) between the frame and the left/right edges. */
    private static final int HORIZONTAL_PADDING_DP = 20;

    private final ZoomImageView imageView;
    private final BorderView borderView;
    private final int horizontalPadding;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalPadding = (int) (HORIZONTAL_PADDING_DP * getResources().getDisplayMetrics().density);
        imageView = new ZoomImageView(context);
        borderView = new BorderView(context);
        // Added first, so the border view is drawn above it; the border view does not handle
        // touches, so they fall through to the image view.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(borderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        // Clearing fitted lets the next layout pass fit the new picture, and requestLayout makes
        // that pass happen.
        imageView.fitted = false;
        imageView.requestLayout();
        imageView.invalidate();
    }

    /** The frame's square in this view's coordinates. */
    private RectF frame() {
        // The square's side is the shorter view side minus the gap on both sides, at least 1.
        // Example: 1080 x 1920 at density 3 gives a 60 px gap and a side of 960, so the square
        // runs from (60, 480) to (1020, 1440).
        float size = Math.max(1, Math.min(getWidth(), getHeight()) - 2 * horizontalPadding);
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        return new RectF(left, top, left + size, top + size);
    }

    /** The picture inside the frame, as a new bitmap. */
    public Bitmap clip() {
        // At least 1 px each, because Bitmap.createBitmap rejects zero sizes, as before the first
        // layout.
        int w = Math.max(1, getWidth());
        int h = Math.max(1, getHeight());
        Bitmap whole = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Only the image view is drawn, so the dimming and the outline are not in the result.
        imageView.draw(new Canvas(whole));
        RectF f = frame();
        int left = Math.max(0, (int) f.left);
        int top = Math.max(0, (int) f.top);
        // Keeps the crop inside the whole bitmap and at least 1 px wide.
        int size = Math.max(1, Math.min((int) f.width(), Math.min(w - left, h - top)));
        Bitmap clipped = Bitmap.createBitmap(whole, left, top, size, size);
        // createBitmap can return the source itself when the crop covers all of it, and that
        // bitmap must not be recycled.
        if (clipped != whole) {
            whole.recycle();
        }
        return clipped;
    }

    /** Image view with a matrix the user moves and scales. */
    private class ZoomImageView extends ImageView {
        /**
         * Only uniform scales and translations are applied, so MSCALE_X is the current zoom.
         */
        private final Matrix matrix = new Matrix();
        private final ScaleGestureDetector scaleDetector;
        private float lastX;
        private float lastY;
        /**
         * Pointer count of the last event, used to reset the reference point when fingers are
         * added or lifted.
         */
        private int lastPointerCount;
        /**
         * Set after the first fit; package-visible so setBitmap can clear it.
         */
        boolean fitted;

        ZoomImageView(Context context) {
            super(context);
            setScaleType(ScaleType.MATRIX);
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float factor = detector.getScaleFactor();
                    float current = currentScale();
                    // Caps the zoom at 8 times the picture's own pixels; keepFrameCovered sets the
                    // lower bound.
                    if (current * factor > 8f) {
                        factor = 8f / current;
                    }
                    // Scales around the pinch focus, so the point between the fingers stays in
                    // place.
                    matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    keepFrameCovered();
                    setImageMatrix(matrix);
                    return true;
                }
            });
        }

        private float currentScale() {
            float[] values = new float[9];
            matrix.getValues(values);
            return values[Matrix.MSCALE_X];
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            // Fits once per bitmap, and only after the view has a width, because frame() depends
            // on the size.
            if (!fitted && getDrawable() != null && getWidth() > 0) {
                fitToFrame();
                fitted = true;
            }
        }

        /** Scales the picture so it covers the frame, centred. */
        private void fitToFrame() {
            int dw = getDrawable().getIntrinsicWidth();
            int dh = getDrawable().getIntrinsicHeight();
            if (dw <= 0 || dh <= 0) {
                return;
            }
            RectF f = frame();
            // The larger ratio makes the picture's shorter side match the frame. Example: a 2000 x
            // 1000 picture and a 960 frame give max(0.48, 0.96) = 0.96, a 1920 x 960 picture
            // placed at (-420, 480) in a 1080 x 1920 view.
            float scale = Math.max(f.width() / dw, f.height() / dh);
            matrix.reset();
            matrix.postScale(scale, scale);
            matrix.postTranslate((getWidth() - dw * scale) / 2f, (getHeight() - dh * scale) / 2f);
            setImageMatrix(matrix);
        }

        /** Keeps the picture at least as big as the frame and over all of it. */
        private void keepFrameCovered() {
            if (getDrawable() == null) {
                return;
            }
            RectF f = frame();
            RectF r = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            matrix.mapRect(r);
            // A picture smaller than the frame is first scaled up about the frame centre, and its
            // bounds are mapped again.
            if (r.width() < f.width() || r.height() < f.height()) {
                float s = Math.max(f.width() / r.width(), f.height() / r.height());
                matrix.postScale(s, s, f.centerX(), f.centerY());
                r.set(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
                matrix.mapRect(r);
            }
            // After that step the picture is at least as large as the frame, so at most one edge
            // per axis can sit inside it, and the shift pulls that edge back to the frame.
            float dx = 0, dy = 0;
            if (r.left > f.left) dx = f.left - r.left;
            if (r.right < f.right) dx = f.right - r.right;
            if (r.top > f.top) dy = f.top - r.top;
            if (r.bottom < f.bottom) dy = f.bottom - r.bottom;
            matrix.postTranslate(dx, dy);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            scaleDetector.onTouchEvent(event);
            int count = event.getPointerCount();
            // The drag point is the centroid of all fingers, so moving two fingers together also
            // pans.
            float x = 0, y = 0;
            for (int i = 0; i < count; i++) {
                x += event.getX(i);
                y += event.getY(i);
            }
            x /= count;
            y /= count;
            // When the finger count changes, the reference jumps to the new centroid so adding or
            // lifting a finger does not move the picture.
            if (count != lastPointerCount) {
                lastX = x;
                lastY = y;
                lastPointerCount = count;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Panning pauses during a pinch, but the reference still follows the fingers.
                    if (!scaleDetector.isInProgress()) {
                        matrix.postTranslate(x - lastX, y - lastY);
                        keepFrameCovered();
                        setImageMatrix(matrix);
                    }
                    lastX = x;
                    lastY = y;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    lastPointerCount = 0;
                    break;
                default:
                    break;
            }
            // Always consumes the event, so the whole gesture keeps coming here.
            return true;
        }
    }

    /** Dims everything outside the square frame and outlines it. */
    private class BorderView extends View {
        private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        BorderView(Context context) {
            super(context);
            maskPaint.setColor(Color.parseColor("#99000000"));
            linePaint.setColor(Color.WHITE);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            RectF f = frame();
            path.reset();
            // EVEN_ODD leaves the area inside both rectangles unfilled, so the frame stays clear
            // while the rest gets the mask paint.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            path.addRect(f, Path.Direction.CW);
            canvas.drawPath(path, maskPaint);
            canvas.drawRect(f, linePaint);
        }
    }
}
