package com.tmall.wireless.trade.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import unnamed.ConfirmDialog2;

/**
 * Static helpers for dialogs with up to three handled buttons and for progress dialogs.
 */
public class DialogHelper {
    /**
     * 显示Dialog
     *
     * @param activity  {@link Activity}
     * @param titleId   Dialog标题String Id
     * @param msgId     Dialog内容String Id
     * @param listener  按钮点击监听
     * @param btnNameId Dialog按钮名称String Id
     */
    public static void showDialogByRes(Activity activity, int titleId, int msgId,
                                       DialogListener listener, int... btnNameId) {
        showDialogWithIconByRes(activity, 0, titleId, msgId, listener, btnNameId);
    }

    /**
     * 显示Dialog
     *
     * @param activity    {@link Activity}
     * @param iconStartId Dialog图标资源Id
     * @param titleId     Dialog标题String Id
     * @param msgId       Dialog内容String Id
     * @param listener    按钮点击监听
     * @param btnNameId   Dialog按钮名称String Id
     */
    public static void showDialogWithIconByRes(Activity activity, int iconStartId, int titleId,
                                               int msgId, DialogListener listener, int... btnNameId) {
        String title = activity.getResources().getString(titleId);
        String msg = activity.getResources().getString(msgId);
        // Button names keep the order of the ids, so button i reports index i to the click
        // listener.
        String[] buttons = new String[btnNameId.length];
        for (int i = 0; i < btnNameId.length; i++) {
            buttons[i] = activity.getResources().getString(btnNameId[i]);
        }
        showDialogWithIcon(activity, iconStartId, title, msg, listener, buttons);
    }

    /**
     * 显示Dialog
     *
     * @param ctx       {@link Activity}
     * @param title     Dialog标题
     * @param msg       Dialog内容
     * @param listener  按钮点击监听
     * @param btnNameId Dialog按钮名称
     */
    public static void showDialog(Activity ctx, String title, String msg,
                                  DialogListener listener, String... btnNameId) {
        showDialogWithIcon(ctx, 0, title, msg, listener, btnNameId);
    }


    /**
     * 显示Dialog
     *
     * @param activity    {@link Activity}
     * @param iconStartId Dialog图标资源Id
     * @param title       Dialog标题String
     * @param msg         Dialog内容String
     * @param listener    按钮点击监听
     * @param btnNameId   Dialog按钮名称
     */
    public static void showDialogWithIcon(Activity activity, int iconStartId, String title,
                                          String msg, final DialogListener listener, String... btnNameId) {
        ConfirmDialog2.Builder builder = new ConfirmDialog2.Builder(activity);
        builder.setIcon(iconStartId);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setItems(btnNameId, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int index) {
                // Only indexes 0 to 2 reach the listener; any further button does nothing. The
                // dialog is dismissed before the listener runs.
                switch (index) {
                    case 0:
                        dialog.dismiss();
                        // The listener is called without a null check, so callers must always pass
                        // one; DialogListenerAdapter covers unused callbacks.
                        listener.onBtn0Click(dialog);
                        break;
                    case 1:
                        dialog.dismiss();
                        listener.onBtn1Click(dialog);
                        break;
                    case 2:
                        dialog.dismiss();
                        listener.onBtn2Click(dialog);
                        break;
                    default:
                        break;
                }

            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Button clicks dismiss the dialog first, so this can run right after a button
                // handler.
                listener.onDismiss(dialog);
            }
        });
        builder.create().show();
    }

    public static ProgressDialog createProgressDialog(Activity ctx, int msgId) {
        // Resolves the message resource, then delegates.
        return createProgressDialog(ctx, ctx.getString(msgId));
    }

    /**
     * 创建ProgressDialog, 默认 :
     * <br /> 1. 可以取消
     * <br /> 2. 点击外部不可取消
     *
     * @param ctx     Activity实例
     * @param message 要显示的内容
     * @return ProgressDialog实例
     */
    public static ProgressDialog createProgressDialog(Activity ctx, String message) {
        ProgressDialog loadDialog;
        // An activity embedded in a parent activity uses the parent as the dialog context.
        if (null != ctx.getParent()) {
            loadDialog = new ProgressDialog(ctx.getParent());
        } else {
            loadDialog = new ProgressDialog(ctx);
        }
        loadDialog.setCancelable(true);
        loadDialog.setCanceledOnTouchOutside(false);
        loadDialog.setMessage(message);
        // The dialog is already showing when returned, so callers only need to dismiss it.
        loadDialog.show();
        return loadDialog;
    }


    /**
     * Empty callbacks so callers override only the ones they need.
     */
    public static class DialogListenerAdapter implements DialogListener {
        @Override
        public void onBtn0Click(DialogInterface dialog) {
        }

        @Override
        public void onBtn1Click(DialogInterface dialog) {
        }

        @Override
        public void onBtn2Click(DialogInterface dialog) {

        }

        @Override
        public void onDismiss(DialogInterface dialog) {
        }

    }

    /**
     * Dialog 监听器
     */
    public static interface DialogListener {
        /**
         * Button N here is the Nth name passed to the show methods, counting from 0.
         */
        void onBtn0Click(DialogInterface dialog);

        void onBtn1Click(DialogInterface dialog);

        void onBtn2Click(DialogInterface dialog);

        void onDismiss(DialogInterface dialog);
    }
}
