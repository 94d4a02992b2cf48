/*
 * Holds one session string, initially empty, behind a lazily created singleton. The value is
 * static, so any instance reads and writes the same string.
 */
package com.lorvilia.mobikul.helper;

public class SessionHolder {

    private static SessionHolder instance = null;
    private static String value = "";

    public static SessionHolder getInstance() {
        if(instance == null) {
            instance = new SessionHolder();
        }
        return instance;
    }
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        SessionHolder.value = value;
    }

}
