/*
 * Shows an image that is fitted and centred in the view, and lets the user pan it by dragging and
 * pinch-zoom it between minZoom and maxZoom. onMeasure fits the drawable at zoom 1 and records the
 * fitted size in origWidth/origHeight. The touch listener first passes every event to the
 * ScaleGestureDetector, whose ScaleListener scales the shared matrix and updates currZoom; then it
 * pans the matrix on moves while in drag mode. After every pan, zoom or refit, fixTrans clamps the
 * translation so the image either stays fully inside the view or leaves no gap at its edges. A
 * touch that moves less than 3 pixels counts as a click.
 */
package com.mivazo.magic.Activity.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.Strings;

public class SwipeZoomImage extends AppCompatImageView {
    /**
     * Gets each touch event before the drag switch, so ScaleListener can set mode to 2 as soon as
     * a pinch starts.
     */
    ScaleGestureDetector scaleDetector;
    // 0 = none, 1 = drag, 2 = zoom
    int mode = 0;
    /**
     * The only transform applied to the drawable; pans and zooms are posted onto it and
     * setImageMatrix pushes it to the view.
     */
    Matrix matrix;
    /**
     * The previous pointer position, used to turn each move into an incremental delta.
     */
    PointF lastTouch = new PointF();
    /**
     * The ACTION_DOWN position, used on ACTION_UP to tell a tap from a drag.
     */
    PointF startTouch = new PointF();
    /**
     * Nine-element scratch buffer for Matrix.getValues, reused by fixTrans.
     */
    float[] matrixValues;
    int viewWidth;
    int viewHeight;
    /**
     * The view size at the last refit in onMeasure.
     */
    int lastHeight;
    int lastWidth;
    Context context;

    float minZoom = 1.f;
    float maxZoom = 3.0f;
    /**
     * Zoom relative to the fitted image, so 1 means the image is fitted; onScale keeps it within
     * [minZoom, maxZoom].
     */
    float currZoom = 1.0f;

    /**
     * Fitted image size in view pixels at zoom 1; times currZoom it gives the size shown on
     * screen.
     */
    protected float origWidth;
    protected float origHeight;

    public SwipeZoomImage(Context context) {
        super(context);
        init(context);
    }

    public SwipeZoomImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Clickable, so the performClick call on a tap has an effect.
        super.setClickable(true);
        this.context = context;
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        matrix = new Matrix();
        matrixValues = new float[9];
        setImageMatrix(matrix);
        // MATRIX scale type makes the view draw with matrix instead of its own scaling.
        setScaleType(ScaleType.MATRIX);

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scaleDetector.onTouchEvent(event);
                PointF curr = new PointF(event.getX(), event.getY());

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouch.set(curr);
                        startTouch.set(lastTouch);
                        // Every touch starts as a drag; onScaleBegin switches it to zoom when a
                        // second finger starts a pinch.
                        mode = 1;
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        // Lifting one finger of a pinch ends zoom, and the remaining finger does
                        // not pan until a new ACTION_DOWN.
                        mode = 0;
                        break;

                    case MotionEvent.ACTION_UP:
                        mode = 0;
                        int movedY = (int) Math.abs(curr.y - startTouch.y);
                        int movedX = (int) Math.abs(curr.x - startTouch.x);
                        // Both axes must move under 3 px: a press at (100,100) released at
                        // (102,101) is a click, but a release at (100,104) is not.
                        if (movedX < 3 && movedY < 3)
                            performClick();
                        break;

                    // Moves and other actions land here, and they pan only in drag mode.
                    default:
                        if (mode == 1) {
                            float deltaX = curr.x - lastTouch.x;
                            float deltaY = curr.y - lastTouch.y;
                            // On an axis where the zoomed image fits in the view the delta is
                            // zeroed; at zoom 1 the fitted image fills one axis exactly, so that
                            // axis cannot be dragged.
                            float fixTransX = computeScrollDelta(deltaX, viewWidth, origWidth * currZoom);
                            float fixTransY = computeScrollDelta(deltaY, viewHeight, origHeight * currZoom);
                            matrix.postTranslate(fixTransX, fixTransY);
                            // Pulls the image back if the drag pushed an edge past its allowed
                            // range.
                            fixTrans();
                            lastTouch.set(curr.x, curr.y);
                        }
                        break;
                }
                // Reapplies the matrix after every event, even when it did not change.
                setImageMatrix(matrix);
                invalidate();
                // Returning true keeps the rest of the gesture coming to this listener.
                return true;
            }

        });
    }

    /**
     * Reads the current translation and shifts the matrix by the amount computeFixDelta gives for
     * each axis, using the zoomed image size.
     */
    public void fixTrans() {
        matrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];

        float fixTransX = computeFixDelta(transX, viewWidth, origWidth * currZoom);
        float fixTransY = computeFixDelta(transY, viewHeight, origHeight * currZoom);

        if (fixTransX != 0 || fixTransY != 0)
            matrix.postTranslate(fixTransX, fixTransY);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Passes with a zero width or height skip the refit, since the fit scales below would be
        // zero.
        if (!(lastHeight == viewWidth && lastHeight == viewHeight) && viewWidth != 0 && viewHeight != 0) {
            lastHeight = viewHeight;
            lastWidth = viewWidth;

            // Fits only at zoom 1, so a zoomed image keeps its matrix when remeasured; fixTrans
            // still clamps it.
            if (currZoom == 1) {
                Drawable drawable = getDrawable();
                // With no drawable or a zero intrinsic size there is nothing to fit, and the
                // method returns before fixTrans.
                if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0)
                    return;

                int bmWidth = drawable.getIntrinsicWidth();
                int bmHeight = drawable.getIntrinsicHeight();
                Log.d(Strings.base64DecodeWithCallerKey(""), Strings.base64DecodeWithCallerKey("") + bmWidth + Strings.base64DecodeWithCallerKey("") + bmHeight);

                float scaleX = (float) viewWidth / (float) bmWidth;
                float scaleY = (float) viewHeight / (float) bmHeight;
                // The smaller scale fits the whole image: a 1080x1920 view and a 2000x1000 image
                // give 0.54 and 1.92, so scale is 0.54 and the image shows at 1080x540.
                float scale = Math.min(scaleX, scaleY);
                matrix.setScale(scale, scale);

                // Leftover space is split equally on both sides to centre the image: (1920 - 540)
                // / 2 = 690 above and below, 0 at the sides.
                float redundantYSpace = (float) viewHeight - (scale * (float) bmHeight);
                float redundantXSpace = (float) viewWidth - (scale * (float) bmWidth);
                redundantYSpace /= (float) 2;
                redundantXSpace /= (float) 2;

                matrix.postTranslate(redundantXSpace, redundantYSpace);

                // Gives back the fitted size, 1080x540 in the example above.
                origWidth = viewWidth - 2 * redundantXSpace;
                origHeight = viewHeight - 2 * redundantYSpace;
                setImageMatrix(matrix);
            }
            fixTrans();
        }
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    /**
     * Turns pinch steps into zoom changes on the shared matrix, with the result kept within the
     * zoom limits.
     */
    class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        private ScaleListener() {}

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Leaves drag mode, so the move branch of the touch listener does not pan during a
            // pinch.
            mode = 2;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            float prevScale = currZoom;

            // Zoom is cumulative: each step multiplies the current level.
            currZoom *= scaleFactor;

            // Over the limit the factor is cut so currZoom lands on maxZoom: at 2.8 with a factor
            // of 1.2 the level would be 3.36, so the factor becomes 3 / 2.8 ≈ 1.071, applied about
            // the view centre.
            if (currZoom > maxZoom) {
                currZoom = maxZoom;
                scaleFactor = maxZoom / prevScale;

                matrix.postScale(scaleFactor, scaleFactor, viewWidth / 2, viewHeight / 2);
                fixTrans();

                return true;
            } else if (currZoom < minZoom) {
                currZoom = minZoom;
                scaleFactor = minZoom / prevScale;
            }

            // While the zoomed image is no larger than the view on some axis, it scales about the
            // view centre to stay centred; once larger on both axes, it scales about the pinch
            // focus.
            if (origWidth * currZoom <= viewWidth || origHeight * currZoom <= viewHeight) {
                matrix.postScale(scaleFactor, scaleFactor, viewWidth / 2, viewHeight / 2);
            } else {
                matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            }

            fixTrans();
            return true;
        }

    }

    /**
     * The allowed translation range depends on the size: an object that fits has [0, viewport -
     * size] so it stays inside, and a larger one has [viewport - size, 0] so no gap shows. The
     * method returns the shift to the nearest bound, or 0 when already inside. For example,
     * viewport 1080, size 2160 and translation 100 give the range [-1080, 0] and a result of -100.
     */
    public float computeFixDelta(float curBoundary, float viewport, float objectSize) {
        float leftBound = 0;
        float rightBound = 0;

        if (objectSize <= viewport) {
            leftBound = 0;
            rightBound = viewport - objectSize;
        } else {
            leftBound = viewport - objectSize; // Negative
            rightBound = 0;
        }

        float fixTransX = 0;
        if (curBoundary < leftBound) {
            fixTransX = -curBoundary + leftBound;
        } else if (curBoundary > rightBound) {
            fixTransX = -curBoundary + rightBound;
        }

        return fixTransX;
    }

    /**
     * Passes the drag delta through only when the object is larger than the viewport on that axis,
     * and returns 0 otherwise.
     */
    public float computeScrollDelta(float delta, float viewport, float objectSize) {
        float ret = delta;
        if (objectSize <= viewport) {
            ret = 0;
        }
        return ret;
    }


}
