package ids

import app.time2.TimeProvider
import kotlin.random.Random

object UniqueIdGenerator {

     fun generateId(): String {
        val currentTime = TimeProvider.currentTime()
         // Seeding Random with the time makes the middle part fixed for a given time.
         return "@${currentTime}_${Random(currentTime).nextInt()}_${Any().hashCode()}"
    }
}
