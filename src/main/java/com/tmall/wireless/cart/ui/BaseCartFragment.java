/*
 * Gives cart fragments a shared loading indicator and toast messages by implementing
 * CartLoadingView on a support Fragment. One progress dialog is created on the first PROGRESS
 * request and reused after that. Dismissing ignores the style and outcome and hides the dialog if
 * it is showing.
 */
package com.tmall.wireless.cart.ui;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.tmall.wireless.mcartsdk.core.LoadStyle;
import com.tmall.wireless.ui.widget.TMToast;

import unnamed.CartLoadingView;
import unnamed.LoadingDialog3;

/**
 * 购物车Fragment基类.
 * 增加fragment所在的 Activity的状态判断功能和统一的LoadingView
 */
public class BaseCartFragment extends Fragment implements CartLoadingView {
	private LoadingDialog3 loadingDialog;

	/**
	 * True only while the fragment is attached and is neither being detached nor removed, so
	 * callers can skip UI work once the fragment is leaving.
	 */
	@Override
	public boolean alive() {
		return isAdded() && !isDetached() && !isRemoving();
	}

	@Override
	public void showLoading(LoadStyle loadStyle) {
		// Only PROGRESS shows anything; every other style is ignored here.
		switch (loadStyle) {
		case PROGRESS:
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog3(getActivity());
			}
			if(!loadingDialog.isShowing()){
				loadingDialog.show();
			}
			break;
		}
	}

	@Override
	public void dismissLoading(LoadStyle loadStyle, boolean allSuccessful) {
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}

	@Override
	public void showMsg(String msg) {
		TMToast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}

}
