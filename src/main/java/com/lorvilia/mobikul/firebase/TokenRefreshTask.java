/*
 * Runnable that has the service refresh its token and then upload it, in that order.
 */
package com.lorvilia.mobikul.firebase;

class TokenRefreshTask implements Runnable {
    final FCMMessageReceiverService service;

    TokenRefreshTask(final FCMMessageReceiverService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.refreshToken();
        service.uploadToken();
    }
}
