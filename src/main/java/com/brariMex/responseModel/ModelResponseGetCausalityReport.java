/*
 * Reply holding a causality report. Gson fills Result with a list of Model_CausalityReport_WS
 * entries and a matching count for each of ten log kinds: Poo, Food, Drink, Supplements, Sleep,
 * Life, Exercise, Loo, Sensations and Mood. Readers call getResult and then the paired list and
 * count getters for the kind they need.
 */
package com.brariMex.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorsarex.model.Model_CausalityReport_WS;

import java.io.Serializable;
import java.util.List;

public class ModelResponseGetCausalityReport extends GenericAPIResponseModel {
    @Expose
    @SerializedName("Result")
    private ModelGetCausalityReportResponse Result;

    /**
     * Null when the reply carries no Result key.
     */
    public ModelResponseGetCausalityReport.ModelGetCausalityReportResponse getResult() {
        return Result;
    }


    public class ModelGetCausalityReportResponse  implements Serializable
    {
        /**
         * A missing key leaves a list null rather than empty.
         */
        public List<Model_CausalityReport_WS> Poo;
        public List<Model_CausalityReport_WS> getPoo() {
            return Poo;
        }

        public List<Model_CausalityReport_WS> Food;
        /**
         * No count here is computed from its list; each holds whatever number the server sent, and
         * 0 when the key is absent, so FoodCount need not equal Food.size().
         */
        public int FoodCount;
        public List<Model_CausalityReport_WS> getFood() {
            return Food;
        }
        public int getFoodCount() {
            return FoodCount;
        }

        public List<Model_CausalityReport_WS> Drink;
        public int DrinkCount;
        public List<Model_CausalityReport_WS> getDrink() {
            return Drink;
        }
        public int getDrinkCount() {
            return DrinkCount;
        }

        public List<Model_CausalityReport_WS> Supplements;
        public int SupplementsCount;
        public List<Model_CausalityReport_WS> getSupplements() {
            return Supplements;
        }
        public int getSupplementsCount() {
            return SupplementsCount;
        }

        public List<Model_CausalityReport_WS> Sleep;
        public int SleepCount;
        public List<Model_CausalityReport_WS> getSleep() {
            return Sleep;
        }
        public int getSleepCount() {
            return SleepCount;
        }

        public List<Model_CausalityReport_WS> Life;
        public int LifeCount;
        public List<Model_CausalityReport_WS> getLife() {
            return Life;
        }
        public int getLifeCount() {
            return LifeCount;
        }

        public List<Model_CausalityReport_WS> Exercise;
        public int ExerciseCount;
        public List<Model_CausalityReport_WS> getExercise() {
            return Exercise;
        }
        public int getExerciseCount() {
            return ExerciseCount;
        }

        /**
         * Declared after the Exercise fields, away from the Poo list. Gson matches by key name, so
         * field order has no effect on parsing.
         */
        public int PooCount;
        public int getPooCount() { return PooCount; }

        public List<Model_CausalityReport_WS> Loo;
        public int LooCount;
        public List<Model_CausalityReport_WS> getLoo() {
            return Loo;
        }
        public int getLooCount() {
            return LooCount;
        }

        public List<Model_CausalityReport_WS> Sensations;
        public int SensationsCount;
        public List<Model_CausalityReport_WS> getSensations() {
            return Sensations;
        }
        public int getSensationsCount() {
            return SensationsCount;
        }

        public List<Model_CausalityReport_WS> Mood;
        public int MoodCount;
        public List<Model_CausalityReport_WS> getMood() {
            return Mood;
        }
        public int getMoodCount() {
            return MoodCount;
        }
    }
}
