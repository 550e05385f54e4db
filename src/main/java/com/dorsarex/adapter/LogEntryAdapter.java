/*
 * Backs a searchable list with server results that arrive page by page. performFiltering runs on
 * the Filter's worker thread: it resets to page 1 and calls getitem, which blocks on the web
 * service and records the total record count. publishResults then replaces the shown rows with
 * that result. When getView binds the row three from the end and more records exist, it moves to
 * the next page and calls getItemThread, which requests it asynchronously. PageNo, lastSeach,
 * totRecords and isPageLoading are shared by these paths, and a response for an outdated page or
 * search is dropped.
 */
package com.dorsarex.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.activity.ActPastLogsComunity;
import com.brariMex.WebServiceClient;
import com.brariMex.responseModel.SearchItemListItem;
import com.brariMex.responseModel.SearchItemListResponseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogEntryAdapter extends ArrayAdapter<SearchItemListItem> {

    private Context mContext;
    /**
     * PageNo is the last page requested for the current search. totRecords is the server's total
     * for that search and tells getView when to stop asking for more.
     */
    private int PageNo = 1, LogTypeId, totRecords, isIngrediant, logSubCatId;
    private String UserId, lastSeach;
    /**
     * Set while a next-page request is in flight, so getView starts at most one at a time.
     */
    private boolean isPageLoading;
    private List<SearchItemListItem> searchItemListItems;
    /**
     * Holds the page-1 result of the latest filtering pass, which is handed to publishResults.
     */
    private List<SearchItemListItem> searchItemListItemsTemp;


    public LogEntryAdapter(Context context, int LogTypeId, String UserId, int isIngrediant, int logSubCatId) {
        super(context, 0);
        mContext = context;
        this.LogTypeId = LogTypeId;
        this.UserId = UserId;
        this.logSubCatId = logSubCatId;
        searchItemListItems = new ArrayList<>();
        searchItemListItemsTemp = new ArrayList<>();
        this.isIngrediant = isIngrediant;
    }


    @Override
    public int getCount() {
        return searchItemListItems.size();
    }

    @Override
    public SearchItemListItem getItem(int position) {
        return searchItemListItems.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {


            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Clearing first means a new search replaces the rows instead of appending to
                // them, and an empty result leaves the list empty.
                searchItemListItems.clear();

                if (results != null && results.count > 0) {
                    try {

                        searchItemListItems.addAll((ArrayList<SearchItemListItem>) results.values);

                    } catch (Exception ex) {

                    }
                } else {
                    if (constraint == null) {
                        searchItemListItems.clear();
                    }
                }
                notifyDataSetChanged();

            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null) {
                    lastSeach = constraint.toString();
                    // A new constraint starts paging over, so later pages are counted from this
                    // first one.
                    PageNo = 1;
                    searchItemListItemsTemp = getitem(constraint.toString());
                    filterResults.values = searchItemListItemsTemp;
                    filterResults.count = searchItemListItemsTemp.size();
                } else {

                    searchItemListItemsTemp.clear();
                }
                return filterResults;
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((SearchItemListItem) resultValue).getLogItemName();
            }
        };
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        SearchItemListItem searchItemListItem = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_log_entry_search, parent, false);
        }

        // The search text is highlighted in the item name. For example, with lastSeach "ap" and
        // the name "Apple", the row shows "Ap" in grey followed by "ple".
        TextView itemName = (TextView) convertView.findViewById(R.id.row_log_entry_search_item), category = (TextView) convertView.findViewById(R.id.row_log_entry_search_category);

        // Highlight the searched text, matched literally and case-insensitively
        itemName.setText(Html.fromHtml(searchItemListItem.getLogItemName().replaceAll("(?i)" + Pattern.quote(String.valueOf(lastSeach)), "<font color='#bfc0c1'>$0</font>")));

        category.setText(searchItemListItem.getLogCategoryName());

        // For example, with 20 rows shown and totRecords 45, binding position 17 requests page 2.
        // The flag stops a second request while that one is pending.
        if (!isPageLoading && searchItemListItems.size() < totRecords && position == getCount() - 3) {
            isPageLoading = true;
            PageNo++;
            getItemThread(lastSeach);
        }
        return convertView;
    }

    private List<SearchItemListItem> getitem(String strSearch) {

        try {
            // call.execute() blocks until the response arrives, so this is only called from
            // performFiltering, off the main thread.
            Call<SearchItemListResponseModel> call = WebServiceClient.getService().getLogEntrySearchItemList(LogTypeId, UserId, PageNo, strSearch, isIngrediant, logSubCatId);

            Response<SearchItemListResponseModel> response = call.execute();

            SearchItemListResponseModel getLogEntryItemList = response.body();

            // If the body is null, or the call throws, an empty list comes back and totRecords
            // keeps its old value.
            if (getLogEntryItemList != null) {
                totRecords = getLogEntryItemList.getSearchItemResultModel().getTotalRecords();
                return getLogEntryItemList.getSearchItemResultModel().getSearchItemList();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return new ArrayList<>();
    }


    private void getItemThread(String strSearch) {

        try {
            // Keeps the page number this request was made for, so the callback can tell whether a
            // newer search or page has replaced it.
            final int requestedPage = PageNo;
            Call<SearchItemListResponseModel> call = WebServiceClient.getService().getLogEntrySearchItemList(LogTypeId, UserId, PageNo, strSearch, isIngrediant, logSubCatId);

            call.enqueue(new Callback<SearchItemListResponseModel>() {

                @Override
                public void onResponse(Call<SearchItemListResponseModel> call, Response<SearchItemListResponseModel> response) {
                    isPageLoading = false;
                    // The page is applied only if it is still the latest one requested for the
                    // same search text. Otherwise it is discarded.
                    if (response.body() != null && requestedPage == PageNo && strSearch.equals(lastSeach)) {
                        totRecords = response.body().getSearchItemResultModel().getTotalRecords();
                        // When the context is ActPastLogsComunity, the page is handed to that
                        // activity's list instead of being appended to this adapter.
                        if (mContext instanceof ActPastLogsComunity) {
                            ((ActPastLogsComunity) mContext).setArrayListSectionItem((ArrayList<SearchItemListItem>) response.body().getSearchItemResultModel().getSearchItemList(), false);
                            ((ActPastLogsComunity) mContext).updateList();
                        } else {
                            searchItemListItems.addAll(response.body().getSearchItemResultModel().getSearchItemList());
                            notifyDataSetChanged();
                        }

                    }

                }

                @Override
                public void onFailure(Call<SearchItemListResponseModel> call, Throwable t) {
                    isPageLoading = false;
                    if (requestedPage == PageNo && strSearch.equals(lastSeach)) {
                        // Winding PageNo back lets the next scroll to the trigger row ask for the
                        // same page again.
                        PageNo--;
                    }
                }
            });
        } catch (Exception e) {
            // The request could not be started, so the flag is cleared and a later scroll can
            // retry.
            isPageLoading = false;
            e.printStackTrace();
        }
    }
}
