package com.taobao.android.purchase.protocol.inject.definition;

import android.content.Context;

import com.taobao.tao.purchase.inject.Definition;

import java.util.List;

import unnamed.Component;
import unnamed.ParseContext;

/**
 * Lets an injected definition add split-join and expand parse rules to a ParseContext, say which
 * components expand, and return the final component order.
 */
public interface ComponentRule extends Definition {

    /**
     * register the split-join rules into parseContext.
     *
     * @param parseContext
     */
    public void registerSplitJoinRule(ParseContext parseContext);

    /**
     * register the expand parse rules into parseContext.
     *
     * @param parseContext
     */
    public void registerExpandParseRule(ParseContext parseContext);

    /**
     * check whether component could be expanded
     *
     * @param component
     * @return
     */
    public boolean isExpandComponent(Component component);

    /**
     * re-order the components.
     *
     * @param list
     * @return
     */
    public List<Component> reorderComponent(Context context, List<Component> list);

}
