/*
 * Fragment pager adapter over two parallel lists; addFragment appends a fragment and its title
 * together, so position i serves both getItem and getPageTitle.
 */
package app.hce;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

public final class TabPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public final void addFragment(Fragment fragment, String str) {
        fragments.add(fragment);
        titles.add(str);
    }

    @Override
    public final Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return titles.get(i);
    }

    /**
     * -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page is treated as
     * removed and rebuilt.
     */
    @Override
    public final int getItemPosition(Object object) {
        return -2;
    }
}
