/*
 * Callback with one method that receives a string result and one that cancels.
 */
package im.shimo.bison.internal;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ResultCallback2 {

    void onResult(String data);

    void cancel();


}
