package com.lorvilia.mobikul.adapter;

/**
 * Package-private class with no members; it holds no state or behaviour.
 */
class SparePlaceholder {
}
