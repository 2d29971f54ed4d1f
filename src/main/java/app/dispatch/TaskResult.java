package app.dispatch;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result class that defines the Output of a Task performed in the background. This class holds
 * a {@code success} flag that indicates if the task was executed successfully. In case, the Task
 * needs to send any extra data, it could append it using the {@code payload} variable
 */
public final class TaskResult implements Parcelable {

    public boolean success;
    public Object  payload;

    public TaskResult() { }

    public TaskResult(Parcel parcel) {
        success = parcel.readInt() == 1;
        payload = parcel.readParcelable(TaskResult.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeInt(success ? 1 : 0);
        // The payload must be null or Parcelable, otherwise this cast throws ClassCastException
        // while writing.
        parcel.writeParcelable((Parcelable) payload, flags);
    }

    public static final Creator<TaskResult> CREATOR = new Creator<TaskResult>() {
        @Override
        public TaskResult createFromParcel(Parcel parcel) {
            return new TaskResult(parcel);
        }

        @Override
        public TaskResult[] newArray(int size) {
            return new TaskResult[size];
        }
    };
}
