/*
 * Stand-in for the Facebook Login SDK (com.facebook), written from the app's callers, not the
 * maker's code. It reaches no network and no Facebook app: a login never succeeds by itself.
 */
package com.facebook;

/**
 * Response of a GraphRequest. Here every request fails, as none reaches the network.
 */
public class GraphResponse {

    GraphResponse() {
    }
}
