/*
 * Walks a tree of TrackingBase nodes breadth-first, where only TrackingStage nodes have children,
 * held in contains. Each walk keeps its own queue. When it enqueues a child, it sets that child's
 * parent to the stage, so every walk also rewrites parent links. toLevels groups nodes by depth,
 * dispatchByType routes each node to a handler by subtype, and forEachNode gives every node to one
 * handler. The root's parent is never assigned here, so handlers receive whatever value it already
 * held.
 */
package app.tracking

import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingOperation
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import com.qualatec.rtc.analyzer.config.bean.TrackingState

class TrackingTree {
  companion object TrackingWalker {
    /**
     * 树形结构以分层输出
     */
    fun toLevels(trackingBase: TrackingBase): List<List<TrackingBase>> {
      val queue = ArrayDeque<TrackingBase>()
      val outPut = mutableListOf<List<TrackingBase>>()

      // Counts the nodes taken from the current level. When this count reaches levelSize, the
      // queue holds exactly the next level's nodes, so the queue's size becomes the new levelSize.
      var currentLevelCount = 0
      // 当前层的节点数，每层结束时取队列长度
      var levelSize = 1

      var levelList = mutableListOf<TrackingBase>()
      levelList.clear()

      queue.add(trackingBase)
      while (queue.isNotEmpty()) {
        val node = queue.removeFirst()
        levelList.add(node)
        currentLevelCount += 1

        if (node is TrackingStage) {
          if (!node.contains.isNullOrEmpty()) {
            // Children are appended in list order, so each level keeps sibling order.
            node.contains!!.forEach { child ->
              child.parent = node
              queue.addLast(child)
            }
          }
        }

        // Example: a root stage with two child stages, each holding one state, closes levels of
        // sizes 1, 2 and 2. The last close sets levelSize to 0 with an empty queue, and the loop
        // ends.
        if (currentLevelCount == levelSize) {
          levelSize = queue.size
          outPut.add(levelList)
          levelList = mutableListOf()
          currentLevelCount = 0
        }
      }
      // A single node that is not a stage yields one level holding just that node.
      return outPut
    }

    /**
     * 遍历树形结构
     */
    fun dispatchByType(
      trackingBase: TrackingBase?,
      stageHandler: (parent: TrackingBase?, TrackingStage) -> Unit,
      stateHandler: (parent: TrackingBase?, TrackingState) -> Unit,
      opHandler: (parent: TrackingBase?, TrackingOperation) -> Unit
    ) {
      // A null root returns without calling any handler.
      val root = trackingBase ?: return
      val queue = ArrayDeque<TrackingBase>()
      queue.add(root)

      while (queue.isNotEmpty()) {
        val node = queue.removeFirst()
        // A node of any other subtype calls no handler and, not being a stage, adds no children.
        when (node) {
          is TrackingStage -> stageHandler(node.parent, node)
          is TrackingState -> stateHandler(node.parent, node)
          is TrackingOperation -> opHandler(node.parent, node)
          else -> {}
        }

        // Each handler runs before the stage's children are enqueued, so it sees their parent
        // fields before they are reassigned.
        if (node is TrackingStage) {
          if (!node.contains.isNullOrEmpty()) {
            node.contains!!.forEach { child ->
              child.parent = node
              queue.addLast(child)
            }
          }
        }
      }
    }

    /**
     * 遍历树形结构
     *
     * @param baseHandler 参数分别表示：当前的parent 当前的child
     */
    fun forEachNode(
      trackingBase: TrackingBase?,
      baseHandler: (parent: TrackingBase?, TrackingBase) -> Unit,
    ) {
      val root = trackingBase ?: return
      val queue = ArrayDeque<TrackingBase>()
      queue.add(root)

      while (queue.isNotEmpty()) {
        val node = queue.removeFirst()
        // Every child's parent is already set when the child is dequeued, because it was assigned
        // when the child was enqueued.
        baseHandler(node.parent, node)

        if (node is TrackingStage) {
          if (!node.contains.isNullOrEmpty()) {
            node.contains!!.forEach { child ->
              child.parent = node
              queue.addLast(child)
            }
          }
        }
      }
    }
  }
}
