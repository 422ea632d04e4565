package cn.rongcloud.sealmeeting.ui.activity.chat;

/**
 * Posted through ChatRoomExtensionViewModel. NoInput is what collapseExtensionBoard sends.
 */
public enum InputMode {
    //输入法收起状态,避免多余操作
    NoInput,
    //文字输入模式
    TextInput,
    //语音输入模式
    VoiceInput,
    //表情展开模式
    EmoticonMode,
    //贴图模式
    StickerMode,
    //插件显示模式
    PluginMode,
    //插件隐藏模式
    PluginModeHide,
    //更多插件模式
    MoreInputMode,
    //语音键盘弹出模式
    VoiceTimerShow,
    //语音键盘收起模式
    VoiceTimerHide,
    Gallery,
    //@人模式
    Mention,
    //回复模式
    Reply
}
