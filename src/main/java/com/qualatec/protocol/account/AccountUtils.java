/*
 * Final class with no members; it holds no state or behaviour.
 */
package com.qualatec.protocol.account;

public final class AccountUtils {
}
