/*
 * Shows the saved favorites for one log type, read from local tables, as a list grouped under
 * letter headers. A side index of letters scrolls the list to a group, and a search box filters
 * it. The log type, subcategory and causality flag come from the launching intent. Outside
 * causality mode, tapping an item returns it as the activity result, and remove asks for
 * confirmation, calls the remove-favorite web service, deletes the local rows and reloads the
 * list. In causality mode, both tap and remove return the item. Exercise and life types in
 * causality mode add two tabs that choose the subcategory and reload the list.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.TextView;

import com.selrolio.OnCommondialogListener;
import com.pelletix.KcsDrawable;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.adapter.AdapterFavorites;
import com.dorsarex.database.Tbl_MasterFavorite;
import com.dorsarex.database.Tbl_SensationsLog;
import com.dorsarex.databinding.ActSearchFavoirtesBinding;
import com.dorsarex.modeldb.Model_MasterFavorite_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;
import com.brariMex.WebServiceClient;
import com.brariMex.requestModel.ModelRequestRemoveFavorite;
import com.brariMex.responseModel.ModelResponseRemoveFavorite;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActSearchFavorites extends ActParent implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, SearchView.OnQueryTextListener, AdapterFavorites.OnItemClick {
    /**
     * Number of letter groups in alphabet, set by updateList; displayListItem divides the side
     * index height by it.
     */
    private int indexListSize;
    /**
     * Maps each group letter to the list position of its header row, which is the row the side
     * index scrolls to.
     */
    private HashMap<String, Integer> sections = new HashMap<>();
    /**
     * One entry per group in list order: {letter, position of its header row, position of its last
     * row}.
     */
    private List<Object[]> alphabet = new ArrayList<Object[]>();
    /**
     * Last touch point on the side index; static, so every instance of this activity shares it.
     * Touch sets it and drag gestures shift it.
     */
    private static float sideIndexX;
    private static float sideIndexY;
    private int sideIndexHeight;

    private GestureDetector mGestureDetector;
    private AdapterFavorites adapter;
    private int logType;
    ActSearchFavorites thisActivity;
    /**
     * Subcategory passed to the favorite queries; in causality mode the checked tab's tag (1 or 2)
     * replaces it.
     */
    private int logSubCategoryId = 0;
    ActSearchFavoirtesBinding mBinding;
    boolean isFromCausality = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = ActSearchFavorites.this;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_search_favoirtes);
        init();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        CM.finishActivity(thisActivity);
    }

    private void init() {
        // Reads the launch extras. Outside causality mode the tabs are hidden and the list loads
        // at once; otherwise the log type decides whether tabs are shown.
        logType = getIntent().getIntExtra("INTENT_LOG_TYPE", 0);
        logSubCategoryId = getIntent().getIntExtra(CV.INTENT_LOG_SUBCATEGORY_ID, CV.LOG_SUBCATEGORY_ID_0);
        isFromCausality = getIntent().getBooleanExtra(CV.INTENT_IS_FROM_CAUSALITY, false);
        mGestureDetector = new GestureDetector(this, new SideIndexGestureListener());
        mBinding.searchfavImgBack.setOnClickListener(this);
        if (!isFromCausality) {
            mBinding.favCategoryRectangleButtonLinear.setVisibility(View.GONE);
            loadSearchFavoriteList();

        } else {
            loadCategoryTypeView(logType);
        }

    }

    /**
     * For exercise and life types, labels two tabs, tags them 1 and 2, and colours their borders
     * for the log type. Any other type loads the list straight away with the subcategory from the
     * intent.
     */
    private void loadCategoryTypeView(int logType) {
        switch (logType) {
            case CV.LOG_TYPE_EXERCISE:
                mBinding.favCategoryRectangleButtonLinear.setVisibility(View.VISIBLE);
                mBinding.favCategoryRectangleButtonTab1.setText(getResources().getString(R.string.causality_exercise_header1));
                mBinding.favCategoryRectangleButtonTab2.setText(getResources().getString(R.string.causality_exercise_header2));
                mBinding.favCategoryRectangleButtonTab1.setTag(Integer.valueOf(1));
                mBinding.favCategoryRectangleButtonTab2.setTag(Integer.valueOf(2));

                KcsDrawable.setRactangleButtonwithOnlyborderforCheckBox(mBinding.favCategoryRectangleButtonTab1, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_EXERCISE, thisActivity), 0, ContextCompat.getColor(thisActivity, R.color.white));
                KcsDrawable.setRactangleButtonwithOnlyborderforCheckBox(mBinding.favCategoryRectangleButtonTab2, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_EXERCISE, thisActivity), 0, ContextCompat.getColor(thisActivity, R.color.white));

                mBinding.favRectangleButtonGroup.setOnCheckedChangeListener(this);
                // The listener is set first, so checking tab 1 runs onCheckedChanged, which does
                // the first load with subcategory 1.
                mBinding.favCategoryRectangleButtonTab1.setChecked(true);

                break;
            case CV.LOG_TYPE_LIFE:
                mBinding.favCategoryRectangleButtonLinear.setVisibility(View.VISIBLE);
                mBinding.favCategoryRectangleButtonTab1.setText(getResources().getString(R.string.causality_life_header1));
                mBinding.favCategoryRectangleButtonTab2.setText(getResources().getString(R.string.causality_life_header2));
                mBinding.favCategoryRectangleButtonTab1.setTag(Integer.valueOf(1));
                mBinding.favCategoryRectangleButtonTab2.setTag(Integer.valueOf(2));

                KcsDrawable.setRactangleButtonwithOnlyborderforCheckBox(mBinding.favCategoryRectangleButtonTab1, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_LIFE, thisActivity), 0, ContextCompat.getColor(thisActivity, R.color.white));
                KcsDrawable.setRactangleButtonwithOnlyborderforCheckBox(mBinding.favCategoryRectangleButtonTab2, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_LIFE, thisActivity), 0, ContextCompat.getColor(thisActivity, R.color.white));

                mBinding.favRectangleButtonGroup.setOnCheckedChangeListener(this);
                mBinding.favCategoryRectangleButtonTab1.setChecked(true);
                break;
            default:
                loadSearchFavoriteList();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Detaches the old adapter before the reload builds a new one.
        if (adapter != null)
            mBinding.searchfavListlog.setAdapter(null);
        // The checked tab's tag becomes the subcategory id for the query that follows.
        logSubCategoryId = (Integer) ((RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId())).getTag();
        loadSearchFavoriteList();
    }

    /**
     * Clears the index data and rebuilds everything from the database. Sensations favorites come
     * from the sensations log table, and every other type comes from the master favorite table,
     * both filtered to rows that are not deleted.
     */
    private void loadSearchFavoriteList() {
        alphabet.clear();
        sections.clear();
        ArrayList<Model_MasterFavorite_DB> arrFav = null;
        if (logType == CV.LOG_TYPE_SENSATIONS) {
            arrFav = new Tbl_SensationsLog(thisActivity).SelectFavoriteItemList(logType, logSubCategoryId, CV.FAVORITE_ISDELETED_FALSE);
        } else {
            arrFav = new Tbl_MasterFavorite(thisActivity).SelectFavoriteItemList(logType, logSubCategoryId, CV.FAVORITE_ISDELETED_FALSE);
        }
        // A null or empty result shows the no-record text and hides the list and side index,
        // leaving the previous adapter in place.
        if (arrFav != null && arrFav.size() > 0) {
            adapter = new AdapterFavorites(thisActivity);
            // The adapter is filled and the index built before it is attached, and updateList
            // needs alphabet to be filled first.
            setArrayListSectionItem(arrFav);
            mBinding.searchfavListlog.setAdapter(adapter);
            adapter.setItemClickListener(this);
            if (isFromCausality)
                adapter.setIsfromCausality(true);
            updateList();
            // Search is set up only once an adapter exists, so onQueryTextChange always has an
            // adapter to filter.
            setupSearchView();
            mBinding.searchfavTxtNoRecord.setVisibility(View.GONE);
            mBinding.searchfavListlog.setVisibility(View.VISIBLE);
            mBinding.searchfavLnrsideIndex.setVisibility(View.VISIBLE);
        } else {
            mBinding.searchfavTxtNoRecord.setVisibility(View.VISIBLE);
            mBinding.searchfavListlog.setVisibility(View.GONE);
            mBinding.searchfavLnrsideIndex.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnItemClickListener(Model_MasterFavorite_DB model) {
        {
            sendBackToActivity(model);
        }
    }

    /**
     * Returns the favorite's id, name and item ids with RESULT_OK, then finishes.
     */
    private void sendBackToActivity(Model_MasterFavorite_DB model) {
        Intent intent = new Intent();
        intent.putExtra("intent_favorite_id", model.FavId);
        intent.putExtra("intent_favorite_name", model.FavName);
        intent.putExtra(CV.INTENT_FAV_ITEMID, model.FavItemIds);
        setResult(Activity.RESULT_OK, intent);
        CM.finishActivity(thisActivity);
    }

    @Override
    public void setOnRemoveItemClickListener(final Model_MasterFavorite_DB modelFav) {
        // Outside causality mode, remove happens only after the user presses OK in a confirmation
        // dialog. In causality mode the remove action instead returns the item, just like a tap.
        if (!isFromCausality) {
            if (modelFav != null) {
                String msg = getResources().getString(R.string.msg_remove_fav_fromlist);
                CM.showMessageForValidation(new Dialog(thisActivity), thisActivity, "", msg, false, CV.SHOW_CANCEL, new OnCommondialogListener() {
                    @Override
                    public void OnClickListener(View v, KcsTextView txtOk, KcsTextView txtCancel) {
                        if (v == txtOk) {
                            removeFavLog(modelFav.FavId);
                        }
                    }
                });
            }
        } else {
            sendBackToActivity(modelFav);
        }
    }

    /**
     * Orders by FavName using String.compareTo, which is case-sensitive, so "apple" sorts after
     * "Zucchini".
     */
    public class ComparatorPastLogFood implements Comparator<Model_MasterFavorite_DB> {
        /* Comparator for sorting the list by favorite name */
        public int compare(Model_MasterFavorite_DB a, Model_MasterFavorite_DB b) {
            return a.FavName.compareTo(b.FavName);
        }
    }

    /**
     * Adds a header row to the adapter whenever the first letter changes, then the item row. Each
     * group's start and end positions are recorded in alphabet and its header position in
     * sections. Rows must already be grouped by first letter: a letter that comes back later gets
     * a second header, and its sections entry is overwritten. Null or blank names are skipped.
     */
    private void setArrayListSectionItem(ArrayList<Model_MasterFavorite_DB> arrNewFav) {
        String alpha = null;
        String strGroupName;
        int position = 0;

        Pattern p = Pattern.compile("[0-9]");
        Matcher m;

        for (Model_MasterFavorite_DB aArrNewFav : arrNewFav) {
            if (aArrNewFav.FavName != null && aArrNewFav.FavName.trim().length() > 0) {
                // The first character is taken before trimming, so a name with leading spaces
                // groups under a space character; "apple" groups under "A".
                strGroupName = aArrNewFav.FavName.substring(0, 1).toUpperCase();
                m = p.matcher(strGroupName);

                // A single-digit first character, as in "7up", is grouped under "#".
                if (m.matches()) {
                    strGroupName = "#";
                }

                // Closes the previous group at the adapter's last row. For example, if the
                // filtered data holds rows 0–2 for group A, size is 2, the entry is {"A", 0, 2},
                // and the next group starts at 3.
                if (alpha != null && !strGroupName.equals(alpha)) {
                    int size = adapter.getFilteredData().size() - 1;
                    Object[] idxItem = {alpha.toUpperCase(Locale.UK), position, size};
                    position = size + 1;
                    alphabet.add(idxItem);
                }
                if (!strGroupName.equals(alpha)) {
                    adapter.addModelData(strGroupName, "", true);
                    sections.put(strGroupName.toUpperCase(), position);
                }
                adapter.addModelData(aArrNewFav, false);
                alpha = strGroupName;
            }
        }

        // The loop closes a group only when the next one starts, so the last group is closed here.
        if (alpha != null) {
            // last item
            Object[] idxItem = {alpha.toUpperCase(Locale.UK), position, adapter.getFilteredData().size() - 1};
            alphabet.add(idxItem);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hands activity-level touches to the gesture detector, so drags that no child view
        // consumes reach SideIndexGestureListener.
        if (mGestureDetector.onTouchEvent(event)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Rebuilds the side index letter views from alphabet. If the letters do not fit at 20 px each,
     * only every delta-th letter is shown.
     */
    public void updateList() {
        double delta = 1;

        LinearLayout sideIndex = (LinearLayout) findViewById(R.id.searchfav_lnrsideIndex);
        sideIndex.setBackground(getResources().getDrawable(R.drawable.shape_rect_pastfoodlog));
        sideIndex.removeAllViews();

        indexListSize = alphabet.size();
        if (indexListSize < 1) {
            return;
        }

        // With a height of 300 px, at most 15 letters fit. A height of 0, before layout, gives 0,
        // so the halving reaches 0 and delta stays 1, which shows every letter.
        int indexMaxSize = (int) Math.floor(sideIndex.getHeight() / 20);
        // halve the number of shown letters until they fit the side index height
        int shownIndexCount = indexListSize;
        while (shownIndexCount > indexMaxSize) {
            shownIndexCount = shownIndexCount / 2;
        }

        // For example, 26 groups and a limit of 15 halve to 13, and 26 / 13 gives delta 2, so
        // every other letter is shown. The integer division drops any remainder.
        if (shownIndexCount > 0)
            delta = indexListSize / shownIndexCount;

        for (double i = 1; i <= alphabet.size(); i += delta) {
            String strTag = alphabet.get((int) i - 1)[0].toString().toUpperCase();
            TextView tmpTV = new TextView(this);
            tmpTV.setText(strTag);
            tmpTV.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            tmpTV.setTextColor(getResources().getColor(R.color.pastfoodlog_alpha_text));
            tmpTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.pastlog_alphabet_size));
            tmpTV.setPadding((int) getResources().getDimension(R.dimen.margin_3dp), (int) getResources().getDimension(R.dimen.margin_3dp), (int) getResources().getDimension(R.dimen.margin_3dp), (int) getResources().getDimension(R.dimen.margin_3dp));
            // Weight 1 gives each shown letter an equal share of the side index height.
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            tmpTV.setLayoutParams(textParams);
            sideIndex.addView(tmpTV);
        }

        sideIndexHeight = sideIndex.getHeight();

        // Each touch stores its coordinates and scrolls the list to the group under the finger.
        sideIndex.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // now you know coordinates of touch
                sideIndexX = event.getX();
                sideIndexY = event.getY();

                // and can display the matching list item
                displayListItem();

                // Returning false does not consume the touch, so unless a parent takes it, the
                // rest of the gesture goes to the activity's onTouchEvent and the gesture
                // detector.
                return false;
            }
        });
    }

    /**
     * Maps the stored y coordinate to a group by dividing the height by the total group count, not
     * by the count of shown letters. For example, 520 px over 26 groups is 20 px each, so y = 130
     * selects group index 6, and the list scrolls to that group's header.
     */
    public void displayListItem() {
        LinearLayout sideIndex = (LinearLayout) findViewById(R.id.searchfav_lnrsideIndex);
        sideIndexHeight = sideIndex.getHeight();
        // compute number of pixels for every side index item
        double pixelPerIndexItem = (double) sideIndexHeight / indexListSize;

        // compute the item index for given event position belongs to
        int itemPosition = (int) (sideIndexY / pixelPerIndexItem);

        // get the item (we can do it since we know item index)
        if (itemPosition < alphabet.size()) {
            Object[] indexItem = alphabet.get(itemPosition);
            // Looks up the header position by the group letter stored in the alphabet entry.
            int subitemPosition = sections.get(indexItem[0]);
            mBinding.searchfavListlog.setSelection(subitemPosition);
        }
    }

    /**
     * During a drag, moves the stored point with the finger and rescrolls the list.
     */
    class SideIndexGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            // The distances are the previous position minus the current one, so subtracting them
            // follows the finger.
            sideIndexX = sideIndexX - distanceX;
            sideIndexY = sideIndexY - distanceY;

            // Only non-negative coordinates are looked up.
            if (sideIndexX >= 0 && sideIndexY >= 0) {
                displayListItem();
            }

            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.searchfavImgBack)
            onBackPressed();
    }

    //region :Remove From Favorite >
    private void setupSearchView() {
        mBinding.searchfavSearchview.setIconifiedByDefault(false);
        mBinding.searchfavSearchview.setOnQueryTextListener(this);
        mBinding.searchfavSearchview.setSubmitButtonEnabled(false);
        mBinding.searchfavSearchview.setQueryHint(getResources().getString(R.string.pastfoodlog_search));
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Empty text also clears the list's text filter; both branches pass the text to the
        // adapter's filter.
        if (TextUtils.isEmpty(newText)) {
            mBinding.searchfavListlog.clearTextFilter();
            adapter.getFilter().filter(newText);
        } else {
            adapter.getFilter().filter(newText);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; the list is filtered
        // as the user types.
        return false;
    }

    private void removeFavLog(int favId) {
        removeFromFavorite(new ModelRequestRemoveFavorite(getUserId_2(), favId));
    }

    /**
     * Shows a progress dialog and sends the remove request asynchronously. On success, the local
     * rows are changed only after the server confirms.
     */
    public void removeFromFavorite(final ModelRequestRemoveFavorite model) {
        showKcsDialog();
        Call<ModelResponseRemoveFavorite> callRemove = WebServiceClient.getService().RemoveFavorite(model);
        callRemove.enqueue(new Callback<ModelResponseRemoveFavorite>() {
            @Override
            public void onResponse(Call<ModelResponseRemoveFavorite> call, Response<ModelResponseRemoveFavorite> response) {
                dismissKcsDialog();
                ModelResponseRemoveFavorite responseBody = CM.getResponse(response, ModelResponseRemoveFavorite.class);
                // An error reported in the response body stops here, before any local row is
                // changed.
                if (CM.isErrorInWebResponse(thisActivity, responseBody.getMessage(), responseBody.getStatusCode())) {
                    return;
                }
                // Deletes the favorite's master and detail rows and updates the master log rows
                // that refer to this FavId, then reloads the list, which rebuilds the adapter and
                // the side index.
                if (response.isSuccessful()) {
                    //Delete details from favorite Table.
                    ((DorsaRexApp) getApplicationContext()).tbl_masterFavorite.deleteItemsByFavoriteLogId(model.FavId);
                    ((DorsaRexApp) getApplicationContext()).tbl_favoriteDetail.deleteItemsByFavoriteLogId(model.FavId);
                    //Update Favorite id in master log table after removing it.
                    ((DorsaRexApp) getApplicationContext()).tbl_MasterLog.updateFavIdUsingMasterLog(model.FavId);
                    loadSearchFavoriteList();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseRemoveFavorite> call, Throwable t) {
                // On a network failure no local rows are changed; the dialog is closed and a
                // failure message is shown.
                KcsLog.i("WebCall", t.getMessage());
                t.printStackTrace();
                dismissKcsDialog();
                displayWebserviceOnFailureMsg();
            }
        });
    }
    //endregion
}
