package com.pelletix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorsarex.R;

import java.util.List;

/**
 * A row of text labels over a KcsSeekBar (id R.id.seekbar) that stops once per label. Each label
 * takes an equal share of the width and the bar is padded by half a share on each side, so every
 * stop lies under the middle of its label.
 */
public class SeekbarWithIntervals extends LinearLayout {

	private LinearLayout labels;
	private KcsSeekBar seekBar;
	private int intervalCount;

	public SeekbarWithIntervals(Context context) {
		super(context);
		init();
	}

	public SeekbarWithIntervals(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SeekbarWithIntervals(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setOrientation(VERTICAL);
		labels = new LinearLayout(getContext());
		addView(labels, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		seekBar = new KcsSeekBar(getContext());
		seekBar.setId(R.id.seekbar);
		seekBar.setMax(0);
		addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * One label and one stop per entry, in list order.
	 */
	public void setIntervals(List<String> intervals) {
		labels.removeAllViews();
		for (String interval : intervals) {
			TextView label = new KcsTextView(getContext());
			label.setText(interval);
			label.setGravity(Gravity.CENTER);
			labels.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		intervalCount = intervals.size();
		seekBar.setMax(Math.max(intervalCount - 1, 0));
		alignStops(getWidth());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		alignStops(w);
	}

	private void alignStops(int width) {
		if (intervalCount == 0 || width == 0) {
			return;
		}
		int halfShare = width / (2 * intervalCount);
		seekBar.setPadding(halfShare, seekBar.getPaddingTop(), halfShare, seekBar.getPaddingBottom());
	}

	/**
	 * The listener type this bar's users implement for its inner seek bar.
	 */
	public interface OnSeekBarChangeListenerClass extends SeekBar.OnSeekBarChangeListener {
	}
}
