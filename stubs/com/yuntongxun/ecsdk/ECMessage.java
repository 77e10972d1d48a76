// Stand-in for the Yuntongxun IM cloud SDK's ECMessage (the SDK is not served here): a chat
// message with its type, direction and sender, passed between receiver and service as a Parcelable.
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class ECMessage implements Parcelable {

    public enum Type { TXT, VOICE, FILE, IMAGE }

    public enum Direction { SEND, RECEIVE }

    private final Type type;
    private final Direction direction;
    private final String form;

    public ECMessage(Type type, Direction direction, String form) {
        this.type = type;
        this.direction = direction;
        this.form = form;
    }

    public Type getType() {
        return type;
    }

    public Direction getDirection() {
        return direction;
    }

    /** The sender's account. */
    public String getForm() {
        return form;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type == null ? null : type.name());
        dest.writeString(direction == null ? null : direction.name());
        dest.writeString(form);
    }

    public static final Creator<ECMessage> CREATOR = new Creator<ECMessage>() {
        @Override
        public ECMessage createFromParcel(Parcel in) {
            String t = in.readString();
            String d = in.readString();
            return new ECMessage(t == null ? null : Type.valueOf(t),
                    d == null ? null : Direction.valueOf(d), in.readString());
        }

        @Override
        public ECMessage[] newArray(int size) {
            return new ECMessage[size];
        }
    };
}
