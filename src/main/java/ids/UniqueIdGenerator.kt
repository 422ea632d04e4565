package ids

import app.time2.TimeProvider
import kotlin.random.Random

object UniqueIdGenerator {

     fun generateId(): String {
        val currentTime = TimeProvider.currentTime()
         // The default Random makes the middle part vary between calls at the same time.
         return "@${currentTime}_${Random.nextInt()}_${Any().hashCode()}"
    }
}
