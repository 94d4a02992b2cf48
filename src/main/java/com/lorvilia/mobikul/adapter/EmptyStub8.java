package com.lorvilia.mobikul.adapter;

/**
 * Empty placeholder class.
 */
class EmptyStub8 {
}
