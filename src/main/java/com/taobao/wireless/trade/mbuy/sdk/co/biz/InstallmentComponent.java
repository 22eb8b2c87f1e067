/*
 * Models an installment-payment option in a trade page, kept in and written back to the
 * component's JSON fields. The constructor rejects try-and-buy or invalid data unless the matching
 * static flags allow it, sets the starting status, and parses detail entries only for valid
 * non-try-and-buy data. refresh applies the same rules to new data and mirrors the valid state
 * onto related components through the engine. setChecked and setSelectedNum register a rollback
 * with the engine's context before writing, then mark the component modified, close the trade page
 * and notify linkage.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;

import java.util.ArrayList;
import java.util.List;

import unnamed.TradeComponent;
import unnamed.InstallmentDetail;
import unnamed.TradeEngine;
import unnamed.TradeContext;
import unnamed.Switchable;
import unnamed.RollbackAction;

public class InstallmentComponent extends TradeComponent implements Switchable {

    /**
     * Global switch read by every constructor; it must be true before try-and-buy data arrives, or
     * construction throws.
     */
    public static boolean tryAndBuyAllowed = false;

    public static boolean invalidAllowed = false;

    private List<InstallmentDetail> details;

    public InstallmentComponent(JSONObject data, final TradeEngine engine) {
        super(data, engine);

        // For example, coType "1" with tryAndBuyAllowed false throws before any status is set.
        if (getCoType() == InstallmentCoType.TRY_AND_BUY && !tryAndBuyAllowed) {
            throw new IllegalArgumentException();
        }

        // Invalid data is accepted only when invalidAllowed is set, and such a component then
        // starts disabled.
        if (!isValid()) {
            if (!invalidAllowed) {
                throw new IllegalArgumentException();
            }
            setStatus(ComponentStatus.DISABLE);
        } else {
            setStatus(ComponentStatus.NORMAL);
        }

        // details stays null for try-and-buy or invalid data, so getDetails can return null.
        if (getCoType() != InstallmentCoType.TRY_AND_BUY && isValid()) {
            details = parseDetails(fields.getJSONArray("details"));
        }
    }

    @Override
    public void refresh(JSONObject data) {
        super.refresh(data);

        if (isValid()) {
            setActive(true);
            engine.enableRelated(getKey());
            engine.setRelatedChecked(isChecked(), getKey());
            // A missing details array makes parseDetails throw; it is caught here, so refresh
            // leaves details null instead of failing.
            try {
                if (getCoType() != InstallmentCoType.TRY_AND_BUY) {
                    details = parseDetails(fields.getJSONArray("details"));
                }
            } catch (Throwable t) {
                details = null;
            }

        } else {
            // Related components are unchecked first and then disabled.
            setActive(false);
            engine.setRelatedChecked(false, getKey());
            engine.disableRelated(getKey());
        }
    }

    @Override
    public boolean isComponentValid() {
        return isValid();
    }

    @Override
    public boolean isCheckedState() {
        return isChecked();
    }

    @Override
    public void setActive(boolean isActive) {
        // A hidden component keeps its status whether activated or deactivated.
        if (getStatus() == ComponentStatus.HIDDEN) {
            return;
        }

        if (isActive) {
            setStatus(ComponentStatus.NORMAL);
        } else {
            setStatus(ComponentStatus.DISABLE);
            // Deactivating also clears checked, so a disabled option never reads as checked.
            fields.put("checked", false);
        }
    }

    public String getDisplay() {
        return fields.getString("display");
    }

    public boolean isChecked() {
        return fields.getBooleanValue("checked");
    }

    public void setChecked(final boolean checked) {
        TradeContext context = engine.getContext();
        // The rollback writes back the opposite of the value being set.
        context.addRollback(new RollbackAction() {
            @Override
            public void rollback() {
                InstallmentComponent.this.fields.put("checked", !checked);
            }
        });
        fields.put("checked", checked);
        engine.markModified(this);
        // Only unchecking cascades to related components; checking leaves them as they are.
        if (!checked) {
            engine.setRelatedChecked(false, getKey());
        }
        closeTradePage();
        notifyLinkage();
    }

    public boolean isValid() {
        return fields.getBooleanValue("valid");
    }

    public String getWarning() {
        return fields.getString("warning");
    }

    public int getSelectedNum() {
        return fields.getIntValue("selectedNum");
    }

    public void setSelectedNum(int selectedNum) {
        // Setting the current value is a no-op: no rollback, no modified mark and no notification.
        if (selectedNum != getSelectedNum()) {
            TradeContext context = engine.getContext();
            // Captured before the write so the rollback can restore it.
            final int originalNum = getSelectedNum();

            context.addRollback(new RollbackAction() {
                @Override
                public void rollback() {
                    InstallmentComponent.this.fields.put("selectedNum", originalNum);
                }
            });
            fields.put("selectedNum", selectedNum);
            engine.markModified(this);
            closeTradePage();
            notifyLinkage();
        }
    }

    public List<InstallmentDetail> getDetails() {
        return details;
    }

    private List<InstallmentDetail> parseDetails(JSONArray jsonArr) {
        // In the constructor this exception propagates to the caller; in refresh it is caught.
        if (jsonArr == null) {
            throw new IllegalStateException();
        }
        List<InstallmentDetail> details = new ArrayList<InstallmentDetail>(jsonArr.size());
        for (Object jo : jsonArr) {
            // Each element is cast to JSONObject, so a non-object element throws
            // ClassCastException.
            details.add(new InstallmentDetail((JSONObject) jo));
        }
        return details;
    }

    public enum InstallmentCoType {
        NORMAL, TRY_AND_BUY
    }

    public InstallmentCoType getCoType() {
        String t = fields.getString("coType");
        // Only the exact string "1" means try-and-buy; a missing or any other value maps to
        // NORMAL.
        if ("1".equals(t)) {
            return InstallmentCoType.TRY_AND_BUY;
        }
        return InstallmentCoType.NORMAL;
    }

    public boolean isCheckable() {
        return fields.getBooleanValue("checkable");
    }

}
