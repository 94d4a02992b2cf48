/*
 * Declares an empty package-private class with no members.
 */
package com.lorvilia.mobikul.activity;

class UnusedPlaceholder {}
