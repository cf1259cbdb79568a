package com.bradetor.blackbears.bean;

/**
 * Answer of YINGLI: users ranked by the gold they won, in the same shape as Jingcai.
 */
public class Yingli extends Jingcai {
}
