// Stands in for Shimo's Bison web view (a Chromium-based WebView whose native renderer can't run here):
// the answer to a page's prompt dialog.
package im.shimo.bison;

public class JsPromptResult extends JsResult {

    private String stringResult;

    public void confirm(String result) {
        stringResult = result;
        confirm();
    }

    public String getStringResult() {
        return stringResult;
    }
}
