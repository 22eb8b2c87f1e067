/*
 * Parcelable write request passed to the business service. The parcel carries four strings, the
 * UI-thread flag as 1 or 0, the operate int and then value. hasSubKey is recomputed from subKey
 * when a copy is built, while writeMode is not written, so the copy keeps its default of 1.
 */
package com.taobao.acds.provider.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class ACDSWriterRequest implements Parcelable {
	
	public String namespace;
	public String key;
	public String subKey;
	public String subVersion;
	// 0代表无子key，1代表有子key
	public int hasSubKey = 0;
	// false代表后台线程回调，true代表UI线程回调
	public boolean callBackOnUiThread = false;
	public int operate;
	public String value;
	
	
	/**
	 * 写的模式
	 */
	public int writeMode=1;

	public ACDSWriterRequest() {
		;
	}

	public ACDSWriterRequest(String namespace, String key, String subKey, String subVersion, int callBackOnUIThread, int operate, String value) {
		this.namespace = namespace;
		this.key = key;
		this.subKey = subKey;
		this.subVersion = subVersion;
		// Because subKey is trimmed first, a whitespace-only subKey gives 0, just as null does.
		this.hasSubKey = (subKey != null && !subKey.trim().equals("")) ? 1 : 0;
		// Only 1 turns the flag on; any other int leaves it false.
		this.callBackOnUiThread = (callBackOnUIThread == 1 ? true : false);
		this.operate = operate;
		this.value = value;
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
		dest.writeString(this.subVersion);
		dest.writeInt(this.callBackOnUiThread ? 1 : 0);
		dest.writeInt(this.operate);
		dest.writeString(this.value);
		
	}

	

	public static final Parcelable.Creator<ACDSWriterRequest> CREATOR = new Parcelable.Creator<ACDSWriterRequest>() {

		@Override
		public ACDSWriterRequest[] newArray(int size) {
			return createArray(size);
		}

		@Override
		public ACDSWriterRequest createFromParcel(Parcel source) {
			return create(source);
		}

		public ACDSWriterRequest[] createArray(int size) {
			return new ACDSWriterRequest[size];
		}

		public ACDSWriterRequest create(Parcel in) {
			String namespace = in.readString();
			String key = in.readString();
			String subKey = in.readString();
			String subVersion = in.readString();
			int callBackOnUiThread = in.readInt();
			// This sixth item is the operate int that writeToParcel wrote; it is read into this
			// local and passed in the constructor's operate position.
			int timeOut = in.readInt();
			String value = in.readString();
			return new ACDSWriterRequest(namespace, key, subKey, subVersion, callBackOnUiThread, timeOut, value);
		}
	};
}
