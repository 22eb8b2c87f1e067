/*
 * Parcelable write result holding a response string and an int degrade level, encoded as the
 * string followed by the int.
 */
package com.taobao.acds.provider.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class ACDSWriterResponse implements Parcelable {
	public String responseString;
	public int degradeLevel;

	public ACDSWriterResponse() {
	
	}

	public ACDSWriterResponse(String responseString, int degradeLevel) {
		this.responseString = responseString;
		this.degradeLevel = degradeLevel;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.responseString);
		dest.writeInt(this.degradeLevel);
	}

	/**
	 * Overwrites this instance's fields from the parcel, so it must read the same string-then-int
	 * order that writeToParcel produces.
	 */
	public void readFromParcel(Parcel in) {
		this.responseString = in.readString();
		this.degradeLevel = in.readInt();
	}

	public static final Parcelable.Creator<ACDSWriterResponse> CREATOR = new Parcelable.Creator<ACDSWriterResponse>() {

		@Override
		public ACDSWriterResponse[] newArray(int size) {
			return createArray(size);
		}

		@Override
		public ACDSWriterResponse createFromParcel(Parcel source) {
			return create(source);
		}

		public ACDSWriterResponse[] createArray(int size) {
			return new ACDSWriterResponse[size];
		}

		// Builds a new instance from the same two items; reordering writeToParcel without changing
		// this would misread the degrade level.
		public ACDSWriterResponse create(Parcel in) {
			String respString = in.readString();
			int degradeLevel = in.readInt();
			return new ACDSWriterResponse(respString, degradeLevel);
		}
	};

}
