// Part of the backend stand-in (see StubServer): the guess screens' addresses, from guess.json.
package server;

class GuessRoutes {

    static void register(StubServer server) {
    }
}
