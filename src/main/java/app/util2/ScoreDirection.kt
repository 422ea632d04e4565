package app.util2

/**
 * 评分方向
 */
enum class ScoreDirection {
    /**
     * Declaration order fixes ordinals, so reordering changes any ordinal-based use.
     */
    LowerIsBetter,  // 评分越小越好
    HigherIsBetter; // 评分越大越好
}
