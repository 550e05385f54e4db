/*
 * Shows the user's past log entries of one log type in a searchable list grouped under
 * first-letter headers, with a letter strip beside it for jumping to a group. init reads the
 * intent extras, picks the title and one of three Tbl_MasterItem queries. setArrayListSectionItem
 * then feeds header and item rows into the adapter while recording each letter's row range in
 * alphabet and its header row in sections. updateList draws the strip from alphabet, and taps or
 * drags on it go through displayListItem, which maps the touch height to a group and scrolls the
 * list to it. Choosing a row returns its details to the caller as an OK result and closes the
 * screen.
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

import com.dorsarex.R;
import com.dorsarex.adapter.AdapterPastFoodLog;
import com.dorsarex.database.Tbl_MasterItem;
import com.dorsarex.databinding.ActPastLogBinding;
import com.dorsarex.model.ModelPastLogFood;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActPastLogs extends AppCompatActivity implements View.OnClickListener, SearchView.OnQueryTextListener, AdapterPastFoodLog.OnItemClick {
    ActPastLogs thisActivity;
    ActPastLogBinding mBinding;
    /**
     * Both come from the intent; isIngredient is only compared with 1 and is otherwise passed
     * through to the queries.
     */
    private int logType, isIngredient;
    private int sideIndexHeight;
    /**
     * Last touch point on the side index; static, so shared by every instance of this activity.
     * Touches set it outright and the scroll handler shifts it by the drag distance.
     */
    private static float sideIndexX, sideIndexY;
    /**
     * Number of groups in alphabet, used by displayListItem to split the strip height into equal
     * slots even when updateList shows only some labels.
     */
    private int indexListSize;
    /**
     * One entry per letter group: label, first row position and last row position among the
     * adapter's rows.
     */
    private List<Object[]> alphabet = new ArrayList<>();
    /**
     * Letter label to the adapter position of its header row, the row displayListItem scrolls to.
     */
    private HashMap<String, Integer> sections = new HashMap<>();
    private AdapterPastFoodLog adapter;
    private GestureDetector mGestureDetector;
    private boolean isFromCausality;
    private int logSubCategoryId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = ActPastLogs.this;
        mBinding = DataBindingUtil.setContentView(thisActivity, R.layout.act_past_log);
        init();
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        // Feeds activity-level touches to the gesture detector, so drags that reach the activity
        // keep moving the side-index point.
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
        // An empty query also clears the list's own text filter; both branches hand the text to
        // the adapter's filter, and returning true marks the change as handled.
        if (TextUtils.isEmpty(newText)) {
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
        if (v == mBinding.pastfoodLogImgBack) {
            onBackPressed();
        }
    }

    @Override
    public void setOnItemClickListener(ModelPastLogFood model) {
        // Passes the picked row back to the caller; the type is sent as a String, not an int.
        Intent returnIntent = new Intent();
        returnIntent.putExtra(CV.INTENT_PAST_LOG_ITEMNAME, model.getItemName());
        returnIntent.putExtra(CV.INTENT_PAST_LOG_SERVER_ITEMID, model.getServerItemId());
        returnIntent.putExtra(CV.INTENT_PAST_LOG_TYPE, "" + model.getType());
        returnIntent.putExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_ID, model.getLogCategoryTypeId());
        returnIntent.putExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_DISPLAY_NAME, model.getLogCategoryDisplayName());
        returnIntent.putExtra(CV.INTENT_PAST_LOG_COMFORTDISCOMFORTLEVEL, model.getComfortDiscomfortLevel());
        setResult(Activity.RESULT_OK, returnIntent);
        CM.finishActivity(thisActivity);
    }

    private void init() {
        // The log type is read under a literal key rather than a CV constant, so callers must use
        // this exact name.
        logType = getIntent().getIntExtra("INTENT_LOG_TYPE", 0);
        isFromCausality = getIntent().getBooleanExtra(CV.INTENT_IS_FROM_CAUSALITY, false);
        isIngredient = getIntent().getIntExtra(CV.INTENT_IS_INGREDIENT, 0);
        mGestureDetector = new GestureDetector(ActPastLogs.this, new SideIndexGestureListener());
        ArrayList<ModelPastLogFood> arrPastLogData = null;
        logSubCategoryId = getIntent().getIntExtra(CV.INTENT_LOG_SUBCATEGORY_ID, CV.LOG_SUBCATEGORY_ID_0);
        String logCategoryDisplayName = getIntent().getStringExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_DISPLAY_NAME);
        int logCategoryTypeId = getIntent().getIntExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_ID, 0);

        // Normal flow: the title starts as Past <log name> Logs, and life and exercise types swap
        // in a subcategory name for subcategory 1 or 2.
        if (!isFromCausality) {
            mBinding.pastfoodLogTxtTitle.setText("Past " + getResources().getString(CM.getLogNameByLogType(logType)) + " Logs");
            if (logType == CV.LOG_TYPE_LIFE) {
                if (logSubCategoryId == 1) {
                    mBinding.pastfoodLogTxtTitle.setText("Past " + getResources().getString(R.string.log_entry_life_event) + " Logs");
                } else if (logSubCategoryId == 2) {
                    mBinding.pastfoodLogTxtTitle.setText("Past " + getResources().getString(R.string.log_entry_life_distruptor) + " Logs");
                }
            } else if (logType == CV.LOG_TYPE_EXERCISE) {
                if (logSubCategoryId == 1) {
                    mBinding.pastfoodLogTxtTitle.setText("Past " + getResources().getString(R.string.exercise_logs));
                } else if (logSubCategoryId == 2) {
                    mBinding.pastfoodLogTxtTitle.setText("Past " + getResources().getString(R.string.recovery_logs));
                }
            }
            // Life logs, and exercise logs that carry a category display name, are queried for
            // that single category; every other case uses the general past-log query.
            if (logType == CV.LOG_TYPE_LIFE ||
                    (logType == CV.LOG_TYPE_EXERCISE && !TextUtils.isEmpty(logCategoryDisplayName))) {
                arrPastLogData = new Tbl_MasterItem(thisActivity).SelectPastLogForSingleActivity(logType, logSubCategoryId, isIngredient, logCategoryDisplayName, logCategoryTypeId);
            } else {
                arrPastLogData = new Tbl_MasterItem(thisActivity).SelectPastLog(logType, logSubCategoryId, isIngredient);
            }

        } else {
            // Causality flow: the title names items or ingredients, then a subcategory extra can
            // replace it with events or disruptors, or with exercise or recovery labels when the
            // exercise flag is set.
            if (isIngredient == 1)
                mBinding.pastfoodLogTxtTitle.setText(getResources().getString(CM.getLogNameByLogType(logType)) + " Ingredients");
            else
                mBinding.pastfoodLogTxtTitle.setText(getResources().getString(CM.getLogNameByLogType(logType)) + " Items");

            if (getIntent().hasExtra(CV.INTENT_LOG_SUBCATEGORY_ID)) {
                if (logSubCategoryId == 1) {
                    mBinding.pastfoodLogTxtTitle.setText(getResources().getString(CM.getLogNameByLogType(logType)) + " Events");
                } else if (logSubCategoryId == 2) {
                    mBinding.pastfoodLogTxtTitle.setText(getResources().getString(CM.getLogNameByLogType(logType)) + " Disruptors");
                }

                if (getIntent().hasExtra(CV.INTENT_IS_FROM_EXERCISE) && getIntent().getBooleanExtra(CV.INTENT_IS_FROM_EXERCISE, false)) {
                    if (logSubCategoryId == 1) {
                        mBinding.pastfoodLogTxtTitle.setText(getResources().getString(R.string.exercise_logs));
                    } else if (logSubCategoryId == 2) {
                        mBinding.pastfoodLogTxtTitle.setText(getResources().getString(R.string.recovery_logs));
                    }
                }
            }

            arrPastLogData = new Tbl_MasterItem(thisActivity).SelectCausalityPastLog(logType, isIngredient, logSubCategoryId);
        }

        mBinding.pastfoodLogTxtNoRecord.setVisibility(View.GONE);
        mBinding.pastfoodlogListlog.setVisibility(View.VISIBLE);

        // The adapter must exist before setArrayListSectionItem, which adds rows to it; it is
        // attached once filled, and updateList runs after alphabet is built. With no data only the
        // no-record text shows and the search box is not wired.
        if (arrPastLogData != null && arrPastLogData.size() > 0) {
            adapter = new AdapterPastFoodLog(thisActivity, logType);

            setArrayListSectionItem(arrPastLogData);

            mBinding.pastfoodlogListlog.setAdapter(adapter);
            adapter.setItemClickListener(ActPastLogs.this);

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
     * Expects items ordered so each first letter forms one run. Example with Apple, Avocado,
     * Banana, the filtered-data size counting each added row: header A at row 0 (sections A=0),
     * Apple 1, Avocado 2; Banana closes A as [A,0,2], sets size 3, adds header B at 3 (sections
     * B=3) and Banana at 4; after the loop B is closed as [B,3,4].
     */
    private void setArrayListSectionItem(ArrayList<ModelPastLogFood> arrPastLogData) {
        String lastHeader = null, letter = null;
        Pattern numberPattern = Pattern.compile("[0-9]");

        int size = 0;
        for (ModelPastLogFood model : arrPastLogData) {
            // Blank names are skipped; the letter is taken from the untrimmed name, so a leading
            // space becomes its own group.
            if (model.getItemName() != null && model.getItemName().trim().length() > 0) {
                letter = model.getItemName().substring(0, 1).toUpperCase();

                // Any name starting with a digit falls under the single # group.
                Matcher m = numberPattern.matcher(letter);
                if (m.matches()) {
                    letter = "#";
                }

                // A letter change closes the previous group, taking filtered-data size minus one
                // as its last row; the next group starts right after it.
                if (lastHeader != null && !letter.equals(lastHeader)) {
                    int end = adapter.getFilteredData().size() - 1;
                    Object[] indexItem = new Object[3];
                    indexItem[0] = lastHeader.toUpperCase(Locale.UK);
                    indexItem[1] = size;
                    indexItem[2] = end;
                    alphabet.add(indexItem);
                    size = end + 1;
                }

                // A letter that reappears after another letter gets a second header, and its
                // sections entry moves to the new position.
                if (!letter.equalsIgnoreCase(lastHeader)) {
                    adapter.addModelData(letter, "", true);
                    sections.put(letter.toUpperCase(), size);
                }
                adapter.addModelData(model, false);
                lastHeader = letter;
            }
        }

        // The final group is never closed inside the loop, so it is recorded here; letter stays
        // null only if every name was blank.
        if (letter != null) {
            Object[] indexItem = new Object[3];
            indexItem[0] = letter.toUpperCase(Locale.UK);
            indexItem[1] = size;
            indexItem[2] = adapter.getFilteredData().size() - 1;
            alphabet.add(indexItem);
        }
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
        // Each label is given about 20 pixels, and the label count is halved until it fits.
        // Example: 26 groups in a 300 px strip allow 15, so 26 halves to 13, the step is 26/13=2
        // and labels 1,3,...,25 are shown.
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
            // If the strip has no height yet, the cap is 0 and halving reaches 0, so the step
            // falls back to 1 and every label is shown.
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
            // Weight 1 gives each label an equal share of the strip height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0f
            );
            textView.setLayoutParams(params);
            sideIndex.addView(textView);
        }

        sideIndexHeight = sideIndex.getHeight();
        // Each touch stores its point and jumps at once; returning false leaves the event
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
        // Splits the strip into indexListSize equal slots. Example: 520 px and 26 groups give 20
        // px slots, so a touch at y=65 gives 3.25, slot 3, the fourth group.
        double itemAtPos = sideIndexY / ((double) sideIndexHeight / (double) indexListSize);
        int listPos = (int) itemAtPos;
        // Touches below the last slot do nothing.
        if (listPos < alphabet.size()) {
            Object[] indexItem = alphabet.get(listPos);
            int subitemPosition = sections.get(indexItem[0]);
            if (subitemPosition != -1) {
                mBinding.pastfoodlogListlog.setSelection(subitemPosition);
            }
        }
    }

    private void setupSearchView() {
        mBinding.pastfoodLogSearchview.setIconifiedByDefault(false);
        mBinding.pastfoodLogSearchview.setOnQueryTextListener(ActPastLogs.this);
        mBinding.pastfoodLogSearchview.setSubmitButtonEnabled(false);
        mBinding.pastfoodLogSearchview.setQueryHint(getResources().getString(R.string.pastfoodlog_search));

        mBinding.pastfoodLogSearchview.setIconified(true);
    }

    public class ComparatorPastLogFood implements Comparator<ModelPastLogFood> {
        @Override
        public int compare(ModelPastLogFood o1, ModelPastLogFood o2) {
            // Orders models by name with String.compareTo, which is case-sensitive.
            return o1.getItemName().compareTo(o2.getItemName());
        }
    }

    class SideIndexGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Scroll distances are previous minus current position, so subtracting them moves the
            // stored point with the finger; only points with both coordinates non-negative trigger
            // a jump.
            sideIndexX = sideIndexX - distanceX;
            sideIndexY = sideIndexY - distanceY;

            if (sideIndexX >= 0 && sideIndexY >= 0) {
                displayListItem();
            }

            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }
}
