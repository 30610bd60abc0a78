/*
 * Hosts a camera preview on a GLSurfaceView and routes touches to pluggable listeners. Renderer
 * callbacks pass on from here: onReady asks for a draw, while image-size and surface-texture
 * events are forwarded to the SurfaceSizeListener set by setCamera. A touch goes first to the
 * intercept listener, which can consume it, then to the gesture detector. The focus listener gets
 * it only if the detector did not handle it, and the exposure listener gets every event that was
 * not intercepted. setCamera and setCameraRenderer must be called before the callbacks and
 * lifecycle methods that use those objects.
 */
package com.mivazo.magic.best.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import unnamed.GlRenderer;
import unnamed.Strings;
import unnamed.SurfaceSizeListener;

/**
 * A GLSurfaceView based camera preview and touch handler.
 */
public class CameraView extends GLSurfaceView implements GlRenderer.RendererCallback  {

  private int frameDelay;

  private GlRenderer cameraRenderer;
  private SurfaceSizeListener camera;

  private Point       viewCenter;
  private GestureDetector gestureDetector;
  private InterceptTouchListener interceptTouchListener;
  private TouchPointListener     focusTouchListener;
  private TouchPointListener exposureSliderListener;

  public CameraView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * With no detector it returns false, so every event falls through to the focus listener.
   * ACTION_MOVE is always reported as handled, so moves never reach the focus listener.
   */
  private boolean handleGesture(MotionEvent e) {
    // Early exit
    if (gestureDetector == null) {
      return false;
    }

    if (e.getAction() != MotionEvent.ACTION_MOVE) {
      return gestureDetector.onTouchEvent(e);
    }

    // Handle ACTION_MOVE.
    gestureDetector.onTouchEvent(e);
    return true;
  }

  /**
   * Computes the view center once the view has a size.
   */
  private void initViewCenter() {
    // Computed once, at the first touch after the view has a nonzero size; later resizes leave it
    // unchanged.
    if (viewCenter != null || getWidth() == 0 || getHeight() == 0) {
      return;
    }

    viewCenter = new Point(getWidth()/2, getHeight()/2);
    Log.d(Strings.base64DecodeWithCallerKey(""), Strings.base64DecodeWithCallerKey("") + viewCenter.x + "\t" + viewCenter.y);
  }

  @Override
  public void onReady() {
    // Asks the GL thread for one draw pass.
    requestRender();
  }

  @Override
  public void onSizeChanged(int imageWidth, int imageHeight) {
    camera.onSizeChanged(imageWidth, imageHeight);
  }

  @Override
  public void onSurfaceTexture(SurfaceTexture surfaceTexture) {
    // Passes this view's current size along with the texture.
    camera.onTextureReady(getWidth(), getHeight(), surfaceTexture);
  }

  public GlRenderer getCameraRenderer() {
    return cameraRenderer;
  }

  public Point getViewCenter() {
    return viewCenter;
  }

  @Override
  public void onPause() {
    // Pauses the renderer before GLSurfaceView pauses its GL thread.
    cameraRenderer.onPause();
    super.onPause();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Computed lazily, so the centre is ready for the focus listener on the first touch.
    initViewCenter();

    // An intercepting listener can consume the event
    if (interceptTouchListener != null) {
      if (interceptTouchListener.onIntercept(event)) {
        return true;
      }
    }

    boolean handled = handleGesture(event);

    // Focus needs a centre, so touches before the view has a size give no focus.
    if (!handled && focusTouchListener != null && viewCenter != null) {
      focusTouchListener.onTouchPoint(event, viewCenter);
    }

    if (exposureSliderListener != null) {
      // The exposure slider gets no centre point.
      exposureSliderListener.onTouchPoint(event, null);
    }

    // Only the gesture result is returned; the results of the touch-point listeners are ignored.
    return handled;
  }

  public void setCamera(SurfaceSizeListener camera) {
    this.camera = camera;
  }

  public void setCameraRenderer(GlRenderer cameraRenderer) {
    this.cameraRenderer = cameraRenderer;
  }

  public void setExposureSliderListener(TouchPointListener exposureSliderListener) {
    this.exposureSliderListener = exposureSliderListener;
  }

  public void setFocusTouchListener(TouchPointListener focusTouchListener) {
    this.focusTouchListener = focusTouchListener;
  }

  public void setFrameDelay(int frameDelay) {
    this.frameDelay = frameDelay;
  }

  public void setFrameSize(Size frameSize) {
    // Passes the size to the renderer, so setCameraRenderer must have been called first.
    cameraRenderer.setImageSize(frameSize);
  }

  public void setGestureDetector(GestureDetector gestureDetector) {
    this.gestureDetector = gestureDetector;
  }

  public void setInterceptTouchListener(InterceptTouchListener interceptTouchListener) {
    this.interceptTouchListener = interceptTouchListener;
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    super.surfaceChanged(holder, format, w, h);
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    super.surfaceCreated(holder);
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    super.surfaceDestroyed(holder);
    // Releases the renderer after the superclass has torn down the surface.
    cameraRenderer.release();
  }

  /**
   * Returning true consumes the event before any gesture or touch-point handling.
   */
  public interface InterceptTouchListener {
    boolean onIntercept(MotionEvent event);
  }

  public interface TouchPointListener {
    boolean onTouchPoint(MotionEvent event, Point center);
  }


}
