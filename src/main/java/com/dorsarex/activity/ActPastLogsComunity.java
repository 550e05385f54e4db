/*
 * Shows community log items for one log type in a searchable list grouped under first-letter
 * headers, with a letter strip for jumping between groups. init parses demographics JSON from the
 * intent, builds the title and creates an AdapterPastLogCommunity with the stored user id and
 * filters. Rows then arrive page by page through the public setArrayListSectionItem, which adds
 * headers and keeps letter ranges in alphabet and header positions in sections across pages.
 * updateList draws the strip from alphabet, and displayListItem turns a touch height into a scroll
 * to that letter's header. Picking an item returns its name, id and the screen's log type as an OK
 * result.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorsarex.R;
import com.dorsarex.adapter.AdapterPastLogCommunity;
import com.dorsarex.databinding.ActPastLogBinding;
import com.dorsarex.model.DemographicsRequestModel;
import com.dorsarex.model.ModelPastLogFood;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.brariMex.responseModel.SearchItemListItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActPastLogsComunity extends AppCompatActivity implements View.OnClickListener, SearchView.OnQueryTextListener, AdapterPastLogCommunity.OnItemClick {
    ActPastLogsComunity thisActivity;
    ActPastLogBinding mBinding;
    private int logType, isIngredient;
    private int sideIndexHeight;
    /**
     * Static, so shared by every instance; set by touches on the strip and shifted by the scroll
     * handler.
     */
    private static float sideIndexX, sideIndexY;
    private int indexListSize;
    /**
     * Entries hold label, start row and end row; it is only appended to between resets, and
     * checkAlphabet keeps each label from being added twice.
     */
    private List<Object[]> alphabet = new ArrayList<>();
    /**
     * Label to the adapter position of its header row; it persists across pages until a first page
     * clears it.
     */
    private HashMap<String, Integer> sections = new HashMap<>();
    private AdapterPastLogCommunity adapterPastLogCommunity;
    private GestureDetector mGestureDetector;
    private boolean isFromCausality;
    /**
     * Built from the JSON extra and handed to the adapter.
     */
    private DemographicsRequestModel demographicsRequestModel;
    private int logSubCategoryId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = ActPastLogsComunity.this;
        mBinding = DataBindingUtil.setContentView(thisActivity, R.layout.act_past_log);
        init();
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        if (mGestureDetector.onTouchEvent(me))
            return true;

        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Empty text also clears the list's own filter; the adapter filter receives the text
        // either way.
        if (TextUtils.isEmpty(newText)) {
            mBinding.pastfoodlogListlog.clearTextFilter();
            adapterPastLogCommunity.getFilter().filter(newText);
        } else {
            adapterPastLogCommunity.getFilter().filter(newText);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        CM.finishActivity(thisActivity);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.pastfoodLogImgBack) {
            onBackPressed();
        }
    }

    @Override
    public void setOnItemClickListener(SearchItemListItem obj) {
        Intent returnIntent = new Intent();
        // Only name and id come from the item; the type is this screen's own logType sent as a
        // String.
        returnIntent.putExtra(CV.INTENT_PAST_LOG_ITEMNAME, obj.getLogItemName());
        returnIntent.putExtra(CV.INTENT_PAST_LOG_SERVER_ITEMID, obj.getLogItemId());
        returnIntent.putExtra(CV.INTENT_PAST_LOG_TYPE, "" + logType);
        setResult(Activity.RESULT_OK, returnIntent);
        CM.finishActivity(thisActivity);
    }

    private void init() {
        logType = getIntent().getIntExtra("INTENT_LOG_TYPE", 0);
        isFromCausality = getIntent().getBooleanExtra(CV.INTENT_IS_FROM_CAUSALITY, false);
        // getExtras must be non-null here, so callers have to pass at least one extra; a missing
        // demographics key is read as an empty string.
        demographicsRequestModel = new Gson().fromJson(getIntent().getExtras().getString(CV.DEMOGRAPHICS_CLASS, ""), DemographicsRequestModel.class);
        logSubCategoryId = getIntent().getIntExtra(CV.INTENT_LOG_SUBCATEGORY_ID, CV.LOG_SUBCATEGORY_ID_0);
        isIngredient = getIntent().getIntExtra(CV.INTENT_IS_INGREDIENT, 0);
        mGestureDetector = new GestureDetector(ActPastLogsComunity.this, new SideIndexGestureListener());

        if (isIngredient == 1)
            mBinding.pastfoodLogTxtTitle.setText(getResources().getString(CM.getLogNameByLogType(logType)) + " Ingredients");
        else
            mBinding.pastfoodLogTxtTitle.setText(getResources().getString(CM.getLogNameByLogType(logType)) + " Items");

        mBinding.pastfoodLogTxtNoRecord.setVisibility(View.GONE);
        mBinding.pastfoodlogListlog.setVisibility(View.VISIBLE);

        // The user id is read via CM.getSp under SP_USER_ID with default 0 and cast to String; the
        // list is attached empty and filled later through setArrayListSectionItem.
        adapterPastLogCommunity = new AdapterPastLogCommunity(thisActivity, logType, (String) CM.getSp(thisActivity, "SP_USER_ID", "0"), isIngredient, logSubCategoryId, demographicsRequestModel);
        mBinding.pastfoodlogListlog.setAdapter(adapterPastLogCommunity);
        adapterPastLogCommunity.setItemClickListener(ActPastLogsComunity.this);

        setupSearchView();
        setupListener();
    }

    private void setupListener() {
        mBinding.pastfoodLogImgBack.setOnClickListener(this);
    }

    /**
     * Called once per page of results; a first page resets the index, and a later page resumes
     * from the last recorded label so a letter run across the page boundary stays one group.
     * Example, taking the item list size as the row count: page one Apple, Banana gives A header
     * 0, Apple 1, [A,0,1], B header 2, Banana 3, [B,2,3]; page two Berry, Cherry adds Berry at 4
     * under B, C header at 5 and Cherry at 6, then closes C ending at 6.
     */
    public void setArrayListSectionItem(ArrayList<SearchItemListItem> arrPastLogData, boolean isFirstPage) {
        String lastHeader = null, letter = null;
        Pattern numberPattern = Pattern.compile("[0-9]");

        int size = 0;

        // Only the index maps are cleared here; the adapter's rows are not touched by this method.
        if (isFirstPage) {
            sections.clear();
            alphabet.clear();
        } else {
            if (alphabet != null && alphabet.size() > 0) {
                lastHeader = alphabet.get(alphabet.size() - 1)[0].toString();
            }
        }

        for (SearchItemListItem model : arrPastLogData) {
            if (model.getLogItemName() != null && model.getLogItemName().trim().length() > 0) {
                letter = model.getLogItemName().substring(0, 1).toUpperCase();

                Matcher m = numberPattern.matcher(letter);
                if (m.matches()) {
                    letter = "#";
                }

                // A group is closed only once; a label already in alphabet is skipped so later
                // pages do not duplicate entries.
                if (lastHeader != null && !letter.equals(lastHeader) && !checkAlphabet(lastHeader)) {
                    int end = adapterPastLogCommunity.getSearchItemListItems().size() - 1;
                    Object[] indexItem = new Object[3];
                    indexItem[0] = lastHeader.toUpperCase(Locale.UK);
                    indexItem[1] = size;
                    indexItem[2] = end;
                    alphabet.add(indexItem);
                    size = end + 1;
                }

                // Headers are keyed on sections, so each letter gets at most one header until a
                // reset, even if it reappears later; its position is the row just added.
                if (!sections.containsKey(letter.toUpperCase())) {
                    adapterPastLogCommunity.addModelData(letter.toUpperCase(), "", true);
                    sections.put(letter.toUpperCase(), adapterPastLogCommunity.getSearchItemListItems().size() - 1);
                }
                adapterPastLogCommunity.addModelData(model, false);
                lastHeader = letter;
            }
        }

        // The trailing group is recorded unless its label already exists, as when a page only
        // continues an earlier letter.
        if (letter != null && !checkAlphabet(letter)) {
            Object[] indexItem = new Object[3];
            indexItem[0] = letter.toUpperCase(Locale.UK);
            indexItem[1] = size;
            indexItem[2] = adapterPastLogCommunity.getSearchItemListItems().size() - 1;
            alphabet.add(indexItem);
        }
    }

    /**
     * Linear, case-insensitive search of the alphabet labels.
     */
    private boolean checkAlphabet(String strAlphabet) {
        boolean isAvailable = false;
        for (int i = 0; i < alphabet.size(); i++) {
            Object[] mapKeys = alphabet.get(i);
            if (mapKeys[0].toString().equalsIgnoreCase(strAlphabet)) {
                isAvailable = true;
                break;
            }
        }

        return isAvailable;
    }

    public void updateList() {
        LinearLayout sideIndex = (LinearLayout) findViewById(R.id.sideIndex);
        sideIndex.setBackground(getResources().getDrawable(R.drawable.shape_rect_pastfoodlog));
        sideIndex.removeAllViews();

        TextView textView;
        List<String> indexList = new ArrayList<String>();
        List<String> mSections = new ArrayList<String>();

        for (Object[] section : alphabet) {
            mSections.add(section[0].toString());
        }

        indexListSize = mSections.size();
        if (indexListSize < 1) {
            return;
        }

        int tmpIndexListSize = indexListSize;
        // About 20 px per label; the count is halved until it fits and every multiplier-th label
        // is shown, e.g. 40 groups in 400 px cap at 20, halve once, step 2.
        int indexMaxSize = (int) Math.floor(sideIndex.getHeight() / 20);
        int increment = 0;

        while (tmpIndexListSize > indexMaxSize) {
            tmpIndexListSize = tmpIndexListSize / 2;
            increment++;
        }

        if (increment == 0) {
            for (String tmpIndexItem : mSections) {
                indexList.add(tmpIndexItem);
            }
        } else {
            // Zero height gives a zero cap, halving ends at 0, and the step of 1 shows every
            // label.
            int multiplier = tmpIndexListSize > 0 ? indexListSize / tmpIndexListSize : 1;
            for (double listIndex = 1; listIndex <= indexListSize; listIndex = listIndex + multiplier) {
                indexList.add(mSections.get((int) listIndex - 1));
            }
        }

        for (String key : indexList) {
            textView = new TextView(this);
            textView.setText(key.toString().toUpperCase());
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(this, R.color.pastfoodlog_alpha_text));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.pastlog_alphabet_size));
            int marg = (int) getResources().getDimension(R.dimen.margin_3dp);
            textView.setPadding(marg, marg, marg, marg);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0f
            );
            textView.setLayoutParams(params);
            sideIndex.addView(textView);
        }

        sideIndexHeight = sideIndex.getHeight();
        // Stores the touch point and jumps immediately; returning false leaves the event
        // unconsumed.
        sideIndex.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                sideIndexX = event.getX();
                sideIndexY = event.getY();
                displayListItem();
                return false;
            }
        });
    }

    public void displayListItem() {
        LinearLayout sideIndex = (LinearLayout) findViewById(R.id.sideIndex);
        sideIndexHeight = sideIndex.getHeight();
        // Equal slots per group over the strip height; e.g. 300 px with 10 groups gives 30 px
        // slots, so y=95 lands in slot 3.
        double itemAtPos = sideIndexY / ((double) sideIndexHeight / (double) indexListSize);
        int listPos = (int) itemAtPos;
        if (listPos < alphabet.size()) {
            Object[] indexItem = alphabet.get(listPos);
            // Jumps to the header row recorded for that label.
            int subitemPosition = sections.get(indexItem[0]);
            if (subitemPosition != -1) {
                mBinding.pastfoodlogListlog.setSelection(subitemPosition);
            }
        }
    }

    private void setupSearchView() {
        mBinding.pastfoodLogSearchview.setIconifiedByDefault(false);
        mBinding.pastfoodLogSearchview.setOnQueryTextListener(ActPastLogsComunity.this);
        mBinding.pastfoodLogSearchview.setSubmitButtonEnabled(false);
        mBinding.pastfoodLogSearchview.setQueryHint(getResources().getString(R.string.pastfoodlog_search));

        mBinding.pastfoodLogSearchview.setIconified(true);
    }

    public class ComparatorPastLogFood implements Comparator<ModelPastLogFood> {
        @Override
        public int compare(ModelPastLogFood o1, ModelPastLogFood o2) {
            // Name order by case-sensitive String.compareTo.
            return o1.getItemName().compareTo(o2.getItemName());
        }
    }

    class SideIndexGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Distances are previous minus current, so subtracting tracks the finger; only points
            // with both coordinates non-negative trigger a jump.
            sideIndexX = sideIndexX - distanceX;
            sideIndexY = sideIndexY - distanceY;

            if (sideIndexX >= 0 && sideIndexY >= 0) {
                displayListItem();
            }

            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }
}
