/*
 * A RadioButton that, outside the layout editor preview, passes its context and XML attributes to
 * CM.getTypeFace and applies any typeface returned; all three constructors end in the same
 * initAttributes step.
 */
package com.pelletix;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.dorsarex.utils.CM;

public class KcsRadioButton extends RadioButton {
	Context mContext;

	public KcsRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		// isInEditMode is true in the layout preview, so the preview keeps the default typeface.
		if (!isInEditMode()) {
			initAttributes(attrs);
		}
	}

	public KcsRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		if (!isInEditMode()) {
			initAttributes(attrs);
		}
	}

	public KcsRadioButton(Context context) {
		super(context);
		mContext = context;
		if (!isInEditMode()) {
			// A view built in code has no AttributeSet, so null is passed on.
			initAttributes(null);
		}
	}

	private void initAttributes(AttributeSet attrs) {
		Typeface oTypeface = CM.getTypeFace(mContext,attrs);

		// A null result leaves the existing typeface in place.
		if (oTypeface != null) {
			setTypeface(oTypeface);
		}
	}
}
