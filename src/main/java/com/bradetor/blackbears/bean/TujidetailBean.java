package com.bradetor.blackbears.bean;

/**
 * 图集详情实体类
 */

public class TujidetailBean {
}
