package com.landarel.comma.data;

// 국가 전화번호 코드 (예: "대한민국", "+82")
public class NumberCodeData {
    private final String name;
    private final String numCode;

    /**
     * Both values are stored as given and never change.
     */
    public NumberCodeData(String name, String numCode) {
        this.name = name;
        this.numCode = numCode;
    }

    public String getName() {
        return name;
    }

    public String getNumCode() {
        return numCode;
    }
}
