/*
 * Draws a ring split into up to ten colored arcs. The arcs are laid end to end clockwise from the
 * top, with a thin radial line at the start of each, and each arc's sweep is animated toward its
 * target. Callers configure it through setters before it draws: setHW supplies the size used for
 * all geometry, and setTotalParts allocates the per-part arrays and resets the sweeps to zero.
 * setAngles must follow setTotalParts, because setTotalParts replaces the target array with zeros,
 * and setArcColors must hold a color for every part. Each onDraw advances every sweep by one step
 * and calls invalidate until all sweeps reach their targets.
 */
package com.dorvatro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dorsarex.R;
import com.dorsarex.utils.CM;

public class KcsRingCircleCausalityWithMultiColor extends View {

	/**
	 * Size in pixels as given by setHW. onDraw reads these rather than the measured view size, so
	 * they stay 0 until setHW is called.
	 */
	private int Height, Width;
	/**
	 * Ring and arc thickness in pixels. init replaces the initial 40 with a dimension resource,
	 * and setStrokeWidth sets it again without dp conversion.
	 */
	int StrokeWidht = 40;
	/**
	 * Separator line width in dp, converted to pixels whenever it is applied to paintLine.
	 */
	int lineStrokeWidth = 1;
	private Paint paintBig;
	private RectF oval;
	/**
	 * One paint per part, recreated on every draw and sized by setTotalParts.
	 */
	private Paint[] paintArcs;
	private int index = 0;
	private Paint paintLine;
	private int totalParts;
	private int[] values;
	/**
	 * Current sweep of each arc in degrees. It is advanced each frame toward finalArcValues and
	 * summed by findStartPoint to place the following arcs.
	 */
	private float[] arcvalue;
	/**
	 * Target sweep of each arc in degrees; targets adding up to 360 fill the ring exactly once.
	 */
	private float[] finalArcValues;
	/**
	 * Canvas angles start at 0 pointing right and grow clockwise, so 270 puts the first arc at the
	 * top.
	 */
	private float startAngle = 270;
	private int lineColor = Color.BLACK;
	private int[] backGroundColors;
	private Context mContext;
	/**
	 * Degrees added to a sweep per frame. A value of 0 or less makes each arc reach its target in
	 * the first frame.
	 */
	private int mAnimationSpeed;

	public KcsRingCircleCausalityWithMultiColor(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	public KcsRingCircleCausalityWithMultiColor(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public KcsRingCircleCausalityWithMultiColor(Context context) {
		super(context);
		mContext = context;
		init();
	}

	private void init() {
		// getDimension returns pixels as a float, which is truncated here to an int.
		StrokeWidht = (int)mContext.getResources().getDimension(R.dimen.causality_reportdetail_home_stroke_width);
		paintLine = new Paint();
		// The line width is converted from dp here. setLineStrokeWidth converts and applies a new
		// value in the same way.
		paintLine.setStrokeWidth(CM.dpToPx(mContext, lineStrokeWidth));
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// The centre comes from the setHW values, while the radius below uses only Width, so a
		// non-square size keeps a circular black ring while the arc oval stretches.
		int cx = Width / 2;
		int cy = Height / 2;

		paintBig = new Paint();
		paintBig.setStyle(Paint.Style.STROKE);
		paintBig.setStrokeWidth(StrokeWidht);
		paintBig.setAntiAlias(true);
		paintBig.setColor(Color.BLACK);

		// Insetting by a full stroke width matches the arc oval below. With Width 400 and
		// StrokeWidht 40 the radius is 160, the same as half of the oval's 320 width, so the black
		// ring lies directly under the colored arcs.
		int radius = Width / 2 - StrokeWidht;

		canvas.drawCircle(cx, cy, radius, paintBig);

		oval = new RectF();

		// The oval is inset by the stroke width on every side, so the stroke, centred on the
		// oval's edge, stays inside the view's bounds.
		int l = StrokeWidht;
		int t = StrokeWidht;
		int r = Width - StrokeWidht;
		int b = Height - StrokeWidht;

		oval.set(l, t, r, b);
		// The line color is read on each frame, so setLineColor takes effect on the next draw.
		paintLine.setColor(lineColor);
		paintLine.setAntiAlias(true);
		// The blocks below repeat the same steps for parts 0 to 9, so at most ten parts are drawn.
		// Any exception, such as one from backGroundColors holding fewer colors than totalParts,
		// is printed and ends the drawing for the rest of that frame.
		try {
			if (totalParts > 0) {
				paintArcs[0] = new Paint();
				paintArcs[0].setStyle(Paint.Style.STROKE);
				paintArcs[0].setStrokeWidth(StrokeWidht);
				paintArcs[0].setAntiAlias(true);
				paintArcs[0].setColor(backGroundColors[0]);
				// Each frame adds mAnimationSpeed, and the last step lands exactly on the target.
				// A target of 100 at speed 30 gives 30, 60, 90, 100. With speed 0 the sweep jumps
				// straight to the target.
				if (arcvalue[0] <= finalArcValues[0]) {
					if (mAnimationSpeed > 0 && finalArcValues[0]-arcvalue[0]>=mAnimationSpeed)
						arcvalue[0] += mAnimationSpeed;
					else
						arcvalue[0] += (finalArcValues[0]-arcvalue[0]);
				}
				// With useCenter false only the stroke along the oval shows. Each arc starts where
				// the current sweeps of the earlier arcs end.
				canvas.drawArc(oval, findStartPoint(0), arcvalue[0], false, paintArcs[0]);
				// The separator runs radially across the stroke, from radius + StrokeWidht/2 to
				// radius - StrokeWidht/2, at the arc's start angle converted to radians. With the
				// numbers above and an angle of 270, cos is 0 and sin is -1, which gives a
				// vertical line from (200, 20) to (200, 60) at the top.
				canvas.drawLine((float) (cx + (radius + StrokeWidht / 2) * Math.cos((findStartPoint(0) * Math.PI) / 180)),
						(float) (cy + (radius + StrokeWidht / 2) * Math.sin((findStartPoint(0) * Math.PI) / 180)),
						(float) (cx + (radius - StrokeWidht / 2) * Math.cos((findStartPoint(0) * Math.PI) / 180)),
						(float) (cy + (radius - StrokeWidht / 2) * Math.sin((findStartPoint(0)) * Math.PI / 180)), paintLine);
			}
			// findStartPoint(1) adds part 0's current sweep, so this arc's start moves forward
			// while part 0 is still growing, and the same holds for each later part.
			if (totalParts > 1) {
				paintArcs[1] = new Paint();
				paintArcs[1].setStyle(Paint.Style.STROKE);
				paintArcs[1].setStrokeWidth(StrokeWidht);
				paintArcs[1].setAntiAlias(true);
				paintArcs[1].setColor(backGroundColors[1]);
				if (arcvalue[1] <= finalArcValues[1]) {
					if (mAnimationSpeed > 0 && finalArcValues[1]-arcvalue[1]>=mAnimationSpeed)
						arcvalue[1] += mAnimationSpeed;
					else
						arcvalue[1] += (finalArcValues[1]-arcvalue[1]);
				}
				canvas.drawArc(oval, findStartPoint(1), arcvalue[1], false, paintArcs[1]);
				canvas.drawLine((float) (cx + (radius + StrokeWidht / 2) * Math.cos((findStartPoint(1) * Math.PI) / 180)),
						(float) (cy + (radius + StrokeWidht / 2) * Math.sin((findStartPoint(1) * Math.PI) / 180)),
						(float) (cx + (radius - StrokeWidht / 2) * Math.cos((findStartPoint(1) * Math.PI) / 180)),
						(float) (cy + (radius - StrokeWidht / 2) * Math.sin((findStartPoint(1)) * Math.PI / 180)), paintLine);
			}

			if (totalParts > 2) {
				paintArcs[2] = new Paint();
				paintArcs[2].setStyle(Paint.Style.STROKE);
				paintArcs[2].setStrokeWidth(StrokeWidht);
				paintArcs[2].setAntiAlias(true);
				paintArcs[2].setColor(backGroundColors[2]);
				if (arcvalue[2] <= finalArcValues[2]) {
					if (mAnimationSpeed > 0 && finalArcValues[2]-arcvalue[2] >=mAnimationSpeed)
						arcvalue[2] += mAnimationSpeed;
					else
						arcvalue[2] += (finalArcValues[2]-arcvalue[2]);
				}
				canvas.drawArc(oval, findStartPoint(2), arcvalue[2], false, paintArcs[2]);
				canvas.drawLine((float) (cx + (radius + StrokeWidht / 2) * Math.cos((findStartPoint(2) * Math.PI) / 180)),
						(float) (cy + (radius + StrokeWidht / 2) * Math.sin((findStartPoint(2) * Math.PI) / 180)),
						(float) (cx + (radius - StrokeWidht / 2) * Math.cos((findStartPoint(2) * Math.PI) / 180)),
						(float) (cy + (radius - StrokeWidht / 2) * Math.sin((findStartPoint(2)) * Math.PI / 180)), paintLine);
			}
			if (totalParts > 3) {
				paintArcs[3] = new Paint();
				paintArcs[3].setStyle(Paint.Style.STROKE);
				paintArcs[3].setStrokeWidth(StrokeWidht);
				paintArcs[3].setAntiAlias(true);
				paintArcs[3].setColor(backGroundColors[3]);
				if (arcvalue[3] <= finalArcValues[3]) {
					if (mAnimationSpeed > 0 && finalArcValues[3]-arcvalue[3]>=mAnimationSpeed)
						arcvalue[3] += mAnimationSpeed;
					else
						arcvalue[3] += (finalArcValues[3]-arcvalue[3]);
				}
				canvas.drawArc(oval, findStartPoint(3), arcvalue[3], false, paintArcs[3]);
				canvas.drawLine((float) (cx + (radius + StrokeWidht / 2) * Math.cos((findStartPoint(3) * Math.PI) / 180)),
						(float) (cy + (radius + StrokeWidht / 2) * Math.sin((findStartPoint(3) * Math.PI) / 180)),
						(float) (cx + (radius - StrokeWidht / 2) * Math.cos((findStartPoint(3) * Math.PI) / 180)),
						(float) (cy + (radius - StrokeWidht / 2) * Math.sin((findStartPoint(3)) * Math.PI / 180)), paintLine);
			}
			if (totalParts > 4) {
				paintArcs[4] = new Paint();
				paintArcs[4].setStyle(Paint.Style.STROKE);
				paintArcs[4].setStrokeWidth(StrokeWidht);
				paintArcs[4].setAntiAlias(true);
				paintArcs[4].setColor(backGroundColors[4]);
				if (arcvalue[4] <= finalArcValues[4]) {
					if (mAnimationSpeed > 0 && finalArcValues[4]-arcvalue[4]>=mAnimationSpeed)
						arcvalue[4] += mAnimationSpeed;
					else
						arcvalue[4] += (finalArcValues[4]-arcvalue[4]);
				}
				canvas.drawArc(oval, findStartPoint(4), arcvalue[4], false, paintArcs[4]);
				canvas.drawLine((float) (cx + (radius + StrokeWidht / 2) * Math.cos((findStartPoint(4) * Math.PI) / 180)),
						(float) (cy + (radius + StrokeWidht / 2) * Math.sin((findStartPoint(4) * Math.PI) / 180)),
						(float) (cx + (radius - StrokeWidht / 2) * Math.cos((findStartPoint(4) * Math.PI) / 180)),
						(float) (cy + (radius - StrokeWidht / 2) * Math.sin((findStartPoint(4)) * Math.PI / 180)), paintLine);
			}

			if (totalParts > 5) {
				paintArcs[5] = new Paint();
				paintArcs[5].setStyle(Paint.Style.STROKE);
				paintArcs[5].setStrokeWidth(StrokeWidht);
				paintArcs[5].setAntiAlias(true);
				paintArcs[5].setColor(backGroundColors[5]);
				if (arcvalue[5] <= finalArcValues[5]) {
					if (mAnimationSpeed > 0 && finalArcValues[5]-arcvalue[5]>=mAnimationSpeed)
						arcvalue[5] += mAnimationSpeed;
					else
						arcvalue[5] += (finalArcValues[5]-arcvalue[5]);
				}
				canvas.drawArc(oval, findStartPoint(5), arcvalue[5], false, paintArcs[5]);
				canvas.drawLine((float) (cx + (radius + StrokeWidht / 2) * Math.cos((findStartPoint(5) * Math.PI) / 180)),
						(float) (cy + (radius + StrokeWidht / 2) * Math.sin((findStartPoint(5) * Math.PI) / 180)),
						(float) (cx + (radius - StrokeWidht / 2) * Math.cos((findStartPoint(5) * Math.PI) / 180)),
						(float) (cy + (radius - StrokeWidht / 2) * Math.sin((findStartPoint(5)) * Math.PI / 180)), paintLine);
			}
			if (totalParts > 6) {
				paintArcs[6] = new Paint();
				paintArcs[6].setStyle(Paint.Style.STROKE);
				paintArcs[6].setStrokeWidth(StrokeWidht);
				paintArcs[6].setAntiAlias(true);
				paintArcs[6].setColor(backGroundColors[6]);
				if (arcvalue[6] <= finalArcValues[6]) {
					if (mAnimationSpeed > 0 && finalArcValues[6]-arcvalue[6]>=mAnimationSpeed)
						arcvalue[6] += mAnimationSpeed;
					else
						arcvalue[6] += (finalArcValues[6]-arcvalue[6]);
				}
				canvas.drawArc(oval, findStartPoint(6), arcvalue[6], false, paintArcs[6]);
				canvas.drawLine((float) (cx + (radius + StrokeWidht / 2) * Math.cos((findStartPoint(6) * Math.PI) / 180)),
						(float) (cy + (radius + StrokeWidht / 2) * Math.sin((findStartPoint(6) * Math.PI) / 180)),
						(float) (cx + (radius - StrokeWidht / 2) * Math.cos((findStartPoint(6) * Math.PI) / 180)),
						(float) (cy + (radius - StrokeWidht / 2) * Math.sin((findStartPoint(6)) * Math.PI / 180)), paintLine);
			}
			if (totalParts > 7) {
				paintArcs[7] = new Paint();
				paintArcs[7].setStyle(Paint.Style.STROKE);
				paintArcs[7].setStrokeWidth(StrokeWidht);
				paintArcs[7].setAntiAlias(true);
				paintArcs[7].setColor(backGroundColors[7]);
				if (arcvalue[7] <= finalArcValues[7]) {
					if (mAnimationSpeed > 0 && finalArcValues[7]-arcvalue[7]>=mAnimationSpeed)
						arcvalue[7] += mAnimationSpeed;
					else
						arcvalue[7] += finalArcValues[7]-arcvalue[7];
				}
				canvas.drawArc(oval, findStartPoint(7), arcvalue[7], false, paintArcs[7]);
				canvas.drawLine((float) (cx + (radius + StrokeWidht / 2) * Math.cos((findStartPoint(7) * Math.PI) / 180)),
						(float) (cy + (radius + StrokeWidht / 2) * Math.sin((findStartPoint(7) * Math.PI) / 180)),
						(float) (cx + (radius - StrokeWidht / 2) * Math.cos((findStartPoint(7) * Math.PI) / 180)),
						(float) (cy + (radius - StrokeWidht / 2) * Math.sin((findStartPoint(7)) * Math.PI / 180)), paintLine);
			}
			if (totalParts > 8) {
				paintArcs[8] = new Paint();
				paintArcs[8].setStyle(Paint.Style.STROKE);
				paintArcs[8].setStrokeWidth(StrokeWidht);
				paintArcs[8].setAntiAlias(true);
				paintArcs[8].setColor(backGroundColors[8]);
				if (arcvalue[8] <= finalArcValues[8]) {
					if (mAnimationSpeed > 0 && finalArcValues[8]-arcvalue[8]>=mAnimationSpeed)
						arcvalue[8] += mAnimationSpeed;
					else
						arcvalue[8] += (finalArcValues[8]-arcvalue[8]);
				}
				canvas.drawArc(oval, findStartPoint(8), arcvalue[8], false, paintArcs[8]);
				canvas.drawLine((float) (cx + (radius + StrokeWidht / 2) * Math.cos((findStartPoint(8) * Math.PI) / 180)),
						(float) (cy + (radius + StrokeWidht / 2) * Math.sin((findStartPoint(8) * Math.PI) / 180)),
						(float) (cx + (radius - StrokeWidht / 2) * Math.cos((findStartPoint(8) * Math.PI) / 180)),
						(float) (cy + (radius - StrokeWidht / 2) * Math.sin((findStartPoint(8)) * Math.PI / 180)), paintLine);
			}
			// Part 9 is the last part handled here; a totalParts above 10 allocates larger arrays,
			// but the extra parts are never drawn or checked.
			if (totalParts > 9) {
				paintArcs[9] = new Paint();
				paintArcs[9].setStyle(Paint.Style.STROKE);
				paintArcs[9].setStrokeWidth(StrokeWidht);
				paintArcs[9].setAntiAlias(true);
				paintArcs[9].setColor(backGroundColors[9]);
				if (arcvalue[9] <= finalArcValues[9]) {
					if (mAnimationSpeed > 0 && finalArcValues[9]-arcvalue[9]>=mAnimationSpeed) 
						arcvalue[9] += mAnimationSpeed;
					else
						arcvalue[9] += finalArcValues[9]-arcvalue[9];
				}
				canvas.drawArc(oval, findStartPoint(9), arcvalue[9], false, paintArcs[9]);
				canvas.drawLine((float) (cx + (radius + StrokeWidht / 2) * Math.cos((findStartPoint(9) * Math.PI) / 180)),
						(float) (cy + (radius + StrokeWidht / 2) * Math.sin((findStartPoint(9) * Math.PI) / 180)),
						(float) (cx + (radius - StrokeWidht / 2) * Math.cos((findStartPoint(9) * Math.PI) / 180)),
						(float) (cy + (radius - StrokeWidht / 2) * Math.sin((findStartPoint(9)) * Math.PI / 180)), paintLine);
			}
			// The separator at the start of part 0 is drawn again after all arcs. This keeps it
			// visible over the end of the last arc when the sweeps total 360 and that arc reaches
			// back to the top.
			canvas.drawLine((float) (cx + (radius + StrokeWidht / 2) * Math.cos((findStartPoint(0) * Math.PI) / 180)),
					(float) (cy + (radius + StrokeWidht / 2) * Math.sin((findStartPoint(0) * Math.PI) / 180)),
					(float) (cx + (radius - StrokeWidht / 2) * Math.cos((findStartPoint(0) * Math.PI) / 180)),
					(float) (cy + (radius - StrokeWidht / 2) * Math.sin((findStartPoint(0)) * Math.PI / 180)), paintLine);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Another frame is requested while any sweep is still below its target; once every sweep
		// has reached its target, no invalidate is called and the animation stops. A target of 100
		// at speed 30 takes four draws.
		try {
			if (totalParts > 0  && arcvalue[0] < finalArcValues[0]) {
				invalidate();
			}
			if (totalParts > 1 && arcvalue[1] < finalArcValues[1]) {
				invalidate();
			}
			if (totalParts > 2 && arcvalue[2] < finalArcValues[2]) {
				invalidate();
			}
			if (totalParts > 3 && arcvalue[3] < finalArcValues[3]) {
				invalidate();
			}
			if (totalParts > 4 && arcvalue[4] < finalArcValues[4]) {
				invalidate();
			}
			if (totalParts > 5 && arcvalue[5] < finalArcValues[5]) {
				invalidate();
			}
			if (totalParts > 6 && arcvalue[6] < finalArcValues[6]) {
				invalidate();
			}
			if (totalParts > 7 && arcvalue[7] < finalArcValues[7]) {
				invalidate();
			}
			if (totalParts > 8 && arcvalue[8] < finalArcValues[8]) {
				invalidate();
			}
			if (totalParts > 9 && arcvalue[9] < finalArcValues[9]) {
				invalidate();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		super.onDraw(canvas);
	}

	/**
	 * Returns 270 plus the current sweeps of all earlier parts. For example, with sweeps 90 and
	 * 60, part 2 starts at 420, which drawArc and the separator's sin and cos treat the same as
	 * 60.
	 */
	private float findStartPoint(int i) {
		float value = startAngle;
		if (i == 0)
			return startAngle;
		else {
			for (int j = 0; j < i; j++) {
				value = value + arcvalue[j];
			}
			return value;
		}
	}

	/**
	 * Indexed by part, so it needs one color for each part up to totalParts.
	 */
	public void setArcColors(int[] colors) {
		backGroundColors = colors;
	}

	public void setLineColor(int lColor) {
		lineColor = lColor;
	}
	
	public void setmAnimationSpeed(int animationSpeed) {
		this.mAnimationSpeed = animationSpeed;
	}

	public void setHW(int h, int w) {
		Height = h;
		Width = w;
		index = 0;
	}

	/**
	 * Converts dp to pixels and applies equal padding on all four sides. onDraw computes its
	 * geometry from the setHW values and does not read the padding.
	 */
	public void setPadding(int value) {
		int pxValue = CM.dpToPx(mContext, value);
		setPadding(pxValue, pxValue, pxValue, pxValue);
	}

	public void setValues(int[] value) {
		values = value;

	}

	/**
	 * Reallocates all per-part arrays. This restarts the animation from zero sweeps and discards
	 * any targets set before, so setAngles has to be called after it.
	 */
	public void setTotalParts(int value) {
		totalParts = value;
		paintArcs = new Paint[totalParts];
		arcvalue = new float[totalParts];
		finalArcValues = new float[totalParts];
		for (int i = 0; i < value; i++) {
			arcvalue[i] = 0;
		}
	}

	/**
	 * The value is in pixels and applies to the ring, the arcs and the oval inset from the next
	 * draw.
	 */
	public void setStrokeWidth(int value) {
		StrokeWidht = value;
	}

	/**
	 * paintLine already exists here, because init creates it in every constructor.
	 */
	public void setLineStrokeWidth(int value) {
		lineStrokeWidth = value;
		paintLine.setStrokeWidth(CM.dpToPx(mContext, lineStrokeWidth));
	}
	
	/**
	 * The array is stored as given and must have at least totalParts entries of sweep degrees. A
	 * current sweep that is already above its new target is left as it is, not shrunk.
	 */
	public void setAngles(float[] finalArcValues) {
		this.finalArcValues = finalArcValues;
	}
	
}
