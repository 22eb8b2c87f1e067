/*
 * Each task is built for one operation together with the shared map of pending operations keyed by
 * BasicInfo, and execute is its single step. A missing body leaves cells and page null. The
 * listener is still told in that case and the entry still removed, so callers receive the success
 * callback with nulls.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.TemplateComponent;
import com.taobao.order.template.BasicInfo;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * The success path of an order request: parses the answer into order cells and the page, takes
 * any operation templates it carries (meta.template) into TemplateManager, then tells the
 * operation's listener and ends the pending operation.
 */
public class OperationResultTask {

    private final OrderOperation operation;
    private final Map<BasicInfo, OrderOperation> pending;

    public OperationResultTask(OrderOperation operation, Map<BasicInfo, OrderOperation> pending) {
        this.operation = operation;
        this.pending = pending;
    }

    public void execute(MtopResponse response) {
        List<MainCell> cells = null;
        PageComponent page = null;
        // A null response or empty body skips parsing entirely.
        if (response != null && response.getBytedata() != null) {
            JSONObject json = JSON.parseObject(new String(response.getBytedata(), StandardCharsets.UTF_8));
            if (json != null) {
                cells = OrderDataParser.parseMainOrderCells(json, operation.getTag());
                page = OrderDataParser.parsePageComponent(json);
                TemplateComponent template = OrderDataParser.parseTemplateComponent(json);
                // refreshInfoMaps runs only when updateTemplates returns true.
                if (template != null && TemplateManager.getInstance().updateTemplates(template.getFields())) {
                    TemplateManager.getInstance().refreshInfoMaps();
                }
            }
        }
        OperationListener callback = operation.getCallback();
        if (callback != null) {
            // onFinish comes before the data callback.
            callback.onFinish();
            callback.onMtopSuccessWithCells(operation.getInfo(), response, cells, page);
        }
        // Removal happens after the callbacks, and also when there is no listener, so during the
        // callbacks the operation still counts as pending.
        pending.remove(operation.getInfo());
    }
}
