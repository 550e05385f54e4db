package com.pelletix;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorsarex.databinding.SeekbarWithIntervalsLabels2Binding;
import com.dorsarex.databinding.SeekbarWithIntervalsLabelsMoodBinding;

import java.util.ArrayList;

/**
 * A row of labels over a seek bar that stops once per item. The interval is the index of the
 * selected item, 0 to items - 1. Each label takes an equal share of the width, and the bar is
 * padded by half a share on each side, so every stop lies under the middle of its label.
 */
public class SeekBarWithIntervals2 extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

	private LinearLayout labels;
	private KcsSeekBar seekBar;
	private int itemCount;
	private OnIntervalChangeListener intervalChangeListener;

	public SeekBarWithIntervals2(Context context) {
		super(context);
		init();
	}

	public SeekBarWithIntervals2(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SeekBarWithIntervals2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setOrientation(VERTICAL);
		labels = new LinearLayout(getContext());
		addView(labels, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		seekBar = new KcsSeekBar(getContext());
		seekBar.setMax(0);
		seekBar.setOnSeekBarChangeListener(this);
		addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Replaces the labels with one per item and gives the bar one stop per item. An interval past
	 * the new last item is pulled back to it.
	 */
	public void setItems(ArrayList<Item> items) {
		labels.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(getContext());
		for (Item item : items) {
			View label;
			if (item.labelType == Item.LABEL_MOOD) {
				SeekbarWithIntervalsLabelsMoodBinding binding = SeekbarWithIntervalsLabelsMoodBinding.inflate(inflater, labels, false);
				bindLabel(binding.seekBarIntervalText, binding.seekBarIntervalThumb, item);
				label = binding.getRoot();
			} else {
				SeekbarWithIntervalsLabels2Binding binding = SeekbarWithIntervalsLabels2Binding.inflate(inflater, labels, false);
				bindLabel(binding.seekBarIntervalText, binding.seekBarIntervalThumb, item);
				label = binding.getRoot();
			}
			labels.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		itemCount = items.size();
		seekBar.setMax(Math.max(itemCount - 1, 0));
		alignStops(getWidth());
	}

	/**
	 * An item without an image (0) shows its text only.
	 */
	private void bindLabel(TextView text, ImageView image, Item item) {
		text.setText(item.name);
		if (item.image != 0) {
			image.setImageResource(item.image);
		} else {
			image.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		alignStops(w);
	}

	private void alignStops(int width) {
		if (itemCount == 0 || width == 0) {
			return;
		}
		int halfShare = width / (2 * itemCount);
		seekBar.setPadding(halfShare, seekBar.getPaddingTop(), halfShare, seekBar.getPaddingBottom());
	}

	public void setSeekBarThumb(Drawable thumb) {
		seekBar.setThumb(thumb);
	}

	/**
	 * Tints the whole track with the given color.
	 */
	public void setSeekBarDrawableFilter(int color) {
		Drawable progress = seekBar.getProgressDrawable();
		if (progress != null) {
			progress.setColorFilter(color, PorterDuff.Mode.SRC_IN);
		}
	}

	public void setInterval(int interval) {
		seekBar.setProgress(interval);
	}

	public int getInterval() {
		return seekBar.getProgress();
	}

	public void setIntervalChangeListener(OnIntervalChangeListener listener) {
		intervalChangeListener = listener;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		seekBar.setEnabled(enabled);
	}

	/**
	 * Fires for every change of the interval, whether made by a drag or by setInterval.
	 */
	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		if (intervalChangeListener != null) {
			intervalChangeListener.onIntervalChanged(progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
	}

	/**
	 * One stop of the bar: its label text, an optional image resource (0 for none) and the label
	 * layout, LABEL_MOOD for seekbar_with_intervals_labels_mood and any other value for
	 * seekbar_with_intervals_labels2.
	 */
	public static class Item {
		static final int LABEL_MOOD = 0;
		static final int LABEL_DEFAULT = 1;

		String name;
		int image;
		int labelType;

		public Item(String name, int image) {
			this(name, image, LABEL_DEFAULT);
		}

		public Item(String name, int image, int labelType) {
			this.name = name;
			this.image = image;
			this.labelType = labelType;
		}
	}

	public interface OnIntervalChangeListener {
		void onIntervalChanged(int interval);
	}
}
