/*
 * Shows the options of a RichSelectComponent as checkable rows; a row is checked when its id
 * equals the component's selected id. Tapping a row toggles its checkbox, and the public
 * onCheckedChangeListener receives the change, with the option stored as the checkbox's tag.
 * Disabled options cannot be toggled and get a muted title color.
 */
package com.taobao.android.purchase.kit.view.adapter;

import unnamed.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.List;

import unnamed.RichSelectComponent;
import unnamed.RichSelectOption;

public class RichSelectAdapter extends BaseAdapter {

    private Context context;
    public RichSelectComponent component;
    /**
     * Set by the owner before rows are bound; it is reattached to the checkbox on every bind.
     */
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public RichSelectAdapter(Context context, RichSelectComponent component) {
        this.context = context;
        this.component = component;
    }

    @Override
    public int getCount() {
        return component.options != null ? component.options.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return component.options != null ? component.options.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RichSelectViewHolder viewHolder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.purchase_panel_rich_select_item, null);
            viewHolder = new RichSelectViewHolder();
            viewHolder.title = (TextView)view.findViewById(R.id.tv_title);
            viewHolder.tips = (TextView)view.findViewById(R.id.tv_tips);
            viewHolder.checkBox = (CheckBox)view.findViewById(R.id.cb_check);
            viewHolder.divider = view.findViewById(R.id.v_divider);

            view.setTag(viewHolder);
            // Attached once per inflated view. It reads the holder from the view's tag, so it
            // keeps working when the view is reused for another option.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    RichSelectViewHolder viewHolder = (RichSelectViewHolder)v.getTag();
                    viewHolder.checkBox.setChecked(!viewHolder.checkBox.isChecked());
                }
            });
        }
        viewHolder = (RichSelectViewHolder)view.getTag();
        RichSelectOption option = (RichSelectOption)getItem(i);
        viewHolder.title.setText(option.getTitle());
        //list tip
        String tip =  getTipString(option.getTips());
        if(!TextUtils.isEmpty(tip)){
            viewHolder.tips.setText(tip);
            viewHolder.tips.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tips.setVisibility(View.GONE);
        }

        // The listener is detached while the bound state is set, so restoring the check mark on a
        // reused view is not reported as a user change.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        // The tag lets the listener know which option the checkbox now belongs to.
        viewHolder.checkBox.setTag(option);
        viewHolder.checkBox.setChecked(TextUtils.equals(option.getId(), component.getSelectedId()));
        viewHolder.checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
        // The last row hides its divider but keeps its space (INVISIBLE rather than GONE).
        viewHolder.divider.setVisibility(i == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);

        // Disabled takes priority over recommended when the title color is chosen.
        if(option.isDisabled()){
            viewHolder.title.setTextColor(context.getResources().getColor(R.color.PC_F_C));
        }else if(option.isRecommended()){
            //推荐
            viewHolder.title.setTextColor(context.getResources().getColor(R.color.purchase_theme));
        }else{
            viewHolder.title.setTextColor(context.getResources().getColor(R.color.PC_A_G));
        }

        // Disabling both the row and the checkbox stops toggles from either tap target.
        view.setClickable(!option.isDisabled());
        viewHolder.checkBox.setEnabled(!option.isDisabled());
        viewHolder.checkBox.setClickable(option.isDisabled() ? false : true);

        return view;
    }

    // joins the tips with line breaks
    private String getTipString(List<String> tips){

        // A null or empty list gives "", which hides the tip view; ["a","b"] gives "a\nb".
        StringBuilder tipBuilder = new StringBuilder();
        String tip = "";
        if(tips != null && tips.size() != 0){
           for(int i = 0; i < tips.size(); i ++){
               if(i != 0){
                   tipBuilder.append("\n");
               }
               tipBuilder.append(tips.get(i));
           }
            tip = tipBuilder.toString();
        }else{
            tip = "";
        }
        return tip;
    }

    static class RichSelectViewHolder {
        TextView title;

        TextView tips;

        CheckBox checkBox;

        View divider;
    }

}
