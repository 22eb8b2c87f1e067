/*
 * Holds the province, city, area and town lists for a cascading division picker and maps between
 * positions and codes. Setting a higher level clears the lower lists below it, so those must be
 * set again; towns are never cleared this way. The get methods return null for an out-of-range
 * position. The find methods compare a code prefix of fixed length per level (2, 4, 6 and 9 chars)
 * and fall back to index 0 when nothing matches.
 */
package unnamed;

import android.text.TextUtils;

import com.tmall.wireless.address.db.Division;

import java.util.List;

public class DivisionLists {
    public List<Division> provinces;
    public List<Division> cities;
    public List<Division> areas;
    public List<Division> towns;

    DivisionLists() {
    }

    void setProvinces(List<Division> provinces) {
        this.provinces = provinces;
        cities = null;
        areas = null;
    }

    void setCities(List<Division> cities) {
        this.cities = cities;
        areas = null;
    }

    void setAreas(List<Division> areas) {
        this.areas = areas;
    }

    void setTowns(List<Division> towns) {
        this.towns = towns;
    }

    Division getProvince(int provincePosition) {
        if (isProvincePosition(provincePosition)) {
            return provinces.get(provincePosition);
        }
        return null;
    }

    Division getCity(int cityPosition) {
        if (isCityPosition(cityPosition)) {
            return cities.get(cityPosition);
        }
        return null;
    }

    Division getArea(int areaPosition) {
        if (isAreaPosition(areaPosition)) {
            return areas.get(areaPosition);
        }
        return null;
    }

    public Division getTown(int townPosition) {
        if (isTownPosition(townPosition)) {
            return towns.get(townPosition);
        }
        return null;
    }

    /**
     * Matches on the first two chars: with provinces 110000 and 120000, code 120105 gives 1. A
     * code of 3 chars or fewer returns the last index before any comparison. An empty code, an
     * empty list or no match returns 0, the same value as a real match at 0.
     */
    int findProvinceIndex(String provinceDivisionCode) {
        if (TextUtils.isEmpty(provinceDivisionCode) || null == provinces || 0 == provinces.size()) {
            return 0;
        }

        for (int i = 0; i < provinces.size(); i++) {
            Division division = provinces.get(i);
            if (provinceDivisionCode.length() <= 3) {
                // 编码过短时定位到最后一项
                return provinces.size() - 1;
            }
            if (division.divisionCode.length() >= 2
                    && provinceDivisionCode.length() >= 2
                    && division.divisionCode.substring(0, 2).equals(provinceDivisionCode.substring(0, 2))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * When both codes are 3 chars or fewer they must match whole. Longer codes match on their
     * first four chars, so 120105 finds city 120100.
     */
    int findCityIndex(String cityDivisionCode) {
        if (TextUtils.isEmpty(cityDivisionCode)
                || null == cities
                || 0 == cities.size()) {
            return 0;
        }

        for (int i = 0; i < cities.size(); i++) {
            Division division = cities.get(i);
            if (division.divisionCode.length() <= 3 && cityDivisionCode.length() <= 3) {// 短编码整体比较
                if (division.divisionCode.equals(cityDivisionCode)) {
                    return i;
                }
            }
            if (division.divisionCode.length() >= 4
                    && cityDivisionCode.length() >= 4
                    && division.divisionCode.substring(0, 4).equals(cityDivisionCode.substring(0, 4))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Matches on a six-char prefix, so area 120105 matches code 1201050001. A code shorter than 6
     * chars never matches and gives 0.
     */
    int findAreaIndex(String areaDivisionCode) {
        if (TextUtils.isEmpty(areaDivisionCode)
                || null == areas
                || 0 == areas.size()) {
            return 0;
        }

        for (int i = 0; i < areas.size(); i++) {
            Division division = areas.get(i);
            if (division.divisionCode.length() >= 6
                    && areaDivisionCode.length() >= 6
                    && division.divisionCode.substring(0, 6).equals(areaDivisionCode.substring(0, 6))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Matches on a nine-char prefix, so a town code under 9 chars always yields 0.
     */
    public int findTownIndex(String townDivisionCode) {
        if (TextUtils.isEmpty(townDivisionCode)
                || null == towns
                || 0 == towns.size()) {
            return 0;
        }

        for (int i = 0; i < towns.size(); i++) {
            Division division = towns.get(i);
            if (division.divisionCode.length() >= 9
                    && townDivisionCode.length() >= 9
                    && division.divisionCode.substring(0, 9).equals(townDivisionCode.substring(0, 9))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Uses the same match as findTownIndex, but tells a match at index 0 apart from no match.
     */
    public boolean hasTown(String townDivisionCode) {
        if (TextUtils.isEmpty(townDivisionCode)
                || null == towns
                || 0 == towns.size()) {
            return false;
        }

        for (int i = 0; i < towns.size(); i++) {
            Division division = towns.get(i);
            if (division.divisionCode.length() >= 9
                    && townDivisionCode.length() >= 9
                    && division.divisionCode.substring(0, 9).equals(townDivisionCode.substring(0, 9))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A position is valid only when the list exists and 0 <= position < size.
     */
    private boolean isProvincePosition(int position) {
        return this.provinces != null && position > -1 && position < provinces.size();
    }

    private boolean isCityPosition(int position) {
        return this.cities != null && position > -1 && position < cities.size();
    }

    private boolean isAreaPosition(int position) {
        return this.areas != null && position > -1 && position < areas.size();
    }

    private boolean isTownPosition(int position) {
        return this.towns != null && position > -1 && position < towns.size();
    }
}
