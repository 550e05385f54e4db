/*
 * Shows a summary of the drink log before it moves on. It lists each item with its categories,
 * quantity and, for non-ingredient items, a readable hydration value, under a header that shows
 * whether the log is new or being edited. It also manages a favorite marker held in three fields:
 * favoriteName, favoriteId and isFavorite. These fields are seeded from the first item of the
 * shared wrapper. They change either locally or through the activity's add/remove favorite server
 * calls, depending on whether the activity is in pre-edit or edit mode. onNext copies the three
 * fields, together with the wrapper's date-time, onto every item before the activity switches
 * page.
 */
package com.dorsarex.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selrolio.CommonInputBoxListener;
import com.pelletix.KcsEditText;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.activity.ActGenericLogEntry;
import com.dorsarex.activity.ActParent;
import com.dorsarex.bindmodel.LogEntryItemDisplayDataBind;
import com.dorsarex.databinding.FragDrinkLogEntrySummaryBinding;
import com.dorsarex.model.Model_DrinkLog_WS;
import com.dorsarex.model.Model_DrinkLog_WS_wrapper;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.brariMex.requestModel.ModelRequestAddFavorite;
import com.brariMex.requestModel.ModelRequestRemoveFavorite;
import com.brariMex.responseModel.ModelResponseAddFavorite;
import com.brariMex.responseModel.ModelResponseRemoveFavorite;

import java.util.ArrayList;

public class FragDrinkLogEntrySummary extends FragLogEntryAbs {

    /**
     * Page binding holding the item scroll list, the header and the favorite label and heart.
     */
    private FragDrinkLogEntrySummaryBinding mBinding;
    /**
     * Drink-log wrapper owned by the host activity; the item list edited on the earlier pages is
     * the same one shown here.
     */
    private Model_DrinkLog_WS_wrapper drinkLogWrapper;
    /**
     * Stays null until setFavoriteSelection reads it from the first item or the user names a
     * favorite.
     */
    private String favoriteName;
    /**
     * Favorite flag: 1 when marked, 0 when not; handleFavorite only tests whether it is above 0.
     */
    private int isFavorite = 0;
    /**
     * Server favorite id; a favorite named locally outside edit mode keeps 0, and a successful add
     * stores the id from the response.
     */
    private int favoriteId = 0;
    /**
     * Kept so the click handlers can query isInPreEditStage and isInEditMode; it is set only when
     * the host is an ActGenericLogEntry.
     */
    private com.dorsarex.activity.ActGenericLogEntry actGenericLogEntry;

    public static FragDrinkLogEntrySummary getInstance() {
        return new FragDrinkLogEntrySummary();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_drink_log_entry_summary, container, false);
        mBinding = DataBindingUtil.bind(view);
        init();
        setListeners();
        return view;
    }

    private void init() {
        if (getActivity() instanceof ActGenericLogEntry) {
            ActGenericLogEntry actGenericLogEntry = ((com.dorsarex.activity.ActGenericLogEntry) getActivity());
            drinkLogWrapper = actGenericLogEntry.getDrinkLogsWrapper();
            this.actGenericLogEntry = (com.dorsarex.activity.ActGenericLogEntry) getActivity();
        }
        mBinding.logEntrySummaryDrinkItemScroll.setItems(getData(), CV.LOG_TYPE_DRINK);
        mBinding.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_DRINK, getActivity()));
        mBinding.logEntryDrinkSummaryHeader.logEntryGenericHeaderThumb2.setImageResource(CM.getThumbByLogEntryHeader2(CV.LOG_TYPE_DRINK));
        mBinding.logEntryDrinkSummaryHeader.logEntryGenericHeaderLogLabel2.setText(R.string.log_type_drink);
        mBinding.logEntrySummaryDrinkItemScroll.setItems(getData(), CV.LOG_TYPE_DRINK);
        String date = "";
        // The label is "edit" when the first item has a nonzero server log id and "new" otherwise;
        // the wrapper's yyyy-MM-dd HH:mm:ss date-time is shown in the month-name format.
        if (drinkLogWrapper != null && !drinkLogWrapper.getListOfItems().isEmpty() && drinkLogWrapper.getListOfItems().get(0).getServerLogId() != 0) {
            date = getResources().getString(R.string.log_entry_label_edit_log) + " - " + CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", drinkLogWrapper.getDataTime());
        } else {
            date = getResources().getString(R.string.log_entry_label_new_log) + " - " + CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", drinkLogWrapper.getDataTime());
        }
        mBinding.logEntryDrinkSummaryHeader.logEntryGenericHeaderSubLabel2.setText(date);
        // Runs after the wrapper is assigned, because populateFavorite reads isInLogEditMode and
        // the first item.
        populateFavorite();
    }

    private void setListeners() {
        mBinding.logEntryDrinkSummaryHeader.logEntryImageBack.setOnClickListener(handleBackClick());
        mBinding.loginEntrySummaryDrinkAddToFavThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap toggles the marker: when it is set the tap clears it, and when it is
                // not set the tap asks for a name.
                handleFavorite();
            }
        });
    }

    private void populateFavorite() {
        // In edit mode the favorite controls are hidden, but the fields are still loaded from the
        // first item so that onNext writes the saved values back onto every item.
        if (isInLogEditMode) {
            mBinding.loginEntrySummaryDrinkBottomView.setVisibility(View.GONE);
            setFavoriteSelection();
            return;
        }
        // With no items there is nothing to seed from, so the fields keep their defaults of 0, 0
        // and null.
        if (drinkLogWrapper.getListOfItems().isEmpty()) {
            return;
        }
        setFavoriteSelection();
    }

    private void setFavoriteSelection() {
        if (drinkLogWrapper == null) return;
        // Every favorite value comes from item 0; the other items' favorite fields are not read
        // here.
        if (drinkLogWrapper.getListOfItems().size() > 0) {
            favoriteName = drinkLogWrapper.getListOfItems().get(0).getFavoriteName();
            favoriteId = drinkLogWrapper.getListOfItems().get(0).getFavId();
            isFavorite = drinkLogWrapper.getListOfItems().get(0).getIsFavorite();
            // A marked item shows its own favorite name in the drink colour with the selected
            // heart; otherwise the label goes back to the "add to favorite" text and the plain
            // heart.
            if (drinkLogWrapper.getListOfItems().get(0).getIsFavorite() == 1) {
                mBinding.loginEntrySummaryDrinkAddToFavLabel.setText(drinkLogWrapper.getListOfItems().get(0).getFavoriteName());
                mBinding.loginEntrySummaryDrinkAddToFavLabel.setTextColor(CM.getColorByLogType(CV.LOG_TYPE_DRINK, getActivity()));
                mBinding.loginEntrySummaryDrinkAddToFavThumb.setImageResource(CM.getSelectedFavoriteImage(CV.LOG_TYPE_DRINK));
            } else {
                mBinding.loginEntrySummaryDrinkAddToFavLabel.setText(R.string.log_entry_add_to_fav);
                mBinding.loginEntrySummaryDrinkAddToFavLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.log_entry_generic_row_category_label_color));
                mBinding.loginEntrySummaryDrinkAddToFavThumb.setImageResource(R.drawable.log_entry_heartround);
            }
        }
    }

    private void handleFavorite() {
        // In pre-edit or edit mode an unmark goes through the server, and the fields clear only
        // when the response reports success. Otherwise the marker is cleared locally and only
        // reaches the items through onNext.
        if (isFavorite > 0) {
            if (actGenericLogEntry.isInPreEditStage() || actGenericLogEntry.isInEditMode()) {
                remove();
            } else {
                favoriteId = 0;
                isFavorite = 0;
                favoriteName = "";
                mBinding.loginEntrySummaryDrinkAddToFavLabel.setText(R.string.log_entry_add_to_fav);
                mBinding.loginEntrySummaryDrinkAddToFavLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.log_entry_generic_row_category_label_color));
                mBinding.loginEntrySummaryDrinkAddToFavThumb.setImageResource(R.drawable.log_entry_heartround);

            }
        } else
            CM.showInputBoxForFavoriteEntry(((ActParent) getActivity()).createDialog(), ((ActParent) getActivity()), getString(R.string.log_entry_add_to_fav), getString(R.string.log_entry_enter_favorite_name), false, CV.SHOW_CANCEL, new CommonInputBoxListener() {
                @Override
                public void onClick(View view, KcsTextView okButton, KcsTextView cancelButton, KcsEditText editText) {
                    // A null okButton ends the handler with no change.
                    if (okButton == null)
                        return;
                    // A name of only spaces trims to empty and is rejected, leaving the favorite
                    // fields unchanged.
                    if (editText.getText().toString().trim().isEmpty()) {
                        Toast.makeText(getActivity(), "Favorite name can not be empty", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The same mode test as the unmark path decides between a server add and a
                    // purely local mark with favoriteId 0.
                    if (actGenericLogEntry.isInPreEditStage() || ((com.dorsarex.activity.ActGenericLogEntry) getActivity()).isInEditMode()) {
                        add(editText.getText().toString().trim());
                    } else {
                        isFavorite = 1;
                        favoriteId = 0;
                        favoriteName = editText.getText().toString().trim();
                        // The label shows the text as typed, while favoriteName keeps the trimmed
                        // form that onNext writes onto the items.
                        mBinding.loginEntrySummaryDrinkAddToFavLabel.setText(editText.getText().toString());
                        mBinding.loginEntrySummaryDrinkAddToFavLabel.setTextColor(CM.getColorByLogType(CV.LOG_TYPE_DRINK, getActivity()));
                        mBinding.loginEntrySummaryDrinkAddToFavThumb.setImageResource(CM.getSelectedFavoriteImage(CV.LOG_TYPE_DRINK));
                    }
                }
            });

    }

    private ArrayList<LogEntryItemDisplayDataBind> getData() {
        ArrayList<LogEntryItemDisplayDataBind> object = new ArrayList<>();
        for (int i = 0; i < drinkLogWrapper.getListOfItems().size(); i++) {
            LogEntryItemDisplayDataBind binder = new LogEntryItemDisplayDataBind();
            // The item's category strings are joined with ", "; for example, two categories A and
            // B display as "A, B".
            binder.categoryName.set(TextUtils.join(", ", drinkLogWrapper.getListOfItems().get(i).getItemStrings()));
            binder.itemName.set(drinkLogWrapper.getListOfItems().get(i).getItemName());
            // Only items whose ingredient flag is 0 get the hydration sub-line, matching the rows
            // the hydration page leaves visible.
            if (drinkLogWrapper.getListOfItems().get(i).getIsIngredient() == 0) {
                binder.subItemName.set("Overall Drink Hydration");
                // The stored hydration is converted with CM.getProportionalValue and 4, the same
                // step the hydration page uses for its seek bar, before being turned into readable
                // text.
                binder.subItemValue.set(Model_DrinkLog_WS.hydrationValueToReadableString(CM.getProportionalValue(drinkLogWrapper.getListOfItems().get(i).getDrinkHydration(), 4)));
            }
            // Zero-padded to two digits; for example, a count of 7 reads "07".
            binder.quantity.set(String.format("%02d", drinkLogWrapper.getListOfItems().get(i).getDrinkCount()));
            object.add(binder);
        }
        return object;
    }

    @Override
    public void onNext() {
        // Copies the favorite name, id and flag and the wrapper's date-time onto every item
        // before moving to the next page.
        for (Model_DrinkLog_WS model_drinkLog_ws : drinkLogWrapper.getListOfItems()) {
            model_drinkLog_ws.setFavoriteName(favoriteName);
            model_drinkLog_ws.setFavId(favoriteId);
            model_drinkLog_ws.setIsFavorite(isFavorite);
            model_drinkLog_ws.setLogDateTime(drinkLogWrapper.getDataTime());
        }
        ((ActGenericLogEntry) getActivity()).switchToNextPage();
    }

    @Override
    public void onDataChanged() {
        // Returns early when there are no items, leaving the last list, header and favorite state
        // on screen.
        if (drinkLogWrapper.getListOfItems() == null || drinkLogWrapper.getListOfItems().isEmpty())
            return;
        mBinding.logEntrySummaryDrinkItemScroll.setItems(getData(), CV.LOG_TYPE_DRINK);
        String date = "";
        if (drinkLogWrapper != null && !drinkLogWrapper.getListOfItems().isEmpty() && drinkLogWrapper.getListOfItems().get(0).getServerLogId() != 0) {
            date = getResources().getString(R.string.log_entry_label_edit_log) + " - " + CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", drinkLogWrapper.getDataTime());
        } else {
            date = getResources().getString(R.string.log_entry_label_new_log) + " - " + CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", drinkLogWrapper.getDataTime());
        }
        mBinding.logEntryDrinkSummaryHeader.logEntryGenericHeaderSubLabel2.setText(date);
        // Re-seeds the favorite fields from item 0, so a local mark or unmark not yet copied by
        // onNext is replaced by the item's stored values.
        setFavoriteSelection();
    }

    private void add(final String favoriteName) {
        ModelRequestAddFavorite request = new ModelRequestAddFavorite();
        // The request carries favId 0 with the first item's server log id and user id; the new id
        // comes back in the response.
        request.setServerLogId(drinkLogWrapper.getListOfItems().get(0).getServerLogId());
        request.setFavId(0);
        request.setFavoriteName(favoriteName);
        request.setUserId(drinkLogWrapper.getListOfItems().get(0).getUserId());

        ((ActGenericLogEntry) getActivity()).addToFavorite(request, new ActGenericLogEntry.AddRemoveFavoriteListener<ModelResponseAddFavorite>() {
            @Override
            public void onResponse(ModelResponseAddFavorite response) {
                // The fields and label change only on a successful response; a failed add leaves
                // the marker unset.
                if (response.isStatus()) {
                    isFavorite = 1;
                    favoriteId = response.getResult().getFavId();
                    // The name is taken from the response, not from the typed text, so the label
                    // shows what the server returned.
                    FragDrinkLogEntrySummary.this.favoriteName = response.getResult().getFavoriteName();
                    mBinding.loginEntrySummaryDrinkAddToFavLabel.setText(FragDrinkLogEntrySummary.this.favoriteName);
                    mBinding.loginEntrySummaryDrinkAddToFavLabel.setTextColor(CM.getColorByLogType(CV.LOG_TYPE_DRINK, getActivity()));
                    mBinding.loginEntrySummaryDrinkAddToFavThumb.setImageResource(CM.getSelectedFavoriteImage(CV.LOG_TYPE_DRINK));
                }
            }
        });
    }

    private void remove() {
        // The log and user ids come from the first item of the wrapper; the favorite id comes from the favoriteId field.
        ModelRequestRemoveFavorite request = new ModelRequestRemoveFavorite(drinkLogWrapper.getListOfItems().get(0).getServerLogId(), drinkLogWrapper.getListOfItems().get(0).getUserId(), favoriteId);
        ((ActGenericLogEntry) getActivity()).removeFromFavorite(request, new ActGenericLogEntry.AddRemoveFavoriteListener<ModelResponseRemoveFavorite>() {
            @Override
            public void onResponse(ModelResponseRemoveFavorite response) {
                // As with add, a failed removal leaves the fields and the selected heart
                // unchanged.
                if (response.isStatus()) {
                    favoriteId = 0;
                    isFavorite = 0;
                    favoriteName = "";
                    mBinding.loginEntrySummaryDrinkAddToFavLabel.setText(R.string.log_entry_add_to_fav);
                    mBinding.loginEntrySummaryDrinkAddToFavLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.log_entry_generic_row_category_label_color));
                    mBinding.loginEntrySummaryDrinkAddToFavThumb.setImageResource(R.drawable.log_entry_heartround);
                }
            }
        });
    }

}
