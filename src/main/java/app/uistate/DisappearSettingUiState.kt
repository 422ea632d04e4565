/*
 * Immutable UI state holding a recover flag, dialog visibility, a message and a version. Equality
 * is written out by hand and compares by value, so states with equal fields are equal and hash
 * alike.
 */
package app.uistate

class DisappearSettingUiState(
    val recover: Boolean,
    val showDialog: Boolean,
    val msg: String,
    val version: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisappearSettingUiState) return false

        if (recover != other.recover) return false
        if (showDialog != other.showDialog) return false
        if (msg != other.msg) return false
        if (version != other.version) return false

        return true
    }

    override fun hashCode(): Int {
        var result = recover.hashCode()
        result = 31 * result + showDialog.hashCode()
        result = 31 * result + msg.hashCode()
        // version is already an Int, so it is mixed in directly, following the 31-multiplier
        // scheme of the earlier fields.
        result = 31 * result + version
        return result
    }

    override fun toString(): String {
        return "DisappearSettingUiState(recover=$recover, showDialog=$showDialog, msg=$msg, version=$version)"
    }
}
