/*
 * Holds a page string alongside the _action_ and _method_ pair as three independent mutable
 * values, none checked or defaulted, so each getter returns null until its setter runs.
 */
package com.bradetor.blackbears.bean;

public class ParamEntity {
    private String page;
    private String _action_;
    private String _method_;

    public void setPage(String page) {
        this.page = page;
    }

    public void set_action_(String _action_) {
        this._action_ = _action_;
    }

    public void set_method_(String _method_) {
        this._method_ = _method_;
    }

    public String getPage() {
        return page;
    }

    public String get_action_() {
        return _action_;
    }

    public String get_method_() {
        return _method_;
    }
}
