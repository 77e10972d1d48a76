// Stand-in for the Yuntongxun IM cloud SDK's ECMultiDeviceState (the SDK is not served here): the
// login state of the same account on another device.
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class ECMultiDeviceState implements Parcelable {
    private final ECDeviceType deviceType;
    private final boolean online;

    public ECMultiDeviceState(ECDeviceType deviceType, boolean online) {
        this.deviceType = deviceType;
        this.online = online;
    }

    public ECDeviceType getDeviceType() {
        return deviceType;
    }

    public boolean isOnline() {
        return online;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceType == null ? null : deviceType.name());
        dest.writeInt(online ? 1 : 0);
    }

    public static final Creator<ECMultiDeviceState> CREATOR = new Creator<ECMultiDeviceState>() {
        @Override
        public ECMultiDeviceState createFromParcel(Parcel in) {
            String type = in.readString();
            return new ECMultiDeviceState(type == null ? null : ECDeviceType.valueOf(type), in.readInt() != 0);
        }

        @Override
        public ECMultiDeviceState[] newArray(int size) {
            return new ECMultiDeviceState[size];
        }
    };
}
