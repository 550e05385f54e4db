/*
 * Plain holder that pairs an image resource id with an event name string.
 */
package com.dorsarex.bindmodel;

public class FragLifeDataBind {
    public int imgRes;
    public String eventName;
}
