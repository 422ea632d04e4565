package com.qualatec.baselib.common.contacts

/**
 * (               左括号
 * {shimoUrl}      匹配未模板化的drive url
 * /([a-zA-Z]*)/   匹配drive文件类型
 * [a-zA-Z0-9]*    匹配drive文件唯一key
 * (?:             使用非捕获组，即达到独立判断或者重复某个表达式
 * /[a-zA-Z0-9.,;?\\'+&%$#:=~_\\-\\/]* 匹配路径中的字母、数字及部分特殊字符
 * )?              独立判断或者重复前一个表达式为0次或者一次
 * )               右括号
 * (\"|\[|《|【|「   左边配对符号
 * (.*)            匹配中间的所有字符，贪婪模式
 * (\"|\]|》|】|」   右边配对符号
 */
object DriveContact {
    /**
     * Groups: 1 url, 2 file type, 3 opening mark, 4 text, 5 closing mark; exactly one space
     * precedes the mark.
     */
    const val defaultRegular = "({shimoUrl}/([a-zA-Z]*)/[a-zA-Z0-9]*(?:/[a-zA-Z0-9.,;?\\\\'+&%\$#:=~_\\\\-\\\\/]*)?) (\"|\\[|《|【|「)(.*)(\"|\\]|》|】|」)"
}
