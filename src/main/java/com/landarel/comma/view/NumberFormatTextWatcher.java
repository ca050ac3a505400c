package com.landarel.comma.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 입력 금액에 천 단위 콤마를 넣는다 (소수부는 그대로 둔다)
 */
public class NumberFormatTextWatcher implements TextWatcher {
    private final EditText mEditText;
    private final DecimalFormat mFormat = new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US));

    public NumberFormatTextWatcher(EditText editText) {
        mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Commas are stripped first so the text is re-formatted from bare digits: "1,2345" becomes
        // "12345" and then "12,345".
        String text = s.toString().replace(",", "");
        int dot = text.indexOf('.');
        String integer = dot < 0 ? text : text.substring(0, dot);
        String formatted;
        try {
            // Only the part before the first dot is formatted, and the rest is kept as typed:
            // "1234567.5" gives "1,234,567.5" and ".5" stays ".5". Text BigDecimal can't parse is
            // left unchanged.
            formatted = (integer.isEmpty() ? "" : mFormat.format(new BigDecimal(integer))) + (dot < 0 ? "" : text.substring(dot));
        } catch (NumberFormatException e) {
            return;
        }
        if (formatted.equals(s.toString())) return;

        // The cursor keeps its distance from the end, because the commas are added before it.
        int fromEnd = s.length() - mEditText.getSelectionEnd();
        // The listener is removed so that setText doesn't run this method again.
        mEditText.removeTextChangedListener(this);
        mEditText.setText(formatted);
        mEditText.setSelection(Math.max(0, Math.min(formatted.length(), formatted.length() - fromEnd)));
        mEditText.addTextChangedListener(this);
    }
}
