// Part of the backend stand-in (see StubServer): the home screens' addresses, from home.json.
package server;

class HomeRoutes {

    static void register(StubServer server) {
    }
}
