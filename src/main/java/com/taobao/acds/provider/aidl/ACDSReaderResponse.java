/*
 * Parcelable read result carrying a response string, two ints and a raw map of extra state. The
 * parcel order is string, int, int, map in writeToParcel, readFromParcel and the CREATOR alike.
 */
package com.taobao.acds.provider.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class ACDSReaderResponse implements Parcelable {
	public String responseString;
	public int degradeLevel = 0;
	public int sourceType;
	public Map performState;
	public ACDSReaderResponse() {
	}

	public ACDSReaderResponse(String responseString,int degradeLevel,int sourceType,Map performState) {
		this.responseString = responseString;
		this.degradeLevel=degradeLevel;
		this.sourceType=sourceType;
		this.performState=performState;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.responseString);
		dest.writeInt(this.degradeLevel);
		dest.writeInt(this.sourceType);
		// Parcel.writeMap writes a null map as a size of -1, so a null performState comes back as
		// an empty HashMap rather than null.
		dest.writeMap(this.performState);
	}

	@SuppressWarnings("unchecked")
	public void readFromParcel(Parcel in) {
		this.responseString = in.readString();
		this.degradeLevel=in.readInt();
		this.sourceType=in.readInt();
		// A fresh map is needed because readMap only adds entries to the map it is given. Passing
		// null as the class loader leaves value classes to Parcel's default loader.
		this.performState=new HashMap();
		in.readMap(this.performState, null);
	}
	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator<ACDSReaderResponse> CREATOR = new Parcelable.Creator<ACDSReaderResponse>() {

		@Override
		public ACDSReaderResponse[] newArray(int size) {
			return createArray(size);
		}

		@Override
		public ACDSReaderResponse createFromParcel(Parcel source) {
			return create(source);
		}

		public ACDSReaderResponse[] createArray(int size) {
			return new ACDSReaderResponse[size];
		}

		
		@SuppressWarnings("unchecked")
		public ACDSReaderResponse create(Parcel in) {
			String responseString = in.readString();
			int degradeLevel = in.readInt();
			int sourceType= in.readInt();
			Map performState=new HashMap();
			in.readMap(performState, null);
			return new ACDSReaderResponse(responseString, degradeLevel,sourceType, performState);
		}
	};

}
