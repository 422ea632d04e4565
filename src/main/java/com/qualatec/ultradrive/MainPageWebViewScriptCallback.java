/*
 * A callback through which a caller hands over a JavaScript string to be evaluated in a web page.
 */
package com.qualatec.ultradrive;

public interface MainPageWebViewScriptCallback {

  void evaluateJavascript(String script);
}
