/*
 * Describes input-panel container style events as state reductions. Only InputPanelContainerStyle
 * changes ExtensionUiState, by writing its Marker2 style into the text input panel.
 * HideContainerStyle, ResetContainerStyle and ShowPreview return the old state unchanged.
 */
package app.conversation.input

import app.choice.Marker2
import com.qualatec.im.conversation.extension.uistate.ExtensionUiState

sealed class ContainerStyleChange : PartialChange {

    /**
     * 隐藏输入面板容器样式
     */
    object HideContainerStyle : ContainerStyleChange()

    /**
     * 展示输入面板容器样式
     */
    data class InputPanelContainerStyle(val style: Marker2) : ContainerStyleChange()

    /**
     * 重置输入面板容器样式
     */
    object ResetContainerStyle : ContainerStyleChange()

    /**
     * 显示输入面板容器预览样式
     * @property title 预览标题
     * @property description 预览描述
     * @property logo 预览logo地址
     */
    data class ShowPreview(val title: String, val description: String, val logo: String) :
        ContainerStyleChange()

    /**
     * If textInputPanel is null, the safe call keeps it null, so the style is dropped rather than
     * a panel being created.
     */
    override fun reduce(oldState: ExtensionUiState): ExtensionUiState = when (this) {
        is InputPanelContainerStyle -> oldState.copy(
            textInputPanel = oldState.textInputPanel?.copy(
                needChangeContainerStyle = style,
            )
        )

        else -> oldState
    }

}
