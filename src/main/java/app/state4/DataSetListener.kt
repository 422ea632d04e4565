package app.state4

/**
 * All callbacks default to no-ops. Reset and changed carry the full list, while appended carries
 * only the new items.
 */
open class DataSetListener<STATUS : StoreStatus> {


    /**
     * 1. 对数据进行了重设
     *
     * @param dataSet List<STATUS>: 全新一组数据
     */
    open fun onDataReset(dataSet: List<STATUS>) {}

    /**
     * 1. 增加了一组数据
     *
     * @param dataSet List<STATUS>: 新增一组数据
     */
    open fun onDataAppended(dataSet: List<STATUS>) {}

    /**
     * 1. 数据有更新，通知数据刷新
     *
     * @param dataSet List<STATUS>: 刷新后的全部数据
     */
    open fun onDataChanged(dataSet: List<STATUS>) {}

}
