/*
 * Draws a circular countdown: a filled disc, a full track ring, a progress arc that sweeps
 * clockwise from the top as time elapses, and the remaining whole seconds centred as text.
 * onSizeChanged fixes the arc bounds and radius that onDraw uses. setTotalMillis must be called
 * before setElapsedMillis, because the sweep and the remaining seconds are both computed against
 * totalMillis.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

public final class CountdownView extends View {

    public CountdownView(Context context) {
        this(context, (byte) 0);
    }

    private CountdownView(Context context, byte b) {
        super(context, null);
        // The 2dp stroke and 13sp text size are converted to pixels for the current display
        // density.
        this.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, context.getResources().getDisplayMetrics());
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13.0f, context.getResources().getDisplayMetrics());
        this.circleColor = Color.parseColor("#cc505050");
        this.trackColor = Color.parseColor("#505050");
        // Shared by the progress arc and the text.
        this.progressColor = Color.WHITE;
        this.arcPaint = new Paint();
        this.arcPaint.setAntiAlias(true);
        this.arcPaint.setStrokeCap(Paint.Cap.ROUND);
        this.arcPaint.setStyle(Paint.Style.STROKE);
        this.arcPaint.setStrokeWidth(this.strokeWidth);
        // Copying arcPaint carries over its anti-aliasing, and the style is then switched to FILL
        // for the disc.
        this.circlePaint = new Paint(this.arcPaint);
        this.circlePaint.setColor(this.circleColor);
        this.circlePaint.setStyle(Paint.Style.FILL);
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextSize(this.textSize);
        this.textPaint.setColor(this.progressColor);
        this.arcBounds = new RectF();
        this.textBounds = new Rect();
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        // Inset by half the stroke so the arc is not clipped at the edges
        float inset = this.strokeWidth * 0.5f;
        this.arcBounds.set(inset, inset, this.viewWidth - inset, this.viewHeight - inset);
        // Half the inset width, truncated to int; for a 100px-wide view with a 4px stroke, the
        // inset is 2 and the bounds are 96 wide, so the radius is 48. Only the width is used, so a
        // non-square view gets a round disc inside an oval arc.
        this.radius = ((int) this.arcBounds.width()) >> 1;
    }

    public final void setTotalMillis(int totalMillis) {
        this.totalMillis = totalMillis;
        // Whole seconds are truncated, so 5500 shows "5" until the first elapsed update.
        this.countdownText = String.valueOf(totalMillis / 1000);
    }

    public final void setElapsedMillis(int elapsedMillis) {
        // For example, a total of 10000 and an elapsed time of 2500 give a sweep of 0.25 × 360 =
        // 90 degrees.
        this.sweepAngle = ((float) elapsedMillis / this.totalMillis) * 360.0f;
        // Rounding up keeps "1" on screen until the time has fully run out: 7500ms remaining gives
        // 7.5, which becomes "8".
        this.countdownText = String.valueOf((int) Math.ceil((this.totalMillis - elapsedMillis) / 1000.0d));
        invalidate();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(this.arcBounds.centerX(), this.arcBounds.centerY(), this.radius, this.circlePaint);
        // One paint serves both the track and the progress arc, so its colour must be reset before
        // each draw.
        this.arcPaint.setColor(this.trackColor);
        canvas.drawArc(this.arcBounds, 0.0f, 360.0f, false, this.arcPaint);
        this.arcPaint.setColor(this.progressColor);
        // -90 degrees starts the sweep at 12 o'clock, and a positive sweep runs clockwise.
        canvas.drawArc(this.arcBounds, -90.0f, this.sweepAngle, false, this.arcPaint);
        if (!TextUtils.isEmpty(this.countdownText)) {
            this.textPaint.getTextBounds(this.countdownText, 0, this.countdownText.length(), this.textBounds);
            this.textWidth = this.textPaint.measureText(this.countdownText);
            this.fontMetrics = this.textPaint.getFontMetrics();
            // The baseline is offset so that the middle of the font's top-to-bottom box sits on
            // the centre line.
            canvas.drawText(this.countdownText, this.arcBounds.centerX() - (this.textWidth / 2.0f), this.arcBounds.centerY() + ((this.fontMetrics.bottom - this.fontMetrics.top) / 2.0f - this.fontMetrics.bottom), this.textPaint);
        }
    }

    /**
     * Stays null until setTotalMillis runs, and onDraw skips the text while it is empty.
     */
    private String countdownText;
    private Paint circlePaint;
    private float textSize;
    private int progressColor;
    private float textWidth;
    private RectF arcBounds;
    private float sweepAngle;
    private Paint textPaint;
    private int totalMillis;
    private Paint.FontMetrics fontMetrics;
    private Rect textBounds;
    private int viewWidth;
    private float strokeWidth;
    private int radius;
    private int viewHeight;
    private int trackColor;
    private int circleColor;
    private Paint arcPaint;
}
