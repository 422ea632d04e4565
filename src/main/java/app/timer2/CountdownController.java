/*
 * Wraps a CountDownTimer2 so a listener receives start, progress and cancel events tagged with one
 * target id. Each tick forwards the remaining time through onSent, and finishing sends a final 0.
 */
package app.timer2;

import app.util.CountDownTimer2;

import io.rong.imlib.MessageEventListener3;

public class CountdownController {
    public MessageEventListener3 listener;
    public CountDownTimer2 timer;
    public String targetId;

    public CountdownController(String id, MessageEventListener3 listener, long total) {

        this.targetId = id;
        this.listener = listener;
        // 总时长多加 1%，每 16ms 回调一次
        timer = new CountDownTimer2(total + total / 100, 16) {

            @Override
            public void onTick(long l) {
                if (CountdownController.this.listener != null) {
                    CountdownController.this.listener.onSent(l, targetId);
                }
            }

            @Override
            public void onFinish() {
                if (CountdownController.this.listener != null) {
                    // Sends 0 so the listener sees a completed countdown.
                    CountdownController.this.listener.onSent(0, targetId);
                }
            }
        };
    }

    public void start() {
        // The isRunning check stops a restart and a duplicate onStart while a countdown is active.
        if (timer != null && !timer.isRunning()) {

            if (listener != null) {
                listener.onStart(targetId);
            }

            timer.start();
        }
    }

    public void cancel() {
        if (timer != null) {
            if (listener != null) {
                // onCancel fires even when the timer was never started.
                listener.onCancel(targetId);
            }
            timer.cancel();
        }
    }

}
