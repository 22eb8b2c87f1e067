// Stand-in for the host app's skin engine (com.tmall.wireless.skin.TMSkinResMgr): no skin is
// installed, so every module asks for its built-in look.
package com.tmall.wireless.skin;

import org.json.JSONObject;

public class TMSkinResMgr {

    private static final TMSkinResMgr INSTANCE = new TMSkinResMgr();

    public static TMSkinResMgr getInstance() {
        return INSTANCE;
    }

    public JSONObject getModuleJson(String module) {
        return null;
    }

    public JSONObject getConfig(String key) {
        return null;
    }
}
