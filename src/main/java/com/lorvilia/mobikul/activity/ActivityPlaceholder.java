/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.lorvilia.mobikul.activity;

class ActivityPlaceholder {
}
