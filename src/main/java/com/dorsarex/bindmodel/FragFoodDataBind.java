/*
 * Plain holder of two integers and a switch flag, with no behaviour.
 */
package com.dorsarex.bindmodel;

public class FragFoodDataBind {

    public int a;
    public int b;
    public boolean setSwitchOn;
}
