package intent

sealed class BitRateType : ExtensionAction {
    sealed class Config : BitRateType() {
        /** Sends text with a link card built from the preview fields. */
        data class LinkCard(
            val text: String,
            val url: String,
            val title: String,
            val description: String,
            val logo: String
        ) : Config()
    }
}
