/*
 * Plain holder with no Gson annotations, so any serialization uses the field names as keys.
 */
package com.dorsarex.modeldb;

public class Model_GenericDB {

    public int ID;
    public String LogItemName;
    public int LogCategoryTypeId;

    public String LogCategoryDisplayName;

    public int LogTypeId;

    public boolean isSection; // used in section header

}
