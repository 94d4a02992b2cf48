package stubs.store;

/** The cart, checkout and wishlist answers: carts per guest quote or customer, orders. */
final class CheckoutEndpoints {

    private CheckoutEndpoints() {
    }

    static void register(StoreServer server) {
    }
}
