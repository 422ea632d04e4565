/*
 * Adapts a plain function into a LiveData Observer whose equality and hash come from the wrapped
 * function, so two adapters around one function count as the same observer.
 */
package com.qualatec.im.conversation.extension.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {
    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate, even one of a
     * different adapter class.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>
                && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate())
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun onChanged(value: Any?) {
        function(value)
    }

}
