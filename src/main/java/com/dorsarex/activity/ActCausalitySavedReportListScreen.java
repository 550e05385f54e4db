/*
 * Shows a user's saved causality reports as an alphabetically sectioned list, with a tappable
 * letter index at the side and a text search filter. The report data arrives as JSON in the
 * launching intent. loadSavedReportList sorts the first result's saved list, fills a new adapter
 * with header and report rows, records each letter's positions in alphabet and sections, and
 * rebuilds the side index. Tapping a report opens the save report screen. A RESULT_OK return
 * refetches the list from the web service, and a successful delete edits the source list; both
 * then rebuild the screen through loadSavedReportList.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorsarex.R;
import com.dorsarex.adapter.AdapterSavedReport;
import com.dorsarex.databinding.ActCausalitySavedReportListBinding;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;
import com.brariMex.WebServiceClient;
import com.brariMex.responseModel.GenericAPIResponseModel;
import com.brariMex.responseModel.ModelResponseSavedReportList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Causality
 * Saved report list screen; selecting a report opens the save report screen.
 */
public class ActCausalitySavedReportListScreen extends ActParent implements View.OnClickListener, SearchView.OnQueryTextListener, AdapterSavedReport.OnItemClick {
    ActCausalitySavedReportListBinding mSavedReportListBinding;
    private AdapterSavedReport adapter;
    /**
     * Each entry is {letter, adapter position of that letter's header, last adapter position of
     * its section}, appended in sorted order by setArrayListSectionItem; updateList and
     * displayListItem read only the letter at index 0.
     */
    private List<Object[]> alphabet = new ArrayList<>();
    /**
     * Maps an uppercase first letter, or "#" for names starting with a digit, to the adapter
     * position of its header; displayListItem uses it to scroll the list.
     */
    private HashMap<String, Integer> sections = new HashMap<>();
    private int sideIndexHeight;
    /**
     * Last touch coordinates on the side index; being static, they are shared by every instance of
     * this screen, and only the Y value is read.
     */
    private static float sideIndexX;
    private static float sideIndexY;
    /**
     * Number of alphabet entries at the last updateList call; displayListItem divides the index
     * height by it, even when fewer letters are drawn.
     */
    private int indexListSize;
    ActCausalitySavedReportListScreen thisActivity;
    /**
     * Only element 0's saved list is shown; it is sorted in place and edited directly on delete.
     */
    List<ModelResponseSavedReportList.Result> list_model_response_saved_report;
    Gson gson = new Gson();

    /**
     * Request code passed to CM.startActivity and matched in onActivityResult to trigger a
     * refresh.
     */
    private static final int SAVE_REPORT_REQUEST = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSavedReportListBinding = DataBindingUtil.setContentView(this, R.layout.act_causality_saved_report_list);
        thisActivity = ActCausalitySavedReportListScreen.this;

        // Initialization
        init();
    }

    public void init() {
        //toolbar
        mSavedReportListBinding.savedReportImgBack.setOnClickListener(thisActivity);

        // Without this extra, loadSavedReportList never runs, so neither the list nor the
        // no-record text is switched by this code.
        if (getIntent().hasExtra("savedReportResponse")) {
            // The anonymous TypeToken subclass keeps the generic List<Result> type, so Gson builds
            // Result objects rather than untyped maps.
            Type typeResponse = new TypeToken<List<ModelResponseSavedReportList.Result>>() {
            }.getType();
            list_model_response_saved_report = gson.fromJson(getIntent().getStringExtra("savedReportResponse"), typeResponse);
            loadSavedReportList();
        }
    }

    private void loadSavedReportList() {
        // Clearing first lets this run again after a delete or refresh without duplicate letters.
        alphabet.clear();
        sections.clear();

        //Set Data to Adapter
        if (list_model_response_saved_report != null && list_model_response_saved_report.size() > 0 && list_model_response_saved_report.get(0).getSavedList().size() > 0) {
            adapter = new AdapterSavedReport(thisActivity);

            // Sorting by name, ignoring case, keeps each first letter together, which
            // setArrayListSectionItem needs since it starts a new header whenever the letter
            // changes; digits sort before letters, so a "#" section comes first.
            Collections.sort(list_model_response_saved_report.get(0).getSavedList(), new Comparator<ModelResponseSavedReportList.SavedList>() {
                public int compare(ModelResponseSavedReportList.SavedList v1, ModelResponseSavedReportList.SavedList v2) {
                    return v1.getReportName().compareToIgnoreCase(v2.getReportName());
                }
            });

            setArrayListSectionItem(list_model_response_saved_report.get(0).getSavedList());
            mSavedReportListBinding.savedreportlist.setAdapter(adapter);

            adapter.setItemClickListener(this);

            updateList();
            setupSearchView();

            mSavedReportListBinding.savedreportlistTxtNoRecord.setVisibility(View.GONE);
            mSavedReportListBinding.savedreportlist.setVisibility(View.VISIBLE);
            mSavedReportListBinding.savedreportlistLnrsideIndex.setVisibility(View.VISIBLE);
        } else {
            mSavedReportListBinding.savedreportlistTxtNoRecord.setVisibility(View.VISIBLE);
            mSavedReportListBinding.savedreportlist.setVisibility(View.GONE);
            mSavedReportListBinding.savedreportlistLnrsideIndex.setVisibility(View.GONE);
        }
    }


    //Right Side Alphabetical Selection
    private void updateList() {
        LinearLayout indexLayout = (LinearLayout) findViewById(R.id.savedreportlist_lnrsideIndex);

        // clearing the indexLayout
        indexLayout.removeAllViews();
        indexListSize = alphabet.size();

        if (indexListSize < 1) {
            return;
        }

        // Counts how many 20-pixel letters fit: a 400-pixel layout gives 20. Before the first
        // layout pass getHeight returns 0, so all letters are drawn with delta 1.
        int indexMaxSize = (int) Math.floor(indexLayout.getHeight() / 20);
        int tmpIndexListSize = indexListSize;

        // Halving until the count fits: 26 letters with room for 20 gives 13, so delta = 26 / 13 =
        // 2 (integer division) and every second letter (positions 1, 3, …, 25) is drawn.
        while (tmpIndexListSize > indexMaxSize) {
            tmpIndexListSize = tmpIndexListSize / 2;
        }

        double delta;

        if (tmpIndexListSize > 0) {
            delta = indexListSize / tmpIndexListSize;
        } else {
            delta = 1;
        }

        double i;

        // i is 1-based, so (int) i - 1 gives the zero-based alphabet index.
        for (i = 1; i <= indexListSize; i = i + delta) {
            Object[] tmpIndexItem = alphabet.get((int) i - 1);
            String tmpLetter = tmpIndexItem[0].toString().toUpperCase();

            TextView tmpTxtView = new TextView(this);
            tmpTxtView.setText(tmpLetter);

            tmpTxtView.setGravity(Gravity.CENTER);
            tmpTxtView.setTextColor(getResources().getColor(R.color.pastfoodlog_alpha_text));
            tmpTxtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_7dp));
            tmpTxtView.setPadding((int) getResources().getDimension(R.dimen.margin_3dp), (int) getResources().getDimension(R.dimen.margin_3dp), (int) getResources().getDimension(R.dimen.margin_3dp), (int) getResources().getDimension(R.dimen.margin_3dp));
            // A weight of 1.0 gives each letter an equal share of the layout's free space.
            LayoutParams tmpParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f);
            tmpTxtView.setLayoutParams(tmpParams);

            indexLayout.addView(tmpTxtView);
        }

        sideIndexHeight = indexLayout.getHeight();

        // Each touch reported to this listener stores its position and jumps the list; returning
        // false does not consume the event.
        indexLayout.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // now you know coordinates of touch
                sideIndexX = event.getX();
                sideIndexY = event.getY();

                // and can display a proper item in the saved report list
                displayListItem();

                return false;
            }
        });
    }
    public void displayListItem() {
        LinearLayout indexLayout = (LinearLayout) findViewById(R.id.savedreportlist_lnrsideIndex);
        sideIndexHeight = indexLayout.getHeight();

        // Example: a 400-pixel index with 20 entries gives 20 pixels each, so a touch at y = 130
        // selects alphabet entry 6.
        double pixelPerIndexItem = (double) sideIndexHeight / (double) (indexListSize);
        int itemPosition = (int) (sideIndexY / pixelPerIndexItem);

        // now we have position of item in alphabet list
        if (itemPosition < alphabet.size()) {
            Object[] indexItem = alphabet.get(itemPosition);
            // The key matches because alphabet letters and sections keys both come from the same
            // uppercased element.
            int listPosition = sections.get(indexItem[0]);

            // and select it
            mSavedReportListBinding.savedreportlist.setSelection(listPosition);
        }
    }

    // Searchview
    private void setupSearchView() {
        mSavedReportListBinding.savedreportlistSearchview.setIconifiedByDefault(false);
        mSavedReportListBinding.savedreportlistSearchview.setOnQueryTextListener(this);
        mSavedReportListBinding.savedreportlistSearchview.setSubmitButtonEnabled(false);

        // The SearchView's inner text field is looked up by its platform id name at runtime so its
        // text and hint can be coloured white.
        int id = getResources().getIdentifier("android:id/search_src_text", null, null);
        EditText searchEditText = (EditText) mSavedReportListBinding.savedreportlistSearchview.findViewById(id);
        searchEditText.setTextColor(Color.WHITE);
        searchEditText.setHintTextColor(Color.WHITE);
        mSavedReportListBinding.savedreportlistSearchview.setQueryHint(getResources().getString(R.string.pastfoodlog_search));
    }

    private void setArrayListSectionItem(List<ModelResponseSavedReportList.SavedList> entries) {
        String element = null;
        String elementPrevious = null;
        int counter = 0,iCount = 0;
        // element is a single character, so matches() is true only for one digit.
        Pattern pattern = Pattern.compile("[0-9]");
        for (ModelResponseSavedReportList.SavedList entry : entries) {
            // Each report name must be non-empty, because substring(0, 1) throws on an empty
            // string.
            element = entry.getReportName().substring(0, 1).toUpperCase();
            java.util.regex.Matcher isNumeric = pattern.matcher(element);
            if (isNumeric.matches()) {
                element = "#";
            }
            // A change of letter closes the previous section. If addModelData appends to the
            // filtered data, then "Apple", "Avocado", "Banana" gives header A at 0 with rows 1–2.
            // At "Banana", iCount is 2, {A, 0, 2} is stored, and counter becomes 3, where header B
            // goes.
            if (elementPrevious != null) {
                if (!element.equals(elementPrevious)) {
                    iCount = adapter.getFilteredData().size()-1;
                    Object[] tmpObj = {elementPrevious.toUpperCase(Locale.UK), counter,iCount};
                    alphabet.add(tmpObj);
                    counter = iCount+1;
                }
            }

            // The first entry always gets a header, because elementPrevious is still null and
            // counter is 0.
            if (!element.equals(elementPrevious)) {
                adapter.addModelData(element, true);
                sections.put(element.toUpperCase(), counter);
            }

            elementPrevious = element;
            adapter.addModelData(entry, false);
        }

        // Closes the last section; skipped when entries is empty.
        if (elementPrevious != null) {
            Object[] tmpObj = {elementPrevious.toUpperCase(Locale.UK), counter, adapter.getFilteredData().size()-1};
            alphabet.add(tmpObj);
        }
    }

    @Override
    public void setOnItemClickListener(ModelResponseSavedReportList.SavedList savedObjModel) {
        Intent saveReportIntent = new Intent(thisActivity, ActCausalitySaveReportScreen.class);
        // The report is passed as JSON under "savedList"; the request code brings the result back
        // to onActivityResult.
        saveReportIntent.putExtra("savedList", gson.toJson(savedObjModel));
        CM.startActivity(saveReportIntent, SAVE_REPORT_REQUEST, thisActivity);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit to the SearchView's default handling; the submit button is
        // disabled in setupSearchView.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // sections holds positions in the unfiltered list, so the side index is hidden while a
        // query filters the rows and shown again when the text is cleared.
        if (TextUtils.isEmpty(newText)) {
            mSavedReportListBinding.savedreportlistLnrsideIndex.setVisibility(View.VISIBLE);
            mSavedReportListBinding.savedreportlist.clearTextFilter();
            adapter.getFilter().filter(newText);
        } else {
            mSavedReportListBinding.savedreportlistLnrsideIndex.setVisibility(View.GONE);
            adapter.getFilter().filter(newText);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == mSavedReportListBinding.savedReportImgBack) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        CM.finishActivity(thisActivity);
    }

    /**
     * When Click on Delete btn in Adapter.
     * @param savedObjModel which object is deleted
     * @param position position from List
     */
    public void deleteSelectedreport(ModelResponseSavedReportList.SavedList savedObjModel, final int position) {
        // The request below is sent even when checkforInternet has just shown its offline message.
        checkforInternet();
        savedObjModel.setUserID(getUserId_2());
        WebServiceClient.getService().DeleteCausalitySavedReport(savedObjModel).enqueue(new Callback<GenericAPIResponseModel>() {
            @Override
            public void onResponse(Call<GenericAPIResponseModel> call, Response<GenericAPIResponseModel> response) {
                dismissKcsDialog();
                GenericAPIResponseModel responseModel = CM.getResponse(response, GenericAPIResponseModel.class);
                if (CM.isErrorInWebResponse(thisActivity, responseModel.getMessage(), responseModel.getStatusCode())) {
                    return;
                }
                if (responseModel.getMessage().equalsIgnoreCase("Success")) {
                    // position indexes the adapter's filtered data, which holds header rows as
                    // well as reports; the source list is then searched by report id instead.
                    adapter.getFilteredData().remove(position);
                    adapter.notifyDataSetChanged();

                    for(int i = 0; i<list_model_response_saved_report.get(0).getSavedList().size();i++){
                        // Only the first entry with the same report id is removed, hence the
                        // break.
                        if(list_model_response_saved_report.get(0).getSavedList().get(i).getReportId() == savedObjModel.getReportId()){
                            list_model_response_saved_report.get(0).getSavedList().remove(i);
                            break;
                        }
                    }


                    // Selection flags are reset on every remaining report before the list is
                    // rebuilt.
                    for(int k = 0; k<list_model_response_saved_report.get(0).getSavedList().size();k++){
                        list_model_response_saved_report.get(0).getSavedList().get(k).setSelected(false);
                    }

                    // Rebuilding recomputes headers, alphabet and sections from the edited source
                    // list; if it is now empty, the no-record text is shown instead.
                    loadSavedReportList();
                }
            }

            @Override
            public void onFailure(Call<GenericAPIResponseModel> call, Throwable t) {
                KcsLog.i("WebCall", t.getMessage());
                dismissKcsDialog();
                displayWebserviceOnFailureMsg();
            }
        });
    }

    /**
     * Only shows a validation dialog when offline; its return ends only this method, so callers
     * carry on either way.
     */
    private void checkforInternet() {
        if (!CM.isInternetAvailable(thisActivity)) {
            String message = getResources().getString(R.string.msg_internet_unavailable);
            CM.showMessageForValidation(validationMsgdialog, thisActivity, "", message, false, CV.SHOW_OK, null);
            return;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the save report screen triggers a refetch; cancelled returns keep
        // the current list.
        if (resultCode == Activity.RESULT_OK && requestCode == SAVE_REPORT_REQUEST) {
            checkforInternet();
            webCallGetSavedList();
        }
    }

    private void webCallGetSavedList() {
        showKcsDialog();
        WebServiceClient.getService().GetSavedList(getUserId_2(),"", "1", "0", "").enqueue(new Callback<ModelResponseSavedReportList>() {
            @Override
            public void onResponse(Call<ModelResponseSavedReportList> call, Response<ModelResponseSavedReportList> response) {
                dismissKcsDialog();
                ModelResponseSavedReportList responseModel =  CM.getResponse(response, ModelResponseSavedReportList.class);
                if (CM.isErrorInWebResponse(thisActivity,responseModel.getMessage(),responseModel.getStatusCode())){
                    return;
                }
                List<ModelResponseSavedReportList.Result> mSavedResponse = responseModel.getResult();
                // A null or empty result leaves the current list on screen rather than clearing
                // it.
                if(mSavedResponse!=null && mSavedResponse.size()>0){
                    list_model_response_saved_report = mSavedResponse;
                    loadSavedReportList();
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
}
