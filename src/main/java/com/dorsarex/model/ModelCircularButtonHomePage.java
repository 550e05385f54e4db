/*
 * Public-field holder for one circular home-page button: an image id, three color ints and a
 * percentage.
 */
package com.dorsarex.model;

public class ModelCircularButtonHomePage {
	
    public int imgId;
    
    public int colorFullCircle;
    public int colorMainCircle;
    public int percengate;
    public int ColorOvalColor;
    
}
