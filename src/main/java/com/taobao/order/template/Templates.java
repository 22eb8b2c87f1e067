package com.taobao.order.template;

/**
 * Base of the template kinds TemplateManager keeps by key.
 */
public abstract class Templates {
}
