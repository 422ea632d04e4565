/*
 * Holds a resulting id plus one AddMemberResult status entry per user.
 */
package com.qualatec.imkit.model;

import java.util.List;

public class CopyGroupResult {
    public String id;

    public List<AddMemberResult> userStatus;
}
