package com.bradetor.blackbears.bean;

/**
 * Answer of GET_LAST_LOGIN_USER (users online lately) and GET_SAICHENG_BET_TOP (top bettors
 * of a match): the same shape as Jingcai.
 */
public class ZaiXianUser extends Jingcai {
}
