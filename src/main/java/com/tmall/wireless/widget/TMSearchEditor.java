/*
 * A search field that switches between two modes. In show mode the keywords appear as tappable
 * chips in a horizontal scroller; in edit mode there is a text field with a search button. Tapping
 * the chip area enters edit mode with the keywords prefilled. A search splits the text into
 * keywords, reports them joined by single spaces to the OnSearchListener, and returns to show
 * mode. Tapping a single chip removes it and searches again with the rest. The keyWords list is
 * the shared state: setMode(show) rebuilds the chips from it and edit mode fills the text field
 * from it.
 */
package com.tmall.wireless.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;
import unnamed.TMToast;

public class TMSearchEditor extends RelativeLayout implements View.OnClickListener {

    public static enum Mode {edit, show}

    private LinearLayout keyWordsContainer;
    private TextView searchButton;
    private HorizontalScrollView keyWordsScroller;
    private View inputContainer;
    private EditText inputEditText;
    private ImageView clearButton;
    private OnSearchListener searchListener;
    /**
     * Holds only non-blank keywords, in the same order as the chips, because refreshKeyWordViews
     * adds one child per entry in order; chip removal in onClick depends on that.
     */
    private List<String> keyWords = new ArrayList<String>();
    /**
     * The mode before the latest setMode; it is passed as the old mode to the listener.
     */
    private Mode mode = Mode.show;
    /**
     * Set in pixels in initViews from 5dp.
     */
    private int keyWordMargin = 0;

    public TMSearchEditor(Context context) {
        this(context, null);
    }

    public TMSearchEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMSearchEditor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.tm_view_search_editor, this);
        searchButton = (TextView) findViewById(R.id.search_editor_search);
        keyWordsContainer = (LinearLayout) findViewById(R.id.key_words_container);
        inputEditText = (EditText) findViewById(R.id.search_editor_input);
        keyWordsScroller = (HorizontalScrollView) findViewById(R.id.key_words_scroller);
        inputContainer = findViewById(R.id.search_editor_input_container);
        clearButton = (ImageView) findViewById(R.id.search_editor_clear);
        clearButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        keyWordsContainer.setOnClickListener(this);

        /*实现光标固定在输入框结尾处*/
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end after every change, including the text that
                // setMode(edit) fills in.
                inputEditText.setSelection(s.length());
            }
        });

        /*自动弹出键盘*/
        inputEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus opens the soft keyboard and losing it closes it, so requestFocus
                // in setMode(edit) also brings up the keyboard.
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (hasFocus) {
                    inputManager.showSoftInput(inputEditText, 0);
                } else {
                    inputManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                }
            }
        });

        inputEditText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Searches only on key down, so the matching key up does not search again.
                // Returning false leaves the key event to the default handling.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) &&
                        (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    doSearch();
                }
                return false;
            }
        });

        // For example, a density of 2.0 gives 10 px.
        keyWordMargin = (int) (5 * getResources().getDisplayMetrics().density);

        // The editor starts in show mode with no chips. No mode listener can be registered yet, so
        // none is notified.
        setMode(Mode.show);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_editor_search) {

            doSearch();

        } else if (v.getId() == R.id.key_word_container) {

            // Finds the tapped chip's index by identity among the container's children. If it is
            // not found, the loop ends at -1 and the range check below rejects it.
            int i = keyWordsContainer.getChildCount() - 1;
            for (; i >= 0; i--) {
                if (keyWordsContainer.getChildAt(i) == v) break;
            }

            // The matching keyword is removed and the chips are rebuilt. The remaining words are
            // searched again only if any are left, so removing the last chip runs no search.
            if (i >= 0 && i < keyWords.size()) {
                keyWords.remove(i);
                refreshKeyWordViews();
                if (keyWords.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int j = 0; j < keyWords.size(); j++) {
                        sb.append(keyWords.get(j));
                        if (j != keyWords.size() - 1) {
                            sb.append(" ");
                        }
                    }
                    if (searchListener != null) {
                        searchListener.onSearch(sb.toString());
                    }
                }
            }

        } else if (v.getId() == R.id.key_words_container) {
            setMode(Mode.edit);
        } else if (v.getId() == R.id.search_editor_clear) {
            inputEditText.setText("");
        }
    }


    private void doSearch() {

        // An empty or blank field shows a toast and stays in edit mode.
        if(isBlank(inputEditText.getText().toString())){
            TMToast.makeText(getContext(), getResources().getString(
                            R.string.tm_orderlist_search_key_no_empty),
                            Toast.LENGTH_SHORT).show();
        } else {
            // Cleared first because the String overload of setKeyWords appends to the list instead
            // of replacing it.
            keyWords.clear();
            // Splits on single spaces and drops blank pieces, so "a  b" gives ["a","b"] and
            // searches "a b".
            setKeyWords(inputEditText.getText().toString());
            if (keyWords.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int j = 0; j < keyWords.size(); j++) {
                    sb.append(keyWords.get(j));
                    if (j != keyWords.size() - 1) {
                        sb.append(" ");
                    }
                }
                if (searchListener != null) {
                    searchListener.onSearch(sb.toString());
                }
            }
            setMode(Mode.show);

        }
    }

    /**
     * Replaces the list, skipping blank entries. A null list changes neither the keywords nor the
     * mode.
     */
    public void setKeyWords(List<String> keyWordList) {
        if (keyWordList != null) {
            keyWords.clear();
            for (String kw : keyWordList) {
                if (!isBlank(kw)) {
                    keyWords.add(kw);
                }
            }
            setMode(Mode.show);
        }
    }

    public void setKeyWords(String keyWords) {
        // A null or empty string is ignored. A string of only spaces splits into an empty array,
        // so nothing is added and the mode stays as it is.
        if (!TextUtils.isEmpty(keyWords)) {
            String[] tmp = keyWords.split(" ");
            if (tmp != null && tmp.length > 0) {
                for(int i = 0; i < tmp.length; i++) {
                    if(!isBlank(tmp[i])) {
                        this.keyWords.add(tmp[i]);
                    }
                }
                setMode(Mode.show);
            }
        }
    }

    private boolean isBlank(String str) {
        // True for null, for empty, and for text made only of characters that trim removes.
        return TextUtils.isEmpty(str) || TextUtils.isEmpty(str.trim());
    }

    public void setOnSearchListener(OnSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public void setOnModeChangedListener(OnModeChangedListener modeChangedListener) {
        this.modeChangedListener = modeChangedListener;
    }

    public void setMode(Mode newMode) {
        switch (newMode) {
            case show:
                // Show mode clears the text field and rebuilds the chips from keyWords.
                inputEditText.setText("");
                inputContainer.setVisibility(View.GONE);
                searchButton.setVisibility(View.GONE);
                refreshKeyWordViews();
                keyWordsScroller.setVisibility(View.VISIBLE);
                break;
            case edit:
                keyWordsScroller.setVisibility(View.GONE);
                inputContainer.setVisibility(View.VISIBLE);
                searchButton.setVisibility(View.VISIBLE);

                StringBuilder sb = new StringBuilder("");
                if(keyWords.size()>0){
                    for (String keyWord : keyWords) {
                        // Each keyword is followed by a space, so ["a","b"] becomes "a b " and the
                        // cursor sits ready for a new word.
                        sb.append(keyWord).append(" ");
                    }
                }
                inputEditText.setText(sb.toString());

                inputEditText.requestFocus();
                break;
        }
        // Called before mode is updated, so the listener gets both the old and the new mode.
        // Setting the current mode again still notifies it.
        if(modeChangedListener != null) {
            modeChangedListener.onModeChanged(mode, newMode);
        }
        mode = newMode;
    }

    private void refreshKeyWordViews() {
        keyWordsContainer.removeAllViews();
        for (int i = 0; i < keyWords.size(); i++) {
            String keyWord = keyWords.get(i);
            // Inflated against this view without attaching it; its layout params are replaced just
            // below.
            View child = LayoutInflater.from(getContext()).inflate(R.layout.tm_view_search_editor_keywords, this, false);
            TextView kwView = (TextView) child.findViewById(R.id.key_word);
            kwView.setText(keyWord);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only the first chip gets a left margin and every chip gets a right margin, so with a
            // 10 px margin the row is 10, a, 10, b, 10.
            if (i == 0) {
                params.leftMargin = keyWordMargin;
            }
            params.rightMargin = keyWordMargin;
            child.setTag(keyWord);
            child.setLayoutParams(params);
            child.setOnClickListener(this);
            keyWordsContainer.addView(child);
        }
    }

    public interface OnSearchListener {
        public void onSearch(String keyword);
    }

    public interface OnModeChangedListener {
        public void onModeChanged(Mode old, Mode newer);
    }

    /**
     * The same listener field that setOnModeChangedListener assigns.
     */
    public OnModeChangedListener modeChangedListener;
}
