package app.coroutine

import kotlinx.coroutines.Job

class JobHolder {
    private var job: Job? = null

    fun cancel() {
        synchronized(this) {
            job?.cancel()
            job = null
        }
    }

    fun startJob(block: () -> Job) {
        // The block runs outside the lock, and any earlier job is cancelled when it is
        // replaced.
        val newJob = block()
        synchronized(this) {
            job?.cancel()
            job = newJob
        }
    }
}
