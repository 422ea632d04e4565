package drive.ui

/**
 * 用于保存是否有有效的团队权益的数据
 * @property oid 团队ID
 * @property name 团队名称
 * @property status 是否停用，0-已停用
 * @property saleType 售卖方式
 */
data class PurviewEffectiveData(val oid:String?="", var name:String?="", var status:Int=0, var saleType:Int=0){
    companion object

    /**
     * Status 0 is always invalid. Otherwise only sale types 2, 3, 4, 126 and 127 count.
     */
    fun isEffective():Boolean {
        //已停用则无效，仅部分售卖方式有效
        if (status == 0)return false
        return when (saleType) {
            2, 3, 4,126, 127 -> true
            else -> false
        }
    }
}
