/*
 * Runs an order rating screen. It reads the main order id and the first sub-order id from the
 * intent, loads render data, then builds up to three shop star rows, chosen by DSR type, and one
 * rating, comment and photo block per sub-order. The commit menu item validates every visible star
 * rating. A zero rating opens a dialog that can fill unrated stars with five and retry. Otherwise
 * ratings, texts and picture paths go into a CommitTask. Picture callbacks share
 * clickedItemPosition, so onAddPic must run before onGotPicture appends a path.
 */
package com.tmall.wireless.orderlist.ui.ordercomment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.taobao.util.TaoLog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.ui.widget.TMToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.DsrInfo;
import unnamed.IntentBinder;
import unnamed.IntentUtils;
import unnamed.LoginManager2;
import unnamed.MainOrderData;
import unnamed.PicGridAdapter;
import unnamed.R;
import unnamed.SubOrderInfo;

public class TMOrderCommentModel extends TMOrderCommentBaseModel implements PicGridAdapter.Listener {

	private static final String TAG = "TMALL:TMOrderCommentModel"; //$NON-NLS-1$

	private RelativeLayout rbLogisticsSpeed;
	private RelativeLayout rbSendSpeed;
	private RelativeLayout rbServiceAttitude;

	private CheckBox cbAnony;

	private LinearLayout llayItemAddPic;

	private List<ItemWrapper> itemWrapperList;

	/**
	 * Replaced by the sub-order count in initView. The validation, defaulting and commit loops
	 * index itemWrapperList up to this value, so the two must stay equal.
	 */
	private int itemCount = 1;

	/**
	 * Index of the item whose grid last asked to add or remove a picture. onGotPicture appends the
	 * returned path to that item's list.
	 */
	private int clickedItemPosition;

	/**
	 * -1 means the id was not parsed. init finishes the activity unless both ids were set.
	 */
	private long mainOrderId = -1, subOrderId = -1;

	/**
	 * Applied to the commit menu item in onPrepareOptionsMenu.
	 */
	private boolean commitOperationEnabled = true;

	public TMOrderCommentModel(TMOrderCommentActivity actv) {
		super(actv);
	}

	public void init() {
		Intent intent = activity.getIntent();
		// Opened by its route, the "id" and "subId" params are copied through IntentBinder before
		// the keys below are read.
		if (IntentUtils.matches(intent, "funOrderComment")) {
			IntentBinder.bind(this, intent, "main_order_id", "id");
			IntentBinder.bind(this, intent, "sub_order_ids", "subId");
		}
		String mainOrderIdStr = (String) get("main_order_id");
		String subOrderIdStr = (String) get("sub_order_ids");

		// Long.parseLong throws NumberFormatException on a null or non-numeric string. The catch
		// leaves the id at -1, so the check below shows the parameter error and finishes.
		try {
			mainOrderId = Long.parseLong(mainOrderIdStr);
			if (subOrderIdStr != null) {
				// Only the first comma-separated id is used. For example, "11,12" gives subOrderId
				// 11.
				String[] subOrderIdList = subOrderIdStr.split(",");
				if (subOrderIdList != null && subOrderIdList.length > 0) {
					subOrderId = Long.parseLong(subOrderIdList[0]);
				}
			}
		} catch (NumberFormatException e) {
			AnalyticsTracker.error("TMOrderCommentModel", e.getMessage());
		}
		if (mainOrderId != -1 && subOrderId != -1) {
			// When not logged in, nothing is loaded and the activity stays open.
			if (LoginManager2.isLoggedIn()) {
				loadData();
			}
		} else {
			TMToast.makeText(activity.getApplicationContext(), R.string.tm_orderlist_comment_param_error,
					Toast.LENGTH_SHORT).show();
			activity.finish();
		}
	}

	public void loadData() {
		new RenderDataTask(mainOrderId, subOrderId, 0, true).execute();
	}

	@Override
	protected void initView() {
		// Missing or empty sub-order data closes the screen with RESULT_OK rather than an error
		// result.
		if (renderData == null || renderData.getSubOrderList().size() <= 0) {
			TaoLog.Loge(TAG, "get order render info err:" + renderData);
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else {

			activity.findViewById(R.id.sv_order_comment).setVisibility(View.VISIBLE);

			activity.setAndroidActionBarTitle(R.string.tm_orderlist_order_rate);

			llayItemAddPic = (LinearLayout) activity.findViewById(R.id.llay_order_comment_pick_pic);

			rbServiceAttitude = (RelativeLayout) activity.findViewById(R.id.vg_order_comment_service_attitude);
			rbSendSpeed = (RelativeLayout) activity.findViewById(R.id.vg_order_comment_send_speed);
			rbLogisticsSpeed = (RelativeLayout) activity.findViewById(R.id.vg_order_comment_logistics_speed);

			TextView tvServiceAttitude = (TextView) rbServiceAttitude.findViewById(R.id.tv_rate_star_desp);
			TextView tvSendSpeed = (TextView) rbSendSpeed.findViewById(R.id.tv_rate_star_desp);
			TextView tvLogisticsSpeed = (TextView) rbLogisticsSpeed.findViewById(R.id.tv_rate_star_desp);
			tvServiceAttitude.setText(R.string.tm_orderlist_str_attitude);
			tvSendSpeed.setText(R.string.tm_orderlist_str_delivery_speed);
			tvLogisticsSpeed.setText(R.string.tm_orderlist_logistics_speed);
			// All three shop rows start hidden and are shown only for DSR types 0, 1 and 2 present
			// in the render data. Validation, defaulting and commit later test this visibility to
			// decide which rows count.
			rbServiceAttitude.setVisibility(View.GONE);
			rbSendSpeed.setVisibility(View.GONE);
			rbLogisticsSpeed.setVisibility(View.GONE);

			for (DsrInfo dsr : renderData.getDsrInfos()) {
				if (dsr.getType() == 0) {
					rbServiceAttitude.setVisibility(View.VISIBLE);
				} else if (dsr.getType() == 1) {
					rbSendSpeed.setVisibility(View.VISIBLE);
				} else if (dsr.getType() == 2) {
					rbLogisticsSpeed.setVisibility(View.VISIBLE);
				}
			}

			cbAnony = (CheckBox) activity.findViewById(R.id.cb_order_comment_anony);
			// Any anonymity value other than 0, 1 or 2 leaves the checkbox as the layout defines
			// it.
			if (renderData.getAnonymity() == 2) {// 2-禁选
				cbAnony.setClickable(false);
				cbAnony.setChecked(true);
			} else if (renderData.getAnonymity() == 1) {// 1-默认勾选
				cbAnony.setChecked(true);
			} else if (renderData.getAnonymity() == 0) {// 0-默认不勾选
				cbAnony.setChecked(false);
			}
			// Clearing first keeps blocks from doubling if initView runs again.
			llayItemAddPic.removeAllViews();
			itemCount = renderData.getSubOrderList().size();
			itemWrapperList = new ArrayList<ItemWrapper>();
			for (int i = 0; i < itemCount; i++) {
				ItemWrapper wrapper = getItemCommentWrapper(i);
				itemWrapperList.add(wrapper);
				llayItemAddPic.addView(wrapper.itemView);
			}
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		activity.getMenuInflater().inflate(R.menu.tm_purchase_menu_order_comment, menu);
		menu.findItem(R.id.rate_commit).setTitle(R.string.tm_orderlist_str_commit_rate);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {// 当用户选择选项菜单的某一项后被回调.item为被选中的选项项
		boolean result = false;
		// The commit item is reported as handled even when render data is missing and nothing is
		// sent.
		if (item.getItemId() == R.id.rate_commit) {
			if (renderData != null) {
				gotoCommitComment();
			} else {
				AnalyticsTracker.debug(TAG, "need to get render data first!");
			}
			result = true;
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem menuItem = menu.findItem(R.id.rate_commit);
		if (menuItem != null) {
			if (commitOperationEnabled) {
				menuItem.setEnabled(true);
			} else {
				menuItem.setEnabled(false);
			}
		}
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * pic processing
	 * @param position a array that[0]==itemPosition,[1]==gridAdapter in item position
	 */
	@Override
	public void onAddPic(int[] position) {
		// Only index 0 is used here. The wrapper's current path list is passed to showDialog, and
		// the chosen picture returns through onGotPicture.
		if (position != null && position.length > 1) {

			clickedItemPosition = position[0];
			if (itemWrapperList != null && itemWrapperList.size() > clickedItemPosition) {
				ItemWrapper wrapper = itemWrapperList.get(clickedItemPosition);
				showDialog(wrapper.picPaths);
			}
		}
	}

	@Override
	public void onRemovePic(int[] position) {
		if (position != null && position.length > 1) {
			clickedItemPosition = position[0];
			int pos = position[1];
			if (itemWrapperList != null && itemWrapperList.size() > clickedItemPosition) {
				ItemWrapper wrapper = itemWrapperList.get(clickedItemPosition);
				// List.remove(int) removes by index. An index outside the list throws
				// IndexOutOfBoundsException.
				wrapper.picPaths.remove(pos);
				wrapper.picAdapter.setPicPaths(wrapper.picPaths);
				wrapper.picAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Returns null when position is outside the sub-order list. initView calls it only with
	 * indexes below that size.
	 */
	private ItemWrapper getItemCommentWrapper(int position) {
		ItemWrapper wrapper = null;
		if (renderData != null && renderData.getSubOrderList().size() > position) {

			SubOrderInfo subInfo = renderData.getSubOrderList().get(position);

			wrapper = new ItemWrapper();
			wrapper.subOrderInfo = subInfo;
			wrapper.picPaths = new ArrayList<String>();
			wrapper.itemView = inflater.inflate(R.layout.tm_view_pick_pic, null);
			// Touches on the block go to HideKeyboardOnTouchListener.
			wrapper.itemView.setOnTouchListener(new HideKeyboardOnTouchListener(wrapper.itemView));
			wrapper.picImage = (TMImageView) wrapper.itemView.findViewById(R.id.iv_pick_pic_item_pic);
			wrapper.picImage.setImageUrl(subInfo.getImageUrl());
			TextView tvDesp = (TextView) wrapper.itemView.findViewById(R.id.vg_pick_pic_star_comment).findViewById(
					R.id.tv_rate_star_desp);
			tvDesp.setText(R.string.tm_orderlist_product_fit_desc);
			wrapper.starCommentLayout = (RelativeLayout) wrapper.itemView.findViewById(R.id.vg_pick_pic_star_comment);
			wrapper.ratingBar = (RatingBar) wrapper.starCommentLayout.findViewById(R.id.rb_rate_star_star);
			wrapper.commentEdit = (EditText) wrapper.itemView.findViewById(R.id.et_pick_pic_text_comment);			
			// The listener keeps the index rather than the view and looks the wrapper up again on
			// each focus change.
			wrapper.commentEdit.setOnFocusChangeListener(new EditTextFocusListener(position));
			wrapper.commentEdit.setOnEditorActionListener(new EditorActionListener());
			wrapper.picGrid = (GridView) wrapper.itemView.findViewById(R.id.gv_pick_pic_five_pic);
			wrapper.picAdapter = new PicGridAdapter(activity, this);
			wrapper.picAdapter.setPosition(position);
			wrapper.picGrid.setAdapter(wrapper.picAdapter);

			// The photo grid is shown only when the sub-order reports a positive picture count.
			if (subInfo.getPicCount() > 0) {
				wrapper.picGrid.setVisibility(View.VISIBLE);
			} else {
				wrapper.picGrid.setVisibility(View.GONE);
			}
		}
		return wrapper;
	}

	/* 
	 *show dialog when user has left starview unrated.
	 */
	private void showStartDialog() {
		// The positive button only dismisses, so the user can rate by hand. The neutral button
		// fills unrated stars and commits. The dialog is not cancelable, so one of the two must be
		// chosen.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		TextView title = new TextView(activity);
		title.setText(R.string.tm_orderlist_items_left_unrated);
		title.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.tm_orderlist_comment_title_text_size));
		builder.setCustomTitle(title);
		builder.setPositiveButton(R.string.tm_orderlist_to_rate, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		builder.setNeutralButton(R.string.tm_orderlist_default_5_star, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				default5StarsForComment();
			}
		});

		builder.setCancelable(false);
		builder.create();
		builder.show();
	}

	/**
	 * Only zero ratings on visible shop rows and on items become 5. For example, an item rated 3
	 * stays 3. gotoCommitComment then validates again, and that check now passes.
	 */
	private void default5StarsForComment() {
		if (rbServiceAttitude.getVisibility() == View.VISIBLE) {
			RatingBar ratingBar = (RatingBar) rbServiceAttitude.findViewById(R.id.rb_rate_star_star);
			if (0 == ratingBar.getRating()) {
				ratingBar.setRating(5);
			}
		}
		if (rbSendSpeed.getVisibility() == View.VISIBLE) {
			RatingBar ratingBar = (RatingBar) rbSendSpeed.findViewById(R.id.rb_rate_star_star);
			if (0 == ratingBar.getRating()) {
				ratingBar.setRating(5);
			}
		}
		if (rbLogisticsSpeed.getVisibility() == View.VISIBLE) {
			RatingBar ratingBar = (RatingBar) rbLogisticsSpeed.findViewById(R.id.rb_rate_star_star);
			if (0 == ratingBar.getRating()) {
				ratingBar.setRating(5);
			}
		}
		for (int i = 0; i < itemCount; i++) {
			ItemWrapper wrapper = itemWrapperList.get(i);
			if (0 == wrapper.ratingBar.getRating()) {
				wrapper.ratingBar.setRating(5);
			}
		}
		gotoCommitComment();
	}

	/**
	 * Visible shop rows are checked first, then items in order. The first zero rating shows the
	 * dialog and returns false. The keyboard is hidden for each item up to and including the first
	 * unrated one.
	 */
	private boolean checkUserInput() {
		if (rbServiceAttitude.getVisibility() == View.VISIBLE) {
			RatingBar ratingBar = (RatingBar) rbServiceAttitude.findViewById(R.id.rb_rate_star_star);
			if (0 == ratingBar.getRating()) {
				showStartDialog();
				return false;
			}
		}
		if (rbSendSpeed.getVisibility() == View.VISIBLE) {
			RatingBar ratingBar = (RatingBar) rbSendSpeed.findViewById(R.id.rb_rate_star_star);
			if (0 == ratingBar.getRating()) {
				showStartDialog();
				return false;
			}
		}
		if (rbLogisticsSpeed.getVisibility() == View.VISIBLE) {
			RatingBar ratingBar = (RatingBar) rbLogisticsSpeed.findViewById(R.id.rb_rate_star_star);
			if (0 == ratingBar.getRating()) {
				showStartDialog();
				return false;
			}
		}
		boolean result = true;
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		for (int i = 0; i < itemCount; i++) {
			
			ItemWrapper wrapper = itemWrapperList.get(i);
			imm.hideSoftInputFromWindow(wrapper.commentEdit.getWindowToken(), 0);  
			
			if (0 == wrapper.ratingBar.getRating()) {
				result = false;
				showStartDialog();
				break;
			}
		}
		return result;
	}

	/**
	 * Nothing is sent unless checkUserInput passes, and a failed check has already shown the
	 * dialog.
	 */
	private void gotoCommitComment() {
		if (checkUserInput()) {
			List<MainOrderData> dsrList = new ArrayList<MainOrderData>();
			RatingBar ratingBar;
			// Entries follow the order of the render data's DSR list. Ratings are cast to int, so
			// a 4.5 becomes 4.
			for (DsrInfo dsr : renderData.getDsrInfos()) {
				if (dsr.getType() == 0) {
					ratingBar = (RatingBar) rbServiceAttitude.findViewById(R.id.rb_rate_star_star);
					MainOrderData dsrItem = new MainOrderData(0, (int) ratingBar.getRating());
					dsrList.add(dsrItem);
				} else if (dsr.getType() == 1) {
					ratingBar = (RatingBar) rbSendSpeed.findViewById(R.id.rb_rate_star_star);
					MainOrderData dsrItem = new MainOrderData(1, (int) ratingBar.getRating());
					dsrList.add(dsrItem);
				} else if (dsr.getType() == 2) {
					ratingBar = (RatingBar) rbLogisticsSpeed.findViewById(R.id.rb_rate_star_star);
					MainOrderData dsrItem = new MainOrderData(2, (int) ratingBar.getRating());
					dsrList.add(dsrItem);
				}
			}
			// 1 when the checkbox is checked, otherwise 0.
			int anony = (cbAnony.isChecked() ? 1 : 0);

			List<ItemData> itemDataList = new ArrayList<TMOrderCommentBaseModel.ItemData>();
			for (int i = 0; i < itemCount; i++) {
				ItemWrapper wrapper = itemWrapperList.get(i);
				ItemData item = new ItemData();
				// Item ratings are truncated the same way as the shop ratings.
				item.setMatch((int) wrapper.ratingBar.getRating());
				item.setCommentText(wrapper.commentEdit.getText().toString());
				item.setPicPathes(wrapper.picPaths);
				itemDataList.add(item);
			}

			new CommitTask(itemDataList, dsrList, anony, 0, mainOrderId).execute();

		} else {
			TaoLog.Loge(TAG, "user input not enought!");
		}
	}

	/**
	 * Holds the views for one sub-order block, plus picPaths. The add, remove and got-picture
	 * callbacks change picPaths and then push it to the adapter, and the commit sends it.
	 */
	class ItemWrapper {
		View itemView;
		TMImageView picImage;
		RelativeLayout starCommentLayout;
		RatingBar ratingBar;
		EditText commentEdit;
		GridView picGrid;
		PicGridAdapter picAdapter;
		SubOrderInfo subOrderInfo;
		List<String> picPaths;
	}

	@Override
	public void onGotPicture(String path) {
		// Ignored when the blocks are not built or clickedItemPosition is out of range.
		if (itemWrapperList != null && itemWrapperList.size() > clickedItemPosition) {
			ItemWrapper wrapper = itemWrapperList.get(clickedItemPosition);
			wrapper.picPaths.add(path);
			wrapper.picAdapter.setPicPaths(wrapper.picPaths);
			wrapper.picAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * On focus the comment box's height is tripled, and on losing focus it is divided by three.
	 * For example, 60px becomes 180px, then 60px again. Each step uses the measured height at that
	 * moment.
	 */
	class EditTextFocusListener implements View.OnFocusChangeListener{
		private int position;
		public EditTextFocusListener(int position) {
			this.position = position;
		}
		
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if(itemWrapperList != null && itemWrapperList.size() > position) {
				ItemWrapper wrapper = itemWrapperList.get(position);
				EditText et = wrapper.commentEdit;
				ViewGroup.LayoutParams lp = et.getLayoutParams();
				if(lp == null) {
					// Fallback parameters are used when the view has none yet.
					lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				}
				if(hasFocus) {
					lp.height = et.getHeight() * 3;
					et.setLayoutParams(lp);
				} else {
					lp.height = et.getHeight() / 3;
					et.setLayoutParams(lp);
				}
			}
			
		}		
	}
	/**
	 * invalidateOptionsMenu makes onPrepareOptionsMenu run again, so the commit item is disabled
	 * or enabled to match the flag.
	 */
	@Override
	protected void disableCommitOperation() {
		commitOperationEnabled = false;
		activity.invalidateOptionsMenu();
	}

	@Override
	protected void enableCommitOperation() {
		commitOperationEnabled = true;
		activity.invalidateOptionsMenu();
	}
}
