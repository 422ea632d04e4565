/*
 * Abstract BaseFragment subtype that adds no members of its own.
 */
package com.qualatec.contact.kit.contactbook.ui;

public abstract class BaseMainContactFragment extends BaseFragment {

    
}
