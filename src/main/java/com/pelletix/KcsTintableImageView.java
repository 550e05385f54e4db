package com.pelletix;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view whose color filter follows its drawable state: the color for the current state
 * (pressed, focused, ...) is taken from a ColorStateList each time the state changes.
 */
public class KcsTintableImageView extends AppCompatImageView {

	private ColorStateList tint;

	public KcsTintableImageView(Context context) {
		super(context);
	}

	public KcsTintableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KcsTintableImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setColorFilter(ColorStateList tint) {
		this.tint = tint;
		updateTint();
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		updateTint();
	}

	private void updateTint() {
		// drawableStateChanged also runs from the super constructor, before a tint is set.
		if (tint != null) {
			setColorFilter(tint.getColorForState(getDrawableState(), tint.getDefaultColor()));
		}
	}
}
