/*
 * Base for the order comment screens that adds photo attachment. Messages 0 and 1 start the camera
 * or the album, and the resulting file path is passed to the model's onGotPicture. Album results
 * (request 2) are resolved to a path through the media DATA column. Camera results (request 3) use
 * the path chosen before the launch and are first handed to the media scanner. That path is saved
 * and restored with the instance state, so a recreated activity can still find the photo.
 */
package com.tmall.wireless.orderlist.ui.ordercomment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.taobao.util.TaoLog;
import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.tmall.wireless.trade.ui.common.TradeActivity;
import com.tmall.wireless.ui.widget.TMToast;

import java.io.File;

import unnamed.PhotoUtil;
import unnamed.PhotoPicker;
import unnamed.R;

public  abstract class TMOrderCommentBaseActivity extends TradeActivity {

	/**
	 * File the camera was told to write into. It is set in takePicture and read back when request
	 * 3 returns.
	 */
	private String picturePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Restores the pending camera path, because the activity can be recreated while the
			// camera app is in front.
			picturePath = savedInstanceState.getString("picturePath");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("picturePath", picturePath);
	}



	/**
	 * Messages come from the model's picker dialog: 0 opens the camera and 1 opens the album with
	 * request code 2. The method returns false in every case.
	 */
	protected boolean handleMessageDelegate(int messageType, Object body) {
		switch (messageType) {
		case 0:
			takePicture();
			break;
		case 1:
		    TaoLog.Logi("order pic rate", "statistics for:Button-Order-COMMENT-Add-Pic");
		    trackClick("Button-Order-COMMENT-Add-Pic");
			PhotoPicker.openAlbum(this, 2);
			 
			break;
		}

		return false;
	}
	
	 private void trackClick(String CTRValueName) {
	        TBS.Page.ctrlClicked(CT.Button,CTRValueName);
	    }
	/**
	 * 调用相机拍照，照片保存到新生成的路径
	 */
	public void takePicture() {
		// A null path means no file location could be created, so a toast is shown and the camera
		// is not started.
		this.picturePath = PhotoUtil.createPicturePath(this);
		if (picturePath == null) {
			TMToast.makeText(this, getString(R.string.tm_str_shine_pic_get_path_failed), 1).show();
			return;
		}

		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// With EXTRA_OUTPUT the camera writes the full image to picturePath, so the result Intent
		// carries no image and the saved path is used instead.
		takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(picturePath)));
		startActivityForResult(takePictureIntent, 3);
		TaoLog.Logi("order pic rate", "statistics for:Button-Order-COMMENT-Add-Pic");
		trackClick("Button-Order-COMMENT-Add-Pic");
	}

	/**
	 * Asks the media scanner to index the captured photo so that gallery apps list it. An empty
	 * path or a file that does not exist only shows a toast.
	 */
	private void scanMediaFile(String img) {
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		if (!TextUtils.isEmpty(img)) {
			File f = new File(img);
			// ensure file exist
			if (f.exists()) {
				Uri contentUri = Uri.fromFile(f);
				mediaScanIntent.setData(contentUri);
				sendBroadcast(mediaScanIntent);
			} else {
				TMToast.makeTextRes(this, R.string.tm_orderlist_cant_find_selected_camera, Toast.LENGTH_SHORT).show();
			}

		} else {
			TMToast.makeTextRes(this, R.string.tm_orderlist_cant_find_selected_camera, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 2:
			// Only a successful pick that carries a content Uri is resolved. If the query returns
			// a null cursor, nothing happens and no toast is shown.
			if (resultCode == RESULT_OK && data.getData() != null) {
				Uri selectedImage = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
				if (cursor != null) {
					try {
						// Reads the path from the DATA column of the first row; if there is no path or
						// that file no longer exists, only a toast is shown.
						boolean hasRow = cursor.moveToFirst();
						int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
						String filePath = hasRow ? cursor.getString(columnIndex) : null;
						if (filePath != null && new File(filePath).exists()) {
							((TMOrderCommentBaseModel) model).onGotPicture(filePath);
						} else {
							TMToast.makeTextRes(this, R.string.tm_orderlist_cant_find_selected_photo, Toast.LENGTH_SHORT).show();
						}
					} finally {
						cursor.close();
					}
				}
			}
			break;
		case 3:

			// -1 is the value of RESULT_OK. A cancelled capture leaves the model untouched.
			if (resultCode == -1) {
				TaoLog.Logd("TMALL:TMOrderCommentBaseActivity", "Take a picture successfully ! : = " + picturePath);
				scanMediaFile(picturePath);
				((TMOrderCommentBaseModel) model).onGotPicture(picturePath);
			}
			break;
		default:
			break;
		}
	}
}
