// Stands in for Shimo's Bison web view (a Chromium-based WebView whose native renderer can't run here):
// the answer to a page's alert/confirm dialog.
package im.shimo.bison;

public class JsResult {

    private Boolean confirmed;

    /** The user dismissed the dialog. */
    public void cancel() {
        confirmed = false;
    }

    /** The user confirmed the dialog. */
    public void confirm() {
        confirmed = true;
    }

    /** Whether the dialog was answered with confirm; null while it is unanswered. */
    public Boolean getConfirmed() {
        return confirmed;
    }
}
