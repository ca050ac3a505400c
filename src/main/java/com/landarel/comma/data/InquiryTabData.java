/*
 * Describes one tab by index, name and code, all in public fields that may be reassigned. The
 * no-arg constructor keeps the non-null defaults, and toString omits tabIndex.
 */
package com.landarel.comma.data;

public class InquiryTabData {
    public int tabIndex = 0;
    public String tabName = "";
    public String tabCode = "";

    public InquiryTabData() { }

    public InquiryTabData(int tabIndex, String tabName, String tabCode) {
        this.tabIndex = tabIndex;
        this.tabName = tabName;
        this.tabCode = tabCode;
    }

    @Override
    public String toString() {
        return "InquiryTabData{" +
                "tabName='" + tabName + '\'' +
                ", tabCode='" + tabCode + '\'' +
                '}';
    }
}
