/*
 * Shows a sectioned, searchable list of logged items read from Tbl_GenericDB and returns the
 * tapped item to the caller. init chooses the query by whether the intent carries a category
 * display name. setArrayListSectionItem then fills the adapter with header and item rows,
 * recording each letter group's range in alphabet and its header position in sections. updateList
 * draws a side bar of letters from alphabet. Touches or scrolls on that bar are turned into a
 * group index by displayListItem, which jumps the list to that group's header.
 */
package com.dorsarex.activity;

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
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.adapter.AdapterGenericLog;
import com.dorsarex.database.Tbl_GenericDB;
import com.dorsarex.databinding.ActPastLogBinding;
import com.dorsarex.model.ModelPastLogFood;
import com.dorsarex.modeldb.Model_GenericDB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class ActGenericLog extends AppCompatActivity implements View.OnClickListener, SearchView.OnQueryTextListener, AdapterGenericLog.OnItemClick {

    ActGenericLog thisActivity;
    ActPastLogBinding mBinding;
    private AdapterGenericLog adapter;
    /**
     * Each entry is {letter, first adapter position, last adapter position} for one group of rows,
     * in the order the groups were built.
     */
    private List<Object[]> alphabet = new ArrayList<Object[]>();
    /**
     * Maps an upper-case first character, or "#" for digits, to the adapter position of that
     * group's header row.
     */
    private HashMap<String, Integer> sections = new HashMap<String, Integer>();
    private int sideIndexHeight;
    private int indexListSize;

    private int logType;
    private int logCategoryTypeID;
    private String logCategoryDisplayName;
    private GestureDetector mGestureDetector;
    /**
     * These are static, so they are shared by every instance; they hold the last side-bar touch
     * point and are shifted by scroll deltas.
     */
    private static float sideIndexX;
    private static float sideIndexY;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        thisActivity = this;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_past_log);

        init();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activity only receives touches that no child view consumed, so the gesture detector
        // sees only those.
        if (mGestureDetector.onTouchEvent(event)) {
            return true;
        }
        return false;
    }

    class SideIndexGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The distances are subtracted so the stored point follows the finger, and the list
            // only jumps while both coordinates stay non-negative.
            sideIndexX = sideIndexX - distanceX;
            sideIndexY = sideIndexY - distanceY;

            if (sideIndexX >= 0 && sideIndexY >= 0) {
                displayListItem();
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (TextUtils.isEmpty(newText)) {
            // An empty query also clears the ListView's own text filter before the adapter is
            // re-filtered with the empty string.
            mBinding.pastfoodlogListlog.clearTextFilter();
            adapter.getFilter().filter(newText);
        } else {
            adapter.getFilter().filter(newText);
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
        if (v == mBinding.pastfoodLogImgBack)
            onBackPressed();
    }

    @Override
    public void setOnItemClickListener(Model_GenericDB obj) {
        // The result carries a server item id of 0 and an empty comfort level, and the log type is
        // sent as a String, not an int.
        Intent intent = new Intent();
        intent.putExtra(CV.INTENT_PAST_LOG_ITEMNAME, obj.LogItemName);
        intent.putExtra(CV.INTENT_PAST_LOG_SERVER_ITEMID, 0);
        intent.putExtra(CV.INTENT_PAST_LOG_TYPE, "" + obj.LogTypeId);
        intent.putExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_ID, obj.LogCategoryTypeId);
        intent.putExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_DISPLAY_NAME, obj.LogCategoryDisplayName);
        intent.putExtra(CV.INTENT_PAST_LOG_COMFORTDISCOMFORTLEVEL, "");
        setResult(RESULT_OK, intent);
        CM.finishActivity(thisActivity);

    }

    public class ComparatorPastLogFood implements Comparator<ModelPastLogFood> {

        @Override
        public int compare(ModelPastLogFood m1, ModelPastLogFood m2) {
            // String.compareTo is case-sensitive, so upper-case names sort before lower-case ones.
            return m1.getItemName().compareTo(m2.getItemName());
        }
    }

    private void init() {
        // The log type is read with the literal key "INTENT_LOG_TYPE"; like the category id, it
        // defaults to 0 when absent.
        logType = getIntent().getIntExtra("INTENT_LOG_TYPE", 0);
        logCategoryTypeID = getIntent().getIntExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_ID, 0);
        logCategoryDisplayName = getIntent().getStringExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_DISPLAY_NAME);
        mGestureDetector = new GestureDetector(thisActivity, new ActGenericLog.SideIndexGestureListener());
        mBinding.pastfoodLogTxtTitle.setText(R.string.ideas);
        ArrayList<Model_GenericDB> listModelStrData;
        // A null or empty display name selects the query by category type id; otherwise the
        // display name is used.
        if (TextUtils.isEmpty(logCategoryDisplayName)) {

            listModelStrData = new Tbl_GenericDB(thisActivity).SelectAll(logType, logCategoryTypeID);
        } else {
            listModelStrData = new Tbl_GenericDB(thisActivity).SelectAll(logType, logCategoryDisplayName);
        }

        mBinding.pastfoodLogTxtNoRecord.setVisibility(View.GONE);
        mBinding.pastfoodlogListlog.setVisibility(View.VISIBLE);
        // The adapter, side index and search listener are set up only when rows exist; otherwise
        // only the no-record text is shown.
        if (listModelStrData != null && listModelStrData.size() > 0) {
            adapter = new AdapterGenericLog(thisActivity, logType);
            setArrayListSectionItem(listModelStrData);
            mBinding.pastfoodlogListlog.setAdapter(adapter);
            adapter.setItemClickListener(this);
            updateList();
            setupSearchView();
        } else {
            mBinding.pastfoodLogTxtNoRecord.setVisibility(View.VISIBLE);
            mBinding.pastfoodlogListlog.setVisibility(View.GONE);
        }


        setupListener();
    }

    private void setupListener() {
        mBinding.pastfoodLogImgBack.setOnClickListener(this);
    }

    /**
     * Each run of consecutive names that share a first character, upper-cased with any digit
     * turned into "#", becomes one group headed by a header row. Null or blank names are skipped.
     * A character that reappears after another group starts a new group and overwrites its
     * sections entry.
     */
    private void setArrayListSectionItem(ArrayList<Model_GenericDB> listModel) {

        String prevItem = null;
        int totalCount = 0;
        Pattern Rexnumber = Pattern.compile("[0-9]");
        for (Model_GenericDB model : listModel) {
            if (model.LogItemName != null && model.LogItemName.trim().length() > 0) {
                String temp = model.LogItemName.substring(0, 1).toUpperCase();
                if (Rexnumber.matcher(temp).matches()) {
                    temp = "#";
                }
                // When the character changes, the previous group is closed, ending at the last row
                // added so far; the next group starts one row later, at its header. Example, if
                // getFilteredData holds the rows added so far: for "Apple", "Avocado", "Banana",
                // header A is at 0 with items at 1 and 2. On "Banana", [A,0,2] is stored, then
                // header B is placed at 3 and Banana at 4.
                if (prevItem != null && !temp.equals(prevItem)) {
                    String divName = prevItem.toUpperCase(Locale.UK);
                    int endCount = (adapter.getFilteredData().size() - 1);
                    Object[] obj = new Object[3];
                    obj[0] = divName;
                    obj[1] = totalCount;
                    obj[2] = endCount;
                    alphabet.add(obj);
                    totalCount = endCount + 1;
                }

                if (!temp.equalsIgnoreCase(prevItem)) {
                    adapter.addModelData(temp, true);
                    sections.put(temp.toUpperCase(), totalCount);
                }
                adapter.addModelData(model, false);

                prevItem = temp;
            }
        }

        // Closes the last open group, [B,3,4] in the example; nothing is added when no name was
        // usable.
        if (prevItem != null) {
            String divName = prevItem.toUpperCase(Locale.UK);
            int endCount = (adapter.getFilteredData().size() - 1);
            Object[] obj = new Object[3];
            obj[0] = divName;
            obj[1] = totalCount;
            obj[2] = endCount;
            alphabet.add(obj);
        }
    }


    public void updateList() {
        LinearLayout sideIndex = (LinearLayout) findViewById(R.id.sideIndex);
        sideIndex.setBackground(getResources().getDrawable(R.drawable.shape_rect_pastfoodlog));
        sideIndex.removeAllViews();

        indexListSize = alphabet.size();
        if (indexListSize < 1) {
            return;
        }

        // Halve the number of shown letters until they fit the side bar height
        int indexMaxSize = (int) Math.floor(sideIndex.getHeight() / 20);
        // Example: 26 groups and a 300px bar give a limit of 15, so 26 halves to 13 and delta =
        // 26/13 = 2, showing every second letter. The division is integer division, so 27 groups
        // also give delta 2. A bar not yet laid out has height 0; halving then reaches 0, delta
        // becomes 1 and every letter is drawn.
        int tmpIndexListSize = indexListSize;
        while (tmpIndexListSize > indexMaxSize) {
            tmpIndexListSize = tmpIndexListSize / 2;
        }
        double delta;
        if (tmpIndexListSize > 0) {
            delta = indexListSize / tmpIndexListSize;
        } else {
            delta = 1;
        }


        // i counts from 1 and is converted to a 0-based index with (int) i - 1.
        for (double i = 1; i <= indexListSize; i = i + delta) {
            Object[] tmpIndexItem = alphabet.get((int) i - 1);
            String tmpLetter = tmpIndexItem[0].toString().toUpperCase();

            TextView tmpTV = new TextView(this);
            tmpTV.setText(tmpLetter);
            tmpTV.setGravity(Gravity.CENTER);
            tmpTV.setTextColor(ContextCompat.getColor(thisActivity, R.color.pastfoodlog_alpha_text));
            tmpTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.pastlog_alphabet_size));
            tmpTV.setPadding((int) getResources().getDimension(R.dimen.margin_3dp), (int) getResources().getDimension(R.dimen.margin_3dp), (int) getResources().getDimension(R.dimen.margin_3dp), (int) getResources().getDimension(R.dimen.margin_3dp));
            tmpTV.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            sideIndex.addView(tmpTV);

        }

        sideIndexHeight = sideIndex.getHeight();

        sideIndex.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event unconsumed after recording the point and
                // jumping.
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

        // The bar height is divided by the full group count, even when fewer letters are drawn.
        // Example: a 520px bar with 26 groups gives 20px per group, so y = 110 maps to pos 5, the
        // sixth group.
        double delta = (double) sideIndexHeight / indexListSize;
        int pos = (int) (sideIndexY / delta);

        if (pos < alphabet.size()) {
            Object[] tmpIndexItem = alphabet.get(pos);
            // The group's letter looks up its header's adapter position in sections, and the
            // ListView scrolls to that position.
            int position = sections.get(tmpIndexItem[0]);
            if (position != -1) {
                mBinding.pastfoodlogListlog.setSelection(position);
            }

        }
    }

    private void setupSearchView() {
        // Each keystroke reaches onQueryTextChange; the submit button is disabled and
        // onQueryTextSubmit returns false.
        mBinding.pastfoodLogSearchview.setIconifiedByDefault(false);
        mBinding.pastfoodLogSearchview.setOnQueryTextListener(this);
        mBinding.pastfoodLogSearchview.setSubmitButtonEnabled(false);
        mBinding.pastfoodLogSearchview.setQueryHint(getResources().getString(R.string.pastfoodlog_search));
        mBinding.pastfoodLogSearchview.setIconified(true);
    }
}
