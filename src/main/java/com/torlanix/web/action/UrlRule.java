/*
 * Holds one url rule as public fields, plus a static full-string regex check.
 */
package com.torlanix.web.action;

import com.torlanix.web.WebViewFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * url handling rule
 */
public final class UrlRule {
    /**
     * pattern to match the url
     */
    public String pattern;

    public boolean matchFull;

    public WebViewFragment.ForgetPwdDetector action;

    public WebViewFragment.LineShareText data;

    /**
     * Compiles the pattern on every call, and the whole input must match; for example, a.c matches
     * abc but not xabc.
     */
    public static boolean matches(String pattern, String input) {
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(input);
        return m.matches();
    }
}
