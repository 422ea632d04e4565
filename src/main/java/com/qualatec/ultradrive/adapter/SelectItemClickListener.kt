/*
 * Receives a clicked item's value; T is contravariant, so listeners of a wider type also fit.
 */
package com.qualatec.ultradrive.adapter

interface SelectItemClickListener<in T: Any> {
    fun onItemClick(any: T)
}
