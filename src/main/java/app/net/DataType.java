package app.net;

/**
 * 区分数据类型.
 */
public enum DataType {
	/**
	 * 指定获取String类型的数据.
	 */
	DATA_TYPE_STRING,
	/**
	 * 指定获取字节类型的数据.
	 */
	DATA_TYPE_BYTE_ARRAY
}
