/*
 * String helpers for finding a cut point after a number of digits, truncating with a suffix, blank
 * checks, decimal formatting, email validation and building a bulleted HTML list.
 */
package com.torlanix.module.base.text;

import app.module.base.res.R;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Patterns;

import com.torlanix.module.base.appcontext.AppContextProxy;

import java.text.DecimalFormat;
import java.util.List;

public final class StringUtils {
    /**
     * Returns the index just past the firstCount-th digit: for "a1b2c3" with 2, the digits at
     * indexes 1 and 3 give 4. A string no longer than firstCount returns firstCount unchanged.
     */
    public static int indexAfterDigits(Object stringObject, int firstCount) {
        String string = stringObject.toString();

        if (string.length() <= firstCount) {
            return firstCount;
        }

        int digitCount = 0;
        // Falls back to the full length when fewer digits than requested are found
        int end = firstCount;
        for (int i = 0; i < string.length(); i++) {
            if (TextUtils.isDigitsOnly(Character.toString(string.charAt(i)))) {
                digitCount++;
            }
            end = i + 1;
            if (digitCount == firstCount) {
                return end;
            }
        }
        return end;
    }

    public static String truncate(Object stringObject, int maximumSize, String suffix) {
        // Null input or a zero size gives an empty string, not null.
        if (stringObject == null || maximumSize == 0) {
            return "";
        }
        String string = stringObject.toString();
        if (string.length() <= maximumSize) {
            return string;
        } else {
            // A null suffix falls back to a resource string, while an empty one appends nothing;
            // "abcdef" with 3 and "..." gives "abc...".
            String news = suffix;
            if (news == null) {
                news = AppContextProxy.getInstance().getResources().getString(R.string.more_text);
            }
            return string.substring(0, maximumSize) + news;
        }
    }

    public static boolean isBlank(String s) {
        // trim strips spaces and control characters, so a string of only whitespace counts as
        // blank.
        return s == null || "".equals(s.trim());
    }

    public static String formatDecimal(Object obj, String pattern) {
        // DecimalFormat.format accepts Number values; other objects throw
        // IllegalArgumentException.
        return new DecimalFormat(pattern).format(obj);
    }

    public static String defaultIfBlank(final String value, final String defaultValue) {
        return isBlank(value) ? defaultValue : value;
    }

    public static final boolean isValidEmail(CharSequence email) {
        // A null email is invalid, not an error.
        return (email == null) ? false : Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Each line gets a bullet entity, two spaces and a line break. Lines are not escaped, so any
     * markup in them is rendered.
     */
    public static Spanned toHtmlBullets(List<String> lines) {
        String html = "";
        for (int i = 0; i < lines.size(); i++) {
            html += "&#8226;  ";
            html += lines.get(i);
            html += "<br/>";
        }
        return Html.fromHtml(html);
    }
}
