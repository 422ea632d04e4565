package app.voip;

//voip状态监听器
public interface VoipListener {
    /**
     * VoIP开始时回调
     *
     */
    void onVoipStart();

    /**
     * VoIP结束时回调
     *
     */
    void onVoipEnd();
}
