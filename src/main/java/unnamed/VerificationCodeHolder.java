/*
 * Drives a verification-code input: a title, an edit field, and a send button that can run a
 * countdown. Every change to the field's text is written back to the step component.
 * onBindComponent refreshes the views, may ask the component to send a code, and may start a
 * CountDownTimer. The timer disables the button and counts down its label until updateVisibility
 * restores it. Every bind, the end of a countdown and detaching the view all cancel the shared
 * timer, so a stale timer does not keep changing the button.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;

@ScanEvent
public class VerificationCodeHolder extends BaseComponentPanel implements View.OnAttachStateChangeListener{

    @BindEvent(a = 1023)
    public Button sendButton;
    protected EditText inputEdit;
    protected TextView titleText;

    protected CountDownTimer countDownTimer;

    public VerificationCodeHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.purchase_holder_verification_code, null);
        // Registered so that detaching the view from the window stops the countdown.
        view.addOnAttachStateChangeListener(this);
        inputEdit = (EditText) view.findViewById(R.id.et_input);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        sendButton = (Button) view.findViewById(R.id.btn_send);
        return view;
    }

    @Override
    protected void onBindComponent() {
        final StepComponent2 vcComponent = (StepComponent2) component;

        // The watcher is removed while the bound value goes into the field and re-added at the
        // end, so setText here does not echo back through setInputValue.
        inputEdit.removeTextChangedListener(textWatcher);

        String title = vcComponent.getTitle();
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
        }

        String placeholder = vcComponent.getPlaceholder();
        if(placeholder == null || placeholder.isEmpty()) {
            inputEdit.setHint("");
        } else {
            inputEdit.setHint(placeholder);
        }

        String value = vcComponent.getValue();
        if(value == null || value.isEmpty()) {
            inputEdit.setText("");
        } else {
            inputEdit.setText(value);
        }

        // The old timer is cancelled before a new one can be made, so only one countdown writes to
        // the button.
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (!TextUtils.isEmpty(vcComponent.getButtonText())) {
            sendButton.setVisibility(View.VISIBLE);
            // A positive send mode sends the code automatically, and only while isCodeSent is
            // false.
            if(vcComponent.getSendMode() > 0) {
                if(!vcComponent.isCodeSent()) {
                    vcComponent.sendCode();
                }
                if(vcComponent.getCountDownSeconds() > 0) {
                    sendButton.setEnabled(false);
                    sendButton.setText(String.valueOf(vcComponent.getCountDownSeconds()));
                    // Example: 60 seconds gives a 60000 ms timer ticking each second, and 59400 ms
                    // left rounds to 59.
                    countDownTimer = new CountDownTimer(vcComponent.getCountDownSeconds()*1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            sendButton.setText(String.valueOf(Math.round(millisUntilFinished/1000f)));
                        }
                        @Override
                        public void onFinish(){
                            updateVisibility();
                        }
                    };
                    countDownTimer.start();
                } else {
                    // With no countdown, the button goes straight to the default button text, not
                    // getButtonText.
                    updateVisibility();
                }
            } else {
                // With a send mode of zero or below, the button is enabled and shows the
                // component's button text.
                sendButton.setEnabled(true);
                sendButton.setText(vcComponent.getButtonText());
            }
        } else {
            sendButton.setVisibility(View.GONE);
        }
        inputEdit.addTextChangedListener(textWatcher);
    }

    /**
     * Ends any countdown, then re-enables the button with the default text; visibility is not
     * changed. The timer's onFinish also calls this.
     */
    public void updateVisibility() {
        final StepComponent2 vcComponent = (StepComponent2) component;
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
        sendButton.setEnabled(true);
        sendButton.setText(vcComponent.getDefaultButtonText());
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Cancelling stops further ticks and the onFinish call once the view leaves the window.
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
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
            StepComponent2 vcComponent = (StepComponent2) component;
            // Every edit, down to each keystroke, is stored through setInputValue on the currently
            // bound component.
            vcComponent.setInputValue(text);
        }
    };
}
