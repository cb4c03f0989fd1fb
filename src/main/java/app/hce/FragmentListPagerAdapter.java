/*
 * Adapts a caller-supplied list of fragments to a pager, where the list index is the page position
 * and the page count is the list size.
 */
package app.hce;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments, in list order (the tutorial screens).
 */
public final class FragmentListPagerAdapter extends FragmentPagerAdapter {

    /**
     * The constructor keeps the caller's list itself rather than a copy.
     */
    private final List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public final Fragment getItem(int i) {
        // A position outside 0 to size minus 1 makes List.get throw IndexOutOfBoundsException.
        return fragments.get(i);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }
}
