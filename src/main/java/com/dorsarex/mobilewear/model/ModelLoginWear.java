package com.dorsarex.mobilewear.model;

/**
 * ModelLoginWear is used for get
 * information and process on wear about login data
 */
public class ModelLoginWear{

    /**
     * Defaults to false until setIsLogIn is called.
     */
    private boolean isLogIn;

    public boolean isLogIn() {
        return isLogIn;
    }

    public void setIsLogIn(boolean isLogIn) {
        this.isLogIn = isLogIn;
    }
}
