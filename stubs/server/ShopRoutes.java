// Part of the backend stand-in (see StubServer): the shop screens' addresses, from shop.json.
package server;

class ShopRoutes {

    static void register(StubServer server) {
    }
}
