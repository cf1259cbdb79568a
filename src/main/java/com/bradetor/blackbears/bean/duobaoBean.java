/*
 * Holds a status, a message and a List<Integer> named bainhao, and implements Serializable so an
 * instance can be written with Java object serialization.
 */
package com.bradetor.blackbears.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialization runtime computes one from the class's
 * members, and changing those members changes that id.
 */
public class duobaoBean implements Serializable{

    private String status;
    private String msg;
    /**
     * Elements are boxed Integers and may be null; unboxing a null one to int throws
     * NullPointerException. The list object itself must also be serializable for writing the bean
     * to succeed.
     */
    private List<Integer> bainhao;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setBainhao(List<Integer> bainhao) {
        this.bainhao = bainhao;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Integer> getBainhao() {
        return bainhao;
    }
}
