// Stand-in for IGAWorks AdPopcorn SDK's StyleManager: the offer-wall theme. No theme is served: numbers 0, flags off,
// colours black, sizes 0x0, texts empty.
package com.igaworks.adpopcorn.style;

import android.graphics.Color;

public class StyleManager {

    private static final StyleManager instance = new StyleManager();

    public static StyleManager getInstance() {
        return instance;
    }

    public int getInt(String key) {
        return key.endsWith("_COLOR") ? Color.BLACK : 0;
    }

    public int getNumber(String key) {
        return getInt(key);
    }

    public int getValue(String key) {
        return getInt(key);
    }

    public String getColor(String key) {
        return "#000000";
    }

    public String getColorString(String key) {
        return getColor(key);
    }

    // Colour keys are asked for through getString too.
    public String getString(String key) {
        return key.endsWith("_COLOR") ? getColor(key) : "";
    }

    public boolean getBoolean(String key) {
        return false;
    }

    public boolean isEnabled(String key) {
        return getBoolean(key);
    }

    public APSize getSize(String key) {
        return new APSize(0, 0);
    }
}
