// Part of the backend stand-in (see StubServer): the live screens' addresses, from live.json.
package server;

class LiveRoutes {

    static void register(StubServer server) {
    }
}
