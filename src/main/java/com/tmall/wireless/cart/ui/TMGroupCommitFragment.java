/*
 * Lists cart groups that have to be checked out separately, in a panel 60% of the screen tall. The
 * panel shows a tips line, a close button, and one row per group with its title, item count,
 * coloured total and a go button. The group data and an optional callback are set on the fields by
 * newInstance. The go button sends a GROUPCOMMIT action through the shared ActionDispatcher2 with
 * the chosen group, then closes the panel through the activity if it implements
 * GroupCommitCallback. The close button tries the passed callback first and falls back to the
 * activity.
 */
package com.tmall.wireless.cart.ui;

import unnamed.R;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.tmall.wireless.cart.Action;

import java.util.List;

import unnamed.ActionDispatcher2;
import unnamed.AppResourceIds3.ColorIds;
import unnamed.CartGroup;
import unnamed.CartGroupData;
import unnamed.CartParams;
import unnamed.MCartTracers;
import unnamed.ScreenUtils;
import unnamed.ViewUtils2;

public class TMGroupCommitFragment extends BaseCartFragment {
    public GroupCommitCallback callback;
    private CartGroupData data;
    public List<CartGroup> groupList;
    /**
     * Points to the dispatcher's single INSTANCE, through which each go button sends its group
     * commit action.
     */
    public ActionDispatcher2 cartContext = ActionDispatcher2.INSTANCE;
    private GroupAdapter groupAdapter = new GroupAdapter();

    /**
     * The data is stored in fields, not the arguments bundle. cartGroupResult must be non-null
     * because getGroups is called on it here.
     */
    public static TMGroupCommitFragment newInstance(CartGroupData cartGroupResult) {
        TMGroupCommitFragment fragment = new TMGroupCommitFragment();
        fragment.data = cartGroupResult;
        fragment.groupList = cartGroupResult.getGroups();
        return fragment;
    }

    /**
     * The callback given here is the one the close button uses first, ahead of the activity.
     */
    public static TMGroupCommitFragment newInstance(CartGroupData cartGroupResult, GroupCommitCallback callback) {
        TMGroupCommitFragment fragment = new TMGroupCommitFragment();
        fragment.data = cartGroupResult;
        fragment.groupList = cartGroupResult.getGroups();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tm_cart_view_groupcommit, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int h = ScreenUtils.getScreenHeight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (h * 0.6));
            view.setLayoutParams(params);
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = (int) (h * 0.6);
        View groupTipsView = view.findViewById(R.id.tm_mcart_groupcommit_tips);
        // data must already be set through newInstance, because it is read here while the view is
        // built.
        String tips = data.getTips();
        // Null or empty tips are replaced by a built-in prompt, so the tips bar is always shown.
        if (TextUtils.isEmpty(tips)) {
            tips = "请分开结算以下宝贝";
        }
        if (!TextUtils.isEmpty(tips)) {
            TextView groupTipsTextView = (TextView) view.findViewById(R.id.tm_mcart_groupcommit_tips_textview);
            groupTipsTextView.setText(tips);
            groupTipsView.setVisibility(View.VISIBLE);
        } else {
            groupTipsView.setVisibility(View.GONE);
        }
        ImageButton closeBtn = (ImageButton) view.findViewById(R.id.tm_mcart_groupcommit_close_btn);
        // Enlarges the close button's touch area, with 24 as the extra size, so that the small
        // icon is easier to hit.
        ViewUtils2.expandTouchArea(getActivity(), closeBtn, 24);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MCartTracers.defaultTracer.traceClick("group_close");
                // The explicit callback has priority, then the activity. If neither is there, the
                // click is only traced and the panel stays open.
                if (callback != null) {
                    callback.closeGroupCommit();
                } else if (getActivity() instanceof GroupCommitCallback) {
                    GroupCommitCallback callback = (GroupCommitCallback) getActivity();
                    callback.closeGroupCommit();
                }
            }
        });
        ListView groupListView = (ListView) view.findViewById(R.id.tm_mcart_groupcommit_listview);
        groupListView.setAdapter(groupAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    class GroupViewHolder {
        TextView titleView;
        TextView descView;
        Button goButton;
    }

    class GroupAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return groupList == null ? 0 : groupList.size();
        }

        @Override
        public Object getItem(int position) {
            return groupList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            GroupViewHolder holder;
            if (convertView == null) {
                // The row is inflated without a parent. Its child views are cached in a holder
                // stored as the tag, so recycled rows skip the lookups.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tm_cart_listitem_groupcommit, null);
                holder = new GroupViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.tm_mcart_groupcommit_title_textview);
                holder.descView = (TextView) convertView.findViewById(R.id.tm_mcart_groupcommit_desc_textview);
                holder.goButton = (Button) convertView.findViewById(R.id.tm_mcart_groupcommit_go_btn);
                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }

            bindData(position, parent.getContext(), holder);
            return convertView;
        }

        private void bindData(final int position, Context context, GroupViewHolder holder) {
            final CartGroup group = groupList.get(position);
            String title = group.getTitle();
            holder.titleView.setText(title);
            // The description is the count phrase followed by the total in colour mui_c0. For
            // example, itemCount 3 and total "99.00" give "共3件，合计：99.00" with only "99.00"
            // coloured.
            holder.descView.setText(
                    getStyledPrice(
                            String.format("共%d件，合计：", group.itemCount), group.getTotalPrice(), context.getResources().getColor(ColorIds.mui_c0)));
            holder.goButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MCartTracers.defaultTracer.traceClick("group_go");
                    // The chosen group is passed under the key "object". The panel is then closed
                    // only through the activity callback; the callback field is not consulted on
                    // this path.
                    cartContext.dispatchAction(com.tmall.wireless.cart.Action.GROUPCOMMIT, null,
                            CartParams.of("object", group));
                    if (getActivity() instanceof GroupCommitCallback) {
                        GroupCommitCallback callback = (GroupCommitCallback) getActivity();
                        callback.closeGroupCommit();
                    }
                }
            });
        }

        /**
         * Only the second part gets the colour span, from its first to its last character, and it
         * is appended after the plain first part.
         */
        private SpannableStringBuilder getStyledPrice(String strPart1, String strPart2, int color) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            SpannableString spannableStringPart2 = new SpannableString(strPart2);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            spannableStringPart2.setSpan(colorSpan, 0, spannableStringPart2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(strPart1).append(spannableStringPart2);
            return spannableStringBuilder;
        }
    }

    /**
     * The host implements this to dismiss the panel, either as the activity or as the object
     * passed to newInstance.
     */
    public interface GroupCommitCallback {
        void closeGroupCommit();
    }
}
