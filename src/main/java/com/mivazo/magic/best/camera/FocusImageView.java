/*
 * Focus-ring indicator that starts hidden and plays a short show-and-fade sequence. The scale
 * animation shrinks the ring from twice its size to normal in 300 ms. The fade animation waits one
 * second, fades it out over 300 ms and then makes the view invisible. This view listens to both
 * animations: when a scale animation ends, one animation waiting in animationQueue starts, if
 * there is one.
 */
package com.mivazo.magic.best.camera;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * The focus indicator view.
 */
public class FocusImageView extends AppCompatImageView implements Animation.AnimationListener {

  /**
   * Set back to true each time a scale animation ends.
   */
  private boolean ready = true;
  private Animation scaleAnimation;
  private Animation fadeAnimation;
  /**
   * Animations waiting for the current scale animation to end; each end starts at most one.
   */
  private Queue<Animation> animationQueue;
  private Context context;

  /**
   * The background cast to GradientDrawable, so the resource must be a GradientDrawable or the
   * cast throws ClassCastException.
   */
  private GradientDrawable focusDrawable;

  public FocusImageView(Context context) {
    super(context);
    this.context = context;
    init();
  }

  public FocusImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    init();
  }

  public FocusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    init();
  }

  private void init() {
    animationQueue = new ArrayDeque<>();

    setupBackground();

    // The indicator stays invisible until an animation shows it.
    hide();

    setupAnimations();
  }

  private void playAnimation(Animation animation) {
    // Ignores null, which poll returns on an empty queue.
    if (animation != null) {
      startAnimation(animation);
    }
  }

  private void hide() {
    setVisibility(View.INVISIBLE);
  }

  private void setupBackground() {
    setBackground(context.getResources().getDrawable(R.drawable.focus_pointer, context.getTheme()));
    focusDrawable = (GradientDrawable) getBackground();
  }

  private void setupAnimations() {
    // Scaling anim
    scaleAnimation = new ScaleAnimation(2f, 1f, 2f, 1f,
        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    Interpolator interpolator = AnimationUtils.loadInterpolator(context, android.R.anim.accelerate_interpolator);
    scaleAnimation.setInterpolator(interpolator);
    scaleAnimation.setDuration(300);
    scaleAnimation.setAnimationListener(this);

    // Hide anim
    fadeAnimation = new AlphaAnimation(1f, 0f);
    interpolator = AnimationUtils.loadInterpolator(context, android.R.anim.accelerate_interpolator);
    fadeAnimation.setInterpolator(interpolator);
    // Holds full opacity for 1000 ms, then fades over 300 ms; fillAfter keeps alpha at 0 once it
    // ends.
    fadeAnimation.setStartOffset(1000);
    fadeAnimation.setDuration(300);
    fadeAnimation.setFillAfter(true);
    fadeAnimation.setAnimationListener(this);
  }

  @Override
  public void onAnimationStart(Animation animation) {

  }

  @Override
  public void onAnimationEnd(Animation animation) {
    if (animation instanceof ScaleAnimation) {
      ready = true;

      // Check if there are queued up animations
      if (!animationQueue.isEmpty()) {
        playAnimation(animationQueue.poll());
      }
    }

    if (animation instanceof AlphaAnimation) {
      // Hides the view once the fade ends, so it returns to its starting hidden state.
      setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }
}
