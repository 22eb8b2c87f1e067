/*
 * Feeds a ViewPager one fragment per logistics order, titled by the order's packageTitle or a
 * numbered default. setOrders replaces the list, advances baseId and notifies the pager; getItemId
 * and getItemPosition together make it drop old pages and build fresh fragments through getItem
 * instead of reusing ones cached under old ids.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.tmall.wireless.orderlogistics.network.pojo.TMLogisticsOrder;
import com.tmall.wireless.orderlogistics.ui.TMLogisticsFragment;

import java.util.ArrayList;
import java.util.List;

public class LogisticsPagerAdapter extends FragmentPagerAdapter {
    private List<TMLogisticsOrder> orders = new ArrayList<TMLogisticsOrder>();
    private TMLogisticsFragment currentFragment;
    private String defaultTitle;
    private long baseId = 0;

    public LogisticsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        defaultTitle = context.getString(R.string.default_pager_title);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if(currentFragment != object){
            currentFragment = (TMLogisticsFragment)object;
        }
        super.setPrimaryItem(container, position, object);
    }

    public void setOrders(List<TMLogisticsOrder> data) {
        // Skips past every id the old list used, so new pages never share an id with cached
        // fragments: after 3 old orders the next list gets ids 3, 4 and so on rather than 0, 1.
        baseId += orders.size();
        orders.clear();
        if (data != null && data.size() > 0) {
            orders.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int i) {
        return TMLogisticsFragment.newInstance(orders.get(i), false);
    }

    @Override
    public long getItemId(int position) {
        return baseId + position;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as gone, so each data change rebuilds all pages.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // defaultTitle is a format string filled with the 1-based position, so an untitled page 0
        // is formatted with 1.
        return TextUtils.isEmpty(orders.get(position).packageTitle)
                ? String.format(defaultTitle, (position + 1))
                : orders.get(position).packageTitle;
    }
}
