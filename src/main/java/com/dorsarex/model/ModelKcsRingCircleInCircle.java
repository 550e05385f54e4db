/*
 * Public-field settings for a ring drawn inside a circle: colors, a percentage, an animation speed
 * and two names, with RuntimeArcValue starting at 0.
 */
package com.dorsarex.model;

public class ModelKcsRingCircleInCircle {
	    public int BigCircleColor ;
	    public int ArcStartColor;
	    public int ArcEndColor ;
	    public int CircleTextColor;
	    public int Percentage ;
	    public int RuntimeArcValue = 0; 
	    public int AnimationSpeed;
	    public String CircleName;
	    public String WholeCircleName;
}
