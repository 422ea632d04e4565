/*
 * Holds one shared String key, params, for passing forward parameters by name.
 */
package com.qualatec.protocol.forward;

public class ForwardExtra {

    public static final String Params = "params";
}
