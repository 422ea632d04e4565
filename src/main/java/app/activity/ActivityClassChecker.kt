/*
 * Checks, by simple class name, whether the activity now on top of the activity stack is one of
 * two specific screens.
 */
package app.activity

import stack.ActivityStack

object ActivityClassChecker {
    fun isSelectOrForwardActivity():Boolean{
        val activity = ActivityStack.getInstance().topActivity
        // An empty stack gives a null top activity, and the result is then false.
        return activity != null && (activity::class.java.simpleName == "SelectContactActivity"
                || activity::class.java.simpleName == "ForwardRouterActivity")
    }
}
