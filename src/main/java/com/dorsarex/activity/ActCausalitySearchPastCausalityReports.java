/*
 * Lists the user's saved report entries page by page, lets the user search them, and turns a
 * tapped entry into a new causality report. init starts the first GetSavedList call. Each current
 * response goes to setAdapter, which sorts the page by run time and has setArrayListSectionItem
 * append date headers and rows to one shared adapter. The scroll listener then asks for further
 * pages until totalPageNumber is reached. A search submit and the search close button both reset
 * pageNoOuter to 1, which makes setAdapter build a fresh adapter. Tapping a row posts its items,
 * with the demographics and community flag read from the launching intent, to the causality
 * service and opens the detail screen with the result.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;

import com.google.gson.Gson;
import com.dorsarex.R;
import com.dorsarex.adapter.AdapterSearchPastReport;
import com.dorsarex.databinding.ActCausalitySearchPastReportScreenBinding;
import com.dorsarex.model.DemographicsRequestModel;
import com.dorsarex.model.Model_CausalityReport_WS_wrapper;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;
import com.brariMex.WebServiceClient;
import com.brariMex.responseModel.ModelResponseGetCausalityReportNew;
import com.brariMex.responseModel.ModelResponseSavedReportList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActCausalitySearchPastCausalityReports extends ActParent implements View.OnClickListener,SearchView.OnQueryTextListener, AdapterSearchPastReport.OnRunClick {

    ActCausalitySearchPastCausalityReports thisActivity;
    ActCausalitySearchPastReportScreenBinding mSearchPastReportBinding;
    AdapterSearchPastReport adapterSearchPastReport;
    String searchText ="";
    boolean isSearchText=false;
    /**
     * Page to request next; a value of 1 tells setAdapter to build a new adapter rather than
     * append to the current one.
     */
    int pageNoOuter=1;
    /**
     * Page count from the latest response; it stays 0 until the first page arrives, so the scroll
     * listener sends nothing before that.
     */
    private int totalPageNumber=0;
    /**
     * Incremented for every list request; a response is applied only if the serial it captured
     * still equals this, so only the newest request updates the list.
     */
    private int listRequestSerial=0;
    Gson gson = new Gson();
    /**
     * Maps each upper-cased date header to the adapter position where it was inserted; cleared and
     * refilled for every page.
     */
    private HashMap<String, Integer> sections = new HashMap<String, Integer>();
    List<ModelResponseSavedReportList.SavedList> list_model_response_saved_report_main = new ArrayList<>();
    /**
     * True while a list request is pending, so the scroll listener does not start another page;
     * set back to false in setAdapter.
     */
    boolean loadingMore = false;
    /**
     * Date label of the last row added. It is kept across pages, so a page that continues the same
     * day gets no second header, and it is reset to null when the search is closed.
     */
    String previousDate = null;

    private DemographicsRequestModel demographicsRequestModel;
    boolean isCommunity = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        mSearchPastReportBinding = DataBindingUtil.setContentView(thisActivity, R.layout.act_causality_search_past_report_screen);
        init();
    }

    /**
     * Starts page 1 with an empty search before reading the intent extras; the demographics and
     * community flag are only needed later, when a row is tapped.
     */
    private void init(){
        mSearchPastReportBinding.searchPastReportImgBack.setOnClickListener(this);
        // Only shows a message when offline; the request below is still sent and any failure is
        // reported by onFailure.
        checkforInternet();
        webCallCausalityPastReport(pageNoOuter, searchText);

        demographicsRequestModel = new Gson().fromJson(getIntent().getExtras().getString(CV.DEMOGRAPHICS_CLASS, ""), DemographicsRequestModel.class);
        isCommunity = getIntent().getExtras().getBoolean("isCommunity", false);

        mSearchPastReportBinding.searchPastReportList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override public void onScrollStateChanged(AbsListView view, int scrollState) { }

            @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)  {
                // Runs when the last row is on screen. pageNoOuter is advanced first, and the
                // request goes out only while it does not exceed totalPageNumber; e.g. with 3
                // pages, reaching the bottom after page 3 moves it to 4 and nothing is sent.
                if(firstVisibleItem + visibleItemCount == totalItemCount && !loadingMore) {
                    pageNoOuter++;
                    if(totalPageNumber>=pageNoOuter){
                        checkforInternet();
                        webCallCausalityPastReport(pageNoOuter, searchText);
                    }
                }
            }
        });
    }

    /**
     * Fetches one page of saved entries for the user filtered by searchTxt and hands non-empty
     * results to setAdapter; an error or an empty page hides the list and shows the no-record
     * text.
     */
    private void webCallCausalityPastReport(final int pageNo, final String searchTxt) {
        showKcsDialog();
        loadingMore=true;
        final int requestSerial = ++listRequestSerial;
        WebServiceClient.getService().GetSavedList(
                getUserId_2(),
                "",
                "0",
                pageNo+"",
                searchTxt).enqueue(new Callback<ModelResponseSavedReportList>() {
            @Override
            public void onResponse(Call<ModelResponseSavedReportList> call, Response<ModelResponseSavedReportList> response) {
                dismissKcsDialog();
                // A newer list request has started since this one, so this page is out of date.
                if (requestSerial != listRequestSerial) {
                    return;
                }
                final ModelResponseSavedReportList res = CM.getResponse(response, ModelResponseSavedReportList.class);
                if (CM.isErrorInWebResponse(thisActivity, res.getMessage(), res.getStatusCode())) {
                    mSearchPastReportBinding.searchPastReportTxtNoRecord.setVisibility(View.VISIBLE);
                    mSearchPastReportBinding.searchPastReportList.setVisibility(View.GONE);
                } else {
                    List<ModelResponseSavedReportList.Result> result = res.getResult();
                    if (result != null && result.size() > 0) {
                        // Only the first Result is read: it carries both the total page count and
                        // this page's saved list.
                        totalPageNumber = result.get(0).getTotalPage();
                        setAdapter(result,searchTxt);
                    } else {
                        mSearchPastReportBinding.searchPastReportTxtNoRecord.setVisibility(View.VISIBLE);
                        mSearchPastReportBinding.searchPastReportList.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelResponseSavedReportList> call, Throwable t) {
                KcsLog.i("WebCall", t.getMessage());
                dismissKcsDialog();
                displayWebserviceOnFailureMsg();
            }


        });
    }

    /**
     * Builds a new adapter only on page 1, so later pages append to the existing one; the page's
     * rows are sorted oldest run time first before they are added.
     */
    private void setAdapter(List<ModelResponseSavedReportList.Result> result, String searchTxt) {
        if(pageNoOuter<=1) {
            adapterSearchPastReport = new AdapterSearchPastReport(thisActivity, searchTxt);
        }


        // Sorts only this page, so order across pages follows the server's paging.
        Collections.sort(result.get(0).savedList, new Comparator<ModelResponseSavedReportList.SavedList>() {
            public int compare(ModelResponseSavedReportList.SavedList o1, ModelResponseSavedReportList.SavedList o2) {
                Date date1 = null;
                Date date2 = null;
                if(o1.getRunDateTime()!=null && o2.getRunDateTime()!=null){
                    // Both run times must match yyyy-MM-dd HH:mm:ss with English month names; if
                    // either is null, the pair compares as equal.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

                    try {
                        date1 = format.parse(o1.getRunDateTime());
                        date2 = format.parse(o2.getRunDateTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // Items without a parsable run date keep their order
                if (date1 == null || date2 == null) {
                    return 0;
                }
                return date1.compareTo(date2);
            }
        });


        setArrayListSectionItem(result.get(0).savedList);

        // Page 1 attaches the newly built adapter; later pages only notify the existing adapter of
        // the appended rows.
        if(pageNoOuter<=1) {
            mSearchPastReportBinding.searchPastReportList.setAdapter(adapterSearchPastReport);
        } else {
            adapterSearchPastReport.notifyDataSetChanged();
        }
        // Lets the scroll listener load the next page again. setupSearchView below runs after
        // every page, so the SearchView listeners and styling are reapplied each time.
        loadingMore=false;

        // Setup SearchView
        setupSearchView();

        adapterSearchPastReport.setItemClickListener(ActCausalitySearchPastCausalityReports.this);

        mSearchPastReportBinding.searchPastReportTxtNoRecord.setVisibility(View.GONE);
        mSearchPastReportBinding.searchPastReportList.setVisibility(View.VISIBLE);
    }


    /**
     * Appends each row to the adapter and, when no search is active, inserts a date header before
     * the first entry of each new day. Example: if the adapter already holds 5 entries and the
     * next row starts a new day, the header goes in and sections records position 5; the first
     * header of a fresh list keeps position 0 because previousDate is still null.
     */
    private void setArrayListSectionItem(List<ModelResponseSavedReportList.SavedList> pastLogList){
        int position=0;
        sections.clear();

        for(ModelResponseSavedReportList.SavedList pastLogItemModel : pastLogList) {
            // Converts the row's run time into a month-name day label, which serves both as header
            // text and as the key for detecting a new day.
            String currentDate = CM.converDateFormate("yyyy-MM-dd", "MMMM dd, yyyy", pastLogItemModel.getRunDateTime());
            // Date section headers are only shown when no search is active
            if (searchText.trim().length() <= 0) {
                if(adapterSearchPastReport.getFilteredData()!=null && previousDate!=null && !currentDate.equals(previousDate)){
                    position = adapterSearchPastReport.getFilteredData().size();
                }

                if (!currentDate.equals(previousDate)) {
                    adapterSearchPastReport.addModelData(currentDate, true);
                    sections.put(currentDate.toUpperCase(), position);
                }
            }
            // Every row is added whether or not a header precedes it; rows pass false, headers
            // above pass true.
            adapterSearchPastReport.addModelData(pastLogItemModel, false);

            previousDate = currentDate;
        }
    }

    @Override
    public void onClick(View v) {
        if(v == mSearchPastReportBinding.searchPastReportImgBack){
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        CM.finishActivity(thisActivity);
    }

    private void checkforInternet(){
        if(!CM.isInternetAvailable(thisActivity)){
            String msg = getResources().getString(R.string.msg_internet_unavailable);
            CM.showMessageForValidation(validationMsgdialog, thisActivity, "", msg, false, CV.SHOW_OK, null);
        }
    }

    /**
     * Keeps the SearchView expanded with no submit button, so a query arrives through the
     * keyboard's search action in onQueryTextSubmit.
     */
    private void setupSearchView() {
        mSearchPastReportBinding.searchPastReportSearchview.setIconifiedByDefault(false);
        mSearchPastReportBinding.searchPastReportSearchview.setOnQueryTextListener(ActCausalitySearchPastCausalityReports.this);
        mSearchPastReportBinding.searchPastReportSearchview.setSubmitButtonEnabled(false);

        // Finds the SearchView's inner text field by its platform id name to make the typed text
        // and hint white; the cast assumes that id resolves to an EditText.
        int searchTextId = getResources().getIdentifier("android:id/search_src_text", null, null);
        EditText searchEditText = (EditText) mSearchPastReportBinding.searchPastReportSearchview.findViewById(searchTextId);

        searchEditText.setTextColor(Color.WHITE);
        searchEditText.setHintTextColor(Color.WHITE);
        mSearchPastReportBinding.searchPastReportSearchview.setQueryHint(getResources().getString(R.string.pastfoodlog_search));

        // Get the cancel image (cancel image attached to search view as close button)
        int id = getResources().getIdentifier("android:id/search_close_btn", null, null);
        ImageView closeImage = (ImageView) mSearchPastReportBinding.searchPastReportSearchview.findViewById(id);
        // Replaces the close button's default behaviour: clearing the query also drops the search,
        // resets previousDate so headers start over, and reloads page 1 unfiltered.
        closeImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                pageNoOuter=1;
                searchText="";
                previousDate=null;
                // Passing false sets the text without triggering onQueryTextSubmit.
                mSearchPastReportBinding.searchPastReportSearchview.setQuery("", false);
                checkforInternet();
                webCallCausalityPastReport(pageNoOuter, searchText);
            }
        });
    }


    @Override
    public boolean onQueryTextChange(String query) {
        // Returning false leaves typing to the SearchView's default handling; the list is filtered
        // only on submit.
        return false;
    }

    /**
     * Starts a new filtered load from page 1. The adapter is dropped so that setAdapter builds one
     * bound to the new query, and returning true marks the submit as handled here.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        isSearchText=true;
        searchText = query;
        pageNoOuter=1;
        if(adapterSearchPastReport!=null){
            adapterSearchPastReport = null;
        }
        if(list_model_response_saved_report_main.size()>0){
            list_model_response_saved_report_main.clear();
        }
        mSearchPastReportBinding.searchPastReportSearchview.clearFocus();
        webCallCausalityPastReport(pageNoOuter,searchText);
        return true;
    }

    @Override
    public void setOnItemClickListener(ModelResponseSavedReportList.SavedList res) {

        Model_CausalityReport_WS_wrapper causalityReportListObj = new Model_CausalityReport_WS_wrapper();
        causalityReportListObj.setListOfItems((ArrayList) res.getListOfItems());
        causalityReportListObj.setUserId(getUserId_2());
        causalityReportListObj.setUserToken(getUserToken());
        webCallGenerateCausalityReport(causalityReportListObj);

    }


    /**
     * Points WebServiceClient at the causality service before the call. A null body with HTTP 400
     * means no connections for the criteria; a body without a result shows the server's message.
     * Otherwise the result, the whole request model and its item list go as JSON extras to the
     * detail screen.
     */
    private void webCallGenerateCausalityReport(final Model_CausalityReport_WS_wrapper model) {
        model.setUserId(getUserId_2());
        model.setUserToken(getUserToken());
        WebServiceClient.initForCausalityReport(getApplicationContext());

        model.setDemographicsRequestModel(demographicsRequestModel);
        model.setIsCommunity(isCommunity ? 1 : 0);

        showKcsDialog();

        WebServiceClient.getServiceCausality().GetCausalityReportNew(model).enqueue(new Callback<ModelResponseGetCausalityReportNew>() {

            @Override
            public void onResponse(Call<ModelResponseGetCausalityReportNew> call, final Response<ModelResponseGetCausalityReportNew> response) {

                dismissKcsDialog();
                final ModelResponseGetCausalityReportNew res = response.body();
                if (res == null) {
                    // A null body with any other status code shows nothing.
                    if (response.code() == 400) {
                        CM.showMessageForValidation(validationMsgdialog, thisActivity, getString(R.string.app_name), "No connections were found related to your search criteria.", false, CV.SHOW_OK, null);
                    }
                }
                else {
                    if (res.getResult() == null) {
                        CM.showMessageForValidation(validationMsgdialog, thisActivity, getString(R.string.app_name), res.getMessage(), false, CV.SHOW_OK, null);
                    }
                    else {
                        final ModelResponseGetCausalityReportNew reportResponse = CM.getResponse(response, ModelResponseGetCausalityReportNew.class);
                        if (CM.isErrorInWebResponse(thisActivity, reportResponse.getMessage(), reportResponse.getStatusCode())) {
                            return;
                        }

                        // Switches the client back after initForCausalityReport above; reached
                        // only when the report carries no error.
                        WebServiceClient.init(getApplicationContext());

                        final ModelResponseGetCausalityReportNew.ResultResponse result = reportResponse.getResult();

                        if (result != null) {
                            Intent intent = new Intent(thisActivity, ActCausalityReportDetailScreenNew.class);
                            intent.putExtra(CV.INTENT_CAUSALITY_RESPONSE, gson.toJson(result));
                            intent.putExtra("INTENT_SELECTED_CRITERIA", gson.toJson(model));
                            // The items are also sent alone as a JSON array string, apart from the
                            // model JSON above.
                            intent.putExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS, gson.toJsonTree(model.getListOfItems()).getAsJsonArray().toString());
                            CM.startActivity(intent, thisActivity);
                            CM.finishActivity(thisActivity);
                        }
                    }
                }

        }

        @Override
        public void onFailure(Call<ModelResponseGetCausalityReportNew> call, Throwable t) {
            KcsLog.i("WebCall", t.getMessage());
            dismissKcsDialog();
            displayWebserviceOnFailureMsg();
        }

       });

    }

}
