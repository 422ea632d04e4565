package calendarutil

import java.security.SecureRandom

/**
 * The public password of a scheduled meeting: six random digits, which its guests type to join.
 */
object IdGenerator {

    private val random = SecureRandom()

    fun generate(): String = (1..6).joinToString("") { random.nextInt(10).toString() }
}
