/*
 * Keeps at most one RemoteBusiness per request object, so requests can be replaced or cancelled.
 * getBusiness cancels any business still stored for the same request, then builds and stores a new
 * one. send wires the listener and starts the business, while cancel and cancelAll stop entries
 * and forget them. All map access is synchronized on the map. Keys are held weakly, so an entry
 * disappears once its request object is no longer referenced elsewhere.
 */
package unnamed;

import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.trade.network.ITradeListener;
import com.tmall.wireless.trade.network.ListenerWrapper;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopRequest;

public class RequestManager {
    private final Map<Object, RemoteBusiness> requestMap;

    public RequestManager() {
        requestMap = new WeakHashMap<Object, RemoteBusiness>();
    }

    /**
     * Keys compare by equals/hashCode, so two equal request objects share one slot, and the older
     * business is cancelled.
     */
    public RemoteBusiness getBusiness(IMTOPDataObject request) {
        synchronized (requestMap) {
            RemoteBusiness b = requestMap.get(request);
            if (b != null)
                b.cancelRequest();
            // MtopRequest has its own build overload; other data objects go through the generic
            // one.
            if (request instanceof MtopRequest) {
                MtopRequest mtopRequest = (MtopRequest) request;
                b = RemoteBusiness.build(mtopRequest);
            } else
                b = RemoteBusiness.build(request);
            requestMap.put(request, b);
            return b;
        }
    }

    public void send(IMTOPDataObject request, ITradeListener listener, Class clazz) {
        RemoteBusiness b = getBusiness(request);
        b.registeListener(new ListenerWrapper(listener));
        // Type 0 is always reported, after the listener is registered and before the request
        // starts.
        listener.onPrerequest(0);
        b.startRequest(clazz);
    }

    /**
     * Passes null as the response class.
     */
    public void send(IMTOPDataObject request, ITradeListener listener) {
        send(request, listener, null);
    }

    public void cancel(IMTOPDataObject request) {
        synchronized (requestMap) {
            RemoteBusiness b = requestMap.get(request);
            if (b != null) {
                requestMap.remove(request);
                b.cancelRequest();
            }
        }
    }

    public void cancelAll() {
        synchronized (requestMap) {
            Collection<RemoteBusiness> values = requestMap.values();
            Iterator<RemoteBusiness> iterator = values.iterator();
            while (iterator.hasNext()) {
                RemoteBusiness next = iterator.next();
                next.cancelRequest();
            }
            // Cleared after cancelling, so no cancelled business stays in the map.
            requestMap.clear();
        }
    }
}
