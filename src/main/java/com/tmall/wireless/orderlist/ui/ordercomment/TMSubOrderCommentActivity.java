/*
 * Hosts the sub-order comment screen with a TMSubOrderCommentModel from createModelDelegate.
 * onCreate sets the layout before calling the model's init.
 */
package com.tmall.wireless.orderlist.ui.ordercomment;

import android.os.Bundle;

import unnamed.R;

public class TMSubOrderCommentActivity extends TMOrderCommentBaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tm_activity_sub_order_comment);
		((TMSubOrderCommentModel)model).init();	
	}

	public void createModelDelegate() {
		model = new TMSubOrderCommentModel(this);	
	}
}
