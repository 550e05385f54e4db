/*
 * Backs a list of community log search results that mixes header rows and item rows and loads them
 * page by page from the web service. A search runs through getFilter: performFiltering cancels any
 * page request in flight, resets to page 1 and fetches on the filter's worker thread.
 * publishResults then clears the list and, when the context is an ActPastLogsComunity, hands the
 * results to that activity. Later pages load asynchronously from getView, so pageCall, PageNo,
 * lastSeach and totRecords are shared by the filter thread, the main thread and the Retrofit
 * callbacks. addModelData appends rows to the same list that getCount, getItem and getItemViewType
 * read.
 */
package com.dorsarex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;

import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.activity.ActPastLogsComunity;
import com.dorsarex.model.CommunitySearchRequestModel;
import com.dorsarex.model.DemographicsRequestModel;
import com.brariMex.WebServiceClient;
import com.brariMex.responseModel.SearchItemListItem;
import com.brariMex.responseModel.SearchItemListResponseModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches community log items through the web service and lists them with section headers.
 */
public class AdapterPastLogCommunity extends ArrayAdapter<SearchItemListItem> {

    private Context mContext;
    /**
     * Last non-empty search text, reused by page requests so that later pages belong to the same
     * query.
     */
    private String lastSeach;
    private String UserId;
    private int LogTypeId;
    private int logSubCatId;
    private int isIngrediant;
    /**
     * Total match count from the latest server response; getView compares it with the list size to
     * decide whether more pages remain.
     */
    private int totRecords;
    private DemographicsRequestModel demographicsRequestModel;
    /**
     * First-page results of the latest search; cleared when the search text is empty.
     */
    private List<SearchItemListItem> searchItemListItemsTemp;
    /**
     * Rows shown by the adapter, headers included; getCount and getItem index into this list
     * rather than ArrayAdapter's own storage.
     */
    private List<SearchItemListItem> searchItemListItems;

    private OnItemClick itemListener;

    /**
     * 1-based page sent with the next request; incremented before a page fetch, reset to 1 for
     * each new search and rolled back when the current page request fails.
     */
    private int PageNo = 1;

    /**
     * Page request currently in flight, or null when none is pending.
     */
    private volatile Call<SearchItemListResponseModel> pageCall;

    public AdapterPastLogCommunity(Context c, int LogTypeId, String UserId, int isIngrediant, int logSubCatId, DemographicsRequestModel demographicsRequestModel) {
        // The resource id is 0 because getView inflates its own layouts for both row types.
        super(c, 0);

        mContext = c;
        this.LogTypeId = LogTypeId;
        this.UserId = UserId;
        this.logSubCatId = logSubCatId;
        this.isIngrediant = isIngrediant;
        this.demographicsRequestModel = demographicsRequestModel;
        searchItemListItems = new ArrayList<SearchItemListItem>();
        searchItemListItemsTemp = new ArrayList<SearchItemListItem>();
    }

    public List<SearchItemListItem> getSearchItemListItems() {
        return searchItemListItems;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SearchItemListItem searchItemListItem = getItem(position);

        // Type 0 is an item row with a category list; type 1 is a header row.
        int type = getItemViewType(position);
        if (type == 0) {
            if (convertView == null) {
                LayoutInflater li = LayoutInflater.from(getContext());
                convertView = li.inflate(R.layout.row_pastfoodlog_item, parent, false);
            }

            KcsTextView txtType = (KcsTextView) convertView.findViewById(R.id.row_pastfoodlog_txtType);
            KcsTextView txtItemName = (KcsTextView) convertView.findViewById(R.id.row_pastfoodlog_txtItemName);
            txtType.setText(searchItemListItem.getLogCategoryName());
            txtItemName.setText(searchItemListItem.getLogItemName());
            // Load the next page when the list nears its end
            if (searchItemListItems.size() < totRecords) {
                // Fetches when the third-to-last row is drawn and no page request is pending. For
                // example, with 20 rows loaded and 50 total, drawing position 17 requests page 2.
                if (position == getCount() - 3 && pageCall == null) {
                    PageNo = PageNo + 1;
                    getItemThread(lastSeach);
                }
            }

            // The listener field is read at click time, so a listener set after the row is bound
            // still receives the tap.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null)
                        itemListener.setOnItemClickListener(searchItemListItem);
                }
            });
        } else {
            // Header rows reuse a recycled header view when one is given; only the title text is
            // rebound.
            if (convertView == null) {
                LayoutInflater li = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = (LinearLayout) li.inflate(R.layout.row_pastlogfood_header, parent, false);
            }
            KcsTextView txtTitle = (KcsTextView) convertView.findViewById(R.id.pastfoodlog_row_alpha_txtHeader);
            txtTitle.setText(searchItemListItem.getLogItemName().toString().toUpperCase());
        }
        return convertView;
    }

    public void setItemClickListener(OnItemClick itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A row whose category list is null is rendered as a header.
        if (searchItemListItems.get(position).getLogItemCategoryList() == null)
            return 1;
        return 0;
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
        // A new Filter is built on each call, so all search state lives in the adapter's fields.
        return new Filter() {

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Text the filtering widget shows for a chosen result.
                return ((SearchItemListItem) resultValue).getLogItemName();
            }


            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on a worker thread, so the synchronous search call is made here
                FilterResults oReturn = new FilterResults();
                // pageCall is cleared before cancel, so the cancelled call's callback no longer
                // matches pageCall; that drops a late response and keeps onFailure from rolling
                // back PageNo, which is reset below anyway.
                Call<SearchItemListResponseModel> pending = pageCall;
                pageCall = null;
                if (pending != null)
                    pending.cancel();
                // With empty text no request is made and the results count stays 0, so
                // publishResults only clears the list.
                if (!TextUtils.isEmpty(constraint)) {
                    lastSeach = constraint.toString();
                    // PageNo is reset before getitem reads it, so the request asks for page 1.
                    PageNo = 1;
                    searchItemListItemsTemp = getitem(constraint.toString());

                    oReturn.values = searchItemListItemsTemp;
                    oReturn.count = searchItemListItemsTemp.size();
                } else {
                    searchItemListItemsTemp.clear();
                }
                return oReturn;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The old rows are cleared first; with no results, or with a context that is not
                // ActPastLogsComunity, the list stays empty.
                searchItemListItems.clear();
                ArrayList<String> resultList = null;
                if (results != null && results.count > 0) {
                    try {
                        resultList = (ArrayList<String>) results.values;
                    } catch (Exception ex) {

                    }
                }

                notifyDataSetChanged();
                // The true flag passed with the results marks a fresh search; page results sent
                // from getItemThread pass false.
                if (mContext instanceof ActPastLogsComunity) {
                    if (results != null && results.count > 0) {
                        ((ActPastLogsComunity) mContext).setArrayListSectionItem((ArrayList<SearchItemListItem>) results.values,true);
                        ((ActPastLogsComunity) mContext).updateList();
                    }
                }

            }
        };
    }

    /**
     * Blocking request for the current PageNo and search text; it must run off the main thread. It
     * also refreshes totRecords, and any exception or null body yields an empty list.
     */
    private List<SearchItemListItem> getitem(String subCatName) {
        try {
            CommunitySearchRequestModel communitySearchRequestModel = new CommunitySearchRequestModel();
            communitySearchRequestModel.LogTypeId = LogTypeId;
            communitySearchRequestModel.UserId = UserId;
            communitySearchRequestModel.LogSubCategoryId = logSubCatId;
            communitySearchRequestModel.IsIngredient = isIngrediant;
            communitySearchRequestModel.PageNo = PageNo;
            communitySearchRequestModel.Search = subCatName;
            communitySearchRequestModel.Demographics = demographicsRequestModel;
            Call<SearchItemListResponseModel> call = WebServiceClient.getService().postCommunitySearchItemList(communitySearchRequestModel);
            SearchItemListResponseModel searchItemListResponseModel = call.execute().body();
            if (searchItemListResponseModel != null) {
                totRecords = searchItemListResponseModel.getSearchItemResultModel().getTotalRecords();
                return searchItemListResponseModel.getSearchItemResultModel().getSearchItemList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<SearchItemListItem>();
    }

    /**
     * Asynchronous request for the current PageNo. The call is stored in pageCall before it is
     * enqueued, so getView sees a pending request and does not start another.
     */
    private void getItemThread(final String subCatName) {
        try {
            CommunitySearchRequestModel communitySearchRequestModel = new CommunitySearchRequestModel();
            communitySearchRequestModel.LogTypeId = LogTypeId;
            communitySearchRequestModel.UserId = UserId;
            communitySearchRequestModel.LogSubCategoryId = logSubCatId;
            communitySearchRequestModel.IsIngredient = isIngrediant;
            communitySearchRequestModel.PageNo = PageNo;
            communitySearchRequestModel.Search = subCatName;
            communitySearchRequestModel.Demographics = demographicsRequestModel;
            Call<SearchItemListResponseModel> call = WebServiceClient.getService().postCommunitySearchItemList(communitySearchRequestModel);
            pageCall = call;
            call.enqueue(new Callback<SearchItemListResponseModel>() {
                @Override
                public void onResponse(Call<SearchItemListResponseModel> call, Response<SearchItemListResponseModel> response) {
                    // A response is dropped when its call is no longer pageCall, for example after
                    // a new search cancelled it.
                    if (call != pageCall)
                        return;
                    pageCall = null;
                    if (response.body() != null) {
                        // totRecords is refreshed on every page, so paging stops once the loaded
                        // rows reach the newest total.
                        totRecords = response.body().getSearchItemResultModel().getTotalRecords();
                        if (mContext instanceof ActPastLogsComunity) {
                            ((ActPastLogsComunity) mContext).setArrayListSectionItem((ArrayList<SearchItemListItem>) response.body().getSearchItemResultModel().getSearchItemList(),false);
                            ((ActPastLogsComunity) mContext).updateList();
                        } else {
                            // When the host is not ActPastLogsComunity, the page is appended here
                            // directly.
                            searchItemListItems.addAll(response.body().getSearchItemResultModel().getSearchItemList());
                            notifyDataSetChanged();
                        }


                    }
                }

                @Override
                public void onFailure(Call<SearchItemListResponseModel> call, Throwable t) {
                    if (call == pageCall) {
                        pageCall = null;
                        // Undoes the increment made in getView, so the next trigger asks for the
                        // same page again: if page 3 fails, PageNo goes back to 2 and the next
                        // fetch requests 3.
                        PageNo = PageNo - 1;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * add section data in arraylist
     */
    public void addModelData(SearchItemListItem object, boolean isSection) {

        // The list is created on first use, in case it is null.
        if (searchItemListItems == null)
            searchItemListItems = new ArrayList<SearchItemListItem>();


        // The row is appended as given; its view type follows from its category list.
        SearchItemListItem searchItemListItem = object;
        searchItemListItems.add(searchItemListItem);

        notifyDataSetChanged();
    }

    public void addModelData(String sectionName, String subSectionName, boolean isSection) {
        if (searchItemListItems == null)
            searchItemListItems = new ArrayList<SearchItemListItem>();


        // The new row carries only a name, which getView shows upper-cased when the row has no
        // category list.
        SearchItemListItem searchItemListItem = new SearchItemListItem();
        searchItemListItem.setLogItemName(sectionName);
        searchItemListItems.add(searchItemListItem);

        notifyDataSetChanged();
    }

    /**
     * Receives taps on item rows; header rows get no click listener.
     */
    public interface OnItemClick {
        void setOnItemClickListener(SearchItemListItem searchItemListItem);
    }
}
