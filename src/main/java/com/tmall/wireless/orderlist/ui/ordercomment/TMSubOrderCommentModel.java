/*
 * Drives the screen for rating one sub-order, either a normal rating or an appended one. init
 * takes the main order id, sub-order id and rate status from the intent or the model's stored
 * values, then starts a RenderDataTask in mode 0 or 3. initView fills the first sub-order's icon,
 * description, comment box, picture grid and any earlier comment from renderData. The commit menu
 * item builds a CommitTask in the same mode. picPathList is shared by the picture callbacks, the
 * grid adapter and the commit, and commitOperationEnabled controls whether the menu item is
 * enabled.
 */
package com.tmall.wireless.orderlist.ui.ordercomment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.taobao.util.TaoLog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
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
import unnamed.HistoryInfo;
import unnamed.IntentBinder;
import unnamed.IntentUtils;
import unnamed.MainOrderData;
import unnamed.PicGridAdapter;
import unnamed.R;
import unnamed.RateStatus;
import unnamed.SubOrderInfo;

public class TMSubOrderCommentModel extends TMOrderCommentBaseModel implements PicGridAdapter.Listener {
    private static final String TAG = "TMALL:TMSubOrderCommentModel";
    //the main order id
    private long mainOrderId = -1;
    //the suborder id
    private long subOrderId = -1;
    //the rate status
    private long rateStatus;
    //record the picture paths added
    private List<String> picPathList = new ArrayList<String>();

    private TMImageView icon;
    private GridView selectPicsView;
    private RelativeLayout rateLayout;
    private RatingBar rateStars;
    private EditText commentText;
    private LinearLayout historyComment;
    private View ratingView;
    private PicGridAdapter adapterForSelectPic;

    /**
     * Read by onPrepareOptionsMenu; starts enabled and is switched by disableCommitOperation and
     * enableCommitOperation.
     */
    private boolean commitOperationEnabled = true;

    public TMSubOrderCommentModel(TMSubOrderCommentActivity activity) {
        super(activity);
    }

    public void init() {
        //here we will get the activity intent
        Intent intent = activity.getIntent();
        // Binding happens only for an "appendOrderRate" intent; otherwise the get calls below read
        // whatever values the model already holds under these keys.
        if(intent != null && IntentUtils.matches(intent, "appendOrderRate")) {
            IntentBinder.bind(this, intent, "main_order_id", "id");
            IntentBinder.bind(this, intent, "sub_order_id", "subId");
            IntentBinder.bind(this, intent, "order_rate_state", "rateState");
        }
        String temMainOrderId = (String) get("main_order_id");
        String temSubOrderId = (String) get("sub_order_id");
        // Falls back to RATE_APPEND when no state is stored. Going through String.valueOf lets a
        // stored string or a stored number both reach Long.valueOf.
        rateStatus = Long.valueOf(String.valueOf(get("order_rate_state", RateStatus.RATE_APPEND)));
        // A failed parse leaves that id at -1. If the main id parses but the sub id is "abc",
        // mainOrderId is set, subOrderId stays -1, and the check below still shows the error toast
        // and finishes.
        try {
            mainOrderId = Long.parseLong(temMainOrderId.trim());
            subOrderId = Long.parseLong(temSubOrderId.trim());
        } catch (NumberFormatException e) {
            AnalyticsTracker.warn("TMSubOrderCommentModel", e.getMessage());
        }
        if(mainOrderId == -1 || subOrderId == -1) {
            TMToast.makeText(activity.getApplicationContext(), R.string.tm_orderlist_query_detail_error, Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        }

        //here we are going to get suborder render data
        if(rateStatus == RateStatus.RATE_NORMAL) {
            new RenderDataTask(mainOrderId, subOrderId, 0, false).execute();
        } else if(rateStatus == RateStatus.RATE_APPEND){
            new RenderDataTask(mainOrderId, subOrderId, 3, false).execute();
        } else {
            //if do not know the rate status
            TaoLog.Logw(TAG, "the suborder rate status err:" + rateStatus);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }

    }

    @Override
    protected void initView() {
        // A null renderData or an empty sub-order list closes the screen with RESULT_OK, so the
        // get(0) calls below always have an element.
        if(this.renderData == null || this.renderData.getSubOrderList().size() <= 0) {
            //if can not get the suborder info, here we will finish
            AnalyticsTracker.error(TAG, "get suborder render info err:" + renderData);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }

        //here we set the activity title
        activity.setAndroidActionBarTitle(R.string.tm_orderlist_order_add_comments);
        SubOrderInfo orderInfo = this.renderData.getSubOrderList().get(0);

        // Starts a fresh picture list each time the view is built. The adapter only receives the
        // list on the next onGotPicture or onRemovePic.
        picPathList = new ArrayList<String>();

        //find the rating view
        this.ratingView = activity.findViewById(R.id.sub_order_comment_cell);
        this.ratingView.setOnTouchListener(new HideKeyboardOnTouchListener(this.ratingView));
        //find the icon
        icon = (TMImageView) this.ratingView.findViewById(R.id.iv_pick_pic_item_pic);
        //set icon url
        icon.setImageUrl(orderInfo.getIcon());
        //set rate description
        TextView descripe = (TextView)this.ratingView.findViewById(R.id.vg_pick_pic_star_comment).findViewById(R.id.tv_rate_star_desp);
        descripe.setText(this.renderData.getSubOrderList().get(0).getDesp());

        //hide the rate bar
        rateLayout = (RelativeLayout)this.ratingView.findViewById(R.id.vg_pick_pic_star_comment);
        rateStars = (RatingBar)rateLayout.findViewById(R.id.rb_rate_star_star);
        // No star input is shown; on commit the match value is fixed at 5 instead.
        rateStars.setVisibility(View.GONE);

        //view for comment text
        commentText = (EditText)this.ratingView.findViewById(R.id.et_pick_pic_text_comment);
        commentText.setOnFocusChangeListener(new CommentFocusListener(commentText));
        commentText.setOnEditorActionListener(new EditorActionListener());

        //view for select pictures
        selectPicsView = (GridView)this.ratingView.findViewById(R.id.gv_pick_pic_five_pic);
        adapterForSelectPic = new PicGridAdapter(activity, this);
        adapterForSelectPic.setMode(0);
        selectPicsView.setAdapter(adapterForSelectPic);

        //decide whether we have picture
        if(orderInfo.getPicCount() > 0) {
            selectPicsView.setVisibility(View.VISIBLE);
        } else {
            selectPicsView.setVisibility(View.GONE);
        }

        //show the history comment if any
        HistoryInfo info = renderData.getSubOrderList().get(0).getHistory();
        historyComment = (LinearLayout) activity.findViewById(R.id.sub_order_history);
        // The sawtooth divider and the history block are shown or hidden together.
        if(info != null) {
            ratingView.findViewById(R.id.sawtooth_line).setVisibility(View.VISIBLE);
            historyComment.setVisibility(View.VISIBLE);
            //find pictures view
            TextView textView = (TextView) historyComment.findViewById(R.id.sub_order_history_text);
            GridView picGrid = (GridView)historyComment.findViewById(R.id.sub_order_history_pictures);
            TextView timeStamp = (TextView)historyComment.findViewById(R.id.sub_order_history_time);
            textView.setText(info.getText());
            List<String> picPaths = info.getPics();
            // With no history pictures the grid is hidden rather than given an empty adapter.
            if(picPaths.size() > 0) {
                HistoryPicAdapter picAdapter = new HistoryPicAdapter(activity);
                picAdapter.setPicPaths(info.getPics());
                picGrid.setAdapter(picAdapter);
            } else {
                picGrid.setVisibility(View.GONE);
            }
            timeStamp.setText(info.getTime());
        } else {
            historyComment.setVisibility(View.GONE);
            ratingView.findViewById(R.id.sawtooth_line).setVisibility(View.GONE);
        }
    }

    /**
     * create options menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the shared comment menu and only retitles its commit item.
        activity.getMenuInflater().inflate(R.menu.tm_purchase_menu_order_comment, menu);
        //add comment title
        MenuItem submitItem = menu.findItem(R.id.rate_commit);
        submitItem.setTitle(R.string.tm_orderlist_commit_added_comments);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * deal with the user selection
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        if(item.getItemId() == R.id.rate_commit) {
            // Hides the soft keyboard before the commit task starts.
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if(commentText != null) {
                imm.hideSoftInputFromWindow(commentText.getWindowToken(), 0);
            }
          //begin to commit
            if(this.renderData != null) { //if we can get render data
                List<MainOrderData> dsrList = null;
                // Dsr entries are copied into MainOrderData. An empty source sends null, not an empty
                // list.
                if(this.renderData.getDsrInfos().size() > 0) {
                    dsrList = new ArrayList<MainOrderData>();
                    for(DsrInfo dsr : this.renderData.getDsrInfos()) {
                        MainOrderData dsrItem = new MainOrderData(dsr.getScore(), dsr.getTitle());
                        dsrList.add(dsrItem);
                    }
                }
                // Exactly one ItemData is sent, because the screen shows only the first sub-order.
                List<ItemData> list = new ArrayList<ItemData>(); 
                ItemData data = new ItemData();
                data.setMatch(5);
                data.setCommentText(commentText.getText().toString());
                data.setPicPathes(picPathList);
                list.add(data);
                int anony = renderData.getAnonymity();
                // Uses the same 0 or 3 mode as init. An unknown status only logs an error, and
                // nothing is committed.
                if(rateStatus == RateStatus.RATE_NORMAL) {
                //here we will commit the comment
                    new CommitTask(list, dsrList, anony, 0, mainOrderId).execute();
                } else if(rateStatus == RateStatus.RATE_APPEND) {
                    new CommitTask(list, dsrList, anony, 3, mainOrderId).execute();
                } else {
                    AnalyticsTracker.error(TAG, "the suborder rate status err:" + rateStatus);
                }
            } else {
                AnalyticsTracker.error(TAG, "need to get render data first!");
            }
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    /**
     * prepare the option menu
     * just for set enable and unable
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.rate_commit);
        // findItem returns null when the menu holds no rate_commit item, so the enabled state is
        // then left alone.
        if(item != null) {
            if(commitOperationEnabled) {//enable the menu operation
                item.setEnabled(true);
            } else {
                item.setEnabled(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Receive the image path selected when operation refer to {@link #showDialog(List<String>)}
     */
    @Override
    public void onGotPicture(String path) {
        // Each path is appended, and the whole list is pushed to the adapter again and redrawn.
        if(picPathList == null) {
            picPathList = new ArrayList<String>();
        }
        picPathList.add(path);
        if(adapterForSelectPic != null) {
            adapterForSelectPic.setPicPaths(picPathList);
            adapterForSelectPic.notifyDataSetChanged();
        }
    }

    /**
     * Read-only grid adapter for the pictures of the earlier comment. Without a list it reports
     * zero items.
     */
    class HistoryPicAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private Context context;
        private List<String> picPaths;

        public HistoryPicAdapter(Context context) {
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public void setPicPaths(List<String> picPaths) {
            this.picPaths = picPaths;
        }

        @Override
        public int getCount() {
            return picPaths != null ? picPaths.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Without a list it returns the position boxed as an Integer, not a path.
            return picPaths != null ? picPaths.get(position) : Integer.valueOf(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageHolder viewHolder = null;
            // A new cell is inflated only when no recycled view is offered. Otherwise the
            // ImageHolder stored in the tag is reused, which skips findViewById.
            if(convertView == null) {
                convertView = inflater.inflate(R.layout.tm_view_suborder_comment_history_image_content, null);
                viewHolder = new ImageHolder();
                viewHolder.image = (TMImageView)convertView.findViewById(R.id.iv_single_img);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ImageHolder) convertView.getTag();
            }
            if(picPaths != null) {
                String picPath = picPaths.get(position);
                // Empty or null paths skip setImageUrl.
                if(!TextUtils.isEmpty(picPath)) {
                    viewHolder.image.setImageUrl(picPath);
                }
            }
            return convertView;
        }
        class ImageHolder {
            public TMImageView image;
        }

    }
    
    /**
     * Grows the comment box while it has focus. The height is read once, when the listener is
     * built. With a recorded height of 40, focus sets 120 and losing focus restores 40. It always
     * resizes commentText, whatever view is passed to onFocusChange.
     */
    class CommentFocusListener implements View.OnFocusChangeListener{
        private int viewHeight = -1;
        public CommentFocusListener(View view) {
            viewHeight = view.getHeight();
        }

        @Override
        public void onFocusChange(View view, boolean b) {
            ViewGroup.LayoutParams lp = commentText.getLayoutParams();
            // Supplies full-width, wrap-content params when the box has none yet.
            if(lp == null) {
                lp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if(b) {
                lp.height = viewHeight * 3;
                commentText.setLayoutParams(lp);
            } else {
                lp.height = viewHeight;
                commentText.setLayoutParams(lp);
            }
        }
    }

    /**
     * no more commit operation
     */
    @Override
    protected void disableCommitOperation() {
    	commitOperationEnabled = false;
    	// Invalidating the menu makes the framework call onPrepareOptionsMenu again, which reads
    	// the flag just set.
    	activity.invalidateOptionsMenu();
    }

    /**
     * commit operaton do allowed
     */
	@Override
	protected void enableCommitOperation() {
    	commitOperationEnabled = true;
    	activity.invalidateOptionsMenu();		
	}

	/**
     * AddPic action
     */
	@Override
	public void onAddPic(int[] position) {
		// Only acts when position has at least two entries, and hands the current path list to
		// showDialog.
		if(position != null && position.length > 1) {
        	showDialog(picPathList);
        }		
	}

	/**
     * RemovePic action
     */
	@Override
	public void onRemovePic(int[] position) {
		if(position != null && position.length > 1) {
        	// For example, position {0, 2} removes the third path; remove(int) removes by index,
        	// not by value.
        	int pos = position[1]; //index 1 is for the picture
        	picPathList.remove(pos);
        	adapterForSelectPic.setPicPaths(picPathList);
        	adapterForSelectPic.notifyDataSetChanged();
        }
	}
}
