/*
 * Compiles a regular expression once at construction and returns a new Matcher for each input. An
 * invalid pattern throws PatternSyntaxException from the constructor.
 */
package com.torlanix.proximity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PatternMatcher {

    protected Pattern pattern;

    public PatternMatcher(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    public final Matcher matcher(String input) {
        return pattern.matcher(input);
    }

    public final Pattern getPattern() {
        return this.pattern;
    }
}
