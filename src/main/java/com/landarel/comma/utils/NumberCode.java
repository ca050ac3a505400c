package com.landarel.comma.utils;

import com.landarel.comma.data.NumberCodeData;

import java.util.ArrayList;

/**
 * 국가별 전화 국가번호 목록 (휠 선택 팝업용)
 */
public class NumberCode {

    /**
     * Entries appear in the picker in this order. Codes repeat (+1 for the United States and
     * Canada, +7 for Kazakhstan and Russia), so a dialing code alone does not identify a country.
     */
    private static final String[][] CODES = {
            {"Korea", "+82"}, {"Japan", "+81"}, {"Vietnam", "+84"}, {"China", "+86"}, {"Thailand", "+66"},
            {"United States", "+1"}, {"Canada", "+1"}, {"Taiwan", "+886"}, {"Hong Kong", "+852"}, {"Macau", "+853"},
            {"Philippines", "+63"}, {"Indonesia", "+62"}, {"Malaysia", "+60"}, {"Singapore", "+65"}, {"Cambodia", "+855"},
            {"Laos", "+856"}, {"Myanmar", "+95"}, {"Mongolia", "+976"}, {"India", "+91"}, {"Nepal", "+977"},
            {"Bangladesh", "+880"}, {"Pakistan", "+92"}, {"Sri Lanka", "+94"}, {"Uzbekistan", "+998"}, {"Kazakhstan", "+7"},
            {"Russia", "+7"}, {"Australia", "+61"}, {"New Zealand", "+64"}, {"United Kingdom", "+44"}, {"France", "+33"},
            {"Germany", "+49"}, {"Italy", "+39"}, {"Spain", "+34"}, {"Portugal", "+351"}, {"Netherlands", "+31"},
            {"Belgium", "+32"}, {"Switzerland", "+41"}, {"Austria", "+43"}, {"Sweden", "+46"}, {"Norway", "+47"},
            {"Denmark", "+45"}, {"Finland", "+358"}, {"Poland", "+48"}, {"Greece", "+30"}, {"Turkey", "+90"},
            {"Ukraine", "+380"}, {"Israel", "+972"}, {"Saudi Arabia", "+966"}, {"United Arab Emirates", "+971"}, {"Egypt", "+20"},
            {"South Africa", "+27"}, {"Nigeria", "+234"}, {"Kenya", "+254"}, {"Mexico", "+52"}, {"Brazil", "+55"},
            {"Argentina", "+54"}, {"Chile", "+56"}, {"Colombia", "+57"}, {"Peru", "+51"}
    };

    private static NumberCode instance;
    private final ArrayList<NumberCodeData> mDataList = new ArrayList<>();
    /**
     * Uses the same index as mDataList, so a wheel position selects the matching entry.
     */
    private final String[] mTitleArray = new String[CODES.length];

    private NumberCode() {
        for (int i = 0; i < CODES.length; i++) {
            mDataList.add(new NumberCodeData(CODES[i][0], CODES[i][1]));
            // For example, "Korea (+82)".
            mTitleArray[i] = CODES[i][0] + " (" + CODES[i][1] + ")";
        }
    }

    /**
     * Built on the first call and shared afterwards.
     */
    public static NumberCode getIntance() {
        if (instance == null) {
            instance = new NumberCode();
        }
        return instance;
    }

    /**
     * Returns the shared list itself, not a copy, so changes are seen by every caller.
     */
    public ArrayList<NumberCodeData> getDataList() {
        return mDataList;
    }

    public String[] getmTitleArray() {
        return mTitleArray;
    }
}
