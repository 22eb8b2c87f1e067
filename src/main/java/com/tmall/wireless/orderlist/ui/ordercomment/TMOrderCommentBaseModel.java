/*
 * Shared model for the order comment screen. It loads render data for an order, lets subclasses
 * build the view from it, collects per-item comment input and pictures, and submits them.
 * RenderDataTask fetches the data in the background and calls initView() only on success;
 * otherwise it finishes the activity. CommitTask uploads each item's pictures, sends one comment
 * request and closes the screen on success. Both tasks share one progress dialog, and cancelling
 * that dialog finishes the activity.
 */
package com.tmall.wireless.orderlist.ui.ordercomment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.taobao.util.TaoLog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.ui.widget.TMToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.MainOrderData;
import unnamed.RenderData;
import unnamed.SubOrderInfo;
import unnamed.SubmitItem;
import unnamed.UploadPicRequest;
import unnamed.UploadPicResponse;
import unnamed.SubmitCommentRequest;
import unnamed.SubmitCommentResponse;
import unnamed.RenderRequest;
import unnamed.RenderResponse;
import unnamed.R;

/**
 * 
 * 评价晒单前往原始评价页
 * 
 */
public abstract class TMOrderCommentBaseModel extends TMModel {

	protected TMOrderCommentBaseActivity activity;
	private static final String DATA_LOGIC_NAME = "TMOrderCommentBaseModel";
	private static final String TAG = "TMALL:TMOrderCommentModel";
	private static final int BINDER_ID = 923;
	/**
	 * Limit on pictures per item. showDialog will not open the picker once a list holds this many.
	 */
	private static final int MAX_PICTURES_COUNT = 5;

	// 渲染数据
	protected RenderData renderData;

	/**
	 * Album/camera chooser. It is built once in the constructor and reused by every showDialog
	 * call.
	 */
	protected Dialog mPickDialog;
	
	protected LayoutInflater inflater;

	public TMOrderCommentBaseModel(TMOrderCommentBaseActivity actv) {
		super(actv, new TMModel.Plugin[] {});
		this.activity = actv;

		mPickDialog = createDialog();
		inflater = this.activity.getLayoutInflater();
	}

	/**
	 * Called on the main thread only after a successful render response, so renderData is already
	 * set when it runs.
	 */
	protected abstract void initView();

	// 晒图成功
	public abstract void onGotPicture(String path);

	// 加载中dialog
	private ProgressDialog loadDdialog;

	/**
	 * Creates the dialog lazily and reuses it on later calls. When this activity is embedded in a
	 * parent activity, the dialog is built on the parent. Cancelling with back finishes the screen
	 * even while a request is still running.
	 */
	private void showProgress() {
		if (this.loadDdialog == null) {
			if (this.activity.getParent() != null) {
				this.loadDdialog = new ProgressDialog(this.activity.getParent());
			} else {
				loadDdialog = new ProgressDialog(this.activity);
			}
		}
		this.loadDdialog.setCancelable(true);
		this.loadDdialog.setCanceledOnTouchOutside(false);
		loadDdialog.setMessage(this.activity.getString(R.string.tm_str_pls_wait));
		this.loadDdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				activity.finish();
			}
		});

		// Keeps a second task from showing the same dialog twice.
		if (!this.loadDdialog.isShowing()) {
			this.loadDdialog.show();
		}
	}

	/**
	 * Activity destory，dialog一定要dismiss
	 */
	@Override
	protected void onDestroy() {
		// Dismisses the dialog before the activity goes away and clears the field, so a later
		// showProgress builds a fresh one.
		if (this.loadDdialog != null && this.loadDdialog.isShowing()) {
			this.loadDdialog.dismiss();
			this.loadDdialog = null;
		}
		super.onDestroy();
	}

	protected void showDialog(List<String> path) {
		// A list with 4 paths opens the picker. A list with 5 paths, or a null list, shows the
		// too-many-pictures toast instead.
		if (path != null && path.size() < MAX_PICTURES_COUNT) {
			mPickDialog.show();
		} else {
			// 自定义toast, 当前图片超过总数;
			TMToast.makeTextRes(this.activity, R.string.tm_orderlist_already_got_enought_pics, Toast.LENGTH_SHORT).show();
		}
	}

	private Dialog createDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
		builder.setTitle(this.activity.getString(R.string.tm_orderlist_str_choose_picture)).setItems(
				new String[] { this.activity.getString(R.string.tm_orderlist_str_album),
						this.activity.getString(R.string.tm_orderlist_str_camera) },
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Item 0 is the album entry, so it sends message 1. Item 1 is the camera
						// entry and sends 0, matching the activity's handleMessageDelegate.
						if (which == 0) {
							sendMessage(1, null);
						} else if (which == 1) {
							sendMessage(0, null);
						}
					}
				});

		return builder.create();

	}

	/**
	 * Called by CommitTask before the submit and again after the result, so subclasses can block a
	 * second commit while one is running.
	 */
	protected abstract void disableCommitOperation();

	protected abstract void enableCommitOperation();

	/**
	 * 隐藏软键盘，当点击编辑框之外的View的时候
	 * 
	 * 
	 */
	public class HideKeyboardOnTouchListener implements View.OnTouchListener {

		private View parentView;

		public HideKeyboardOnTouchListener(View parent) {
			parentView = parent;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Hides the keyboard and moves focus to the parent view so the edit box loses it.
			// Returning false lets the touch still reach the touched view.
			InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			parentView.setFocusable(true);
			parentView.setFocusableInTouchMode(true);
			parentView.requestFocus();
			return false;
		}

	}

	/**
	 * 隐藏软键盘，当点击enter的时候
	 * 
	 * 
	 */
	public class EditorActionListener implements TextView.OnEditorActionListener {

		protected EditorActionListener() {
		}

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			boolean isConsumed = false;
			// actionId 0 equals EditorInfo.IME_NULL, which is reported when Enter arrives as a key
			// event. Only that case is consumed; other editor actions pass through.
			if (actionId == 0 && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
				InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				v.clearFocus();
				isConsumed = true;
			}
			return isConsumed;
		}
	}

	/**
	 * 商品评论输入
	 * 
	 * 
	 */
	public class ItemData {
		/**
		 * Whether-it-matches-the-description rating, copied unchanged into SubmitItem.setMatch.
		 */
		private int match;
		private String commentText;
		/**
		 * Local file paths. CommitTask reads this field directly and uploads each path.
		 */
		private List<String> picPathes;

		protected ItemData() {
		}

		/**
		 * 是否符合描述
		 * 
		 * @return
		 */
		public int getMatch() {
			return match;
		}

		public void setMatch(int match) {
			this.match = match;
		}

		/**
		 * 评价文字
		 * 
		 * @return
		 */
		public String getCommentText() {
			return commentText;
		}

		public void setCommentText(String commentText) {
			this.commentText = commentText;
		}

		public void setPicPathes(List<String> picPathList) {
			this.picPathes = picPathList;
		}
	}

	/**
	 * 上传评价晒图的任务
	 */
	public class CommitTask extends AsyncTask<Void, Void, SubmitCommentResponse> {

		/**
		 * Parallel to renderData's sub-order list: entry i holds the input for sub-order i.
		 */
		private List<ItemData> itemDataList;
		private List<MainOrderData> mainOrderDataList;
		private int anonymity;
		private int bizType;
		private long mainOrderId;

		public CommitTask(List<ItemData> itemDataList, List<MainOrderData> mainOrderDataList, int anonymity, int bizType,
				long mainOrderId) {
			this.itemDataList = itemDataList;
			this.mainOrderDataList = mainOrderDataList;
			this.anonymity = anonymity;
			this.bizType = bizType;
			this.mainOrderId = mainOrderId;
		}

		@Override
		protected void onPreExecute() {
			// Disables commit before the progress dialog appears, so the control stays blocked
			// until onCommitResult re-enables it.
			disableCommitOperation();
			showProgress();
		}

		/**
		 * Runs on the background thread. For each sub-order it builds a SubmitItem and uploads
		 * that item's pictures one at a time, then sends a single submit request. It returns null
		 * when renderData has not been loaded.
		 */
		protected SubmitCommentResponse submitComment(Void... params) {
			
			TaoLog.Logi("order pic rate", "statistics for:Button-Order-COMMENT-Commit");
			TBS.Page.ctrlClicked(CT.Button,"Button-Order-COMMENT-Commit");
			
			SubmitCommentResponse submitCommentResponse = null;
			if (renderData != null) {

				List<SubOrderInfo> subListInfo = renderData.getSubOrderList();
				ArrayList<SubmitItem> subList2Submit = new ArrayList<SubmitItem>();

				int len = subListInfo.size();
				// itemDataList needs at least as many entries as there are sub-orders, because
				// get(pos) uses the same index.
				for (int pos = 0; pos < len; ++pos) {
					SubOrderInfo item = subListInfo.get(pos);
					ItemData itemViewData = itemDataList.get(pos);
					SubmitItem item2Submit = new SubmitItem();

					item2Submit.setSubOrderId(item.getSubOrderId());
					item2Submit.setItemId(item.getItemId());
					item2Submit.setMatch(itemViewData.getMatch());
					// 内容
					item2Submit.setContent(itemViewData.getCommentText());
					// 晒图多图用逗号分隔
					if (itemViewData.picPathes != null && itemViewData.picPathes.size() > 0) {
						// A failed upload is logged and skipped. For example, 3 paths with one
						// failure send 2 URLs.
						StringBuilder sb = new StringBuilder();
						for (String filePath : itemViewData.picPathes) {
							File filePic = new File(filePath);

							UploadPicRequest reqUploadPic = new UploadPicRequest();

							reqUploadPic.setSellerId(item.getSellerId());
							reqUploadPic.setMainOrderId(mainOrderId);

							final UploadPicResponse respUploadPic = reqUploadPic.upload("pic_file", filePic);
							if (respUploadPic != null && respUploadPic.isUploaded()) {
								sb.append(respUploadPic.getPicUrl());
								sb.append(",");
							} else {
								TaoLog.Loge(TAG, " upload pic " + filePic + " err!");
							}
						}
						// Drops the trailing comma, so "a,b," becomes "a,b". If no upload
						// succeeded, picUrls is never set for this item.
						if (sb.length() > 0) {
							sb.deleteCharAt(sb.length() - 1);
							item2Submit.setPicUrls(sb.toString());
						}
					}
					subList2Submit.add(item2Submit);
				}
				SubmitCommentRequest reqSubmit = new SubmitCommentRequest();

				// The first sub-order's seller is used for the whole request, so the sub-order
				// list must not be empty at this point.
				reqSubmit.setSellerId(renderData.getSubOrderList().get(0).getSellerId());
				reqSubmit.setMainOrderId(mainOrderId);
				reqSubmit.setAnony(anonymity);
				reqSubmit.setBizType(bizType);
				reqSubmit.setItemList(subList2Submit);
				reqSubmit.setMainOrderList(mainOrderDataList);

				submitCommentResponse = (SubmitCommentResponse) reqSubmit.sendRequest();
			}
			return submitCommentResponse;
		}

		/**
		 * Runs on the UI thread. On success it returns RESULT_OK with a refresh flag to the caller
		 * and closes the screen. A failure or a null response keeps the screen open with commit
		 * re-enabled.
		 */
		protected void onCommitResult(SubmitCommentResponse resp) {
			enableCommitOperation();

			if (loadDdialog != null && loadDdialog.isShowing()) {
				loadDdialog.dismiss();
			}
			if (resp != null && resp.isSuccess()) {

				TMToast.makeText(activity, 2, R.string.tm_orderlist_comment_succeed, Toast.LENGTH_LONG).show();
				Intent data = new Intent();
				data.putExtra("result_code_need_refresh_h5", true);
				activity.setResult(Activity.RESULT_OK, data);
				activity.finish();
			} else {

				TMToast.makeText(activity, 1, R.string.tm_orderlist_comment_failed, Toast.LENGTH_LONG).show();
			}
		}

		@Override
		protected SubmitCommentResponse doInBackground(Void... params) {
			return submitComment(params);
		}

		@Override
		protected void onPostExecute(SubmitCommentResponse submitCommentResponse) {
			onCommitResult(submitCommentResponse);
		}
	}

	/**
	 * 拉取渲染数据任务
	 */
	public class RenderDataTask extends AsyncTask<Void, Void, RenderResponse> {

		private long mainOrderId;
		private long subOrderId;
		private int mode;
		private boolean queryAllAppendable;

		public RenderDataTask(long mainOrderId, long subOrderId, int mode, boolean queryAllAppendable) {
			this.mainOrderId = mainOrderId;
			this.subOrderId = subOrderId;
			this.mode = mode;
			this.queryAllAppendable = queryAllAppendable;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgress();
		}

		/**
		 * Runs off the main thread. It copies the constructor values into a RenderRequest and
		 * returns the raw response, which may be null.
		 */
		protected RenderResponse queryRenderData(Void... params) {

			RenderRequest renderRequest = new RenderRequest();

			renderRequest.setMainOrderId(mainOrderId);
			renderRequest.setSubOrderId(subOrderId);
			renderRequest.setMode(mode);
			renderRequest.setQueryAllAppendable(queryAllAppendable);

			final RenderResponse renderResp = (RenderResponse) renderRequest.sendRequest();

			return renderResp;
		}

		/**
		 * On success, renderData is stored before initView so that the view and any later
		 * CommitTask can read it. On failure the screen closes, and an error toast is shown only
		 * when a response actually came back.
		 */
		protected void onRenderDataLoaded(RenderResponse resp) {
			if (loadDdialog != null && loadDdialog.isShowing()) {
				loadDdialog.dismiss();
			}
			if (resp != null && resp.isSuccess()) {
				renderData = resp.getRenderData();
				initView();
			} else {
				if (resp != null) {
					TMToast.makeText(activity, 1, resp.getErrorMsg(), Toast.LENGTH_LONG).show();
				}
				activity.finish();
			}
		}

		@Override
		protected RenderResponse doInBackground(Void... params) {
			return queryRenderData(params);
		}

		@Override
		protected void onPostExecute(RenderResponse renderResp) {
			onRenderDataLoaded(renderResp);

		}
	}

}
