package com.lorvilia.mobikul.constants;

import java.util.regex.Pattern;

/**
 * Patterns the forms check their input against. EMAIL_PATTERN is the same pattern as EMAIL.
 */
public interface ValidationPatterns {

    /**
     * A local part, an "@" and a domain whose last label has two or more letters.
     */
    Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    Pattern EMAIL_PATTERN = EMAIL;
}
