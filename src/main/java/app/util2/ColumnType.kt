package app.util2

// 列类型
enum class ColumnType {
    /**
     * Declaration order fixes ordinals, so reordering changes any ordinal-based use.
     */
    NUMERIC,  // 数字
    TIME;     // 时间
}
