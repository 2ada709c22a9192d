/*
 * Carries a country's id and short name between screens as a Parcelable; HomeFragmentTest reads
 * one back from the countryVO extra of the list screen's intent.
 */
package com.solravex.net.net.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

/** A country as the server lists it. */
public class CountryVO implements Parcelable {
    private int id;
    private String shortName;

    /**
     * Rebuilds a country by reading id and then shortName, the same order writeToParcel writes
     * them; reordering either side would mix up the fields.
     */
    public static final Creator<CountryVO> CREATOR = new Creator<CountryVO>() {
        @Override
        public CountryVO createFromParcel(Parcel in) {
            CountryVO country = new CountryVO();
            country.id = in.readInt();
            country.shortName = in.readString();
            return country;
        }

        @Override
        public CountryVO[] newArray(int size) {
            return new CountryVO[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * Zero, because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(shortName);
    }
}
