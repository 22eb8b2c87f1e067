/*
 * Shows an order memo in a view that holds the memo text and a toggle button. makeViewInternal
 * inflates the layout and keeps both views, and bindDataInternal casts the data to CellModel so
 * bindCell can fill the text from the MEMO component. The button's tag holds a Boolean that the
 * click listener and bindCell share. It is null before the first bind, false while two lines are
 * shown and true while up to twenty lines are shown.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.MemoComponent;

/**
 * 订单详情备注内容
 */
public class MemoCell extends BaseViewHolder {

    /**
     * Toggle button. Its tag carries the Boolean expand state, and collapse and expand switch its
     * text and arrow icon.
     */
    public TextView moreView;
    public TextView infoView;

    public MemoCell(Context context) {
        super(context);
    }

    @Override
    protected boolean bindDataInternal(Object data) {
        return bindCell((CellModel) data);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.order_detail_memo,
                parent, false);
        moreView = (TextView) view.findViewById(R.id.tv_memo_more);
        infoView = (TextView) view.findViewById(R.id.tv_memo_info);
        return view;
    }

    /**
     * 初始化 响应点击事件
     */
    protected boolean bindCell(CellModel orderCell) {
        // A null cell or a null component list leaves the views as they were and reports the bind
        // as failed.
        if (orderCell == null || orderCell.getComponents() == null) {
            return false;
        }

        MemoComponent memoComponent = (MemoComponent) orderCell.findComponent(ComponentType.BIZ,
                ComponentTag.MEMO);
        if (memoComponent != null) {
            setTextView(infoView, memoComponent.getContent());

            moreView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // The listener flips the stored Boolean before acting. A click in the two-line
                    // state (false) stores true and calls collapse, which allows up to 20 lines;
                    // the next click stores false and calls expand.
                    Boolean shrink = (Boolean) view.getTag();
                    view.setTag((Boolean) !shrink);
                    if ((Boolean) view.getTag()) {
                        collapse();
                    } else {
                        expand();
                    }

                }

            });

            // Only the first bind on this holder measures the text. Once the tag is set, later
            // binds keep the current line limit and button visibility.
            Object tag = moreView.getTag();
            if (tag == null) {
                // Posted so that it runs after the text has been laid out, because getLineCount
                // reports nothing useful before layout. Text longer than two lines is cut to two
                // and the button is shown; otherwise the button is hidden.
                infoView.post(new Runnable() {

                    @Override
                    public void run() {
                        int lineCount = infoView.getLineCount();
                        if (lineCount > 2) {
                            infoView.setMaxLines(2);
                            moreView.setVisibility(View.VISIBLE);
                        } else {
                            moreView.setVisibility(View.GONE);
                        }

                    }

                });
                // Set at once, before the posted measurement runs, so a click reads false rather
                // than null when it unboxes the tag.
                moreView.setTag(Boolean.valueOf(false));
            }
        } else {
            // Without a memo component, setTextView is given null text for both views.
            setTextView(infoView, null);
            setTextView(moreView, null);
        }
        return true;
    }

    /**
     * 显示全部备注，按钮文字变为"收起"
     */
    public void collapse() {
        infoView.setMaxLines(20);
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.order_icon_public_arrow_up_a);
        // The bounds are set by hand because setCompoundDrawables draws nothing for a drawable
        // with empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        moreView.setCompoundDrawables(drawable, null, null, null);
        moreView.setText("收 起");
    }

    /**
     * 备注只显示两行，按钮文字变为"展开更多"
     */
    public void expand() {
        infoView.setMaxLines(2);
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.order_icon_public_arrow_down_a);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        moreView.setCompoundDrawables(drawable, null, null, null);
        moreView.setText("展开更多");
    }


    /**
     * create forwards to newMemoCell, so a caller holding the concrete factory can get a typed
     * MemoCell directly.
     */
    public static class MemoCellFactory implements HolderFactory {

        @Override
        public BaseViewHolder create(Context context) {
            return newMemoCell(context);
        }

        public MemoCell newMemoCell(Context context) {
            return new MemoCell(context);
        }
    }
}
