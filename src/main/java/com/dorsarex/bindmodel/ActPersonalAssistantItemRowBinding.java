/*
 * Plain holder for one row: a row type, a button's background, thumbnail and text, styled text and
 * an image URL string.
 */
package com.dorsarex.bindmodel;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

public class ActPersonalAssistantItemRowBinding {

  public int rowType;
  public Drawable button_background;
  public Drawable button_thumb;
  public String button_text;
  public SpannableStringBuilder text;
  public String imgUrl;

}
