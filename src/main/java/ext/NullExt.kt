package ext

fun Int?.orZeroInt(): Int = this ?: 0

fun Long?.orZeroLong(): Long = this ?: 0L

fun Float?.orZeroFloat(): Float = this ?: 0f

fun Boolean?.orFalse(): Boolean = this ?: false
