package com.garrorel.base.utils;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * A main-thread Handler that holds back messages and runnables while paused and delivers them, in
 * order, on resume(). Used by BaseActivity so UI work waits until the activity is resumed again.
 */
public class ActiveHandler extends Handler {

    private final List<Message> queue = new ArrayList<>();
    private boolean paused;

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        // Copied first, since a delivered message may post again.
        List<Message> pending = new ArrayList<>(queue);
        queue.clear();
        for (Message message : pending) {
            sendMessage(message);
        }
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (paused) {
            // The original is recycled after dispatch, so a copy is kept.
            queue.add(Message.obtain(msg));
        } else {
            super.dispatchMessage(msg);
        }
    }
}
