/*
 * Log sink taking a tag node, level, message id, arguments and throwable.
 */
package app.log;

import app.tree.NameNode;
import app.tree.Output;

/**
 * @brief 日志输出
 */
public interface LogWriter extends Output {

    void log(NameNode tagNode, String level, int msgId, String msg, Object[] args, Throwable throwable);
}
