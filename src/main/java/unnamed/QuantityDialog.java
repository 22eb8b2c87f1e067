/*
 * A dialog for editing a purchase quantity. createContent fills an edit field from the quantity
 * component and wires the plus and minus buttons, onCreateView installs default cancel and confirm
 * actions, and confirming checks the typed number and writes it back. setQuantityComponent must be
 * called before the dialog builds its content, because createContent and the step and apply
 * methods all read that field. Each dismissal hides the soft keyboard.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class QuantityDialog extends TradeDialogFragment {
    public EditText quantityEdit;
    private QuantityComponent quantityComponent;

    @Override
    protected View createContent(ViewGroup parent) {
        View view = View.inflate(getActivity(), R.layout.purchase_dialog_quantity, null);
        quantityEdit = (EditText) view.findViewById(R.id.et_num);
        quantityEdit.setText(String.valueOf(quantityComponent.getQuantity()));
        Handler handler = new Handler();
        // The keyboard request is posted with a 100 ms delay on a handler for the creating thread,
        // so it runs after this method has returned the view.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) quantityEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(quantityEdit, 0);
            }
        }, 100);

        ImageView mIncrease = (ImageView) view.findViewById(R.id.iv_increase);
        ImageView mDecrease = (ImageView) view.findViewById(R.id.iv_decrease);
        mIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                increase();
            }
        });
        mDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decrease();
            }
        });
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View.OnClickListener mCancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        View.OnClickListener mConfirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the typed value is applied, so a value that gets
                // corrected or rejected still closes it.
                dismiss();
                confirm();
            }
        };
        setCancelable(true);
        // Defaults are installed only when no listener was set beforehand, so a caller's own
        // listener takes precedence.
        if (confirmListener == null) {
            setConfirmListener(mConfirmListener);
        }
        if (cancelListener == null) {
            setCancelListener(mCancelListener);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ViewUtils.hideKeyboard(getActivity());
    }

    public void confirm(){
        applyQuantity(quantityComponent, quantityEdit);
    }

    public void increase() {
        // An empty field counts as 0, so with step 2 it becomes "2", and "3" becomes "5".
        int num = 0;
        try {
            String str = quantityEdit.getText().toString();
            if (!TextUtils.isEmpty(str)) {
                num = Integer.parseInt(str);
            }
            num += quantityComponent.getStep();
            quantityEdit.setText(String.valueOf(num));
        } catch (NumberFormatException e) {
            // invalid input is ignored
        }

    }

    public void decrease() {
        int num = 0;
        try {
            String str = quantityEdit.getText().toString();
            // Subtraction happens only for non-empty text and is clamped at zero. With step 2, "1"
            // gives 0 and "5" gives 3, while an empty field is set to "0".
            if (!TextUtils.isEmpty(str)) {
                num = Integer.parseInt(str);
                num -= quantityComponent.getStep();
                if (num <= 0) {
                    num = 0;
                }
            }

            quantityEdit.setText(String.valueOf(num));
        } catch (NumberFormatException e) {
            // invalid input is ignored
        }
    }

    /**
     * Worked with current quantity 2 and maximum 5: "3" sets 3; "8" sets 5 and shows the
     * maximum-reached toast; "0" restores "2" in the field without updating; an empty field
     * restores "2" and leaves the quantity unchanged.
     */
    public void applyQuantity(QuantityComponent quantityComponent, TextView tvEdit) {
        String quantity = tvEdit.getText().toString();
        if ("".equals(quantity)) {
            tvEdit.setText(String.valueOf(quantityComponent.getQuantity()));
        }

        int editNum = quantityComponent.getQuantity();
        if (quantity.length() > 0) {
            editNum = Integer.MAX_VALUE;
            try {
                editNum = Integer.parseInt(quantity);
            } catch (NumberFormatException e) {
                // unparsable input is treated as exceeding the maximum
            }
        }
        // Nothing is written back when the entered number equals the current quantity.
        if (editNum != quantityComponent.getQuantity()) {
            if (editNum > quantityComponent.getMaxQuantity()) {
                tvEdit.setText(String.valueOf(quantityComponent.getMaxQuantity()));
                editNum = quantityComponent.getMaxQuantity();
                Toast toast = Toast.makeText(getActivity(), "已达到最大购买数量", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if (editNum == 0) {
                tvEdit.setText(String.valueOf(quantityComponent.getQuantity()));
                return;
            }
            quantityComponent.setQuantity(editNum);
        }
    }

    public void setQuantityComponent(QuantityComponent component) {
        quantityComponent = component;
    }
}
