package com.bradetor.blackbears.bean;

/**
 * Answer of ReLoginUrl: the user's profile, as UserInfoBean holds it; on failure msg is
 * "relogin" when the account signed in elsewhere.
 */
public class ReloginBean extends UserInfoBean {
}
