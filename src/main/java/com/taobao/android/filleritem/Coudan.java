/*
 * Turns a raw CoudanBean into typed values: a threshold level, three amounts, two lists of actions
 * and a total price. The constructor runs parseBean once, and parseBean hands each field to a
 * nested static parser. AmountParser and ActionParser both cut a value:type string with Splitter,
 * then map the type code through UnitParser or ActionTypeParser. Money arrives as whole cents and
 * is divided by 100 for the yuan fields. Parse failures are logged through AnalyticsTracker
 * instead of being thrown, so a getter can return null or zero when its input was malformed.
 */
package com.taobao.android.filleritem;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;

/**
 * Keeps the source bean so that item ids and the seller id are read straight from it instead of
 * being copied at parse time.
 */
public class Coudan {

    private CoudanBean bean;

    private Coudan.Level level;
    private Amount currentCondition;
    private Amount advancedCondition;
    private Amount gap;
    private Action[] currentActions;
    private Action[] advancedActions;
    /**
     * Held in yuan. It stays 0.0 when the bean's cent string is missing or is not a whole number.
     */
    private double totalPrice;
    public static final String TAG = Coudan.class.getSimpleName();

    /**
     * Decoded from poolOrderDisplayType by LevelParser. NONE covers every code other than 1, 2 or
     * 3, and the presenter rejects a Coudan at that level.
     */
    public enum Level {
        NONE,
        BELOW_MIN,
        INTERMEDIATE,
        ABOVE_MAX
    }

    public Coudan(CoudanBean coudanBean) {
        // Null is rejected up front because parseBean and the item-id and seller-id getters all
        // dereference the bean.
        if (coudanBean == null) throw new NullPointerException("coudan bean is null");
        this.bean = coudanBean;
        parseBean(coudanBean);
    }

    private void parseBean(CoudanBean coudanBean) {
        level = LevelParser.parseLevel(coudanBean.poolOrderDisplayType);
        // The three amounts share one try block, so a failure in one skips the ones after it: a
        // bad currentCondition also leaves advancedCondition and gap null. A null input string is
        // not a failure and just yields a null Amount.
        try {
            currentCondition = AmountParser.parseAmount(coudanBean.currentCondition, ":");
            advancedCondition = AmountParser.parseAmount(coudanBean.advancedCondition, ":");
            gap = AmountParser.parseAmount(coudanBean.gap, ":");
        } catch(ParseException pe) {
             AnalyticsTracker.log(TAG, "parse error", pe);
        }
        try{
            // Converts cents to yuan, so "1999" becomes 19.99. A null or non-numeric string throws
            // NumberFormatException, which is logged and leaves totalPrice at 0.0.
            totalPrice = Long.parseLong(coudanBean.totalPrice)/ 100.0d;
        } catch(NumberFormatException ne) {
            AnalyticsTracker.log(TAG, "parse error", ne);
        }
        // Never throws. Malformed entries are dropped inside ActionArrayParser, and a null array
        // gives a null result.
        currentActions = ActionArrayParser.parseActions(coudanBean.currentAction, ":");
        advancedActions = ActionArrayParser.parseActions(coudanBean.advancedAction, ":");
    }

    public Amount getCurrentCondition() {
        return currentCondition;
    }

    public Amount getAdvancedCondition() {
        return advancedCondition;
    }
    public Amount getGap() { 
        return gap;
    }

    public Coudan.Level getLevel() {
        return level;
    }

    public Action[] getCurrentActions() {
        return currentActions;
    }

    public Action[] getAdvancedActions() {
        return advancedActions;
    }

    public String[] getItemIds() {
        return bean.itemIds;
    }
    public String getSellerId() {
        return bean.sellerId;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    /**
     * toString returns the unit text, not the constant name, so a unit can be concatenated
     * straight into display strings.
     */
    public enum Unit {
        YUAN("元"), PIECE("件");
        private String unitDesc;

        private Unit(String unit) {
            this.unitDesc = unit;
        }

        @Override
        public String toString() {
            return unitDesc;
        }
    }

    /**
     * For YUAN the input is cents: rawValue keeps it and yuanValue holds cents/100, so 1500 gives
     * 15.0 while pieceValue stays 0. For PIECE only pieceValue is set and yuanValue stays 0.0, so
     * readers must check unit before picking a field.
     */
    public static class Amount {
        public final Unit unit;
        private long rawValue;
        public long pieceValue;

        public double yuanValue;

        public Amount(Unit unit, long value) {
            this.unit = unit;
            if (unit == Unit.YUAN) {
                this.rawValue = value;
                this.yuanValue = value / 100.0D;
            } else {
                this.pieceValue = (int) value;
            }
        }
    }

    /**
     * A DISCOUNT parses valueString as cents into yuanAmount, so "500" gives 5.0. A DESCRIPTION
     * keeps valueString as free text. A NumberFormatException from Long.parseLong propagates to
     * ActionParser.
     */
    public static class Action {

        public enum Type {
            DISCOUNT, DESCRIPTION
        }

        public Type type;
        private long centsAmount;
        public double yuanAmount;
        public String description;

        public Action(Type type, String valueString) {
            this.type = type;
            if (type == Type.DESCRIPTION) {
                this.description = valueString;
            } else {
                this.centsAmount = Long.parseLong(valueString);
                this.yuanAmount = centsAmount / 100.0D;
            }
        }

        @Override
        public String toString() {
            // A DESCRIPTION returns its text unchanged. A DISCOUNT puts a fixed prefix before
            // yuanAmount and the yuan unit text after it; String.valueOf(double) prints 5.0 rather
            // than 5.
            return (type == Type.DESCRIPTION) ? description : ("减" + String.valueOf(yuanAmount) + "元");
        }

    }

    public static class LevelParser {
        /**
         * Codes 1, 2 and 3 map to BELOW_MIN, INTERMEDIATE and ABOVE_MAX in that order. Any other
         * value, including 0 or a negative, falls through to NONE.
         */
        public static Level parseLevel(int intLevel) {
            Level level = Level.NONE;
            switch (intLevel) {
                case 1:
                    level = Level.BELOW_MIN;
                    break;
                case 2:
                    level = Level.INTERMEDIATE;
                    break;
                case 3:
                    level = Level.ABOVE_MAX;
                    break;
            }
            return level;
        }
    }

    static class Splitter {
        private Splitter() {
        }

        /**
         * Splits at the last occurrence of divider into the text before it and the text starting
         * one character after it. The divider must be present and must be neither first nor last.
         * So "12:0" gives ["12", "0"], while ":0", "12:" and "12" throw. "1:2:0" gives ["1:2",
         * "0"].
         */
        public static String[] split(String s, String divider) throws ParseException {
            if (s == null) throw new ParseException("Illegal Splitter input: null");

            int pos = s.lastIndexOf(divider);
            if (pos == -1 || pos == 0 || pos == s.length() - 1)
                throw new ParseException("Illegal Argument. Input should be formatted like: xx" + ":" + "yy ");
            String s1 = s.substring(0, pos);
            String s2 = s.substring(pos + 1, s.length());
            return new String[]{s1, s2};
        }

    }

    static class UnitParser {
        private UnitParser() {
        }

        /**
         * Code "0" means YUAN and "1" means PIECE. Any other string, including one with
         * surrounding spaces, is a ParseException.
         */
        public static Unit parseUnit(String unitTypeString) throws ParseException {
            Unit unit;
            if (unitTypeString == null) throw new ParseException("Illegal input: null.");
            if ("0".equals(unitTypeString)) {
                unit = Unit.YUAN;
            } else if ("1".equals(unitTypeString)) {
                unit = Unit.PIECE;
            } else {
                throw new ParseException("Illegal input: " + unitTypeString + ". 0 or 1 expected.");
            }
            return unit;
        }
    }

    static class ActionTypeParser {
        private ActionTypeParser() {
        }

        public static Action.Type parseActionType(String typeString) throws ParseException {
            if (typeString == null) throw new ParseException("Illegal input: null.");

            Action.Type type;
            if ("0".equals(typeString)) {
                type = Action.Type.DISCOUNT;
            } else if ("1".equals(typeString)) {
                type = Action.Type.DESCRIPTION;
            } else {
                throw new ParseException("Illegal input: " + typeString + ". 0 or 1 expected.");
            }
            return type;
        }
    }

    static class AmountParser {
        private AmountParser() {
        }

        /**
         * Expects the value before the divider and the unit code after it: "1500:0" is a YUAN
         * amount of 15.0 and "3:1" is 3 pieces. The unit is checked before the number is parsed. A
         * bad number is rethrown as ParseException, so callers handle only one exception type.
         */
        public static Amount parseAmount(String rawAmoutString, String spliter) throws ParseException {
            Amount amount = null;
            if (rawAmoutString == null) return amount;
            String[] tokens = Splitter.split(rawAmoutString, spliter);
            String valueString = tokens[0];
            String unitString = tokens[1];
            try {
                Unit unit = UnitParser.parseUnit(unitString);
                long value = Long.parseLong(valueString);
                amount = new Amount(unit, value);
            } catch (NumberFormatException numberException) {
                throw new ParseException(numberException.getMessage());
            }
            return amount;
        }
    }

    public static class ActionParser {
        /**
         * Uses the same value-then-type layout as amounts, so "500:0" is a 5.0 yuan discount. A
         * null input returns null instead of throwing.
         */
        public static Action parseAction(String rawActionString, String spliter) throws ParseException {
            Action action = null;
            if (rawActionString == null) return action;

            String[] tokens = Splitter.split(rawActionString, spliter);
            String valueString = tokens[0];
            String typeString = tokens[1];
            try {
                Action.Type type = ActionTypeParser.parseActionType(typeString);
                action = new Action(type, valueString);
            } catch (NumberFormatException numberException) {
                throw new ParseException(numberException.getMessage());
            }
            return action;
        }
    }

    public static class ActionArrayParser {
        /**
         * Parses each element on its own. A malformed element is logged and skipped, so the result
         * can be shorter than the input. A null element yields a null action that is still added.
         * An empty array gives an empty result.
         */
        public static Action[] parseActions(String[] rawActions, String spliter) {
            Action[] actions = null;
            if (rawActions == null) return actions;
            List<Action> result = new ArrayList<Action>();
            for (String rawAction: rawActions) {
                try {
                    Action action = ActionParser.parseAction(rawAction, spliter);
                    result.add(action);
                } catch (ParseException pe) {
                    AnalyticsTracker.log(TAG, "parse actin error", pe);
                }
            }
            actions = new Action[result.size()];
            result.toArray(actions);
            return actions;
        }
    }
    
    public interface Converter {
        public String convert(String src);
    }

}
