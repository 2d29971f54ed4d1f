// Stand-in for Firebase Instance ID (firebase-iid, not served here): the queue of topic operations ("S!topic"
// subscribes, "U!topic" unsubscribes) and, once synced, the topics this app instance is subscribed to. There is no
// messaging server on this host, so a sync records the topics here (and in the log).
package com.google.firebase.iid;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    public final TopicOperations topicOperations = new TopicOperations();
    public final Set<String> topics = new LinkedHashSet<>();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId();
        return instance;
    }

    public synchronized void syncTopicsIfNeeded() {
        List<String> ops = new ArrayList<>(topicOperations.queue);
        List<TaskCompletionSource<Void>> done = new ArrayList<>(topicOperations.pending);
        topicOperations.queue.clear();
        topicOperations.pending.clear();
        for (String op : ops) {
            String topic = op.substring(2);
            if (op.startsWith("S!")) topics.add(topic);
            else topics.remove(topic);
            Log.i("FirebaseInstanceId", (op.startsWith("S!") ? "subscribed to topic " : "unsubscribed from topic ") + topic);
        }
        for (TaskCompletionSource<Void> t : done) t.setResult(null);
    }

    public static class TopicOperations {
        final List<String> queue = new ArrayList<>();
        final List<TaskCompletionSource<Void>> pending = new ArrayList<>();

        public synchronized Task<Void> addOperation(String operation) {
            TaskCompletionSource<Void> task = new TaskCompletionSource<>();
            queue.add(operation);
            pending.add(task);
            return task.getTask();
        }
    }
}
