// Part of the backend stand-in (see StubServer): the data tab's addresses (players, clubs,
// competitions, rankings), from datatab.json.
package server;

class DataRoutes {

    static void register(StubServer server) {
    }
}
