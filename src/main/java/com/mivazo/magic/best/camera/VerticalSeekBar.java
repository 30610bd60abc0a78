/*
 * SeekBar laid out and drawn rotated by 90 degrees, so it runs vertically with its maximum at the
 * top. onMeasure and onSizeChanged swap width and height so the superclass lays out its track
 * along the view's height, and onDraw rotates the canvas to match. Its own touch handling turns
 * the vertical touch position into progress and reports it to the listener stored by
 * setOnSeekBarChangeListener. Each progress change reruns onSizeChanged so the thumb is placed
 * again.
 */
package com.mivazo.magic.best.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class VerticalSeekBar extends AppCompatSeekBar {

  private OnSeekBarChangeListener progressListener;

  public VerticalSeekBar(Context context) {
    super(context);
  }

  public VerticalSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void onDraw(Canvas canvas) {
    // Rotating by -90 and moving by -height maps the horizontal drawing onto the vertical view,
    // putting the maximum at the top.
    canvas.rotate(-90);
    canvas.translate(-getHeight(), 0);

    super.onDraw(canvas);
  }

  @Override
  public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Measures with the specs swapped, then swaps the result back to the view's orientation.
    super.onMeasure(heightMeasureSpec, widthMeasureSpec);
    setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    // Passes swapped sizes, so the superclass treats the view's height as the track length.
    super.onSizeChanged(h, w, oldh, oldw);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled()) {
      return false;
    }

    switch(event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        progressListener.onStartTrackingTouch(this);
        break;
      case MotionEvent.ACTION_MOVE:
        // Top is maximum: with max 100, height 500 and y 125 this gives 100 - 25 = 75. Touches
        // above or below the view give values out of range and are ignored.
        int pr = getMax() - (int) (getMax() * event.getY() / getHeight());
        if (pr < 0 || pr > getMax()) {
          return true;
        }

        // Progress is computed from the vertical touch position
        super.setProgress(pr);
        progressListener.onProgressChanged(this, pr, true); // true if from user
        // Reruns layout so the superclass places the thumb for the new progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
        break;
      case MotionEvent.ACTION_UP:
        progressListener.onStopTrackingTouch(this);
        break;
    }
    return true;
  }

  @Override
  public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
    // The listener is kept here and not passed to the superclass, so only this class's touch
    // handler reports changes; it must be set before touches arrive, since it is called directly.
    this.progressListener = l;
  }

  @Override
  public synchronized void setProgress(int progress) {
    super.setProgress(progress);
    onSizeChanged(getWidth(), getHeight(), 0, 0);
  }


}
