/*
 * Turns the view a subclass inflates into a bottom sheet: getContainer sizes it to 60% of screen
 * height, places it on a dimmed full-screen backdrop and prepares slide and fade animations. show
 * re-enables the controls, starts the entry animations and then calls the base show; dismiss only
 * starts the exit animations, and the popup itself closes when the fade-out ends. Backdrop taps,
 * the Back key and the cancel button all dismiss, while the OK button dismisses and then calls
 * confirm.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ContentPanel<T> extends BasePanel<T> {

    private AlphaAnimation alphaAnimationIn;
    private AlphaAnimation alphaAnimationOut;
    private TranslateAnimation translateAnimationIn;
    private TranslateAnimation translateAnimationOut;

    public LinearLayout llMediator;

    public View vContent;
    private TextView tvTitle;

    public ContentPanel(final Activity activity) {
        super(activity);
    }

    @Override
    public View getContainer() {
        vContent = inflate();
        // Clickable content consumes its own taps, so only taps outside it reach the backdrop's
        // dismiss listener.
        vContent.setClickable(true);
        initTitle();
        initBottomBar();

        final int bottomRate = 60;
        // A 2000-pixel screen height gives bottomHeight 1200.
        int bottomHeight = (int) ((ViewUtils.screenHeight(vContent.getContext()))* (bottomRate*0.01)) ;
        ViewGroup.LayoutParams lp = vContent.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) ((bottomHeight * 0.6)));
            vContent.setLayoutParams(lp);
        }
        // Whether the params came from the layout or were created just above, width ends as
        // MATCH_PARENT and height as bottomHeight.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height =   bottomHeight;
        llMediator = new LinearLayout(vContent.getContext());
        // BOTTOM gravity pins the content to the lower edge of the backdrop.
        llMediator.setGravity(Gravity.BOTTOM);
        llMediator.setBackgroundColor(Color.parseColor("#7F000000"));
        llMediator.addView(vContent);
        llMediator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled so repeated taps during the exit animation do not restart it; show
                // re-enables it.
                llMediator.setEnabled(false);
                dismiss();
            }
        });
        final ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout flContainer = new FrameLayout(vContent.getContext());
        flContainer.addView(llMediator, containerParams);

        alphaAnimationIn = new AlphaAnimation(0f, 1f);
        alphaAnimationIn.setDuration(200);
        alphaAnimationOut = new AlphaAnimation(1f, 0f);
        alphaAnimationOut.setDuration(200);
        alphaAnimationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // The actual close happens here, after the 200 ms fade, which is why dismiss only
                // starts animations.
                popupWindow.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Slides in from one full content height below its place; the exit animation reverses
        // this.
        translateAnimationIn = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        translateAnimationIn.setDuration(200);
        translateAnimationOut = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        translateAnimationOut.setDuration(200);


        // The container needs focus to receive the Back key.
        flContainer.setFocusable(true);
        flContainer.setFocusableInTouchMode(true);
        flContainer.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK){
                    dismiss();
                }
                // Returning false leaves the key unconsumed.
                return false;
            }
        });

        return flContainer;
    }

    protected void initBottomBar() {
        initTvCancel();
        initTvOK();
    }

    public void initTvOK() {
        final TextView tvOK = (TextView) vContent.findViewById(R.id.tv_OK);
        if (tvOK != null) {
            tvOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabled against double taps; show re-enables it.
                    tvOK.setEnabled(false);
                    dismiss();
                    // confirm is posted to the current thread's message queue, so it runs after
                    // this click handler returns rather than inside it.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                           confirm();
                        }
                    });
                }
            });
        }
    }

    public void initTvCancel() {
        final TextView tvCancel = (TextView) vContent.findViewById(R.id.tv_cancel);
        if (tvCancel != null) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvCancel.setEnabled(false);
                    dismiss();
                }
            });
        }
    }

    protected void initTitle() {
        tvTitle = (TextView) vContent.findViewById(R.id.tv_title);
    }

    @Override
    public void show(T data) {
        // Undoes the disabling done by the backdrop and OK handlers on the previous close.
        llMediator.setEnabled(true);
        View tvOK = vContent.findViewById(R.id.tv_OK);
        if (tvOK != null) {
            tvOK.setEnabled(true);
        }
        llMediator.startAnimation(alphaAnimationIn);
        vContent.startAnimation(translateAnimationIn);
        super.show(data);
    }

    @Override
    public void dismiss() {
        // Leaves popupWindow open; alphaAnimationOut's listener dismisses it when the fade ends.
        llMediator.startAnimation(alphaAnimationOut);
        vContent.startAnimation(translateAnimationOut);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }


}
