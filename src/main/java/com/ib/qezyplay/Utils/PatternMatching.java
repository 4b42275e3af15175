package com.ib.qezyplay.Utils;

import java.util.regex.Pattern;

/**
 * Checks typed text against a regular expression; the whole text must match.
 */
public class PatternMatching {

    /**
     * Compiles regex anew on every call. A null regex or a null input throws.
     */
    public boolean emailValidator(String input, String regex) {
        return Pattern.matches(regex, input);
    }
}
