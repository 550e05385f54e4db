/*
 * Declares the web service calls for Retrofit. Each method builds a request but sends nothing
 * until its Call is executed or enqueued, and a Call runs only once, so it must be cloned to
 * retry. POST methods send their @Body object as JSON through the client's Gson converter. GET
 * methods append each @Query argument to the URL under the given name and leave out any that is
 * null. Replies are parsed into the declared response type.
 */
package com.brariMex;

import com.brariMex.requestModel.ModelRequestAddFavorite;
import com.brariMex.requestModel.ModelRequestDeleteLog;
import com.brariMex.requestModel.ModelRequestPA;
import com.brariMex.requestModel.ModelRequestRemoveFavorite;
import com.brariMex.requestModel.ModelRequestUpdateToken;
import com.brariMex.responseModel.GenericAPIResponseModel;
import com.brariMex.responseModel.ModelResponseAddFavorite;
import com.brariMex.responseModel.ModelResponseAddUpdateDrinkLog;
import com.brariMex.responseModel.ModelResponseAddUpdateExerciseLog;
import com.brariMex.responseModel.ModelResponseAddUpdateFoodLog;
import com.brariMex.responseModel.ModelResponseAddUpdateLifeLog;
import com.brariMex.responseModel.ModelResponseAddUpdateMoodLog;
import com.brariMex.responseModel.ModelResponseAddUpdatePooLooLog;
import com.brariMex.responseModel.ModelResponseAddUpdateSensationLog;
import com.brariMex.responseModel.ModelResponseAddUpdateSleepLog;
import com.brariMex.responseModel.ModelResponseAddUpdateSupplementLog;
import com.brariMex.responseModel.ModelResponseGetCausalityReport;
import com.brariMex.responseModel.ModelResponseGetCausalityReportNew;
import com.brariMex.responseModel.ModelResponsePA;
import com.brariMex.responseModel.ModelResponseRemoveFavorite;
import com.brariMex.responseModel.ModelResponseSavedReportList;
import com.brariMex.responseModel.ModelResponseSettings;
import com.brariMex.responseModel.ModelResponseSignUp;
import com.brariMex.responseModel.ModelResponseUpdateToken;
import com.brariMex.responseModel.Model_ResponseGetLogs;
import com.brariMex.responseModel.Model_responseGetFavoriteList;
import com.brariMex.responseModel.SearchItemListResponseModel;
import com.dorsarex.model.CommunitySearchRequestModel;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.model.Model_CausalityReport_WS_wrapper;
import com.dorsarex.model.Model_DrinkLog_WS_wrapper;
import com.dorsarex.model.Model_ExerciseLog_WS;
import com.dorsarex.model.Model_FoodLog_WS;
import com.dorsarex.model.Model_LifeLog_WS;
import com.dorsarex.model.Model_MoodLog_WS;
import com.dorsarex.model.Model_PooLog_LooLog_WS;
import com.dorsarex.model.Model_SaveCausality_WS_wrapper;
import com.dorsarex.model.Model_SensationLog_WS_wrapper;
import com.dorsarex.model.Model_Settings_WS;
import com.dorsarex.model.Model_SignUp_WS;
import com.dorsarex.model.Model_SupplementsLog_WS_wrapper;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The web service calls, served by WebServiceClient.getService(). Paths are relative to the base
 * URL and named after the calls.
 */
public interface ApiInterface {

    /**
     * SignUp and login send the same request type and get the same reply type, so one parser
     * handles both.
     */
    @POST("SignUp")
    Call<ModelResponseSignUp> SignUp(@Body Model_SignUp_WS body);

    @POST("login")
    Call<ModelResponseSignUp> login(@Body Model_SignUp_WS body);

    /** Body {"UserId": e-mail}. */
    @POST("forgot")
    Call<GenericAPIResponseModel> forgot(@Body JsonObject body);

    /** Body {"UserId", "CurrentPassword", "NewPassword"}. */
    @POST("reset")
    Call<GenericAPIResponseModel> reset(@Body JsonObject body);

    @POST("UpdateDeviceToken")
    Call<ModelResponseUpdateToken> UpdateDeviceToken(@Body ModelRequestUpdateToken body);

    /**
     * Settings are read by GET with the user id in the query and written by POST with a whole
     * settings object; both replies use the same type.
     */
    @GET("GetProfileSettings")
    Call<ModelResponseSettings> GetProfileSettings(@Query("UserId") String userId);

    @POST("SetProfileSettings")
    Call<ModelResponseSettings> SetProfileSettings(@Body Model_Settings_WS body);

    /**
     * All three values travel as text in the URL; a null LastSyncTime or TimeZone is dropped from
     * the query rather than sent empty.
     */
    @GET("GetLogsList")
    Call<Model_ResponseGetLogs> GetLogsList(@Query("UserId") String userId, @Query("LastSyncTime") String lastSyncTime, @Query("TimeZone") String timeZone);

    @POST("deleteLog")
    Call<GenericAPIResponseModel> deleteLog(@Body ModelRequestDeleteLog body);

    /**
     * Each AddUpdate call pairs its own request model with its own reply type, so changing one
     * log's fields touches only that pair.
     */
    @POST("AddUpdateFoodLog")
    Call<ModelResponseAddUpdateFoodLog> AddUpdateFoodLog(@Body Model_FoodLog_WS body);

    @POST("AddUpdateDrinkLog")
    Call<ModelResponseAddUpdateDrinkLog> AddUpdateDrinkLog(@Body Model_DrinkLog_WS_wrapper body);

    @POST("AddUpdateSupplementsLog")
    Call<ModelResponseAddUpdateSupplementLog> AddUpdateSupplementsLog(@Body Model_SupplementsLog_WS_wrapper body);

    @POST("AddUpdateSleep")
    Call<ModelResponseAddUpdateSleepLog> AddUpdateSleep(@Body ModelSleepLogWS body);

    @POST("AddUpdateLifeLog")
    Call<ModelResponseAddUpdateLifeLog> AddUpdateLifeLog(@Body Model_LifeLog_WS body);

    @POST("AddUpdateExerciseLog")
    Call<ModelResponseAddUpdateExerciseLog> AddUpdateExerciseLog(@Body Model_ExerciseLog_WS body);

    /**
     * Poo and loo logs share request and reply types and differ only in the path they post to.
     */
    @POST("AddUpdatePooLog")
    Call<ModelResponseAddUpdatePooLooLog> AddUpdatePooLog(@Body Model_PooLog_LooLog_WS body);

    @POST("AddUpdateLooLog")
    Call<ModelResponseAddUpdatePooLooLog> AddUpdateLooLog(@Body Model_PooLog_LooLog_WS body);

    @POST("AddUpdateSensationLog")
    Call<ModelResponseAddUpdateSensationLog> AddUpdateSensationLog(@Body Model_SensationLog_WS_wrapper body);

    @POST("AddUpdateMoodLog")
    Call<ModelResponseAddUpdateMoodLog> AddUpdateMoodLog(@Body Model_MoodLog_WS body);

    /**
     * Favourites are listed by GET and changed by two POST calls, each with its own request type.
     */
    @GET("GetFavoriteList")
    Call<Model_responseGetFavoriteList> GetFavoriteList(@Query("UserId") String userId, @Query("DateTime") String dateTime);

    @POST("AddFavorite")
    Call<ModelResponseAddFavorite> AddFavorite(@Body ModelRequestAddFavorite body);

    @POST("RemoveFavorite")
    Call<ModelResponseRemoveFavorite> RemoveFavorite(@Body ModelRequestRemoveFavorite body);

    /**
     * Takes no search text or page number; the user id is the only query value.
     */
    @GET("getLogEntryIdeaSearchItemList")
    Call<SearchItemListResponseModel> getLogEntryIdeaSearchItemList(@Query("UserId") String userId);

    /**
     * The int queries are primitives, so they are always sent, 0 included; only a null Search is
     * left out of the URL.
     */
    @GET("getLogEntrySearchItemList")
    Call<SearchItemListResponseModel> getLogEntrySearchItemList(@Query("LogTypeId") int logTypeId, @Query("UserId") String userId, @Query("PageNo") int pageNo,
                                                                @Query("Search") String search, @Query("IsIngredient") int isIngredient, @Query("LogSubCategoryId") int logSubCategoryId);

    /**
     * Community search posts its criteria as a body, but its reply is parsed into the same type as
     * the two GET searches above.
     */
    @POST("postCommunitySearchItemList")
    Call<SearchItemListResponseModel> postCommunitySearchItemList(@Body CommunitySearchRequestModel body);

    @POST("SetPAList")
    Call<ModelResponsePA> SetPAList(@Body ModelRequestPA body);

    /**
     * Runs on the default client and is bound by that client's timeouts, unlike
     * GetCausalityReportNew below; both post the same request wrapper.
     */
    @POST("GetCausalityReport")
    Call<ModelResponseGetCausalityReport> GetCausalityReport(@Body Model_CausalityReport_WS_wrapper body);

    @POST("SaveCausality")
    Call<GenericAPIResponseModel> SaveCausality(@Body Model_SaveCausality_WS_wrapper body);

    /**
     * isReportAndPastLog "1" lists the saved reports, "0" the past runs; pageNo "0" means all.
     */
    @GET("GetSavedList")
    Call<ModelResponseSavedReportList> GetSavedList(@Query("UserId") String userId, @Query("ReportId") String reportId, @Query("IsReportAndPastLog") String isReportAndPastLog,
                                                    @Query("PageNo") String pageNo, @Query("Search") String search);

    /**
     * Sends a SavedList entry, the nested type of the saved-list reply, as the body, so an item
     * from GetSavedList can be posted back as is.
     */
    @POST("DeleteCausalitySavedReport")
    Call<GenericAPIResponseModel> DeleteCausalitySavedReport(@Body ModelResponseSavedReportList.SavedList body);

    /**
     * The report call, served by WebServiceClient.getServiceCausality() with longer timeouts.
     */
    interface Causality {
        /**
         * A member interface is implicitly public and static, so callers name it
         * ApiInterface.Causality, and Retrofit creates it separately from ApiInterface.
         */
        @POST("GetCausalityReportNew")
        Call<ModelResponseGetCausalityReportNew> GetCausalityReportNew(@Body Model_CausalityReport_WS_wrapper body);
    }
}
