/*
 * Shows an item count between plus and minus buttons and keeps it inside the public bounds max and
 * min and on multiples of step. Button clicks and the edit dialog both feed a requested count to
 * validate, which clamps it or rejects it. changeQuantity then writes an accepted count to the
 * text view and tells the OnQuantityChangedListener, and any restriction is reported through the
 * same listener. setMax and setMin must be called before setQuantity unless reset is called first.
 * The inner dialog edits a copy of the count and only pushes it to the row on confirm.
 */
package com.tmall.wireless.cart.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AnalyticsTracker;
import unnamed.R;

/**
 * 宝贝个数选择器控件 (moved from mcartv2/widget/QuantityView, with the listener names the rows use)
 */
public class QuantityView extends LinearLayout implements View.OnClickListener{

    private View mIncBtn;   //增加按钮
    private View mDecBtn;   //减少按钮
    private TextView mQuantityEditText; //显示和编辑区域

    /**
     * Bounds read by validate and the getQuantityMax/getQuantityMin helpers; reset restores these
     * defaults.
     */
    public long max = Long.MAX_VALUE;
    public long min = 1;
    public long step = 1;

    /**
     * Set by setQuantity; while true, setMax and setMin throw, so bounds cannot change under a
     * shown value until reset clears it.
     */
    private boolean mValueSet;

    public OnWidgetActionListener mWidgetActionListener;
    public OnQuantityChangedListener mQuantityListener;

    public interface OnWidgetActionListener{
        void onDecClicked();
        void onAddClicked();
    }

    /**
     * Button and confirm paths report ABOVE_MAX/BELOW_MIN, while typing in the dialog reports
     * EDIT_MAX/EDIT_MIN; WRONG_STEP is shared by both.
     */
    public enum State{
        NORMAL, ABOVE_MAX, BELOW_MIN,
        WRONG_STEP,  //输入的不是step的倍数
        EDIT_MAX,  //超过max值
        EDIT_MIN  //小于min值
    }

    class ValidationResult{
        State state = State.NORMAL;
        boolean valid;
        long quantity;
    }

    public interface OnQuantityChangedListener{
        void onQuantityChanged(long quantity);
        /**
         * attemptedQuantity is the quantity validate settled on, not the raw request: with max 10,
         * step 3 and a request of 12, it receives 9.
         */
        void onQuantityRestricted(State state, long max, long min, long attemptedQuantity);
    }

    public QuantityView(Context context) {
        this(context, null);
    }

    public QuantityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuantityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        View root = inflate(getContext(), R.layout.tm_cart_quantity_view, this);

        //增加数量
        mIncBtn = root.findViewById(R.id.tm_cart_quantity_inc_btn);
        mIncBtn.setOnClickListener(this);

        //减少数量
        mDecBtn = root.findViewById(R.id.tm_cart_quantity_dec_btn);
        mDecBtn.setOnClickListener(this);

        //显示和编辑数量
        mQuantityEditText = (TextView) root.findViewById(R.id.tm_cart_quantity_edit_textview);
        // Runs inside the constructor, before any setter, so with the defaults min 1 and step 1
        // the row starts at "1".
        mQuantityEditText.setText(String.valueOf(getQuantityMin()));
        mQuantityEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, seeded with the row's current count.
                QuantityEditDialog dialog = new QuantityEditDialog(getContext());
                dialog.showForCount(getCurrentQuantity());
            }
        });
    }

    public void setOnQuantityChangedListener(OnQuantityChangedListener listener){
        mQuantityListener = listener;
    }

    public void setOnWidgetActionListener(OnWidgetActionListener onWidgetActionListener) {
        this.mWidgetActionListener = onWidgetActionListener;
    }

    /**
     * Only the bounds and the flag are restored; the displayed text keeps its last value.
     */
    public void reset(){
        mValueSet = false;
        max = Long.MAX_VALUE;
        min = 1;
        step = 1;
    }

    /**
     * Each check compares against the other bound's current value, so raising both bounds above
     * the old max needs setMax first, and lowering both below the old min needs setMin first.
     */
    public void setMax(long max){
        if(mValueSet){
            throw new IllegalStateException("can't set max or min after setting value");
        }
        if(this.min > max){
            throw new IllegalArgumentException("min > max! min:" + this.min + ", max: " + max);
        }
        this.max = max;
    }

    public void setMin(long min){
        if(mValueSet){
            throw new IllegalStateException("can't set max or min after setting value");
        }
        if(min > this.max){
            throw new IllegalArgumentException("min > max! min:" + min + ", max: " + this.max);
        }
        this.min = min;
    }

    public void setStep(long step){
        this.step = step;
    }

    /**
     * Writes the value as given, without validate, and locks the bounds.
     */
    public void setQuantity(long quantity){
        mValueSet = true;
        setEditText(quantity);
        setBtnState(quantity);
    }

    public long getQuantity(){
        // Unlike getCurrentQuantity, non-numeric text makes this throw NumberFormatException.
        return Long.valueOf(mQuantityEditText.getText().toString());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tm_cart_quantity_inc_btn) {
            increase();
        } else if (id == R.id.tm_cart_quantity_dec_btn) {
            decrease();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mIncBtn.setEnabled(enabled);
        mDecBtn.setEnabled(enabled);
        mQuantityEditText.setEnabled(enabled);
    }

    private void increase(){
        long quantity = getCurrentQuantity();
        // Adds step to the shown count and lets changeQuantity clamp the result; the widget
        // listener is told after the quantity listener.
        long newQuantity = quantity + step;
        changeQuantity(newQuantity);
        if (mWidgetActionListener != null) {
            mWidgetActionListener.onAddClicked();
        }
    }

    private void decrease(){
        long quantity = getCurrentQuantity();
        long newQuantity = quantity - step;
        changeQuantity(newQuantity);
        if (mWidgetActionListener != null) {
            mWidgetActionListener.onDecClicked();
        }
    }

    /**
     * An accepted result updates the text, then calls onQuantityChanged, then onQuantityRestricted
     * if it was clamped. Example: min 1, max 10, step 3, request 7 gives WRONG_STEP. Nothing is
     * written, and only onQuantityRestricted fires, with 3.
     */
    public void changeQuantity(long quantity){
        ValidationResult result = validate(quantity, false);
        if(result.valid){
            setBtnState(result.quantity);
            setEditText(result.quantity);
            if(mQuantityListener != null){
                mQuantityListener.onQuantityChanged(result.quantity);
            }
        }
        if(result.state != State.NORMAL && mQuantityListener != null){
            mQuantityListener.onQuantityRestricted(result.state, max, min, result.quantity);
        }
    }

    /**
     * Checks run in the order max, min, step, so an out-of-range value is clamped to a step
     * multiple and stays valid. Only an in-range value off the step grid is invalid. Its quantity
     * is replaced by the smallest allowed multiple.
     */
    public ValidationResult validate(long quantity, boolean isEdit) {
        ValidationResult result = new ValidationResult();
        result.valid = true;
        if(quantity > max){
            result.state = isEdit ? State.EDIT_MAX : State.ABOVE_MAX;
            quantity = getQuantityMax();
        }else if(quantity < min){
            result.state = isEdit ? State.EDIT_MIN : State.BELOW_MIN;
            quantity = getQuantityMin();
        }else if(quantity % step != 0){
            result.state = State.WRONG_STEP;
            result.valid = false;
            quantity = getQuantityMin();
        }
        result.quantity = quantity;
        return result;
    }

    private long getQuantityMax(){
        // Largest multiple of step not above max, e.g. max 10 and step 3 give 9.
        return max - max % step;
    }

    private long getQuantityMin(){
        // Smallest multiple of step not below min, e.g. min 1 and step 3 give 1 + (3 - 1) = 3,
        // while min 6 and step 3 stay 6.
        return min % step == 0 ? min : min + (step - min % step);
    }

    private void setBtnState(long quantity){
    }

    private void setEditText(long quantity){
        mQuantityEditText.setText("" + quantity);
    }

    public long getCurrentQuantity(){
        // Unparsable text falls back to the smallest allowed multiple and logs the parse message
        // instead of throwing.
        long currentQuantity = getQuantityMin();
        try {
            currentQuantity = Long.parseLong(mQuantityEditText.getText().toString());
        } catch (NumberFormatException e) {
            AnalyticsTracker.error("mcart", "TMQuantitySelectorView", e.getMessage());
        }
        return currentQuantity;
    }

    //展示输入键盘
    public void showIME(View view) {
        view.requestFocus();
        InputMethodManager imeMgr = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imeMgr.showSoftInput(view, 0);
    }

    // 隐藏输入键盘
    public void hideIME() {
        // Needs an Activity context to find the focused view's window token; otherwise it does
        // nothing.
        if (!(getContext() instanceof Activity)) {
            return;
        }
        Activity context = (Activity) getContext();
        // The check is against this row's text view, not the dialog's input.
        if (mQuantityEditText.hasFocus() && context.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (context.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(),
                        0);
            }
        }
    }
    
    //修改宝贝数量时候直接在这个界面上修改
    class QuantityEditDialog extends Dialog implements View.OnClickListener {

        public EditText quantityInput;

        public QuantityEditDialog(Context context) {
            super(context, R.style.TMCartEditDialogStyle);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.tm_cart_quantity_dialog);
            setQuantityDialog();
        }

        private void setQuantityDialog() {
            findViewById(R.id.tm_cart_quantity_inc).setOnClickListener(this);
            findViewById(R.id.tm_cart_quantity_dec).setOnClickListener(this);
            findViewById(R.id.tm_cart_quantity_cancel).setOnClickListener(this);
            findViewById(R.id.tm_cart_quantity_confirm).setOnClickListener(this);
            quantityInput = (EditText) findViewById(R.id.tm_cart_quantity_input);
        }

        public void showForCount(long count) {
            // show triggers onCreate, which binds quantityInput, so applyQuantity must come after
            // it.
            super.show();
            applyQuantity(count);
            // Posting defers the keyboard request until after show has returned and the input's
            // queue runs it.
            quantityInput.post(new Runnable() {
                @Override
                public void run() {
                    showIME(quantityInput);
                }
            });
        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.tm_cart_quantity_inc) {
                // Steps from what is typed in the dialog, validated in edit mode, so the row is
                // untouched until confirm.
                applyQuantity(readCount() + step);
            } else if (viewId == R.id.tm_cart_quantity_dec) {
                applyQuantity(readCount() - step);
            } else if (viewId == R.id.tm_cart_quantity_cancel) {
                dismiss();
                hideIME();
            } else if (viewId == R.id.tm_cart_quantity_confirm) {
                dismiss();
                hideIME();
                // Confirm runs the typed count through changeQuantity, which validates again in
                // button mode and reports ABOVE_MAX/BELOW_MIN rather than EDIT_ states.
                changeQuantity(readCount());
            }
        }

        private long readCount() {
            String countString = quantityInput.getText().toString();
            // Empty or non-numeric input reads as 0, which validate then raises to the smallest
            // allowed multiple, e.g. 1 with the defaults.
            long count = 0;
            try {
                count = Long.parseLong(countString);
            } catch(NumberFormatException e) {
                AnalyticsTracker.error("mcart", "TMQuantitySelectorView", e.getMessage());
            }
            return count;
        }

        /**
         * Updates only the dialog's input and puts the cursor at the end. An invalid WRONG_STEP
         * value leaves the typed text as it is and only notifies the listener.
         */
        private void applyQuantity(long attemptQty) {
            ValidationResult result = validate(attemptQty, true);
            if(result.valid){
                String qtyString = String.valueOf(result.quantity);
                quantityInput.setText(qtyString);
                quantityInput.setSelection(qtyString.length());
            }

            if(result.state != State.NORMAL && mQuantityListener != null){
                mQuantityListener.onQuantityRestricted(result.state, max, min, result.quantity);
            }
        }
    }

}
