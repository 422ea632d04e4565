/*
 * Holds page requests: Page carries a page number that defaults to zero.
 */
package app.paging

sealed class PageSpec {
    class Page(val page : Int = 0) : PageSpec()

}
