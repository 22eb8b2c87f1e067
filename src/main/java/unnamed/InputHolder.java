/*
 * Binds an InputComponent to a titled text field and writes user edits back into the component.
 * onBindComponent fills the title, hint, text and input type while the TextWatcher is detached,
 * then reattaches it, so its own setText calls are not treated as edits. After that, each edit
 * copies the full text into the component's value. For the CONTACTS plugin the text is also copied
 * into the static lastContactsText, which every InputHolder instance shares.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponentPlugin;

public class InputHolder extends BaseComponentPanel {

    protected EditText editText;
    protected TextView titleView;

    public InputHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.purchase_holder_input, null);
        editText = view.findViewById(R.id.et_input);
        titleView = view.findViewById(R.id.tv_title);
        return view;
    }

    @Override
    protected void onBindComponent() {
        InputComponent inputComponent = (InputComponent) component;

        // Detaching first keeps the setText below from firing afterTextChanged and writing the
        // bound value straight back into the component.
        editText.removeTextChangedListener(textWatcher);

        String title = inputComponent.getTitle();
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        String hintInfo = inputComponent.getPlaceholder();
        if (hintInfo != null && !hintInfo.isEmpty()) {
            editText.setHint(hintInfo);
        } else {
            editText.setHint("");
        }

        String textInfo = inputComponent.getValue();
        if (textInfo != null && !textInfo.isEmpty()) {
            editText.setText(textInfo);
        } else {
            editText.setText("");
        }

        InputComponentPlugin plugin = inputComponent.getPlugin();
        // CONTACTS gets a numeric keyboard; every other plugin falls back to plain text.
        switch (plugin) {
            case CONTACTS:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            default:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }

        editText.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            InputComponent inputComponent = (InputComponent) component;
            InputComponentPlugin plugin = inputComponent.getPlugin();
            if (plugin == InputComponentPlugin.CONTACTS) {
                // The field is static, so the latest CONTACTS entry from any InputHolder
                // overwrites the one stored before it.
                lastContactsText = text;
            }
            inputComponent.setValue(text);
        }
    };

    public static String lastContactsText;

}
