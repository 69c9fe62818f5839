/*
 * Keeps the latest search keywords in order with the newest last; adding a keyword already there
 * moves it to the end, and the list holds at most 15.
 */
package com.torlanix.searchview;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The search history: newest keyword last, a repeated keyword moves to the end, at most 15 kept.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryStoreTest {

    @Test
    public void repeatedKeywordMovesToTheEndAndOnlyTheLatestFifteenStay() {
        Context context = RuntimeEnvironment.getApplication();
        // Sixteen keywords go in, so k1 drops and k2 to k16 stay.
        for (int i = 1; i <= 16; i++) {
            SearchHistoryStore.addItem(context, "k" + i, "historyItem");
        }
        SearchHistoryStore.addItem(context, "k5", "historyItem");

        ArrayList<String> history = SearchHistoryStore.loadList(context, "historyItem");
        assertEquals(15, history.size());
        // Re-adding k5 takes it out of the middle and appends it: k2, k3, k4, k6 to k16, then k5,
        // so k16 sits at 13 and k5 at 14.
        assertEquals("k2", history.get(0));
        assertEquals("k16", history.get(13));
        assertEquals("k5", history.get(14));
    }
}
