/*
 * Tracks the chosen province, city, area and town as a cascade: choosing a province clears city
 * and area, and choosing a city clears area. getSelected returns the deepest of area, city or
 * province that is set, and leaves out the town.
 */
package unnamed;

import com.tmall.wireless.address.db.Division;

public class AddressSelection {
    private Division province;
    private Division city;
    public Division area;
    public Division town; // level4

    /**
     * The town is left unchanged here.
     */
    public void selectProvince(Division province) {
        this.province = province;
        this.city = null;
        this.area = null;
    }

    public void selectCity(Division city) {
        this.city = city;
        this.area = null;
    }

    public Division getSelected() {
        if (area != null) {
            return area;
        }
        return city != null ? city : province;
    }

    public Division getProvince() {
        return province;
    }

    public Division getCity() {
        return city;
    }

    public Division getArea() {
        return area;
    }

    public Division getTown() {
        return town;
    }
}
