/*
 * Reply for the newer causality report. Gson fills Result with two CausesEffectsList objects, one
 * from CausesList and one from EffectsList. Each CausesEffectsList carries connection and
 * occurrence totals and, for each of ten log kinds (food, drink, supplement, sleep, life,
 * exercise, poo, loo, sensation, mood), a list of Model_CR_Log_Item_WS items, a list of
 * Model_CR_Log_Attributes_WS attributes and a count. The isCauseOrEffect flag has no JSON key
 * annotation and can be set through its setter after parsing.
 */
package com.brariMex.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorsarex.model.Model_CR_Log_Attributes_WS;
import com.dorsarex.model.Model_CR_Log_Item_WS;

import java.util.List;

public class ModelResponseGetCausalityReportNew extends GenericAPIResponseModel {
    @Expose
    @SerializedName("Result")
    private ResultResponse Result;

    /**
     * Returns null when the reply carries no Result key.
     */
    public ModelResponseGetCausalityReportNew.ResultResponse getResult() {
        return Result;
    }

    /**
     * Holds the causes and effects side by side in the same shape. As a non-static inner class,
     * each instance belongs to an enclosing reply object.
     */
    public class ResultResponse {

        /**
         * Either side is null when its key is missing, so a reply carrying only CausesList still
         * parses.
         */
        @Expose
        @SerializedName("CausesList")
        private CausesEffectsList causesList;

        public CausesEffectsList getCausesList() {
            return causesList;
        }

        @Expose
        @SerializedName("EffectsList")
        private CausesEffectsList effectsList;

        public CausesEffectsList getEffectsList() {
            return effectsList;
        }

        private boolean isCauseOrEffect;

        public boolean getIsCauseOrEffect() {
            return isCauseOrEffect;
        }

        public void setIsCauseOrEffect(boolean isCauseOrEffect) {
            this.isCauseOrEffect = isCauseOrEffect;
        }
    }

    /**
     * One side of the report. For each log kind it holds three fields keyed by the kind's name
     * plus Items, Attributes or Count, for example FoodItems, FoodAttributes and FoodCount. The
     * keys use singular forms such as SupplementItems and SensationCount, unlike the plural
     * Supplements and Sensations of ModelResponseGetCausalityReport.
     */
    public class CausesEffectsList {
        /**
         * Every number in this class is a boxed Integer, so a missing or null key leaves it null
         * instead of 0. Unboxing such a null into an int throws NullPointerException.
         */
        @Expose
        @SerializedName("TotalConnections")
        private Integer totalConnections;

        @Expose
        @SerializedName("NoOfOccurrences")
        private Integer noOfOccurrences;

        /**
         * Items and attributes arrive as separate lists of different element types, and nothing
         * here links an entry in one to an entry in the other.
         */
        @Expose
        @SerializedName("FoodItems")
        private List<Model_CR_Log_Item_WS> foodItems;

        @Expose
        @SerializedName("FoodAttributes")
        private List<Model_CR_Log_Attributes_WS> foodAttributes;

        /**
         * Read from its own key rather than computed, so foodCount and foodItems.size() are
         * independent values that the code never checks against each other.
         */
        @Expose
        @SerializedName("FoodCount")
        private Integer foodCount;

        @Expose
        @SerializedName("DrinkItems")
        private List<Model_CR_Log_Item_WS> drinkItems;

        @Expose
        @SerializedName("DrinkAttributes")
        private List<Model_CR_Log_Attributes_WS> drinkAttributes;

        @Expose
        @SerializedName("DrinkCount")
        private Integer drinkCount;

        @Expose
        @SerializedName("SupplementItems")
        private List<Model_CR_Log_Item_WS> supplementItems;

        @Expose
        @SerializedName("SupplementAttributes")
        private List<Model_CR_Log_Attributes_WS> supplementAttributes;

        @Expose
        @SerializedName("SupplementCount")
        private Integer supplementCount;

        @Expose
        @SerializedName("SleepItems")
        private List<Model_CR_Log_Item_WS> sleepItems;

        @Expose
        @SerializedName("SleepAttributes")
        private List<Model_CR_Log_Attributes_WS> sleepAttributes;

        @Expose
        @SerializedName("SleepCount")
        private Integer sleepCount;

        @Expose
        @SerializedName("LifeItems")
        private List<Model_CR_Log_Item_WS> lifeItems;

        @Expose
        @SerializedName("LifeAttributes")
        private List<Model_CR_Log_Attributes_WS> lifeAttributes;

        @Expose
        @SerializedName("LifeCount")
        private Integer lifeCount;

        @Expose
        @SerializedName("ExerciseItems")
        private List<Model_CR_Log_Item_WS> exerciseItems;

        @Expose
        @SerializedName("ExerciseAttributes")
        private List<Model_CR_Log_Attributes_WS> exerciseAttributes;

        @Expose
        @SerializedName("ExerciseCount")
        private Integer exerciseCount;

        @Expose
        @SerializedName("PooItems")
        private List<Model_CR_Log_Item_WS> pooItems;

        @Expose
        @SerializedName("PooAttributes")
        private List<Model_CR_Log_Attributes_WS> pooAttributes;

        @Expose
        @SerializedName("PooCount")
        private Integer pooCount;

        @Expose
        @SerializedName("LooItems")
        private List<Model_CR_Log_Item_WS> looItems;

        @Expose
        @SerializedName("LooAttributes")
        private List<Model_CR_Log_Attributes_WS> looAttributes;

        @Expose
        @SerializedName("LooCount")
        private Integer looCount;

        @Expose
        @SerializedName("SensationItems")
        private List<Model_CR_Log_Item_WS> sensationItems;

        @Expose
        @SerializedName("SensationAttributes")
        private List<Model_CR_Log_Attributes_WS> sensationAttributes;

        @Expose
        @SerializedName("SensationCount")
        private Integer sensationCount;

        /**
         * Unlike the other kinds, mood declares its attributes before its items. Gson matches by
         * key, so this order has no effect on parsing.
         */
        @Expose
        @SerializedName("MoodAttributes")
        private List<Model_CR_Log_Attributes_WS> moodAttributes;
        @Expose
        @SerializedName("MoodItems")
        private List<Model_CR_Log_Item_WS> moodItems;
        @Expose
        @SerializedName("MoodCount")
        private Integer moodCount;

        /**
         * Each getter returns the stored reference itself, so changes a caller makes to a returned
         * list show up in this object.
         */
        public Integer getTotalConnections() {
            return totalConnections;
        }

        public Integer getNoOfOccurrences() {
            return noOfOccurrences;
        }

        /**
         * Arithmetic on these getters unboxes them. For example, getFoodCount() + getDrinkCount()
         * throws NullPointerException if either FoodCount or DrinkCount was absent, and yields 5
         * when they were 2 and 3.
         */
        public Integer getFoodCount() {
            return foodCount;
        }

        public List<Model_CR_Log_Item_WS> getFoodItems() {
            return foodItems;
        }

        public List<Model_CR_Log_Attributes_WS> getFoodAttributes() {
            return foodAttributes;
        }

        public Integer getDrinkCount() {
            return drinkCount;
        }

        public List<Model_CR_Log_Item_WS> getDrinkItems() {
            return drinkItems;
        }

        public List<Model_CR_Log_Attributes_WS> getDrinkAttributes() {
            return drinkAttributes;
        }

        public Integer getSupplementCount() {
            return supplementCount;
        }

        public List<Model_CR_Log_Item_WS> getSupplementItems() {
            return supplementItems;
        }

        public List<Model_CR_Log_Attributes_WS> getSupplementAttributes() {
            return supplementAttributes;
        }

        public Integer getSleepCount() {
            return sleepCount;
        }

        public List<Model_CR_Log_Item_WS> getSleepItems() {
            return sleepItems;
        }

        public List<Model_CR_Log_Attributes_WS> getSleepAttributes() {
            return sleepAttributes;
        }

        public Integer getLifeCount() {
            return lifeCount;
        }

        public List<Model_CR_Log_Item_WS> getLifeItems() {
            return lifeItems;
        }

        public List<Model_CR_Log_Attributes_WS> getLifeAttributes() {
            return lifeAttributes;
        }

        public Integer getExerciseCount() {
            return exerciseCount;
        }

        public List<Model_CR_Log_Item_WS> getExerciseItems() {
            return exerciseItems;
        }

        public List<Model_CR_Log_Attributes_WS> getExerciseAttributes() {
            return exerciseAttributes;
        }

        public Integer getPooCount() {
            return pooCount;
        }

        public List<Model_CR_Log_Item_WS> getPooItems() {
            return pooItems;
        }

        public List<Model_CR_Log_Attributes_WS> getPooAttributes() {
            return pooAttributes;
        }

        public Integer getLooCount() {
            return looCount;
        }

        public List<Model_CR_Log_Item_WS> getLooItems() {
            return looItems;
        }

        public List<Model_CR_Log_Attributes_WS> getLooAttributes() {
            return looAttributes;
        }

        public Integer getSensationCount() {
            return sensationCount;
        }

        public List<Model_CR_Log_Item_WS> getSensationItems() {
            return sensationItems;
        }

        public List<Model_CR_Log_Attributes_WS> getSensationAttributes() {
            return sensationAttributes;
        }

        public Integer getMoodCount() {
            return moodCount;
        }

        public List<Model_CR_Log_Item_WS> getMoodItems() {
            return moodItems;
        }

        public List<Model_CR_Log_Attributes_WS> getMoodAttributes() {
            return moodAttributes;
        }
    }
}
