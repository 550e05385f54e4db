/*
 * Draws a thin ring in one color with an arc in another over it; the arc starts at the top and
 * grows clockwise frame by frame toward a target angle given as a percentage. onDraw takes its
 * size from setHW and draws the ring and the arc. While the sweep is below the target, it adds
 * mAnimationSpeed and calls invalidate to draw again.
 */
package com.dorvatro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dorsarex.utils.CM;

public class KcsRingCircleForSleep extends ImageView {

	private int Height, Width;
	int StrokeWidht;
	private int percentage, arcValue,  circleColor, arcColor;
	Context mContext;
	private int mAnimationSpeed;

	public KcsRingCircleForSleep(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public KcsRingCircleForSleep(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	public KcsRingCircleForSleep(Context context) {
		super(context);
		mContext = context;
		init();
	}

	private void init() {
	}

	@Override
	protected void onDraw(Canvas canvas) {

		int h = Height;
		int w = Width;
		// The stroke is one percent of the width, so a width of 300 gives a 3 px stroke and a
		// radius of 147.
		StrokeWidht = w / 100;
		int cx = w / 2;
		int cy = h / 2;

		int radius = w / 2 - StrokeWidht;

		Paint paintCircle = new Paint();
		paintCircle.setStyle(Paint.Style.STROKE);
		paintCircle.setStrokeWidth(StrokeWidht);
		paintCircle.setAntiAlias(true);
		paintCircle.setColor(circleColor);
		canvas.drawCircle(cx, cy, radius, paintCircle);

		Paint paintBig = new Paint();
		RectF oval = new RectF();

		// Same inset as the ring, so the arc's oval, 294 px wide in that example, has the ring's
		// radius and lies on top of it.
		int l = StrokeWidht;
		int t = StrokeWidht;
		int r = w - StrokeWidht;
		int b = h - StrokeWidht;

		paintBig.setStyle(Paint.Style.STROKE);
		paintBig.setStrokeWidth(StrokeWidht);
		paintBig.setAntiAlias(true);
		paintBig.setColor(arcColor);
		oval.set(l, t, r, b);

		// The sweep is drawn before it is advanced, so each frame shows the value left by the
		// previous step.
		canvas.drawArc(oval, 270, arcValue, false, paintBig);
		if (arcValue < percentage) {
			arcValue += mAnimationSpeed;
			invalidate();
		}
		super.onDraw(canvas);
	}

	public void setcircleColor(int color) {
		circleColor = color;
	}

	public void setArcColor(int color) {
		arcColor = color;
	}

	public void setPercentage(int value) {
		// The percentage is converted at 3.6 degrees per percent and truncated: 50 gives 180, and
		// 33 gives 118. arcValue is only cut back to a smaller target, so otherwise the animation
		// continues from the current sweep.
		percentage = (int) (3.6 * value);
		if (arcValue > percentage) {
			arcValue = percentage;
		}
	}
	
	public void setmAnimationSpeed(int animationSpeed) {
		this.mAnimationSpeed = animationSpeed;
	}

	/**
	 * onDraw computes all geometry from these values, not from the measured view size.
	 */
	public void setHW(int h, int w) {
		Height = h;
		Width = w;
	}

	/**
	 * Converts dp to pixels for all four sides; onDraw does not read the padding.
	 */
	public void setPadding(int value) {
		int pxValue = CM.dpToPx(mContext, value);
		setPadding(pxValue, pxValue, pxValue, pxValue);
	}

}
