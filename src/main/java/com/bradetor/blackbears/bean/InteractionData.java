package com.bradetor.blackbears.bean;

/**
 * One item of the live room's interaction stream, as view/MyList stores them.
 */
public class InteractionData {
}
