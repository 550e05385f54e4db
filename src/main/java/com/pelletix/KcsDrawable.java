/*
 * Static helpers that style Android views in two ways: they build GradientDrawable shapes (ovals
 * or rounded rectangles) inside StateListDrawable backgrounds, with matching ColorStateList text
 * colors for buttons, and they configure a family of custom ring and circle views. The ring
 * setters share one pattern. Colors, percentages, part counts, padding and animation speed are
 * pushed to the view at once, and a one-shot global layout listener is registered. When that
 * listener fires it removes itself and hands height and width to setHW, in that order. Some
 * setters also resize the layout params or call setHWForDraw. The class keeps no state of its own;
 * the only outside state it reads is the static ActDashboard.density.
 */
package com.pelletix;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.dorvatro.KcsRingCircle;
import com.dorvatro.KcsRingCircleCausalityReportRow;
import com.dorvatro.KcsRingCircleCausalityWithMultiColor;
import com.dorvatro.KcsRingCircleForSleep;
import com.dorvatro.KcsRingCircleInCircle;
import com.dorvatro.KcsRingCircleWithGradient;
import com.dorvatro.KcsRingCircleWithTextInMiddle;
import com.dorvatro.KcsRingCirlceWithPart;
import com.dorvatro.KcsRingCirlceWithPartDateWise;
import com.dorvatro.KcsRingCirlceWithPartWithGradient;
import com.dorsarex.R;
import com.dorsarex.activity.ActDashboard;
import com.dorsarex.model.ModelKcsRingCircleInCircle;

import java.util.ArrayList;

/**
 * Holds only static methods, and nothing is cached between calls, so each call builds fresh
 * drawables and listeners.
 */
public class KcsDrawable {

	/**
	 * Gives the view the same padding on all four sides and an oval background filled with
	 * fillColor and outlined by a boarderWidth-pixel stroke in boarderColor. An image resource is
	 * applied only when image is positive, so passing 0 leaves the current image in place.
	 */
	public static void setRoundWithImage(final View view, int fillColor,
			int boarderColor, int padding, int boarderWidth, int image) {
		view.setPadding(padding, padding, padding, padding);
		GradientDrawable shapeDrawable = new GradientDrawable();
		shapeDrawable.setShape(GradientDrawable.OVAL);
		shapeDrawable.setColor(fillColor);
		shapeDrawable.setStroke(boarderWidth, boarderColor);

		StateListDrawable states = new StateListDrawable();

		// The empty state set matches every state, so this background looks the same whether the
		// view is pressed, focused or idle.
		states.addState(new int[] {}, shapeDrawable);
		view.setBackground(states);
		// The cast requires view to be an ImageView whenever image is positive; any other view
		// type throws ClassCastException here.
		if (image > 0)
			((ImageView) view).setImageResource(image);
	}

	/**
	 * Works like setRoundWithImage, but setColors fills the oval with a gradient through the
	 * fillColor array. No orientation is set, so GradientDrawable's default top-to-bottom
	 * direction applies.
	 */
	public static void setRoundWithImageWithGradientBackground(
			final View view, final int[] fillColor, int boarderColor,
			int padding, int boarderWidth, int image) {
		view.setPadding(padding, padding, padding, padding);
		GradientDrawable shapeDrawable = new GradientDrawable();
		shapeDrawable.setShape(GradientDrawable.OVAL);

		shapeDrawable.setColors(fillColor);
		shapeDrawable.setStroke(boarderWidth, boarderColor);

		StateListDrawable states = new StateListDrawable();

		states.addState(new int[] {}, shapeDrawable);
		view.setBackground(states);
		if (image > 0)
			((ImageView) view).setImageResource(image);
	}

	/**
	 * Configures a KcsRingCircle. The settings are applied immediately, so they are already in
	 * place when the listener later supplies the measured size. The image is set only for a
	 * positive resource id.
	 */
	public static void setRingCircle(int circleColor, int arcColor,
			int percentage, int movementSpeed, int padding,
			final KcsRingCircle view, int image) {
		ViewTreeObserver vto = view.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removing the listener first means it runs only once; without this, every later
				// layout pass would call setHW again.
				view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				int widthView = view.getMeasuredWidth();
				int heightView = view.getMeasuredHeight();
				// setHW takes height first, then width, and this order is kept in every call in
				// this class.
				view.setHW(heightView, widthView);
			}
		});
		view.setPadding(padding);
		view.setcircleColor(circleColor);
		view.setArcColor(arcColor);
		view.setPercentage(percentage);
		view.setmAnimationSpeed(movementSpeed);

		if (image > 0) {
			view.setImageResource(image);
		}
	}

	/**
	 * Gradient counterpart of setRingCircle. The circleColor and arcColor arrays are handed to
	 * KcsRingCircleWithGradient as given; sizing and the other settings follow the same flow.
	 */
	public static void setRingCircleWithgradient(int[] circleColor,
			final int[] arcColor, int percentage, int movementSpeed,
			int padding, final KcsRingCircleWithGradient view, int image) {
		ViewTreeObserver vto = view.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				int widthView = view.getMeasuredWidth();
				int heightView = view.getMeasuredHeight();
				view.setHW(heightView, widthView);
			}
		});
		view.setPadding(padding);
		view.setcircleColor(circleColor);
		view.setArcColor(arcColor);
		view.setPercentage(percentage);
		view.setmAnimationSpeed(movementSpeed);

		if (image > 0) {
			view.setImageResource(image);
		}
	}

	/**
	 * Sizes the segmented ring from the caller's width instead of the measured size. The listener
	 * forces the layout params to a width-by-width square and passes that square to setHW.
	 * setHWForDraw gets its own size, chosen by API level and ActDashboard.density. Example: width
	 * 300, newWidth 500, newHeigth 500, density 1440 on API 26 gives params 300x300, setHW(300,
	 * 300) and setHWForDraw(500, 900).
	 */
	public static void setRingCircleWithParts(final int newWidth,
			final int newHeigth, final int width, final int circleColor,
			final int arcColor1, final int arcColor2, int lineColor,
			int movementSpeed, int padding, int totalParts, int FilledParts,
			final KcsRingCirlceWithPart view) {
		ViewTreeObserver vto = view.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				// Below JELLY_BEAN (API 16) only removeGlobalOnLayoutListener exists; from 16 on,
				// the renamed removeOnGlobalLayoutListener is used.
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
					view.getViewTreeObserver().removeGlobalOnLayoutListener(
							this);
				} else {
					view.getViewTreeObserver().removeOnGlobalLayoutListener(
							this);
				}

				int heightView = width;
				int widthView = width;

				Log.i("height", "View Height=" + heightView + "View width="
						+ width);

				// These lines write the size straight into the view's existing LayoutParams
				// object; this method makes no requestLayout call afterwards.
				view.getLayoutParams().height = (heightView);
				view.getLayoutParams().width = (widthView);

				// Only API levels above M (23) use the caller's newWidth and newHeigth for
				// drawing. At M and below, drawing and layout both use the width square.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
					int add = 0;
					// When density is at least 1440, 400 is added to the draw width only. The draw
					// height and the setHW size are not changed.
					if (ActDashboard.density >= 1440) {
						add = 400;
					}

					view.setHWForDraw(newHeigth, newWidth + add);
					view.setHW(heightView, widthView);
				} else {
					view.setHWForDraw(heightView, widthView);
					view.setHW(heightView, widthView);
				}

				// The background is cleared to transparent only when at least one part is filled.
				// With zero filled parts, the view keeps whatever background it already had.
				if (FilledParts > 0) {
					view.setBackgroundColor(Color.TRANSPARENT);
				}
			}
		});

		// CENTER places any image content in the middle of the view without scaling it.
		view.setScaleType(ScaleType.CENTER);

		view.setPadding(padding);
		view.setcircleColor(circleColor);
		view.setArcColor(arcColor1, arcColor2);
		view.setmAnimationSpeed(movementSpeed);
		// The part counts are passed through without range checks, so the view receives negative
		// values, or more filled parts than total parts, exactly as given.
		view.setTotalPartsAndFilledParts(totalParts, FilledParts);
		view.setLineColor(lineColor);

		// This redraw uses the new colors and counts right away; the size from the listener
		// arrives on a later layout pass.
		view.invalidate();
	}

	/**
	 * Sleep variant of setRingCircleWithParts. It passes minutesToSleep through
	 * setTotalPartsAndMinutes instead of a filled-part count. Above API M the layout params first
	 * take newWidth by newHeigth; at M and below they take the width square. setHW always gets the
	 * width square.
	 */
	public static void setRingCircleWithPartsForSleep(final int newWidth,
			final int newHeigth, final int width, final int circleColor,
			final int arcColor1, final int arcColor2, int lineColor,
			int movementSpeed, int padding, int totalParts, int minutesToSleep,
			final KcsRingCirlceWithPart view) {
		ViewTreeObserver vto = view.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
					view.getViewTreeObserver().removeGlobalOnLayoutListener(
							this);
				} else {
					view.getViewTreeObserver().removeOnGlobalLayoutListener(
							this);
				}

				int heightView = width;
				int widthView = width;

				Log.i("height", "View Height=" + heightView + "View width="
						+ width);
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {

					view.getLayoutParams().height = (newHeigth);
					view.getLayoutParams().width = (newWidth);

					int add = 0;
					if (ActDashboard.density >= 1440) {
						add = 400;
					}

					view.setHWForDraw(newHeigth, newWidth + add);
					view.setHW(heightView, widthView);
				} else {
					view.getLayoutParams().height = (heightView);
					view.getLayoutParams().width = (widthView);

					view.setHWForDraw(heightView, widthView);
					view.setHW(heightView, widthView);
				}

				// A positive minutesToSleep resets the layout params to the width square,
				// overriding the size set above M, and clears the background. Example: width 300,
				// newWidth 500, newHeigth 500, 30 minutes on API 26 gives params of 500x500 and
				// then 300x300, while setHWForDraw keeps (500, 500), or (500, 900) at density
				// 1440.
				if (minutesToSleep > 0) {

					view.getLayoutParams().height = (heightView);
					view.getLayoutParams().width = (widthView);

					view.setBackgroundColor(Color.TRANSPARENT);
				}
			}
		});

		view.setScaleType(ScaleType.CENTER);

		view.setPadding(padding);
		view.setcircleColor(circleColor);
		view.setArcColor(arcColor1, arcColor2);
		view.setmAnimationSpeed(movementSpeed);
		view.setTotalPartsAndMinutes(totalParts, minutesToSleep);
		view.setLineColor(lineColor);

		view.invalidate();
	}

	/**
	 * Sets the line stroke width first, then delegates to the nine-argument overload, which
	 * registers the listener and applies the remaining settings.
	 */
	public static void setRingCircleWithPartsDateWise(int circleColor,
			int arcColor1, int arcColor2, int lineColor, int movementSpeed,
			int padding, int totalParts, int FilledParts,
			int linestrokewidth, final KcsRingCirlceWithPartDateWise view,
			int padding_for_step_graph) {
		view.setLineStrokewidth(linestrokewidth);
		setRingCircleWithPartsDateWise(circleColor, arcColor1, arcColor2,
				lineColor, movementSpeed, padding, totalParts, FilledParts,
				view);
	}

	/**
	 * Squares the date-wise ring on its measured width. Both layout params and setHW receive the
	 * measured width for height and width. Example: a view measured 320x180 becomes 320x320. No
	 * setHWForDraw call is made here.
	 */
	public static void setRingCircleWithPartsDateWise(int circleColor,
			int arcColor1, int arcColor2, int lineColor, int movementSpeed,
			int padding, int totalParts, int FilledParts,
			final KcsRingCirlceWithPartDateWise view) {
		ViewTreeObserver vto = view.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {

				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
					view.getViewTreeObserver().removeGlobalOnLayoutListener(
							this);
				} else {
					view.getViewTreeObserver().removeOnGlobalLayoutListener(
							this);
				}
				int width = view.getMeasuredWidth();
				int heightView = width;
				int widthView = width;

				Log.i("height", "View Height=" + heightView + "View width="
						+ width);

				view.getLayoutParams().height = (heightView);
				view.getLayoutParams().width = (widthView);

				view.setHW(heightView, widthView);

				// The background ends up transparent whether or not any part is filled.
				if (FilledParts > 0) {
					view.setBackgroundColor(Color.TRANSPARENT);
				} else {
					view.setBackgroundColor(Color.TRANSPARENT);
				}
			}
		});

		view.setScaleType(ScaleType.CENTER);

		view.setPadding(padding);
		view.setcircleColor(circleColor);
		view.setArcColor(arcColor1, arcColor2);
		view.setmAnimationSpeed(movementSpeed);
		view.setTotalPartsAndFilledParts(totalParts, FilledParts);
		view.setLineColor(lineColor);

		view.invalidate();

	}

	/**
	 * Sleep counterpart of the date-wise setter. It sets the stroke width, squares the view on its
	 * measured width and passes minutesToSleep through setTotalPartsAndMinutes. Unlike the other
	 * date-wise overload, it sets no scale type and always removes the listener with
	 * removeGlobalOnLayoutListener.
	 */
	public static void setRingCircleWithPartsForSleepDateWise(int circleColor,
			int arcColor1, int arcColor2, int lineColor, int movementSpeed,
			int padding, int totalParts, int minutesToSleep, int linestrokewidth,
			final KcsRingCirlceWithPartDateWise view, int padding_for_step_graph) {
		view.setLineStrokewidth(linestrokewidth);
		ViewTreeObserver vto = view.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				int width = view.getMeasuredWidth();
				int heightView = width;
				int widthView = width;

				Log.i("height", "View Height=" + heightView + "View width="
						+ width);

				view.getLayoutParams().height = (heightView);
				view.getLayoutParams().width = (widthView);

				view.setHW(heightView, widthView);

				// The background is cleared only when minutesToSleep is positive; zero or negative
				// minutes leave it unchanged.
				if (minutesToSleep > 0) {
					view.setBackgroundColor(Color.TRANSPARENT);
				}
			}
		});

		view.setPadding(padding);
		view.setcircleColor(circleColor);
		view.setArcColor(arcColor1, arcColor2);
		view.setmAnimationSpeed(movementSpeed);
		view.setTotalPartsAndMinutes(totalParts, minutesToSleep);
		view.setLineColor(lineColor);

		view.invalidate();

	}

	/**
	 * Gradient segmented ring sized from its measured width. Only the layout height is forced to
	 * that width, and the width param is left as it was. Example: a view measured 320 wide becomes
	 * 320 tall, and setHW(320, 320) is called. This overload calls neither invalidate nor
	 * setScaleType.
	 */
	public static void setRingCircleWithPartsWithGradient(int circleColor,
			final int[] arcColor, int lineColor, int movementSpeed,
			int padding, int totalParts, int FilledParts,
			final KcsRingCirlceWithPartWithGradient view) {
		ViewTreeObserver vto = view.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

			// The annotation covers the deprecated removeGlobalOnLayoutListener call in the branch
			// for older API levels.
			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
					view.getViewTreeObserver().removeGlobalOnLayoutListener(
							this);
				} else {
					view.getViewTreeObserver().removeOnGlobalLayoutListener(
							this);
				}
				int width = view.getMeasuredWidth();
				int heightView = width;
				int widthView = width;

				Log.i("height", "View Height=" + heightView + "View width="
						+ width);

				view.getLayoutParams().height = (heightView);
				view.setHW(heightView, widthView);

				if (FilledParts > 0) {
					view.setBackgroundColor(Color.TRANSPARENT);
				}

			}
		});

		view.setPadding(padding);
		view.setcircleColor(circleColor);
		view.setArcColor(arcColor);
		view.setmAnimationSpeed(movementSpeed);
		view.setTotalPartsAndFilledParts(totalParts, FilledParts);
		view.setLineColor(lineColor);

	}

	/**
	 * Gradient counterpart of setRingCircleWithParts, with the same caller-supplied sizing. Layout
	 * params and setHW use the width square. setHWForDraw gets newHeigth and newWidth (plus 400 at
	 * density 1440 or more) above API M, and the width square otherwise.
	 */
	public static void setRingCircleWithPartsWithGradient(final int newWidth,
			final int newHeigth, final int width, final int circleColor,
			final int[] arcColor, int lineColor, int movementSpeed,
			int padding, int totalParts, int FilledParts,
			final KcsRingCirlceWithPartWithGradient view) {
		ViewTreeObserver vto = view.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
					view.getViewTreeObserver().removeGlobalOnLayoutListener(
							this);
				} else {
					view.getViewTreeObserver().removeOnGlobalLayoutListener(
							this);
				}

				int heightView = width;
				int widthView = width;

				Log.i("height", "View Height=" + heightView + "View width="
						+ width);

				view.getLayoutParams().height = (heightView);
				view.getLayoutParams().width = (widthView);

				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
					int add = 0;
					if (ActDashboard.density >= 1440) {
						add = 400;
					}
					view.setHWForDraw(newHeigth, newWidth + add);
					view.setHW(heightView, widthView);

				} else {
					view.setHWForDraw(heightView, widthView);
					view.setHW(heightView, widthView);
				}

				if (FilledParts > 0) {
					view.setBackgroundColor(Color.TRANSPARENT);
				}

			}
		});

		view.setScaleType(ScaleType.CENTER);

		view.setPadding(padding);
		view.setcircleColor(circleColor);
		view.setArcColor(arcColor);
		view.setmAnimationSpeed(movementSpeed);
		view.setTotalPartsAndFilledParts(totalParts, FilledParts);
		view.setLineColor(lineColor);

	}

	/**
	 * Sets the line stroke width, then delegates to the eight-argument gradient overload, which
	 * sizes the view from its measured width rather than from caller values.
	 */
	public static void setRingCircleWithPartsWithGradient(int circleColor,
			final int[] arcColor, int lineColor, int movementSpeed,
			int padding, int totalParts, int FilledParts, int linestrokewidth,
			final KcsRingCirlceWithPartWithGradient view) {
		view.setLineStrokewidth(linestrokewidth);
		setRingCircleWithPartsWithGradient(circleColor, arcColor, lineColor,
				movementSpeed, padding, totalParts, FilledParts, view);

	}

	/**
	 * The circle model list is handed to setCirclesProperties at once, as given. Only the measured
	 * height and width wait for the layout listener.
	 */
	public static void setRingCircleInCircle(
			ArrayList<ModelKcsRingCircleInCircle> circleModel,
			final KcsRingCircleInCircle view) {

		ViewTreeObserver vto = view.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				int widthView = view.getMeasuredWidth();
				int heightView = view.getMeasuredHeight();
				view.setHW(heightView, widthView);
			}
		});

		view.setCirclesProperties(circleModel);

	}

	/**
	 * Same flow as setRingCircle, applied to KcsRingCircleForSleep.
	 */
	public static void setRingCircleForSleep(int circleColor, int arcColor,
			int percentage, int movementSpeed, int padding,
			final KcsRingCircleForSleep view, int image) {
		ViewTreeObserver vto = view.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				int widthView = view.getMeasuredWidth();
				int heightView = view.getMeasuredHeight();
				view.setHW(heightView, widthView);
			}
		});
		view.setPadding(padding);
		view.setcircleColor(circleColor);
		view.setArcColor(arcColor);
		view.setPercentage(percentage);
		view.setmAnimationSpeed(movementSpeed);

		if (image > 0) {
			view.setImageResource(image);
		}
	}

	/**
	 * Builds a rounded rectangle with a border. At rest it is filled with insideColor; when
	 * pressed or focused it is filled with newcolor. Both shapes keep the same newcolor stroke, so
	 * the border looks unchanged while the fill swaps. Text colors are swapped the other way, so
	 * the text contrasts with the fill. They are applied only when v is a Button, which includes
	 * subclasses such as CheckBox.
	 */
	public static void setRactangleButtonwithOnlyborder(View v,
			int newlinewidth, int newcolor, int radius, int insideColor) {

		// initialize the shapes
		GradientDrawable defaultShape = new GradientDrawable();
		defaultShape.setShape(GradientDrawable.RECTANGLE);
		defaultShape.setColor(insideColor);
		defaultShape.setStroke(newlinewidth, newcolor);
		defaultShape.setCornerRadius(radius);

		GradientDrawable PressedShape = new GradientDrawable();
		PressedShape.setShape(GradientDrawable.RECTANGLE);
		PressedShape.setColor(newcolor);
		PressedShape.setStroke(newlinewidth, newcolor);
		PressedShape.setCornerRadius(radius);

		StateListDrawable states = new StateListDrawable();
		// StateListDrawable uses the first entry that matches, so the empty default must come
		// last. If it came first it would match every state and hide the pressed shape.
		states.addState(new int[] { android.R.attr.state_pressed }, PressedShape);
		states.addState(new int[] { android.R.attr.state_focused }, PressedShape);
		states.addState(new int[] {}, defaultShape);

		// Each color lines up with the state set at the same index: insideColor when pressed or
		// focused, newcolor otherwise.
		ColorStateList colorStates = new ColorStateList(new int[][] {
				new int[] { android.R.attr.state_pressed },
				new int[] { android.R.attr.state_focused }, new int[] {} },
				new int[] { insideColor, insideColor, newcolor });

		v.setBackground(states);
		if (v instanceof Button) {
			((Button) v).setTextColor(colorStates);
		}
	}

	/**
	 * Same shapes as setRactangleButtonwithOnlyborder, but keyed on state_checked for compound
	 * buttons. A checked view is filled with newcolor and shows insideColor text. An unchecked
	 * view is filled with insideColor and shows newcolor text.
	 */
	public static void setRactangleButtonwithOnlyborderforCheckBox(View v,
			int newlinewidth, int newcolor, int radius, int insideColor) {

		// initialize the shapes
		GradientDrawable defaultShape = new GradientDrawable();
		defaultShape.setShape(GradientDrawable.RECTANGLE);
		defaultShape.setColor(insideColor);
		defaultShape.setStroke(newlinewidth, newcolor);
		defaultShape.setCornerRadius(radius);

		GradientDrawable PressedShape = new GradientDrawable();
		PressedShape.setShape(GradientDrawable.RECTANGLE);
		PressedShape.setColor(newcolor);
		PressedShape.setStroke(newlinewidth, newcolor);
		PressedShape.setCornerRadius(radius);

		StateListDrawable states = new StateListDrawable();
		states.addState(new int[] { android.R.attr.state_checked },
				PressedShape);
		states.addState(new int[] { android.R.attr.state_checked },
				PressedShape);
		states.addState(new int[] {}, defaultShape);

		ColorStateList colorStates = new ColorStateList(new int[][] {
				new int[] { android.R.attr.state_checked },
				new int[] { android.R.attr.state_checked }, new int[] {} },
				new int[] { insideColor, insideColor, newcolor });

		v.setBackground(states);
		if (v instanceof Button) {
			((Button) v).setTextColor(colorStates);
		}
	}

	/**
	 * Checked-state styling with separate colors. Unchecked: fillColor fill, strokeColor border
	 * and strokeColor text. Checked: strokeColor fill and fillColortap text.
	 */
	public static void setCauseRadioBtnCheckBox(final View v, int strokewidth,
			int strokeColor, int fillColor, int cornerRadius,
			int fillColortap) {

		GradientDrawable defaultShape = new GradientDrawable();
		defaultShape.setShape(GradientDrawable.RECTANGLE);
		defaultShape.setColor(fillColor);
		defaultShape.setStroke(strokewidth, strokeColor);
		defaultShape.setCornerRadius(cornerRadius);

		GradientDrawable PressedShape = new GradientDrawable();
		PressedShape.setShape(GradientDrawable.RECTANGLE);
		PressedShape.setColor(strokeColor);
		PressedShape.setStroke(strokewidth, strokeColor);
		PressedShape.setCornerRadius(cornerRadius);

		StateListDrawable states = new StateListDrawable();
		states.addState(new int[] { android.R.attr.state_checked },
				PressedShape);
		states.addState(new int[] { android.R.attr.state_checked },
				PressedShape);
		states.addState(new int[] {}, defaultShape);

		ColorStateList colorStates = new ColorStateList(new int[][] {
				new int[] { android.R.attr.state_checked },
				new int[] { android.R.attr.state_checked }, new int[] {} },
				new int[] { fillColortap, fillColortap, strokeColor });

		v.setBackground(states);
		if (v instanceof Button) {
			((Button) v).setTextColor(colorStates);
		}

	}

	/**
	 * Applies one fixed pill style taken from resources: a 1dp line_bg stroke, a margin_30dp
	 * corner radius, a transparent fill at rest and a login_btn_tap fill when pressed or focused.
	 * getDimension returns pixels as a float, and the int cast truncates them. Example: 1dp at
	 * density 2.625 is 2.625px, which becomes a 2px stroke.
	 */
	public static void setRactangleRoundedButton(Activity act, View v) {

		// initialize the shapes
		GradientDrawable defaultShape = new GradientDrawable();
		defaultShape.setShape(GradientDrawable.RECTANGLE);
		defaultShape.setStroke((int) act.getResources().getDimension(
				R.dimen.margin_1dp), act.getResources().getColor(
				R.color.line_bg));
		defaultShape.setCornerRadius((int) act.getResources().getDimension(
				R.dimen.margin_30dp));
		defaultShape.setColor(act.getResources().getColor(
				android.R.color.transparent));

		GradientDrawable PressedShape = new GradientDrawable();
		PressedShape.setShape(GradientDrawable.RECTANGLE);
		PressedShape.setStroke((int) act.getResources().getDimension(
				R.dimen.margin_1dp), act.getResources().getColor(
				R.color.line_bg));
		PressedShape.setCornerRadius((int) act.getResources().getDimension(
				R.dimen.margin_30dp));
		PressedShape
				.setColor(act.getResources().getColor(R.color.login_btn_tap));

		StateListDrawable states = new StateListDrawable();
		states.addState(new int[] { android.R.attr.state_pressed }, PressedShape);
		states.addState(new int[] { android.R.attr.state_focused }, PressedShape);
		states.addState(new int[] {}, defaultShape);

		// Both colors come from the same resource, so the text stays white in every state.
		int normalColor = act.getResources().getColor(R.color.white);
		int pressedColor = act.getResources().getColor(R.color.white);
		ColorStateList colorStates = new ColorStateList(new int[][] {
				new int[] { android.R.attr.state_pressed },
				new int[] { android.R.attr.state_focused }, new int[] {} },
				new int[] { pressedColor, pressedColor, normalColor });

		v.setBackground(states);
		if (v instanceof Button) {
			((Button) v).setTextColor(colorStates);
		}
	}

	/**
	 * Oval outline button. At rest it has a transparent fill; when pressed or focused it is filled
	 * with pressColortap. The newcolor stroke is the same in both states. The Activity is used
	 * only to resolve the transparent color. Text is insideColor when pressed or focused and
	 * newcolor otherwise.
	 */
	public static void setRoundButtonWithOnlyborder(Activity act, View v,
			int newlinewidth, int newcolor, int radius, int insideColor,
			int pressColortap) {

		// initialize the shapes
		GradientDrawable defaultShape = new GradientDrawable();
		defaultShape.setShape(GradientDrawable.OVAL);
		defaultShape.setStroke(newlinewidth, newcolor);
		defaultShape.setColor(act.getResources().getColor(
				android.R.color.transparent));
		defaultShape.setCornerRadius(radius);

		GradientDrawable PressedShape = new GradientDrawable();
		PressedShape.setShape(GradientDrawable.OVAL);
		PressedShape.setColor(pressColortap);
		PressedShape.setStroke(newlinewidth, newcolor);
		PressedShape.setCornerRadius(radius);

		StateListDrawable states = new StateListDrawable();
		states.addState(new int[] { android.R.attr.state_pressed }, PressedShape);
		states.addState(new int[] { android.R.attr.state_focused }, PressedShape);
		states.addState(new int[] {}, defaultShape);

		ColorStateList colorStates = new ColorStateList(new int[][] {
				new int[] { android.R.attr.state_pressed },
				new int[] { android.R.attr.state_focused }, new int[] {} },
				new int[] { insideColor, insideColor, newcolor });

		v.setBackground(states);
		if (v instanceof Button) {
			((Button) v).setTextColor(colorStates);
		}
	}

	/**
	 * The same float percentage is passed to setPercentage and serPercentageText, so the arc and
	 * the middle text come from one value.
	 */
	public static void setRingPercentageCircle(int circleColor, int arcColor,
			float percentage, int movementSpeed, int padding,
			final KcsRingCircleWithTextInMiddle view, int image) {
		ViewTreeObserver vto = view.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				int widthView = view.getMeasuredWidth();
				int heightView = view.getMeasuredHeight();
				view.setHW(heightView, widthView);
			}
		});
		view.setPadding(padding);
		view.setcircleColor(circleColor);
		view.setArcColor(arcColor);
		view.setPercentage(percentage);
		view.serPercentageText(percentage);
		view.setmAnimationSpeed(movementSpeed);

	}

	/**
	 * Same as setRoundButtonWithOnlyborder, but the resting fill is centerColor instead of
	 * transparent, so no Activity is needed.
	 */
	public static void setRoundButtonWithOnlyborderWithCenterText(View v,
			int newlinewidth, int newcolor, int radius, int insideColor,
			int pressColortap, int centerColor) {

		// initialize the shapes
		GradientDrawable defaultShape = new GradientDrawable();
		defaultShape.setShape(GradientDrawable.OVAL);
		defaultShape.setStroke(newlinewidth, newcolor);
		defaultShape.setCornerRadius(radius);
		defaultShape.setColor(centerColor);

		GradientDrawable PressedShape = new GradientDrawable();
		PressedShape.setShape(GradientDrawable.OVAL);
		PressedShape.setColor(pressColortap);
		PressedShape.setStroke(newlinewidth, newcolor);
		PressedShape.setCornerRadius(radius);

		StateListDrawable states = new StateListDrawable();
		states.addState(new int[] { android.R.attr.state_pressed }, PressedShape);
		states.addState(new int[] { android.R.attr.state_focused }, PressedShape);
		states.addState(new int[] {}, defaultShape);

		ColorStateList colorStates = new ColorStateList(new int[][] {
				new int[] { android.R.attr.state_pressed },
				new int[] { android.R.attr.state_focused }, new int[] {} },
				new int[] { insideColor, insideColor, newcolor });

		v.setBackground(states);
		if (v instanceof Button) {
			((Button) v).setTextColor(colorStates);
		}
	}

	/**
	 * The first matching state wins. Pressed gives pressedColor; focused-only and every other
	 * state give normalColor. Example: getColorStateList(RED, BLUE) yields BLUE when pressed, and
	 * RED when focused or at rest.
	 */
	public static ColorStateList getColorStateList(int normalColor,
			int pressedColor) {
		return new ColorStateList(new int[][] {
				new int[] { android.R.attr.state_pressed },
				new int[] { android.R.attr.state_focused }, new int[] {} },
				new int[] { pressedColor, normalColor, normalColor });
	}

	/**
	 * Multi-color ring. Part count, arc colors, angles, values, padding and animation speed are
	 * set right away.
	 */
	public static void setRingCircleCausalityMulitColor(
			Context mContext,
			int strokewidth,
			int[] colorSet,
			int totalParts,
			int movementSpeed,
			int padding,
			final KcsRingCircleCausalityWithMultiColor view,
			int[] valuesCalories,
			int padding_for_step_graph, float[] angles) {

		ViewTreeObserver vto = view.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {
				view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				int width = view.getMeasuredWidth();
				// Height is taken from the measured width, which makes the view square on its
				// width. Example: measured 400x250 gives a layout height of 400 and setHW(400,
				// 400); the width param is left untouched.
				int height = view.getMeasuredWidth();

				view.getLayoutParams().height = (height);

				view.setHW(height, width);
			}
		});

		view.setTotalParts(totalParts);
		view.setArcColors(colorSet);
		view.setAngles(angles);
		view.setValues(valuesCalories);
		view.setPadding(padding);
		view.setmAnimationSpeed(movementSpeed);

	}

	/**
	 * Same flow as setRingCircle, applied to KcsRingCircleCausalityReportRow.
	 */
	public static void setRingCircleCausalityReportHome(int circleColor,
			int arcColor, int percentage, int movementSpeed, int padding,
			final KcsRingCircleCausalityReportRow view, int image) {
		ViewTreeObserver vto = view.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				int widthView = view.getMeasuredWidth();
				int heightView = view.getMeasuredHeight();
				view.setHW(heightView, widthView);
			}
		});
		view.setPadding(padding);
		view.setcircleColor(circleColor);
		view.setArcColor(arcColor);
		view.setPercentage(percentage);
		view.setmAnimationSpeed(movementSpeed);

		if (image > 0) {
			view.setImageResource(image);
		}
	}

}
