/*
 * Draws a stack of concentric three-quarter rings, one per model item, each with a full track and
 * a gradient arc that grows toward the item's percentage, plus text labels. Callers supply the
 * size through setHW and the items through setCirclesProperties; onDraw reads both. Each draw
 * advances every unfinished arc by its speed, writes the new value back into the model and calls
 * invalidate, so drawing repeats until each arc reaches its target.
 */
package com.dorvatro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.dorsarex.R;
import com.dorsarex.model.ModelKcsRingCircleInCircle;
import com.dorsarex.utils.CM;

import java.util.ArrayList;

public class KcsRingCircleInCircle extends ImageView {
 
	private Paint paintBig,paintArc,paintText,paintCircleText;
	private RectF oval;
	/**
	 * Number of rings onDraw draws, one per list item; setCirclesProperties replaces this default
	 * with the list size.
	 */
	int totalCircles = 6;
	private Context mContext;
	private ArrayList<ModelKcsRingCircleInCircle> aryLst;
	/**
	 * Set only by setHW; onDraw takes all geometry from these rather than from the view's measured
	 * size.
	 */
	int Height,Width;
 
	public KcsRingCircleInCircle(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs,defStyle);
		this.mContext=context;
		init();
	}
 
	public KcsRingCircleInCircle(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext=context;
		init();
	}
 
	public KcsRingCircleInCircle(Context context) {
		super(context);
		this.mContext=context;
		init();
	}
 
	private void init() {
		paintBig = new Paint();
		paintBig.setStyle(Paint.Style.STROKE);
 
		paintArc = new Paint();
		oval = new RectF();
		paintArc.setStyle(Paint.Style.STROKE);
		paintArc.setAntiAlias(true);
		paintText=new Paint();
		paintText.setStrokeWidth(CM.dpToPx(mContext, (int)mContext.getResources().getDimension(R.dimen.font_5dp)));
		paintCircleText=new Paint();
		paintCircleText.setStrokeWidth(CM.dpToPx(mContext, (int)mContext.getResources().getDimension(R.dimen.font_5dp)));
	}
 
	@Override
	protected void onDraw(Canvas canvas) {
 
		int xCoord=Width/2;
		int yCoord=Height/2;
		int diameter=Width;
		int rad=diameter/2; 
		// Band width: for Width 400 with 6 rings, rad is 200 and circleWidth is (400-200)/8 = 25,
		// so rad1 is 175, the centre-line radius of the outer ring.
		int circleWidth = (diameter - rad)/(totalCircles+2);
		int rad1=rad-circleWidth;
 
		paintArc.setStrokeWidth(circleWidth);
		paintBig.setStrokeWidth(circleWidth);
		int maxLimit=circleWidth*50/100;
		paintCircleText.setTextSize(CM.dpToPx(mContext, (int)mContext.getResources().getDimension(R.dimen.cirlce_in_cirlce_graph_textSize)));
		
		for(int i = 0 ; i < totalCircles ; i++){
 
			ModelKcsRingCircleInCircle item=aryLst.get(i);
 
			paintBig.setColor(item.BigCircleColor);
			paintBig.setAntiAlias(true);
 
			paintText.setColor(item.CircleTextColor);
			paintCircleText.setColor(item.CircleTextColor);
 
			paintArc.setShader(new LinearGradient(0, 0, 0, getHeight(), item.ArcStartColor, item.ArcEndColor, Shader.TileMode.REPEAT));
			paintArc.setAntiAlias(true);
 
			// Each ring moves inward by one band plus a 2 px gap, so ring 1 is inset 27 and ring 2
			// is inset 54.
			int inset = (circleWidth + 2)  * i;

			// Horizontal bounds use Width and vertical bounds use Height, so unequal values give
			// elliptical rings.
			oval.set(circleWidth+inset, circleWidth+inset, diameter-circleWidth-inset, (Height-circleWidth-inset));
			// Starts at the top (270) and sweeps 270 degrees clockwise to the left side; the
			// progress arc uses the same start with RuntimeArcValue degrees.
			canvas.drawArc (oval, 270, 270, false, paintBig);
			canvas.drawArc(oval, 270,item.RuntimeArcValue, false, paintArc);
			
			double angle = Math.toRadians(270);
			// At 270 degrees the cosine is 0 and the sine is -1, so the label point is straight
			// above centre on this ring's centre line, and the name is drawn ending 5 dp left of
			// it.
			float x = (float) (xCoord+(rad1-inset)*Math.cos(angle));
			float y = (float) (yCoord+(rad1-inset)*Math.sin(angle));
			
			Rect bounds = new Rect();          
			String scoreText = item.CircleName;
			paintCircleText.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_9dp));
			paintCircleText.getTextBounds(scoreText, 0, scoreText.length(), bounds);
			canvas.drawText(scoreText,(x-bounds.width()-CM.dpToPx(mContext, 5)),y+(bounds.height()/2),paintCircleText);
			
			// Percentage is scaled onto the 270 degree sweep
			if(item.RuntimeArcValue<(int)(item.Percentage*2.7f))
			{
				// For Percentage 50 the target is 135; with speed 10, 130 steps to 140, and the
				// check below clamps it back to 135 because the overshoot is under one step.
				item.RuntimeArcValue=item.RuntimeArcValue+item.AnimationSpeed;
				invalidate();
			}
			if(item.RuntimeArcValue>(int)(item.Percentage*2.7f)&&(item.RuntimeArcValue-item.AnimationSpeed)<(int)(item.Percentage*2.7f))
				item.RuntimeArcValue=(int)(item.Percentage*2.7f);
			
			double angle1 = Math.toRadians(180);
			// At 180 degrees this is the outer edge of the first ring on the left, where the
			// whole-circle name is drawn one text height above centre.
			float x1 = (float) (xCoord+(rad1+(circleWidth/2))*Math.cos(angle1));
			float y1 = (float) (yCoord+(rad1+(circleWidth/2))*Math.sin(angle1));
			
			if(i==0) {
			bounds = new Rect();  
			}
			if(i==0) {
				scoreText = item.WholeCircleName;
				paintText.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_7dp));
				paintText.getTextBounds(scoreText, 0, scoreText.length(), bounds);
				canvas.drawText(scoreText,x1,(y1-bounds.height()),paintText);
			}
 
		}
		Log.d("TAG", "onDraw: canvas Height"+canvas.getHeight());
		Log.d("TAG", "onDraw: canvas width"+canvas.getWidth());
		// The ImageView's own drawable is painted after, over the rings.
		super.onDraw(canvas);
	}
 
	
	public void setHW(int height, int width) {
		Height=height;
		Width=width;
	}
	
	
	/**
	 * A null list leaves totalCircles unchanged.
	 */
	public void setCirclesProperties(ArrayList<ModelKcsRingCircleInCircle> aryLst) {
		this.aryLst=aryLst;
		if(aryLst!=null) {
			totalCircles=aryLst.size();
		}
	}
 
}
