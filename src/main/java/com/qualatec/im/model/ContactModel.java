/*
 * Pairs a value of any type T with an int type tag; the bean can be replaced later but the tag is
 * fixed once constructed.
 */
package com.qualatec.im.model;

public class ContactModel<T> {
    T bean;
    int type;

    public ContactModel(T bean, int type) {
        this.bean = bean;
        this.type = type;
    }

    public T getBean() {
        return bean;
    }

    public int getType() {
        return type;
    }

    public void setBean(T bean) {
        this.bean = bean;
    }
}
