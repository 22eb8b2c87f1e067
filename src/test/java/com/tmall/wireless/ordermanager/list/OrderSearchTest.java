/*
 * Types words into the all-orders tab's search box, taps search and opens the result list from the
 * intent that tap starts, as the app would. The first test checks the result rows against the
 * seeded orders. The second test edits the words in the result page's action-bar editor and checks
 * that a query of only spaces leaves the searched words as they were.
 */
package com.tmall.wireless.ordermanager.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.tmall.wireless.ordermanager.OrderPageTest;
import com.tmall.wireless.ordermanager.widget.TMSearchEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;

/**
 * Searching from the all-orders list opens a result list with only the orders whose items
 * match the words.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSearchTest extends OrderPageTest {

    @Test
    public void searchingAnItemTitleListsOnlyMatchingOrders() {
        TMOrderListActivity activity = open(TMOrderListActivity.class, "tmall://page.tm/orderList?orderType=4");
        ((EditText) activity.findViewById(R.id.search_editor)).setText("tea");
        activity.findViewById(R.id.search).performClick();

        // The search tap does not filter the current list; it starts a new TMOrderListActivity,
        // which is captured here and opened by the base class.
        Intent search = shadowOf(activity).getNextStartedActivity();
        TMOrderListActivity result = open(TMOrderListActivity.class, search);
        List<String> texts = texts(list(result).getAdapter());

        // Three of the matching orders come from Green Tea House, the shoe order is left out, and
        // matches from every status are kept, including one awaiting review.
        assertEquals(3, count(texts, "Green Tea House"));
        assertTrue(texts.contains("Oolong tea gift box"));
        assertFalse(texts.contains("Running shoes"));
        assertTrue(texts.contains("Awaiting review"));
    }

    @Test
    public void searchingOnlySpacesKeepsTheSearchedWords() {
        TMOrderListActivity activity = open(TMOrderListActivity.class, "tmall://page.tm/orderList?orderType=4");
        ((EditText) activity.findViewById(R.id.search_editor)).setText("tea");
        activity.findViewById(R.id.search).performClick();
        TMOrderListActivity result = open(TMOrderListActivity.class, shadowOf(activity).getNextStartedActivity());
        // The result page puts a TMSearchEditor as the action bar's custom view, holding the words
        // that were searched.
        TMSearchEditor editor = (TMSearchEditor) result.getActionBar().getCustomView();

        // Tapping the words container opens the editor's text input.
        editor.findViewById(R.id.key_words_container).performClick();
        ((EditText) editor.findViewById(R.id.search_editor_input)).setText("   ");
        editor.findViewById(R.id.search_editor_search).performClick();
        idle();

        List<String> words = new ArrayList<String>();
        // collect gathers the texts under the words container, so exactly one word, "tea", must
        // remain after the blank search.
        collect(editor.findViewById(R.id.key_words_container), words);
        assertEquals("[tea]", words.toString());
    }
}
