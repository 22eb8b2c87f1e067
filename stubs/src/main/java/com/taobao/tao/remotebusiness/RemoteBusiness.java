// Stand-in for the network gateway (remote business): hands each request to the in-process
// backend (backend.Backend) and calls the listener back on the main looper.
package com.taobao.tao.remotebusiness;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import unnamed.AppContextHolder;
import unnamed.LoginManager2;

public class RemoteBusiness {

    /** Request properties; only the headers are read by callers. */
    public static class MtopProperty {
        public Map<String, String> requestHeaders = new HashMap<String, String>();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final MtopProperty mtopProp = new MtopProperty();
    private final String api;
    private final String version;
    private final boolean needSession;
    private final JsonObject params;
    private IRemoteBaseListener listener;
    private boolean cancelled;

    private RemoteBusiness(String api, String version, boolean needSession, JsonObject params) {
        this.api = api;
        this.version = version;
        this.needSession = needSession;
        this.params = params;
    }

    public static RemoteBusiness build(MtopRequest request) {
        JsonElement data = request.data == null || request.data.isEmpty()
                ? new JsonObject() : JsonParser.parseString(request.data);
        return new RemoteBusiness(request.apiName, request.version, request.needSession,
                data.isJsonObject() ? data.getAsJsonObject() : new JsonObject());
    }

    public static RemoteBusiness build(IMTOPDataObject request) {
        if (request instanceof MtopRequest) {
            return build((MtopRequest) request);
        }
        JsonObject params = new JsonObject();
        String api = null;
        String version = null;
        boolean needSession = false;
        for (Class<?> c = request.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                Object value;
                try {
                    value = f.get(request);
                } catch (IllegalAccessException e) {
                    continue;
                }
                String name = f.getName();
                if ("API_NAME".equals(name)) {
                    api = (String) value;
                } else if ("VERSION".equals(name)) {
                    version = (String) value;
                } else if ("NEED_SESSION".equals(name)) {
                    needSession = Boolean.TRUE.equals(value);
                } else if (!"NEED_ECODE".equals(name) && value != null && !params.has(name)) {
                    params.add(name, JsonParser.parseString(JSON.toJSONString(value)));
                }
            }
        }
        return new RemoteBusiness(api, version, needSession, params);
    }

    public RemoteBusiness registeListener(IRemoteBaseListener listener) {
        this.listener = listener;
        return this;
    }

    public RemoteBusiness addListener(IRemoteBaseListener listener) {
        return registeListener(listener);
    }

    public RemoteBusiness useWua() {
        return this;
    }

    /**
     * The method is ignored and every call reaches Backend.call the same way, whereas the gateway
     * SDK sends the request with the chosen HTTP method.
     */
    public RemoteBusiness reqMethod(MethodEnum method) {
        return this;
    }

    public RemoteBusiness setCustomDomain(String domain) {
        return this;
    }

    /**
     * Unlike the gateway SDK, no network call is stopped here. startRequest already has its answer
     * before it returns, so cancelling only drops the listener callback if that callback has not
     * yet run on the main looper.
     */
    public void cancelRequest() {
        cancelled = true;
    }

    public void startRequest() {
        startRequest(0, null);
    }

    public void startRequest(Class<?> outClass) {
        startRequest(0, outClass);
    }

    /** The gateway's blocking call: answers on the calling thread, no listener. */
    public MtopResponse syncRequest() {
        JsonObject envelope = offline() ? gatewayAnswer(MtopResponse.NETWORK_ERROR + "::网络错误")
                : needSession && !LoginManager2.isLoggedIn() ? sessionExpired() : Backend.call(api, version, params);
        String ret = envelope.getAsJsonArray("ret").get(0).getAsString();
        int sep = ret.indexOf("::");
        MtopResponse response = new MtopResponse(api, version,
                sep < 0 ? ret : ret.substring(0, sep), sep < 0 ? "" : ret.substring(sep + 2));
        response.bytedata = envelope.toString().getBytes(StandardCharsets.UTF_8);
        return response;
    }

    public void startRequest(final int requestType, Class<?> outClass) {
        // The backend is called on the caller's thread before this method returns, and only the
        // listener callback is posted to the main looper; the gateway SDK's startRequest runs the
        // call in the background instead.
        final MtopResponse response = syncRequest();
        String body = new String(response.bytedata, StandardCharsets.UTF_8);
        final BaseOutDo outDo = response.isApiSuccess() && outClass != null
                && BaseOutDo.class.isAssignableFrom(outClass) ? (BaseOutDo) bind(body, outClass) : null;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (cancelled || listener == null) {
                    return;
                }
                if (response.isApiSuccess()) {
                    listener.onSuccess(requestType, response, outDo, null);
                } else if (response.getRetCode().startsWith("FAIL_SYS_")
                        || response.getRetCode().startsWith("ANDROID_SYS_")) {
                    listener.onSystemError(requestType, response, null);
                } else {
                    listener.onError(requestType, response, null);
                }
            }
        });
    }

    /** The device has no connected network (as the platform's connectivity service tells). */
    private static boolean offline() {
        Context context = AppContextHolder.getContext();
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return cm != null && (info == null || !info.isConnected());
    }

    /** The gateway's own answer to a NEED_SESSION request while logged out. */
    private JsonObject sessionExpired() {
        return gatewayAnswer("FAIL_SYS_SESSION_EXPIRED::Session过期");
    }

    private JsonObject gatewayAnswer(String code) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("api", api);
        envelope.addProperty("v", version);
        JsonArray ret = new JsonArray();
        ret.add(code);
        envelope.add("ret", ret);
        envelope.add("data", new JsonObject());
        return envelope;
    }

    /** Binds the envelope into the response class; its `data` field takes the answer's data. */
    static Object bind(String json, Class<?> type) {
        return JSON.parseObject(json, type);
    }
}
