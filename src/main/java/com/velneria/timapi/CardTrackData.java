/*
 * Holds one card track as a track number plus its text, normalizing track 2 text on construction.
 * Both values are saved and restored through TimSavedState under the keys trackNum and data.
 */
package com.velneria.timapi;

import com.velneria.timapi.internal.TimSavedState;

/**
 * Card track data.
 */
public class CardTrackData {

	private final int trackNum;
	private final String data;

	/**
	 * Constructor.
	 */
	public CardTrackData(int trackNum, String data) {
		// Only track 2 is rewritten, and data must be non-null for it. One leading '?' or 'F' is
		// dropped. At the end, two characters are dropped when the second-to-last is '?' or 'F';
		// otherwise one is dropped when the last is. Every 'D' then becomes '='. Example:
		// "?1234D5678?" gives idx 1 and len 10, so the result is "1234=5678".
		if (trackNum == 2) {
			// Strip leading and trailing sentinels and use '=' as field separator
			int idx = 0;
			int len = data.length();
			if (len > 0 && (data.charAt(0)=='?' || data.charAt(0)=='F')) {
				idx++;
			}
			if (len > 1 && (data.charAt(len - 2)=='?' || data.charAt(len - 2)=='F')) {
				len -= 2;
			} else if (len > 0 && (data.charAt(len - 1)=='?' || data.charAt(len - 1)=='F')) {
				len--;
			}
			data = data.substring(idx, len).replace('D', '=');
		}
		this.trackNum = trackNum;
		this.data = data;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append(getClass().getCanonicalName());
		b.append("(trackNum=").append(trackNum);
		b.append(" data='").append(data);
		b.append(")");
		return b.toString();
	}

	/**
	 * Skips normalization; the stored text was normalized when first built.
	 */
	public CardTrackData(TimSavedState savedState) {
		this.trackNum = savedState.getInteger("trackNum");
		this.data = savedState.getString("data");
	}

	public TimSavedState createSavedState() {
		TimSavedState r = new TimSavedState("cardTrackData");
		r.addInteger("trackNum", trackNum);
		r.addString("data", data);
		return r;
	}

	public byte[] getData() {
		// Uses the platform default charset.
		return data.getBytes();
	}

	public String getDataString() {
		return data;
	}

	public int getTrackNum() {
		return trackNum;
	}

}
