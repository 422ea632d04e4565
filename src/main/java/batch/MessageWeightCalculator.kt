package batch

import com.qualatec.imkit.model.UiMessage

/**
 * The budget of one history load, counted in list rows: every row weighs 1, a cluster row as much
 * as a plain message. A load keeps fetching while its rows stay under maxWeight(), so a page whose
 * media collapsed into clusters is topped up to a screenful of rows.
 */
class MessageWeightCalculator {

    fun maxWeight(): Double = MAX_ROWS_PER_LOAD

    fun calculateWeight(messages: List<UiMessage>): Double = messages.size.toDouble()

    private companion object {
        const val MAX_ROWS_PER_LOAD = 30.0
    }
}
