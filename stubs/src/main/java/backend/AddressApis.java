// Part of the in-process backend that stands in for the servers: the buyer's delivery addresses,
// the division tree (the same one as the app's local division database) and the pickup stations.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

public final class AddressApis {

    static JsonArray addresses;
    static JsonArray stations;
    static JsonArray divisions;
    static long nextId;
    /** Station ids the buyer signed the agreement for. */
    public static final Set<String> agreedStations = new HashSet<String>();

    private AddressApis() {
    }

    static void register() {
        Backend.onReset(new Runnable() {
            @Override
            public void run() {
                JsonObject seed = Backend.seed("address");
                addresses = seed.getAsJsonArray("addresses");
                stations = seed.getAsJsonArray("stations");
                divisions = seed.getAsJsonArray("divisions");
                nextId = seed.get("nextId").getAsLong();
                agreedStations.clear();
            }
        });
        Backend.register("com.taobao.mtop.deliver.getAddressList", "2.0", new Backend.Handler() {
            @Override
            public JsonElement handle(ApiRequest r) {
                boolean withStations = r.number("addrOption", 0) == 1;
                JsonArray list = new JsonArray();
                for (JsonElement e : addresses) {
                    if (withStations || e.getAsJsonObject().get("addressType").getAsInt() != 1) {
                        list.add(e.deepCopy());
                    }
                }
                JsonObject data = new JsonObject();
                data.add("addressList", list);
                return data;
            }
        });
        Backend.register("com.taobao.mtop.deliver.createAddress", "2.0", new Backend.Handler() {
            @Override
            public JsonElement handle(ApiRequest r) throws ApiError {
                JsonObject a = new JsonObject();
                a.addProperty("deliverId", nextId);
                fill(a, r);
                a.addProperty("status", addresses.size() == 0 ? "1" : "0");
                a.addProperty("addressType", 0);
                addresses.add(a);
                JsonObject data = new JsonObject();
                data.addProperty("addressId", nextId++);
                return data;
            }
        });
        Backend.register("com.taobao.mtop.deliver.editAddress", "2.0", new Backend.Handler() {
            @Override
            public JsonElement handle(ApiRequest r) throws ApiError {
                fill(find(r.number("deliverId", -1)), r);
                return null;
            }
        });
        Backend.register("com.taobao.mtop.deliver.deleteAddress", "2.0", new Backend.Handler() {
            @Override
            public JsonElement handle(ApiRequest r) throws ApiError {
                addresses.remove(find(r.number("deliverId", -1)));
                return null;
            }
        });
        Backend.register("com.taobao.mtop.deliver.editAddressStatus", "*", new Backend.Handler() {
            @Override
            public JsonElement handle(ApiRequest r) throws ApiError {
                JsonObject chosen = find(r.number("deliverId", -1));
                for (JsonElement e : addresses) {
                    e.getAsJsonObject().addProperty("status", e == chosen ? "1" : "0");
                }
                return null;
            }
        });
        Backend.register("com.taobao.mtop.deliver.getProvince", "2.0", new Backend.Handler() {
            @Override
            public JsonElement handle(ApiRequest r) {
                JsonObject data = new JsonObject();
                data.add("province", children("1"));
                return data;
            }
        });
        Backend.register("com.taobao.mtop.deliver.getDivisionChild", "2.0", new Backend.Handler() {
            @Override
            public JsonElement handle(ApiRequest r) {
                JsonObject data = new JsonObject();
                data.add("childDivision", children(r.string("divisionCode", "")));
                return data;
            }
        });
        Backend.register("com.taobao.mtop.deliver.completeTown", "1.0", new Backend.Handler() {
            @Override
            public JsonElement handle(ApiRequest r) {
                String detail = r.string("addressDetail", "");
                String town = "";
                for (JsonElement e : children(r.string("divisionCode", ""))) {
                    JsonObject d = e.getAsJsonObject();
                    if (detail.contains(d.get("divisionName").getAsString())) {
                        town = d.get("divisionCode").getAsString();
                        break;
                    }
                }
                JsonObject data = new JsonObject();
                data.addProperty("result", town);
                return data;
            }
        });
        Backend.register("mtop.cainiao.station.stationrelation.getUserRelatedStation", "1.0",
                new Backend.Handler() {
                    @Override
                    public JsonElement handle(ApiRequest r) throws ApiError {
                        // A station in the same city as the address, if any.
                        String code = str(find(r.number("addressId", -1)), "divisionCode");
                        JsonObject data = new JsonObject();
                        for (JsonElement e : stations) {
                            String at = str(e.getAsJsonObject(), "devisionCode");
                            if (code.length() >= 4 && at.startsWith(code.substring(0, 4))) {
                                data.add("model", e.deepCopy());
                                break;
                            }
                        }
                        return data;
                    }
                });
        Backend.register("mtop.cainiao.station.stationrelation.userSignAgreement", "1.0",
                new Backend.Handler() {
                    @Override
                    public JsonElement handle(ApiRequest r) throws ApiError {
                        String id = r.string("id", "");
                        for (JsonElement e : stations) {
                            if (id.equals(str(e.getAsJsonObject(), "id"))) {
                                agreedStations.add(id);
                                return null;
                            }
                        }
                        throw new ApiError("STATION_NOT_FOUND", "驿站不存在");
                    }
                });
    }

    static JsonObject find(long deliverId) throws ApiError {
        for (JsonElement e : addresses) {
            if (e.getAsJsonObject().get("deliverId").getAsLong() == deliverId) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError("ADDRESS_NOT_FOUND", "地址不存在");
    }

    /** Copies the request's fields into a stored address, with the names taken from the tree. */
    static void fill(JsonObject a, ApiRequest r) throws ApiError {
        String code = r.string("divisionCode", "");
        JsonArray area = division(code);
        if (r.string("fullName", "").isEmpty() || r.string("mobile", "").isEmpty()
                || r.string("addressDetail", "").isEmpty() || area == null || code.length() != 6) {
            throw new ApiError("ADDRESS_INVALID", "地址信息不完整");
        }
        JsonArray city = division(area.get(2).getAsString());
        JsonArray province = city == null ? null : division(city.get(2).getAsString());
        String townCode = r.string("townDivisionCode", "").trim();
        JsonArray town = division(townCode);
        boolean townOk = town != null && code.equals(town.get(2).getAsString());
        a.addProperty("fullName", r.string("fullName", ""));
        a.addProperty("mobile", r.string("mobile", ""));
        a.addProperty("post", r.string("post", ""));
        a.addProperty("addressDetail", r.string("addressDetail", ""));
        a.addProperty("divisionCode", code);
        a.addProperty("province", province == null ? "" : province.get(1).getAsString());
        a.addProperty("city", city == null ? "" : city.get(1).getAsString());
        a.addProperty("area", area.get(1).getAsString());
        a.addProperty("townDivisionCode", townOk ? townCode : "");
        a.addProperty("town", townOk ? town.get(1).getAsString() : "");
    }

    /** A division row [code, name, parent, post], or null. */
    static JsonArray division(String code) {
        for (JsonElement e : divisions) {
            if (e.getAsJsonArray().get(0).getAsString().equals(code)) {
                return e.getAsJsonArray();
            }
        }
        return null;
    }

    static JsonArray children(String parent) {
        JsonArray list = new JsonArray();
        for (JsonElement e : divisions) {
            JsonArray d = e.getAsJsonArray();
            if (d.get(2).getAsString().equals(parent)) {
                JsonObject o = new JsonObject();
                o.addProperty("divisionCode", d.get(0).getAsString());
                o.addProperty("divisionName", d.get(1).getAsString());
                o.addProperty("isLeaf", d.get(0).getAsString().length() == 9 ? "1" : "0");
                o.addProperty("post", d.get(3).getAsString());
                list.add(o);
            }
        }
        return list;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
