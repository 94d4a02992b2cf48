package com.lorvilia.mobikul.adapter;

/**
 * Package-private class that declares no fields or methods.
 */
class PlaceholderU {
}
