package app.permission3;

import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

/**
 * 选择基本信息适配类
 */
public interface SelectPositionListener {
    /**
     * 点击条目事件
     * @param baseSelectContactInfo 当前点击的bean{@link BaseSelectContactInfo}
     * @param position 当前点击条目对应的position
     */
    void onItemClicked(BaseSelectContactInfo baseSelectContactInfo, int position);
}
