/*
 * Exposes a lookup that ignores its message and always returns null.
 */
package com.landarel.comma;

import com.landarel.comma.common.CountryInfoData;

public class ManageTranslation {
    public static CountryInfoData getCountInfoData(String message) {
        return null;
    }
}
