/*
 * A search bar with two states: a horizontal row of keyword chips (show) and a text box with
 * search and clear buttons (edit). Tapping the chip row opens edit mode with the keywords typed
 * out. Pressing Enter or the search button splits the text on spaces, stores the words in
 * keyWords, reports them joined by single spaces through onSearchListener, and returns to show
 * mode. Tapping a chip removes that word and reports the remaining ones. The keyWords list is the
 * shared state: setMode and inflateKeyWordsContainer rebuild the views from it, and every mode
 * switch notifies onModeChangedListener.
 */
package com.tmall.wireless.ordermanager.widget;

import unnamed.R;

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

import com.tmall.wireless.ui.widget.TMToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResourceIds5.LayoutIds;
import unnamed.ResourceIds5.StringIds;
import unnamed.ResourceIds5.ViewIds;

/**
 *
 * 两种模式展示
 * 1、关键字展示
 * 2、文本搜索框+清理按钮
 *
 *
 */
public class TMSearchEditor extends RelativeLayout implements View.OnClickListener{
	
	/////////////////////////////////////////////////////////////////////
	//// View
	/////////////////////////////////////////////////////////////////////
	private LinearLayout keyWordsContainer;
	private HorizontalScrollView keyWordsScroller;
	private ImageView searchEditorClear;
	private View searchEditorInputContainer;
	private TextView search;
	public EditText searchEditorInput;


	/////////////////////////////////////////////////////////////////////
	//// key word
	/////////////////////////////////////////////////////////////////////
	private List<String> keyWords = new ArrayList<String>();

	///////////////////////////////////////////////////////////////////
	//// MODE
	///////////////////////////////////////////////////////////////////
	public static enum Mode{
		edit,
		show
	}
	/**
	 * Starts as show, and init also calls setMode(show), so the first notified change has show as
	 * its old mode.
	 */
	private Mode mode = Mode.show;
	
	/////////////////////////////////////////////////////////////////////
	//// key word
	/////////////////////////////////////////////////////////////////////
	private int keyWordMargin = 0;

	
	public TMSearchEditor(Context context) {
		this(context, null);
	}

	public TMSearchEditor(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TMSearchEditor(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	

	private void init(){

		// Inflates into this layout itself, so the findViewById calls below resolve children of
		// this view.
		LayoutInflater.from(getContext()).inflate(R.layout.tm_purchase_search_editor, this);

		search = (TextView) findViewById(R.id.search_editor_search);
		keyWordsContainer = (LinearLayout) findViewById(R.id.key_words_container);
		searchEditorInput = (EditText) findViewById(R.id.search_editor_input);
		keyWordsScroller = (HorizontalScrollView) findViewById(R.id.key_words_scroller);
		searchEditorInputContainer = findViewById(R.id.search_editor_input_container);
		searchEditorClear = (ImageView) findViewById(R.id.search_editor_clear);

		searchEditorClear.setOnClickListener(this);
		search.setOnClickListener(this);
		keyWordsContainer.setOnClickListener(this);
		
		searchEditorInput.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Keeps the cursor at the end after each change, including the keyword text filled
				// in by edit mode.
				searchEditorInput.setSelection(s.length());
			}
		});
		
		searchEditorInput.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Gaining focus, for example through requestFocus in edit mode, opens the soft
				// keyboard, and losing focus closes it.
				InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				if (hasFocus) {
					inputManager.showSoftInput(searchEditorInput, 0);
				}else {
					inputManager.hideSoftInputFromWindow(searchEditorInput.getWindowToken(), 0);
				}
			}
		});

		searchEditorInput.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Checking ACTION_DOWN runs the search once per Enter press rather than again on
				// key up; returning false leaves the event to other handlers.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					doSearch();
				}
				return false;
			}
		});
		
		// Converts 5 dp to pixels, for example density 3.0 gives 15 px, with the fraction
		// truncated.
		keyWordMargin = (int) (getResources().getDisplayMetrics().density * 5);
		setMode(Mode.show);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.search_editor_search) {
			doSearch();
		}else if (v.getId() == R.id.key_word_container) {
			// The chip's index among the container's children is its index in keyWords, because
			// inflateKeyWordsContainer adds one child per keyword in list order.
			for (int i = keyWordsContainer.getChildCount() - 1; i >= 0; i--) {
				if (keyWordsContainer.getChildAt(i) == v){
					if (i < keyWords.size()) {
						keyWords.remove(i);
						inflateKeyWordsContainer();
						// After deleting the last keyword nothing is reported, so the listener
						// keeps its previous query; otherwise for example [a, c] reports "a c".
						if (keyWords.size() > 0) {
							StringBuilder sb = new StringBuilder();
							for (int j = 0; j < keyWords.size(); j++) {
								sb.append(keyWords.get(j));
								if (j != keyWords.size() - 1) {
									sb.append(" ");
								}
							}
							if (onSearchListener != null) {
								onSearchListener.onSearch(sb.toString());
							}
						}else {
							return;
						}
					}else {
						return;
					}
					break;
				}
			}
		}else if (v.getId() == R.id.key_words_container ) {
			setMode(Mode.edit);
		}else if (v.getId() == R.id.search_editor_clear) {
			searchEditorInput.setText("");
		}
	}

	public void doSearch(){
		// Empty or blank input shows a toast and stays in edit mode.
		if (isWhiteSpace(searchEditorInput.getText().toString())) {
			TMToast.makeText(getContext(), getResources().getString(R.string.tm_orderlist_search_key_no_empty), 0).show();
		}else {
			// The old keywords are cleared first so they are not searched again.
			keyWords.clear();
			// For input "  shoe red " the split keeps [shoe, red] and dropping blanks, and
			// onSearch then gets "shoe red".
			setKeyWords(searchEditorInput.getText().toString());
			if (keyWords.size() > 0) {
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < keyWords.size(); i++) {
					sb.append(keyWords.get(i));
					if (i != keyWords.size() - 1) {
						sb.append(" ");
					}
				}
				if (onSearchListener != null) {
					onSearchListener.onSearch(sb.toString());
				}
			}
			setMode(Mode.show);
		}
	}

	/**
	 * 设置关键字，setKeyWords(List<String> keys)与setKeyWords(String keys)作用相同，区别在于前者列表，后者字符串
	 * @param keys 关键字列表
	 */
	public void setKeyWords(List<String> keys){
		// A null list leaves the keywords and mode unchanged; otherwise the list is replaced,
		// blank entries are skipped, and entries containing spaces stay one keyword.
		if (keys != null) {
			keyWords.clear();
			for (String key: keys) {
				if (!isWhiteSpace(key)) {
					keyWords.add(key);
				}
			}
			setMode(Mode.show);
		}
	}
	
	/**
	 * 设置关键字 ，多个关键字空格分开 
	 * @param keys 关键字，多个关键字用空格分开 
	 */
	public void setKeyWords(String keys){
		// Null or empty text returns without clearing the current keywords.
		if (TextUtils.isEmpty(keys)) {
			return;
		}
		
		// Splitting on a single space turns repeated spaces into empty pieces, for example "a  b"
		// gives [a, "", b]; the loop below drops them.
		String[] tmp = keys.split(" ");
		if (tmp == null || tmp.length <= 0) {
			return;
		}
		keyWords.clear();
		for (int i = 0; i < tmp.length; i++) {
			if (!isWhiteSpace(tmp[i])) {
				keyWords.add(tmp[i]);	
			}
		}
		setMode(Mode.show);
	}
	
	private boolean isWhiteSpace(String str){
		// True for null, empty, or text made only of characters that trim removes.
		return TextUtils.isEmpty(str) || TextUtils.isEmpty(str.trim());
	}
	
	/**
	 * Leaves an empty chip row in show mode.
	 */
	public void clearKeyWords(){
		keyWords.clear();
		setMode(Mode.show);
	}
	
	/**
	 * 设置模式
	 * @param mode
	 */
	public void setMode(Mode mode){
		switch (mode) {
		case edit:{
			keyWordsScroller.setVisibility(View.GONE);
			searchEditorInputContainer.setVisibility(View.VISIBLE);
			search.setVisibility(View.VISIBLE);
			// Each keyword is followed by a space, so [a, b] becomes "a b " and the user can type
			// the next word directly.
			StringBuilder sb = new StringBuilder("");
			if (keyWords.size() > 0) {
				for (String key: keyWords) {
					sb.append(key).append(" ");
				}
			}
			searchEditorInput.setText(sb.toString());
			searchEditorInput.requestFocus();
			break;
		}
		case show:{
			// Clears the box before hiding it, so the next edit starts only from the stored
			// keywords.
			searchEditorInput.setText("");
			searchEditorInputContainer.setVisibility(View.GONE);
			search.setVisibility(View.GONE);
			inflateKeyWordsContainer();
			keyWordsScroller.setVisibility(View.VISIBLE);
			break;
		}
		}
		
		// The old mode is read before this.mode is updated. Switching to the same mode still
		// notifies the listener.
		if (onModeChangedListener != null) {
			onModeChangedListener.onModeChanged(this.mode, mode);
		}
		
		this.mode = mode;
		
	}
	
	private void inflateKeyWordsContainer(){
		keyWordsContainer.removeAllViews();
		for (int i = 0; i < keyWords.size(); i++) {
			String key = keyWords.get(i);
			// Inflated with this as parent only for layout parameters (attachToRoot false), then
			// added to keyWordsContainer below.
			View view = LayoutInflater.from(getContext()).inflate(R.layout.tm_purchase_view_search_editor_keywords, this, false);
			TextView keyWordView = (TextView) view.findViewById(R.id.key_word);
			keyWordView.setText(key);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Only the first chip gets a left margin, so the gap between chips is one margin wide
			// rather than two.
			if (i == 0) {
				params.leftMargin = keyWordMargin;
			}
			params.rightMargin = keyWordMargin;
			view.setTag(key);
			view.setLayoutParams(params);
			// Routes chip taps to onClick, which finds the tapped chip by its position.
			view.setOnClickListener(this);
			keyWordsContainer.addView(view);
		}
	}
	
	/////////////////////////////////////////////////////////////////////////
	//// SearchListener 
	/////////////////////////////////////////////////////////////////////////
	public interface OnSearchListener{
		public void onSearch(String content);
	}
	
	public OnSearchListener onSearchListener;
	

	//////////////////////////////////////////////////////////////////////////////
	//// ModeChangedListener
	//////////////////////////////////////////////////////////////////////////////
	public interface OnModeChangedListener{
		public void onModeChanged(Mode oldMode, Mode newMode);
	}
	
	public OnModeChangedListener onModeChangedListener;
}
