package com.xm.xy.womanstar;

/**
 * Declares no fields or methods, so instances carry no state.
 */
public class MyPro {
}
