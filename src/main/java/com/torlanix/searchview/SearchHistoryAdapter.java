/*
 * Shows the search screen's rows from a list of SearchItems whose type code picks the row layout
 * and holder. The history block is built from saved queries, newest first and capped at ten, with
 * three rows shown before a more row. Typing replaces that block with suggestions from
 * updateSuggestions. Every holder reports clicks to one internal listener. That listener expands
 * or collapses history, moves a clicked history row to the top or clears history, and passes
 * history, suggestion and keyword clicks on to the listener field. The owning activity also edits
 * items directly and sends its own change notifications.
 */
package com.torlanix.searchview;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.searchview.holder.BaseViewHolder;
import com.torlanix.searchview.holder.ClearHistoryViewHolder;
import com.torlanix.searchview.holder.HeaderViewHolder;
import com.torlanix.searchview.holder.HistoryViewHolder;
import com.torlanix.searchview.holder.HotSuggestViewHolder;
import com.torlanix.searchview.holder.MoreViewHolder;
import com.torlanix.searchview.holder.SuggestViewHolder;
import com.torlanix.searchview.item.ClearHistoryItem;
import com.torlanix.searchview.item.HeaderItem;
import com.torlanix.searchview.item.HistoryItem;
import com.torlanix.searchview.item.MoreItem;
import com.torlanix.searchview.item.SearchItem;
import com.torlanix.searchview.item.SuggestItem;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Backs the search list. items holds SearchItems whose getType picks the holder: 0 header, 1
 * history, 2 hot keywords, 3 more, 4 suggestion, 5 clear history.
 */
public final class SearchHistoryAdapter extends RecyclerView.Adapter {
    /** Number of history items shown before the list is expanded. */
    private static final int HISTORY_GROUP = 3;
    /**
     * Set by the activity on each text change; updateSuggestions only adds matching history rows
     * while this is non-null and not blank.
     */
    String query;
    /**Determine whether to extend or retract an item by default*/
    private boolean expanded = false;
    Context context;
    /**
     * Position of the MoreItem when the list was last expanded; collapsing reports its removals
     * starting here.
     */
    private int insertIndex;
    /**
     * Rows in display order, read by getItemViewType and onBindViewHolder by position.
     */
    ArrayList<SearchItem> items = new ArrayList<>();
    ArrayList<String> hotKeywords = new ArrayList<>();

    public interface SearchItemListener {
        /**
         * Called when a search item is clicked at the given adapter position.
         */
        void onItemClick(SearchItem item, int position);

        /**
         * Called when a hot keyword is clicked.
         */
        void onKeywordClick(String keyword);
    }

    /**
     * Must be set before any history, suggestion or keyword click, because those clicks are
     * forwarded here without a null check.
     */
    SearchItemListener listener;

    private SearchItemListener itemListener = new SearchItemListener() {
        @Override public void onItemClick(SearchItem item, int position) {
            switch (item.getType()) {
                case 0:
                    break;
                // Type 3 is the more row. Example with seven saved queries: header, three history
                // rows, more. Expanding puts four history rows and a clear row just above the more
                // row.
                case 3:
                    if (!expanded) {
                        ArrayList<SearchItem> moreItems = buildHistoryMoreItems();
                        //Get MoreItem data location to notify child item.
                        int index = 0;
                        // The loop stops at the first MoreItem, so index is that row's position, 4
                        // in the example above.
                        for (index = 0; index < items.size(); index++) {
                            if (items.get(index) instanceof MoreItem) {
                                break;
                            }
                        }
                        if (index == items.size()) {
                            index = -1;
                        }
                        insertIndex = index;
                        items.addAll(insertIndex, moreItems);
                        notifyItemRangeInserted(insertIndex, moreItems.size());
                        expanded = true;
                    } else {
                        // Collapsing keeps the first three HistoryItems in list order and removes
                        // every later one plus the clear row, which is five rows in the
                        // seven-query example.
                        ArrayList<SearchItem> removed = new ArrayList<>();
                        int showCount = 0;
                        for (SearchItem savedItem : items) {
                            if (savedItem instanceof HistoryItem) {
                                if (showCount >= HISTORY_GROUP) {
                                    removed.add(savedItem);
                                } else {
                                    showCount++;
                                }
                            }
                            if (savedItem instanceof ClearHistoryItem) {
                                removed.add(savedItem);
                            }
                        }
                        items.removeAll(removed);
                        notifyItemRangeRemoved(insertIndex, removed.size());
                        expanded = false;
                    }
                    break;
                case 1:
                    //Move the history queue
                    listener.onItemClick(item, position);
                    // Index 1 is the first row under the history header, so an item clicked there
                    // (or at 0) is already on top and is left in place.
                    if (position == 1 || position == 0) {
                        break;
                    }
                    // Moves the clicked query just below the header, matching the newest-first
                    // order the store is read in.
                    items.remove(item);
                    items.add(1, item);
                    notifyDataSetChanged();
                    break;
                case 4:
                    listener.onItemClick(item, position);
                    break;
                case 5:
                    // Type 5 is the clear row. It drops the whole history block from the list, and
                    // expanded is reset so a rebuilt block starts collapsed.
                    clearHistoryItems();
                    expanded = false;
                    // commit writes the emptied preferences file synchronously before the click
                    // handler returns.
                    SharedPreferences.Editor mEditor = TorlaNixApp.getAppContext().getSharedPreferences("com.torlanix.searchview.searchResult",
                            Context.MODE_PRIVATE).edit();
                    mEditor.clear();
                    mEditor.commit();
                    break;
            }
        }

        @Override
        public void onKeywordClick(String keyword) {
            listener.onKeywordClick(keyword);
        }
    };

    public SearchHistoryAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemViewType(int position) {
        // The type code returned here is the viewType that onCreateViewHolder branches on, so the
        // two must stay in step.
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(items.get(position), position);
    }

    private static View inflateView(ViewGroup parent, int layoutResId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    /**
     * Builds the rows revealed by expanding: saved queries after the first three (at most seven,
     * since loadHistory caps at ten), then a clear row.
     */
    private ArrayList<SearchItem> buildHistoryMoreItems() {
        ArrayList<String> historyItems = loadHistory();
        ArrayList<SearchItem> items = new ArrayList<>();
        for (int i = HISTORY_GROUP; i < historyItems.size(); i++) {
            items.add(new HistoryItem(historyItems.get(i)));
        }
        items.add(new ClearHistoryItem());
        return items;
    }


    void clearHistoryItems() {
        ArrayList<SearchItem> removed = new ArrayList<>();
        for (SearchItem savedItem : items) {
            // The history header is told apart from other headers, such as the hot keyword header,
            // by its text.
            if (savedItem instanceof HeaderItem && items.contains(savedItem) &&
                    savedItem.getValue().equals(TorlaNixApp.getAppResources().getString(AppResources.AppStringIds.search_history))) {
                removed.add(savedItem);
                continue;
            }
            if (savedItem instanceof HistoryItem && items.contains(savedItem)) {
                removed.add(savedItem);
                continue;
            }
            if (savedItem instanceof ClearHistoryItem && items.contains(savedItem)) {
                removed.add(savedItem);
                continue;
            }
            if (savedItem instanceof MoreItem && items.contains(savedItem)) {
                removed.add(savedItem);
            }
        }
        if (!removed.isEmpty()) {
            items.removeAll(removed);
            // Reports the removals as one block starting at position 0, which matches the list
            // when the history block is at the top.
            notifyItemRangeRemoved(0, removed.size());
        }
    }

    /**
     * Returns history rows without adding them to items; the caller inserts them. With no saved
     * queries it returns an empty list, so no header is shown.
     */
    ArrayList<SearchItem> buildHistoryItems() {
        ArrayList<SearchItem> items = new ArrayList<>();
        ArrayList<String> historyItems = loadHistory();
        int historySize = historyItems.size();
        if (historySize > 0) {
            items.add(new HeaderItem(context.getString(AppResources.AppStringIds.search_history)));
            // With more than three saved queries only three are shown plus a more row, which
            // carries the expanded flag; with three or fewer all are shown followed by the clear
            // row directly.
            if (historySize > HISTORY_GROUP) {
                for (int i = 0; i < HISTORY_GROUP; i++) {
                    items.add(new HistoryItem(historyItems.get(i)));
                }
                if (expanded) {
                    items.addAll(buildHistoryMoreItems());
                }
                items.add(new MoreItem(expanded));
            } else {
                for (String item : historyItems) {
                    items.add(new HistoryItem(item));
                }
                items.add(new ClearHistoryItem());
            }
        }
        return items;
    }

    /**
     * Shows history entries matching the current query, followed by the online suggestions
     * that are not already among them.
     * @param onlinelist online suggestions for the current query
     */
    public void updateSuggestions(ArrayList<String> onlinelist) {
        // Earlier suggestion and history rows are cleared first, so repeated calls replace the
        // suggestions rather than stacking them.
        removeSuggestions();
        ArrayList<SearchItem> localSearchItems = new ArrayList<>();
        ArrayList<SearchItem> insertItems = new ArrayList<>();
        ArrayList<String> duplicated = new ArrayList<>();
        if (query != null) {
            ArrayList<String> historyItems = loadHistory();
            for (String item : historyItems) {
                if (localSearchItems.size() < HISTORY_GROUP) {
                    // Example: query " Tea " matches saved "Green tea", because both sides are
                    // trimmed and lowercased; no more than three history rows are taken.
                    if (!query.trim().equals("") && item.toLowerCase().contains(query.trim().toLowerCase())) {
                        localSearchItems.add(new HistoryItem(item));
                        duplicated.add(item);
                    }
                } else {
                    break;
                }
            }
        }
        for (String item : onlinelist) {
            int duplicateIndex = duplicated.indexOf(item);
            // Only exact string matches with a history row just added are skipped. For example,
            // online "Green tea" is dropped while "green tea" is kept.
            if (duplicateIndex == -1) {
                insertItems.add(new SuggestItem(item));
            }
        }
        ArrayList<SearchItem> allSuggestedItems = new ArrayList<>();
        allSuggestedItems.addAll(localSearchItems);
        allSuggestedItems.addAll(insertItems);
        // Local matches come first, then online suggestions, and all of them go to the top of the
        // list.
        items.addAll(0, allSuggestedItems);
        notifyItemRangeInserted(0, allSuggestedItems.size());
    }

    void removeSuggestions() {
        ArrayList<SearchItem> removed = new ArrayList<>();
        for (SearchItem savedItem : items) {
            if (savedItem instanceof HistoryItem) {
                removed.add(savedItem);
            }
            if (savedItem instanceof SuggestItem) {
                removed.add(savedItem);
            }
        }
        items.removeAll(removed);
        // Reports the removed rows as a block from position 0.
        notifyItemRangeRemoved(0, removed.size());
    }

    /**
     * Returns a new list each call, never null; an empty list if nothing is stored under the
     * historyItem key.
     */
    private ArrayList<String> loadHistory() {
        ArrayList<String> historyItems = SearchHistoryStore.loadList(context, "historyItem");
        if (historyItems != null) {
            //Reverse process the list, latest data ordering for the top
            Collections.reverse(historyItems);
            //Maximum The maximum number of stored queries
            if (historyItems.size() > 10) {
                // Copies the first ten after reversing, so only the ten newest queries are used;
                // subList alone would be a view of the longer list.
                historyItems = new ArrayList<>(historyItems.subList(0, 10));
            }
        } else {
            historyItems = new ArrayList<>();
        }
        return historyItems;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflateView(parent, AppResources.LayoutResource.search_viewholder_header);
            return new HeaderViewHolder(view);
        } else if (viewType == 1) {
            View view = inflateView(parent, AppResources.LayoutResource.search_viewholder_history);
            return new HistoryViewHolder(view, itemListener);
        } else if (viewType == 2) {
            View view = inflateView(parent, AppResources.LayoutResource.search_viewholder_hotsuggest);
            return new HotSuggestViewHolder(view, itemListener);
        } else if (viewType == 3) {
            View view = inflateView(parent, AppResources.LayoutResource.search_viewholder_more);
            return new MoreViewHolder(view, itemListener);
        } else if (viewType == 4) {
            View view = inflateView(parent, AppResources.LayoutResource.search_viewholder_suggest);
            return new SuggestViewHolder(view, itemListener);
        } else if (viewType == 5) {
            View view = inflateView(parent, AppResources.LayoutResource.search_viewholder_historyclear);
            return new ClearHistoryViewHolder(view, itemListener);
        }
        // Any type code other than 0 to 5 gets no holder.
        return null;
    }
}
