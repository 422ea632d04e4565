/*
 * Defines one shared key constant, the string "params", for forward code to reference.
 */
package com.qualatec.common.business.forward;

public class ForwardExtra {
    public static final String Params="params";
}
