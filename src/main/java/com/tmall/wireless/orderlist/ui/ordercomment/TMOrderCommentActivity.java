/*
 * Concrete order comment screen. It sets its layout, uses a TMOrderCommentModel as its model and
 * starts that model with init() once the layout exists. A successful return for request code 11
 * reloads the model's data, and every other result goes to the base class, which handles picture
 * results.
 */
package com.tmall.wireless.orderlist.ui.ordercomment;

import android.content.Intent;
import android.os.Bundle;

import unnamed.R;

public class TMOrderCommentActivity extends TMOrderCommentBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tm_activity_order_comment);
        ((TMOrderCommentModel)model).init();
    }

    public void createModelDelegate(){
        model = new TMOrderCommentModel(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This branch skips super, so the base class never sees request 11. Request codes 2 and 3
        // always fall through to it.
        if (requestCode == 11&&resultCode==RESULT_OK) {
            ((TMOrderCommentModel) model).loadData();
        }
       else{super.onActivityResult(requestCode, resultCode, data);}
       
    }

  
}
