// Part of the backend stand-in (see StubServer): the community screens' addresses, from community.json.
package server;

class CommunityRoutes {

    static void register(StubServer server) {
    }
}
