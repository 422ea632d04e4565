package ids

import app.time2.TimeProvider
import kotlin.random.Random

object UniqueIdGenerator {

     fun generateId(): String {
        val timeProvider = TimeProvider.shared
         // Seeding Random with the time makes the middle part fixed for a given time.
         return "@${timeProvider.currentTime}_${Random(timeProvider.currentTime).nextInt()}_${ProviderManager().hashCode()}"
    }
}
