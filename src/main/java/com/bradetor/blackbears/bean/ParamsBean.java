package com.bradetor.blackbears.bean;

import java.io.Serializable;

/**
 * One extra of a DepthUrlBean. With type "0" value is the extra itself; otherwise value is a
 * JSON object whose "classname" names a Serializable bean and whose "value" is that bean as JSON.
 */
public class ParamsBean {

    private String type;
    private String key;
    private String value;

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
