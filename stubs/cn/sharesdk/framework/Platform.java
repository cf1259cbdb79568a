// Stand-in for ShareSDK (cn.sharesdk), a share service that no registry serves: a plain stand-in
// that shares nothing. A Platform is one share target, known by its name.
package cn.sharesdk.framework;

public abstract class Platform {
    private final String name;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
