/*
 * Parcelable read request passed to the business service. The parcel holds five strings, then two
 * ints, then diffQuery last. hasSubKey is not written but is recomputed from subKey by the
 * constructor that the CREATOR calls. requestMode is not written at all, so a copy read from a
 * parcel holds its default of 1.
 */
package com.taobao.acds.provider.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class ACDSReaderRequest implements Parcelable {
	public String namespace;
	public String key;
	public String subKey;
	public String queryStr;
	public String startId;
	public String diffQuery;
	public int strategyType = 10;
	public int hasSubKey = 0;
	public int requestMode = 1;
	public boolean callBackOnUiThread = false;

	public ACDSReaderRequest() {

	}

	public ACDSReaderRequest(String namespace, String key, String subKey, String queryStr, String startId, int strategyType,
			int callBackOnUIThread, String diffQuery) {
		this.namespace = namespace;
		this.key = key;
		this.subKey = subKey;
		this.queryStr = queryStr;
		this.startId = startId;
		this.strategyType = strategyType;
		// A whitespace-only subKey counts as absent: null or "  " gives 0, while "a" gives 1.
		this.hasSubKey = (subKey != null && !subKey.trim().equals("")) ? 1 : 0;
		// Only the value 1 means true; 0, 2 or -1 all give false.
		this.callBackOnUiThread = (callBackOnUIThread == 1 ? true : false);
		this.diffQuery=diffQuery;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.namespace);
		dest.writeString(this.key);
		dest.writeString(this.subKey);
		dest.writeString(this.queryStr);
		dest.writeString(this.startId);
		dest.writeInt(this.strategyType);
		// The boolean travels as 1 or 0 so that the constructor's int parameter can decode it.
		dest.writeInt(this.callBackOnUiThread ? 1 : 0);
		dest.writeString(diffQuery);
	}

	public static final Parcelable.Creator<ACDSReaderRequest> CREATOR = new Parcelable.Creator<ACDSReaderRequest>() {

		@Override
		public ACDSReaderRequest[] newArray(int size) {
			return createArray(size);
		}

		@Override
		public ACDSReaderRequest createFromParcel(Parcel source) {
			return create(source);
		}

		public ACDSReaderRequest[] createArray(int size) {
			return new ACDSReaderRequest[size];
		}

		// Reads in exactly the order writeToParcel wrote, ending with diffQuery.
		public ACDSReaderRequest create(Parcel in) {
			String namespace = in.readString();
			String key = in.readString();
			String subKey = in.readString();
			String queryString = in.readString();
			String startId = in.readString();
			int strategyType = in.readInt();
			int callbackOnUiThread = in.readInt();
			String diffQuery=in.readString();
			return new ACDSReaderRequest(namespace, key, subKey, queryString, startId, strategyType, callbackOnUiThread,diffQuery);
		}
	};

}
