/*
 * Carries an error status code, a business error code and a message across a binder boundary.
 * writeToParcel, readFromParcel and the CREATOR all use the same order of int, string, string, so
 * a change to one must be made in all three.
 */
package com.taobao.acds.provider.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class ACDSError implements Parcelable {

	public int statusCode;
	public String bizErrorCode;
	public String errorMsg;
	
	public ACDSError(){}
	
	public ACDSError(int statusCode, String bizErrorCode, String errorMsg) {
		this.statusCode = statusCode;
		this.bizErrorCode = bizErrorCode;
		this.errorMsg = errorMsg;
	}

	@Override
	public String toString() {
		// Null strings are printed as the word null, for example statusCode:5, bizErrorCode:null,
		// errorMsg:null.
		return String.format("statusCode:%d, bizErrorCode:%s, errorMsg:%s", statusCode, bizErrorCode, errorMsg);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.statusCode);
		dest.writeString(this.bizErrorCode);
		dest.writeString(this.errorMsg);
	}

	public void readFromParcel(Parcel in) {
		this.statusCode = in.readInt();
		this.bizErrorCode = in.readString();
		this.errorMsg = in.readString();
	}
	
	/**
	 * The Creator is declared raw, so the overridden methods return Object and delegate to the
	 * typed helpers below.
	 */
	public static final Parcelable.Creator<ACDSError> CREATOR = new Parcelable.Creator() {

		@Override
		public Object[] newArray(int size) {
			return createArray(size);
		}

		@Override
		public Object createFromParcel(Parcel source) {
			return create(source);
		}

		public ACDSError[] createArray(int size) {
			return new ACDSError[size];
		}

		// Reads the fields in exactly the order writeToParcel wrote them.
		public ACDSError create(Parcel in) {
			int statusCode = in.readInt();
			String bizErrorCode = in.readString();
			String errorMsg = in.readString();
			return new ACDSError(statusCode, bizErrorCode, errorMsg);
		}
	};

}
