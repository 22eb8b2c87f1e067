/*
 * Builds a dialog whose tab strip and ViewPager show one page per SettingBoard. Cancel only closes
 * the dialog. OK closes it and then confirms just the board on the page showing at that moment.
 * The constructor wires the layout, buttons and adapter, and confirmSelection maps the pager
 * position back to the board list.
 */
package com.taobao.android.trade.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.trade.ui.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import unnamed.SettingPagerAdapter;
import unnamed.DefaultSettingBoard;
import unnamed.TradeR;
import unnamed.BasePagerAdapter;

/**
 * Setting dialog for trade base
 */
public class SettingDialog {

    protected Activity activity;
    protected View contentView;
    protected Dialog dialog;
    protected TextView okButton;
    protected TextView cancelButton;

    protected ViewPager viewPager;
    protected List<SettingBoard> settingBoards;

    /**
     * @param activity
     * @param settingBoards
     */
    public SettingDialog(Activity activity, @Nullable List<SettingBoard> settingBoards) {
        this.activity = activity;

        if (settingBoards != null) {
            // The list is copied, so later changes to the caller's list do not alter the pages or
            // what confirmSelection indexes.
            this.settingBoards = new ArrayList<>(settingBoards);
        } else {
            this.settingBoards = new ArrayList<>();

            // With no boards given, the dialog shows a single default board.
            this.settingBoards.add(new DefaultSettingBoard(activity));
        }

        contentView = View.inflate(activity, TradeR.layout.trade_setting_dialog, null);

        okButton = (TextView) contentView.findViewById(TradeR.id.tv_OK);
        cancelButton = (TextView) contentView.findViewById(TradeR.id.tv_cancel);

        dialog = new Dialog(activity, TradeR.style.Trade_SettingDialog);
        dialog.setContentView(contentView);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // The confirm step is posted to the thread's Handler, so it runs after dismiss on
                // a later pass of the message loop. The Handler is created on the thread that
                // handles the click.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        confirmSelection();

                    }
                });
            }
        });

        viewPager = (ViewPager) contentView.findViewById(TradeR.id.vp_setting);

        // The adapter gets the same list that confirmSelection indexes, so pager positions and
        // list indexes match.
        BasePagerAdapter viewPagerAdapter = new SettingPagerAdapter(this.settingBoards);
        viewPager.setAdapter(viewPagerAdapter);

        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) contentView.findViewById(TradeR.id.tabs);
        tabs.setViewPager(viewPager);
    }

    /**
     * Confirms the board on the current page.
     */
    protected void confirmSelection() {
        int pos = viewPager.getCurrentItem();
        // For example, with the third tab showing, pos is 2 and only settingBoards.get(2) is
        // confirmed; boards on the other tabs are not confirmed.
        SettingDialog.SettingBoard board = settingBoards.get(pos);

        board.confirm();
    }

    /**
     * Setting board
     */
    public interface SettingBoard {
        View getView();

        String getTitle();

        void confirm();
    }
}
