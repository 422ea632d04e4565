package preview;

/**
 * A page of the media preview pager. The preview activity registers each page and tells it when
 * its top and bottom bars are shown or hidden, so the page shows or hides its own controls
 * (comment, position and play button) with them.
 */
public interface MediaPreviewPage {
    void onBarsShown();

    void onBarsHidden();
}
