/*
 * Compares two lists by a key the caller supplies, reporting elements found only in the target,
 * elements found only in the base, or whether both lists hold the same keys. Each method scans one
 * list inside the other, so its cost grows with the product of the two sizes.
 */
package app.diff

object ListDiff {
  /** 返回在 [targetList] 中、但在 [baseList] 中没有的元素（新增项）。 */
  fun <R, K> addedBy(
    baseList: List<R>,
    targetList: List<R>,
    key: (R) -> K
  ): List<R> {
    // Keeps each target element whose key matches no base key, so duplicates in the target all
    // survive: target keys [c,c] against base keys [a] yield both elements.
    return targetList.filter { targetNode ->
      baseList.none { baseNode ->
        key(baseNode) == key(targetNode)
      }
    }
  }

  /** 返回在 [baseList] 中、但在 [targetList] 中没有的元素（删除项）。 */
  fun <R, K> removedBy(
    baseList: List<R>,
    targetList: List<R>,
    key: (R) -> K
  ): List<R> {
    return baseList.filter { removedNode ->
      targetList.none { targetNode ->
        key(removedNode) == key(targetNode)
      }
    }
  }

  /** 当两个列表包含相同的键集合（顺序无关）时返回 true。 */
  fun <R, K> sameKeys(
    baseList: List<R>,
    targetList: List<R>,
    key: (R) -> K
  ): Boolean {
    // Different sizes return false at once. Equal sizes with duplicates can still pass: base keys
    // [a,a,b] and target keys [a,b,b] give true, because every key appears in the other list.
    if (baseList.size != targetList.size) return false

    val hasRemoved = baseList.any { baseNode ->
      !targetList.any { targetNode -> key(baseNode) == key(targetNode) }
    }
    val hasAdded = targetList.any { targetNode ->
      !baseList.any { baseNode -> key(baseNode) == key(targetNode) }
    }

    return !hasRemoved && !hasAdded
  }
}
