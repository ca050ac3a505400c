// Stand-in for IGAWorks AdPopcorn SDK's AppConfig: the app's AdPopcorn keys, user id and environment.
package com.igaworks.adpopcorn.cores;

import android.content.Context;

public class AppConfig {

    private String appKey = "";
    private String hashKey = "";
    private String usn = "";
    private String market;
    private String networkCode;
    private boolean storeInstalled;

    public AppConfig(Context context) {
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getHashKey() {
        return hashKey;
    }

    public void setHashKey(String hashKey) {
        this.hashKey = hashKey;
    }

    public boolean hasHashKey() {
        return hashKey != null && hashKey.length() > 0;
    }

    // The hash key signs the SDK's requests.
    public String getSecretKey() {
        return hashKey;
    }

    public String getUsn() {
        return usn;
    }

    public void setUsn(String usn) {
        this.usn = usn;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setNetworkCode(String networkCode) {
        this.networkCode = networkCode;
    }

    public void setStoreInstalled(boolean storeInstalled) {
        this.storeInstalled = storeInstalled;
    }

    public void setValue(String key, String value) {
        if (key.equals("igaworks_app_key")) {
            appKey = value;
        } else if (key.equals("igaworks_hash_key")) {
            hashKey = value;
        } else if (key.equals("igaworks_market_info")) {
            market = value;
        }
    }
}
