package app.startup2

/**
 * empty module
 */
fun createModule(enableNetworkLogs: Boolean = false) : qi0.a_2 {
    // The lambda declares nothing, so the module is empty.
    return ui0.b_2.b(false, { _: qi0.a_2 ->
    }, 1, null)
}

/**
 * load the module built by [createModule]
 */
fun startApplication(
    enableNetworkLogs: Boolean = false,
    appDeclaration: ji0.b_2.() -> Unit = {}) {
    li0.a_2.a(createModule())
}
