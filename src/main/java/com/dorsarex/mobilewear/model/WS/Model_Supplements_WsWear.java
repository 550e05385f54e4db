/*
 * Plain holder for a logged supplement favourite: an id, a log timestamp kept as a string and a
 * display name, each read and written through a getter and setter with no checks.
 */
package com.dorsarex.mobilewear.model.WS;

public class Model_Supplements_WsWear {

    private int FavId;
    private String LogDateTime;
    private String favName;

    public int getFavId() {
        return FavId;
    }

    public void setFavId(int favId) {
        FavId = favId;
    }

    public String getLogDateTime() {
        return LogDateTime;
    }

    public void setLogDateTime(String logDateTime) {
        LogDateTime = logDateTime;
    }

    public String getFavName() {
        return favName;
    }

    public void setFavName(String favName) {
        this.favName = favName;
    }
}
